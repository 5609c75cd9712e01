package com.bralerix.plugin.kika.ui.click;

import android.view.View;

/**
 * Told when a sound row, or its button, is tapped; the view is the one tapped.
 */
public interface SoundClickListener {
    void onItemClick(View view, int position);
}
