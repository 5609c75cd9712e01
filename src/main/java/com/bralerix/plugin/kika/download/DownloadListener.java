package com.bralerix.plugin.kika.download;

/**
 * Told, on the main thread, how a download task goes. Each method does nothing unless overridden.
 */
public interface DownloadListener {
    default void onDownloadQueued(DownloadTask task, DownloadState state) {
    }

    default void onProgressStart(DownloadState state) {
    }

    default void onDownloadPaused(DownloadState state) {
    }

    default void onDownloadCancelled(DownloadTask task, DownloadState state) {
    }

    /**
     * The progress is a whole percentage.
     */
    default void onProgressUpdate(DownloadState state) {
    }

    default void onDownloadComplete(DownloadTask task, DownloadState state) {
    }

    /**
     * The download failed; mode tells why (0: an I/O error).
     */
    default void onDownloadReset(DownloadTask task, DownloadState state, int mode) {
    }
}
