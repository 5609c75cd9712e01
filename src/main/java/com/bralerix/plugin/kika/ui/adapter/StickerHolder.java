/*
 * Shows a sticker row and keeps its action button and progress text in step with any running
 * download of that sticker. bindSticker fills the title, icon and badge, then asks DownloadManager
 * for an existing task. If a task exists, the holder registers itself as that task's
 * DownloadListener and shows progress text in place of the action button. The callbacks then
 * update the percentage, and on completion or reset they restore the action button with either the
 * downloaded icon or the store icon. downloadTask remembers the task being listened to, so the
 * next bind can unregister from it before the holder is reused.
 */
package com.bralerix.plugin.kika.ui.adapter;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.download.DownloadListener;
import com.bralerix.plugin.kika.download.DownloadManager;
import com.bralerix.plugin.kika.download.DownloadState;
import com.bralerix.plugin.kika.download.DownloadTask;
import com.bralerix.plugin.kika.model.app.Sticker;

public class StickerHolder extends RecyclerView.ViewHolder implements DownloadListener {
    public AppCompatImageButton actionButton;
    public AppCompatImageView iconView;
    public AppCompatTextView titleView;
    public AppCompatImageView gpBadge;
    public AppCompatTextView progressView;
    public CardView cardView;
    /**
     * Set only when bindSticker finds a task, and used at the next bind to remove this holder as
     * that task's listener.
     */
    public DownloadTask downloadTask;

    public StickerHolder(View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.card_view);
        iconView = (AppCompatImageView) itemView.findViewById(R.id.image_icon);
        actionButton = (AppCompatImageButton) itemView.findViewById(R.id.item_action);
        titleView = (AppCompatTextView) itemView.findViewById(R.id.text_title);
        progressView = (AppCompatTextView) itemView.findViewById(R.id.text_progress);
        gpBadge = (AppCompatImageView) itemView.findViewById(R.id.image_gp);
        // Visible from construction; bindSticker sets its visibility again for every sticker.
        actionButton.setVisibility(View.VISIBLE);
    }

    public void bindSticker(Sticker sticker, int position) {
        // Unregistering first keeps a recycled holder from receiving progress for the sticker it
        // showed before.
        if (downloadTask != null) {
            downloadTask.removeListener(this);
        }
        titleView.setText(sticker.name);

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a row
        // that is scrolled back into view can load from disk.
        Glide.with(iconView.getContext())
                .load(sticker.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iconView);
        // Both branches set visibility because holders are recycled; only channelType 5 shows the
        // badge.
        if (sticker.channelType == 5) {
            gpBadge.setVisibility(View.VISIBLE);
        } else {
            gpBadge.setVisibility(View.GONE);
        }

        // 考虑获取现有的下载任务
        DownloadTask task;
        // channelType 1 looks up the task by zipPackage and all other types by stickerKey, the keys
        // Sticker.toDownloadTask starts the download with.
        if (sticker.channelType == 1) {
            task = DownloadManager.getInstance().getTask(sticker.zipPackage);
        } else {
            task = DownloadManager.getInstance().getTask(sticker.stickerKey);
        }
        if (task == null) {
            // 没有下载任务
            if (sticker.hasDownload) {
                actionButton.setImageResource(R.drawable.sticker_downloadfinish);
            } else {
                actionButton.setImageResource(R.drawable.ic_generic_store);
            }
            actionButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the button's space while the progress text takes its place.
            actionButton.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
            // The progress text keeps whatever it last showed until the first onProgressUpdate
            // from this task.
            task.addListener(this);
            downloadTask = task;
        }
    }

    @Override
    public void onDownloadQueued(DownloadTask task, DownloadState state) {

    }

    @Override
    public void onProgressStart(DownloadState state) {
        if (actionButton == null || progressView == null) {
            return;
        }
        // Shows the same state as the task branch of bindSticker, for a download that starts after
        // the row was bound.
        actionButton.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadPaused(DownloadState state) {

    }

    @Override
    public void onDownloadCancelled(DownloadTask task, DownloadState state) {

    }

    @Override
    public void onProgressUpdate(DownloadState state) {
        if (progressView == null) {
            return;
        }
        // Shows the raw progress value followed by a percent sign; for example, a progress of 42
        // shows "42%".
        progressView.setText(state.getProgress() + "%");
    }

    @Override
    public void onDownloadComplete(DownloadTask task, DownloadState state) {
        if (actionButton == null || progressView == null) {
            return;
        }
        // The task data is cast to Sticker. Null data falls through to the store icon branch, as
        // does a sticker whose hasDownload is still false.
        Sticker sticker = (Sticker) state.getData();
        if (sticker != null && sticker.hasDownload) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setImageResource(R.drawable.sticker_downloadfinish);
            progressView.setVisibility(View.GONE);
        } else {
            actionButton.setImageResource(R.drawable.ic_generic_store);
            actionButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDownloadReset(DownloadTask task, DownloadState state, int mode) {
        if (actionButton == null || progressView == null) {
            return;
        }
        // A reset always returns the row to the store icon with the progress text hidden.
        actionButton.setImageResource(R.drawable.ic_generic_store);
        actionButton.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }
}
