package com.bralerix.plugin.kika.layout;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded stickers live: one folder each under the app's files, named after the zip URL
 * or the sticker key. A zip is saved beside the folder it unpacks into.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String getLocalPath(Context context, String name) {
        File dir = new File(context.getFilesDir(), "stickers");
        return new File(dir, name.replaceAll("[^A-Za-z0-9._-]", "_")).getAbsolutePath();
    }

    public static String getZipPath(Context context, String zipUrl) {
        return getLocalPath(context, zipUrl) + ".zip";
    }

    public static String getImageDir(Context context, String stickerKey) {
        return getLocalPath(context, stickerKey);
    }
}
