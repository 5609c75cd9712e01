package com.bralerix.plugin.kika.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bralerix.plugin.kika.layout.StickerJson;
import com.bralerix.plugin.kika.model.app.Sticker;
import com.bralerix.plugin.managers.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers downloaded on this device. The list is kept in SharedPreferences as StickerJson
 * text and read back once per application process.
 */
public class StickerManager {
    private static final String PREFS_NAME = "stickers";
    private static final String KEY_STICKERS = "sticker_list";
    private static StickerManager instance;

    private final Context context;
    private final List<Sticker> stickers = new ArrayList<>();

    StickerManager(Context context) {
        this.context = context;
        String json = preferences().getString(KEY_STICKERS, "");
        if (!TextUtils.isEmpty(json)) {
            stickers.addAll(StickerJson.fromJson(json));
        }
    }

    public static synchronized StickerManager getInstance() {
        if (instance == null || instance.context != App.getContext()) {
            instance = new StickerManager(App.getContext());
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null. Sticker equality decides whether a sticker is already in it.
     */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public synchronized void addSticker(Sticker sticker) {
        if (!stickers.contains(sticker)) {
            stickers.add(sticker);
        }
        preferences().edit().putString(KEY_STICKERS, StickerJson.toJson(stickers)).apply();
    }
}
