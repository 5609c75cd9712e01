/*
 * Download listener that drives the progress widgets of a StickerOnlineDetailActivity. Each
 * progress update sets the bar and a percent label. Completion hides the progress area and swaps
 * the download button for the downloaded button. A reset hides the progress area and shows the
 * download button again.
 */
package com.bralerix.plugin.kika.ui;

import android.view.View;

import com.bralerix.plugin.kika.download.DownloadListener;
import com.bralerix.plugin.kika.download.DownloadState;
import com.bralerix.plugin.kika.download.DownloadTask;

/**
 * Shows a download's progress on the sticker detail page, then the downloaded state; a failed
 * download brings the download button back.
 */
class DownloadProgressListener implements DownloadListener {
    final StickerOnlineDetailActivity activity;

    DownloadProgressListener(StickerOnlineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(DownloadState state) {
        activity.downloadProgress.setProgress(state.getProgress());
        // The progress is used as a whole percent; for example, 42 becomes the label "42%".
        activity.downloadPercent.setText(state.getProgress() + "%");
    }

    @Override
    public void onDownloadComplete(DownloadTask task, DownloadState state) {
        activity.downloadLayout.setVisibility(View.GONE);
        activity.downloadButton.setVisibility(View.GONE);
        activity.downloadedButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadReset(DownloadTask task, DownloadState state, int mode) {
        // Every reset gets the same view changes, whatever its mode.
        activity.downloadLayout.setVisibility(View.GONE);
        activity.downloadButton.setVisibility(View.VISIBLE);
    }
}
