package com.bralerix.plugin.kika.ui.adapter;

/**
 * The listener a LinearItemHolder can be given. Its clicks are handled by the holder's own click
 * handlers, so it has no methods yet.
 */
public interface LinearItemListener {
}
