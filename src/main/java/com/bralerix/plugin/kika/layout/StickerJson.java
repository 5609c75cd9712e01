/*
 * Converts sticker lists to and from a JSON array of flat objects with fixed key names, using
 * Android's streaming JsonWriter and JsonReader. toJson writes every non-null sticker's fields.
 * fromJson reads them back but also checks each sticker's local folder on disk and keeps only
 * those that qualify, so a round trip can lose stickers. Each method closes its writer or reader
 * in finally and turns an IOException into an empty result.
 */
package com.bralerix.plugin.kika.layout;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;

import com.bralerix.plugin.kika.model.app.Sticker;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StickerJson {
    private static final String TAG = StickerJson.class.getSimpleName();
    private static final int[] EMPTY_INTS = new int[0];

    private StickerJson() {
    }

    /**
     * Null or empty input, and any IOException while writing, give an empty string rather than
     * "[]". Null elements are skipped, so a list holding only nulls gives "[]".
     */
    public static String toJson(List<Sticker> data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        StringWriter out = new StringWriter();
        JsonWriter json = new JsonWriter(out);
        try {
            json.beginArray();
            for (Sticker sticker : data) {
                if (sticker != null) {
                    json.beginObject();
                    // Each key here must match the one fromJson tests for, since a key fromJson
                    // does not know is logged and its value skipped on read.
                    json.name("stickerId").value(sticker.id);
                    json.name("stickerName").value(sticker.name);
                    json.name("stickerIcon").value(sticker.icon);
                    json.name("stickerLocal").value(sticker.localPath);
                    json.name("stickerdesc").value(sticker.description);
                    json.name("stickerpreimage").value(sticker.hdImage);
                    json.name("stickerchanneltype").value(sticker.channelType);
                    json.name("stickerdownloadurl").value(sticker.zipPackage);
                    json.name("stickerkey").value(sticker.stickerKey);
                    json.name("stickerpackagename").value(sticker.jumpTarget);
                    json.endObject();
                }
            }
            json.endArray();
            return out.toString();
        } catch (IOException e) {
            return "";
        } finally {
            try {
                json.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Parses the array shape toJson writes into fresh Sticker objects, setting only the fields
     * whose keys appear. Whether a sticker is kept depends on its channel and on its local folder
     * at the time of the call.
     */
    public static List<Sticker> fromJson(String data) {
        List<Sticker> stickers = new ArrayList();
        JsonReader json = new JsonReader(new StringReader(data));
        try {
            json.beginArray();
            while (json.hasNext()) {
                json.beginObject();
                Sticker sticker = new Sticker();
                while (json.hasNext()) {
                    // A value of the wrong type for one field, such as a non-numeric string under
                    // stickerId, is skipped so the rest of the object still loads.
                    try {
                        String name = json.nextName();
                        if (name.equals("stickerId")) {
                            sticker.id = json.nextInt();
                        } else if (name.equals("stickerName")) {
                            sticker.name = json.nextString();
                        } else if (name.equals("stickerIcon")) {
                            sticker.icon = json.nextString();
                        } else if (name.equals("stickerLocal")) {
                            sticker.localPath = json.nextString();
                        } else if (name.equals("stickerdesc")) {
                            sticker.description = json.nextString();
                        } else if (name.equals("stickerpreimage")) {
                            sticker.hdImage = json.nextString();
                        } else if (name.equals("stickerchanneltype")) {
                            sticker.channelType = Integer.valueOf(json.nextString());
                        } else if (name.equals("stickerdownloadurl")) {
                            sticker.zipPackage = json.nextString();
                        } else if (name.equals("stickerkey")) {
                            sticker.stickerKey = json.nextString();
                        } else if (name.equals("stickerpackagename")) {
                            sticker.jumpTarget = json.nextString();
                        } else {
                            Log.w(TAG, "Invalid name: " + name);
                            json.skipValue();
                        }
                        // Set after each field that is handled without an exception, including
                        // unknown keys. So any sticker that reaches the checks below with at least
                        // one such field already has hasDownload true.
                        sticker.hasDownload = true;
                    } catch (Exception e) {
                        json.skipValue();
                    }
                }
                // Channel 5 stickers are always kept; others only when their local folder exists.
                if (sticker.channelType == 5) {
                    sticker.hasDownload = true;
                    stickers.add(sticker);
                } else if (!TextUtils.isEmpty(sticker.localPath)) {
                    File stickerFile = new File(sticker.localPath);
                    if (stickerFile.exists() && stickerFile.isDirectory()) {
                        boolean add = false;
                        // Channel 0 is changed to 1 and kept even when the folder is empty. For
                        // example, an empty folder with channel 0 is kept as channel 1, while an
                        // empty folder with channel 2 is dropped.
                        if (sticker.channelType == 0) {
                            sticker.channelType = 1;
                            add = true;
                        }
                        // list() returns null when the directory cannot be read; a folder with at
                        // least one entry keeps the sticker on any channel.
                        if (stickerFile.list() != null && stickerFile.list().length > 0) {
                            sticker.hasDownload = true;
                            add = true;
                        }
                        if (add) {
                            stickers.add(sticker);
                        }
                    }
                }
                json.endObject();
            }
            json.endArray();
            return stickers;
        } catch (IOException e) {
            // An IOException discards the stickers parsed so far and returns an immutable empty
            // list rather than a partial one.
            return Collections.emptyList();
        } finally {
            try {
                json.close();
            } catch (IOException e) {
            }
        }
    }
}
