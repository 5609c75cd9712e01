package com.bralerix.plugin.kika.ui.click;

import android.view.View;

import com.bralerix.plugin.kika.ui.adapter.StickerHolder;

/**
 * Told when a sticker row, or its download button, is tapped; the position indexes the sticker
 * list.
 */
public interface StickerClickListener {
    void onItemClick(View view, int position);

    void onDownloadClick(StickerHolder holder, int position);
}
