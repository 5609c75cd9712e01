package com.bralerix.plugin.kika.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.ui.StickerOnlineDetailActivity;
import com.bralerix.plugin.kika.ui.ThemeDetailActivity;

/**
 * Opens what a row's item shows: an item with a package name is a theme and opens its detail
 * page, any other is a sticker and opens the sticker's page.
 */
class ThemeClickHandler implements View.OnClickListener {
    final Item item;

    ThemeClickHandler(BaseHolder holder, Item item) {
        this.item = item;
    }

    void open(Context context) {
        if (TextUtils.isEmpty(item.packageName)) {
            context.startActivity(StickerOnlineDetailActivity.createIntent(context, item));
        } else {
            context.startActivity(ThemeDetailActivity.createIntent(context, item));
        }
    }

    @Override
    public void onClick(View view) {
        open(view.getContext());
    }
}
