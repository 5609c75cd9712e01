package com.bralerix.plugin.kika.navigation;

import android.content.Context;
import android.content.Intent;

import com.bralerix.plugin.kika.layout.IntentUtils;
import com.bralerix.plugin.kika.model.app.Sticker;
import com.bralerix.plugin.kika.ui.StickerOnlineDetailActivity;

/**
 * Where a tap on the sticker screen leads: a banner to its link, a sticker to its detail page.
 */
public final class BannerNavigator {

    private BannerNavigator() {
    }

    public static void navigate(Context context, String link, int position) {
        IntentUtils.openUrl(context, link);
    }

    public static void navigate(Context context, Sticker sticker, int position) {
        Intent intent = new Intent(context, StickerOnlineDetailActivity.class);
        intent.putExtra("sticker_data", sticker);
        intent.putExtra("sticker_index", position);
        context.startActivity(intent);
    }
}
