/*
 * Recycler adapter for sound packs, built on the normal-item hooks of
 * AutoMoreRecyclerView.Adapter. The adapter is the single click listener for each row's container
 * and action button. Binding tags both views with the row's position. onClick casts the tag back
 * to an Integer and hands it, with the tapped view, to the SoundClickListener.
 */
package com.bralerix.plugin.kika.ui.click;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.model.app.Sound;
import com.bralerix.plugin.kika.ui.adapter.SoundHolder;
import com.bralerix.plugin.kika.widget.AutoMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per sound pack. The row and its button carry the row's position as their tag.
 */
public class SoundAdapter extends AutoMoreRecyclerView.Adapter implements View.OnClickListener {
    private List<Sound> items = new ArrayList<>();
    private SoundClickListener listener;

    public void setItems(List<Sound> items) {
        // The given list is held as is, without a copy, and the whole list is redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(SoundClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getNormalItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        SoundHolder holder = new SoundHolder(inflater.inflate(R.layout.item_pack, parent, false));
        holder.container.setOnClickListener(this);
        holder.actionButton.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        SoundHolder soundHolder = (SoundHolder) holder;
        soundHolder.bind(items.get(position));
        // Set again on every bind, because a recycled holder still carries its previous position.
        soundHolder.container.setTag(position);
        soundHolder.actionButton.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // Taps before setListener, or after it is given null, do nothing.
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }
}
