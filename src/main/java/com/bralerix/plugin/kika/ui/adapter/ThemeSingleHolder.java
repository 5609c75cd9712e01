/*
 * Wraps one SingleThemeView for a theme row. create inflates the item layout without attaching it,
 * and bind passes the whole Theme to that view.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.Theme;
import com.bralerix.plugin.kika.widget.SingleThemeView;

public class ThemeSingleHolder extends RecyclerView.ViewHolder {
    public SingleThemeView themeView;

    public ThemeSingleHolder(View itemView) {
        super(itemView);
        themeView = (SingleThemeView) itemView.findViewById(R.id.item);
    }

    public static ThemeSingleHolder create(LayoutInflater inflater, ViewGroup parent, int
            viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ThemeSingleHolder(inflater.inflate(R.layout.item_theme_single, parent, false));
    }

    public void bind(Theme theme) {
        themeView.setTheme(theme);
    }
}
