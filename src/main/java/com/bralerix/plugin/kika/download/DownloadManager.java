package com.bralerix.plugin.kika.download;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs download tasks one after another on a background thread and finds a queued or running task
 * by the key it was made with: the zip URL or the sticker key.
 */
public class DownloadManager {
    private static DownloadManager instance;

    final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * The zip is saved at zipPath and unpacked into the folder of the same name without ".zip".
     */
    public DownloadTask createZipTask(String zipUrl, String zipPath) {
        return new DownloadTask(zipUrl, zipPath, null);
    }

    public DownloadTask createImagesTask(String stickerKey, String imageDir, List<String> previews) {
        return new DownloadTask(stickerKey, imageDir, previews);
    }

    public DownloadTask getTask(String key) {
        return key == null ? null : tasks.get(key);
    }

    public void addTask(DownloadTask task) {
        tasks.put(task.key, task);
        task.queued();
        executor.execute(task);
    }
}
