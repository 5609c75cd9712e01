/*
 * Recycler adapter for emoji packs, built on the normal-item hooks of
 * AutoMoreRecyclerView.Adapter. One adapter instance is the click listener for every row container
 * and action button. Binding stamps each of these views with its position as a tag. A click reads
 * that tag back and forwards the view and the position to the EmojiClickListener.
 */
package com.bralerix.plugin.kika.ui.click;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.Emoji;
import com.bralerix.plugin.kika.ui.adapter.EmojiHolder;
import com.bralerix.plugin.kika.widget.AutoMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per emoji pack. The row and its button carry the row's position as their tag.
 */
public class EmojiAdapter extends AutoMoreRecyclerView.Adapter implements View.OnClickListener {
    private List<Emoji> items = new ArrayList<>();
    private EmojiClickListener listener;

    public void setItems(List<Emoji> items) {
        // The caller's list is kept as given, not copied, and the whole list is redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(EmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getNormalItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        EmojiHolder holder = new EmojiHolder(inflater.inflate(R.layout.item_pack, parent, false));
        holder.container.setOnClickListener(this);
        holder.actionButton.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiHolder emojiHolder = (EmojiHolder) holder;
        emojiHolder.bind(items.get(position));
        // Tags are reset on every bind, since a recycled holder may still carry another position.
        emojiHolder.container.setTag(position);
        emojiHolder.actionButton.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // With no listener set, taps are dropped.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }
}
