package com.bralerix.plugin.kika.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bralerix.plugin.kika.layout.IntentUtils;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.widget.SingleThemeView;

/**
 * The action button of an item: a theme opens its download link, a sticker its page.
 */
class ThemeActionHandler extends ThemeClickHandler implements SingleThemeView.OnActionClickListener {

    ThemeActionHandler(BaseHolder holder, Item item) {
        super(holder, item);
    }

    @Override
    public void onActionClick(SingleThemeView view) {
        onClick(view);
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(item.packageName)) {
            super.onClick(view);
        } else {
            IntentUtils.openUrl(view.getContext(), item.downloadUrl);
        }
    }
}
