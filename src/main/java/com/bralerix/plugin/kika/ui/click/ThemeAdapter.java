/*
 * Recycler adapter for a theme grid that copies the given themes into its own list and binds each
 * one to a ThemeSingleHolder. The adapter itself handles both the card click and the card's action
 * click for every holder. Binding tags the card view with its Theme. Each click reads that tag and
 * passes it to the ThemeClickListener as an item click or a download click.
 */
package com.bralerix.plugin.kika.ui.click;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralerix.plugin.kika.model.app.Theme;
import com.bralerix.plugin.kika.ui.adapter.ThemeSingleHolder;
import com.bralerix.plugin.kika.widget.AutoMoreRecyclerView;
import com.bralerix.plugin.kika.widget.SingleThemeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of theme cards. Each card carries its theme as its tag, for the click listener.
 */
public class ThemeAdapter extends AutoMoreRecyclerView.Adapter
        implements View.OnClickListener, SingleThemeView.OnActionClickListener {
    private final List<Theme> themes = new ArrayList<>();
    private ThemeClickListener clickListener;

    public void setThemes(List<Theme> themes) {
        this.themes.clear();
        // A null list just empties the grid.
        if (themes != null) {
            this.themes.addAll(themes);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ThemeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getNormalItemCount() {
        return themes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        ThemeSingleHolder holder = ThemeSingleHolder.create(inflater, parent, viewType);
        holder.themeView.setOnClickListener(this);
        holder.themeView.setOnActionClickListener(this);
        return holder;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeSingleHolder themeHolder = (ThemeSingleHolder) holder;
        themeHolder.bind(themes.get(position));
        // The tag is refreshed on each bind, so a recycled card reports the theme it now shows.
        themeHolder.themeView.setTag(themes.get(position));
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, (Theme) view.getTag());
        }
    }

    @Override
    public void onActionClick(SingleThemeView view) {
        // The tag is read from the SingleThemeView, the same view tagged in bind.
        if (clickListener != null) {
            clickListener.onDownloadClick(view, (Theme) view.getTag());
        }
    }
}
