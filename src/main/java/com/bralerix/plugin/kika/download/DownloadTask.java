/*
 * Downloads either one zip (when previews is null) and then unpacks and deletes it, or each
 * preview URL into a folder. DownloadManager.addTask calls queued and then has its worker thread
 * call run. Start, progress, complete and reset messages go to a main-looper Handler whose
 * callback is this task, and handleMessage passes them on to the listeners.
 */
package com.bralerix.plugin.kika.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a sticker: either one zip, unpacked beside where it was saved, or its preview images
 * into a folder. The work runs on DownloadManager's thread; listeners hear of it on the main
 * thread.
 */
public class DownloadTask implements Runnable, Handler.Callback {
    /**
     * Message codes that are posted from the worker thread and dispatched in handleMessage.
     */
    private static final int EVENT_START = 1;
    private static final int EVENT_PROGRESS = 2;
    private static final int EVENT_COMPLETE = 3;
    private static final int EVENT_RESET = 4;

    final String key;
    private final String path;
    private final List<String> previews;
    /**
     * Copy-on-write, so listeners can be added or removed while handleMessage is iterating on the
     * main thread.
     */
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final DownloadState state = new DownloadState();
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private int taskState;
    private int priority;
    /**
     * Starts at -1 so that the first computed progress, even 0, is always posted.
     */
    private int sentProgress = -1;

    DownloadTask(String key, String path, List<String> previews) {
        this.key = key;
        this.path = path;
        this.previews = previews;
    }

    /**
     * The task carries its own download logic.
     */
    public DownloadTask getDownloadLogic() {
        return this;
    }

    public void setData(Object data) {
        state.data = data;
    }

    public void setState(int taskState) {
        this.taskState = taskState;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void addListener(DownloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    void queued() {
        for (DownloadListener listener : listeners) {
            listener.onDownloadQueued(this, state);
        }
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(EVENT_START);
        try {
            if (previews == null) {
                File zip = new File(path);
                fetch(key, zip, 0, 1);
                // Drops the last four characters, so zipPath must end in ".zip":
                // .../stickers/x.zip unpacks into .../stickers/x.
                unzip(zip, new File(path.substring(0, path.length() - ".zip".length())));
                // Reached only when fetching and unzipping both succeeded; after an IOException
                // the zip file stays where it was.
                zip.delete();
            } else {
                File dir = new File(path);
                dir.mkdirs();
                for (int i = 0; i < previews.size(); i++) {
                    String url = previews.get(i);
                    // Each file is named after the text following the URL's last '/', so
                    // .../p/a.png is saved as a.png.
                    fetch(url, new File(dir, url.substring(url.lastIndexOf('/') + 1)), i, previews.size());
                }
            }
            handler.sendEmptyMessage(EVENT_COMPLETE);
        } catch (IOException e) {
            // An IOException in any file ends the whole task with a single reset message; files
            // already written stay on disk.
            handler.sendEmptyMessage(EVENT_RESET);
        }
    }

    /**
     * Saves one of count files; progress runs over all of them.
     */
    private void fetch(String url, File file, int index, int count) throws IOException {
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            // getContentLength returns -1 when the size is unknown; the fraction below is then 0,
            // so progress stays at this file's start until the file ends.
            long length = connection.getContentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; done += n) {
                out.write(buffer, 0, n);
                // Overall percent is (index + bytes so far / length) * 100 / count. For file 1 of
                // 4 at 500 of 1000 bytes: (1 + 0.5) * 100 / 4 = 37.5, truncated to 37.
                sendProgress((int) ((index + (length > 0 ? (double) (done + n) / length : 0)) * 100 / count));
            }
            // Marks this file as finished even when its length was unknown: file 1 of 4 gives 2 *
            // 100 / 4 = 50.
            sendProgress((index + 1) * 100 / count);
        } finally {
            connection.disconnect();
        }
    }

    private void sendProgress(int progress) {
        if (progress != sentProgress) {
            sentProgress = progress;
            handler.obtainMessage(EVENT_PROGRESS, progress, 0).sendToTarget();
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                    // copies exactly one entry.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == EVENT_COMPLETE || message.what == EVENT_RESET) {
            // The task leaves DownloadManager before any listener runs, so getTask(key) already
            // returns null inside onDownloadComplete or onDownloadReset.
            DownloadManager.getInstance().tasks.remove(key);
        }
        for (DownloadListener listener : listeners) {
            switch (message.what) {
                case EVENT_START:
                    listener.onProgressStart(state);
                    break;
                case EVENT_PROGRESS:
                    state.progress = message.arg1;
                    listener.onProgressUpdate(state);
                    break;
                case EVENT_COMPLETE:
                    listener.onDownloadComplete(this, state);
                    break;
                default:
                    // Reached only for EVENT_RESET, always with mode 0.
                    listener.onDownloadReset(this, state, 0);
                    break;
            }
        }
        return true;
    }
}
