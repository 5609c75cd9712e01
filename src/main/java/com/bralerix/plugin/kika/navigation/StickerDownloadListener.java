package com.bralerix.plugin.kika.navigation;

import com.bralerix.plugin.kika.download.DownloadListener;
import com.bralerix.plugin.kika.download.DownloadState;
import com.bralerix.plugin.kika.download.DownloadTask;
import com.bralerix.plugin.kika.model.app.Sticker;

/**
 * Records a downloaded sticker on this device: it is marked downloaded and kept by
 * StickerManager.
 */
public class StickerDownloadListener implements DownloadListener {

    @Override
    public void onDownloadComplete(DownloadTask task, DownloadState state) {
        Sticker sticker = (Sticker) state.getData();
        if (sticker != null) {
            sticker.hasDownload = true;
            StickerManager.getInstance().addSticker(sticker);
        }
    }
}
