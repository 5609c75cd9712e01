package com.bralerix.plugin.kika.download;

/**
 * A task's progress in percent and the data it was given, such as its sticker.
 */
public class DownloadState {
    int progress;
    Object data;

    public int getProgress() {
        return progress;
    }

    public Object getData() {
        return data;
    }
}
