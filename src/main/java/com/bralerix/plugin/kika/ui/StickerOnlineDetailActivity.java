/*
 * Shows one online sticker pack and drives its download. onCreate reads a parceled sticker, an
 * item key and a list index from the intent; a sticker is shown at once through updateStickerView,
 * otherwise a detail request by key is enqueued with StickerCallback. updateStickerView fills
 * name, description and images either from an installed package's resources or through Glide, then
 * picks one of three download states: downloaded, in progress for a task DownloadManager already
 * holds, or a download button. The button starts a DownloadTask or opens the target package, and
 * the shared DownloadProgressListener is detached in onDestroy.
 */
package com.bralerix.plugin.kika.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.download.DownloadManager;
import com.bralerix.plugin.kika.download.DownloadTask;
import com.bralerix.plugin.kika.navigation.StickerDownloadListener;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.Sticker;
import com.bralerix.plugin.kika.model.app.StickerList;
import com.bralerix.plugin.kika.layout.IntentUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StickerOnlineDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only the item's key is passed, so the screen starts with no sticker and loads it by key in
     * onCreate.
     */
    public static Intent createIntent(Context context, Item item) {
        Intent intent = new Intent(context, StickerOnlineDetailActivity.class);
        intent.putExtra("key_item", item.key);
        return intent;
    }

    private ImageView previewImage;
    private ImageView stickerIcon;
    private TextView stickerName;
    private TextView descriptionText;
    Button downloadButton;
    Button downloadedButton;
    ProgressBar downloadProgress;
    TextView downloadPercent;
    RelativeLayout downloadLayout;
    ProgressBar loadingProgress;
    /**
     * Set from the intent in onCreate; updateStickerView renders whatever it holds, and with null
     * it only hides the loading spinner.
     */
    Sticker sticker;
    private String itemKey;
    /**
     * Either taken from DownloadManager in updateStickerView or built in startDownload; it stays
     * null when neither has run or no task was found.
     */
    private DownloadTask stickerTask;
    /**
     * Created once and reused, so onDestroy removes the same instance that was added to the task.
     */
    private DownloadProgressListener progressListener;
    /**
     * Read from the sticker_index extra, defaulting to 0; it is only reported in the
     * download-click analytics.
     */
    private int stickerIndex = 0;

    /**
     * onClick passes the screen's own sticker, so the parameter and this.sticker are the same
     * object on that path.
     */
    private void startDownload(Sticker sticker) {
        // channel type 5 points to a separate app package
        if (sticker.channelType == 5) {
            IntentUtils.openTarget(this, sticker.jumpTarget);
        } else {
            downloadButton.setVisibility(View.GONE);
            downloadedButton.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.VISIBLE);
            if (this.sticker.channelType != 5) {
                // A fresh task is built here, replacing any task updateStickerView took from
                // DownloadManager.
                stickerTask = Sticker.toDownloadTask(getApplicationContext(), this.sticker);
            }
            stickerTask.getDownloadLogic().setData(sticker);
            stickerTask.setPriority(1);
            stickerTask.addListener(new StickerDownloadListener());
            // Reusing an earlier listener keeps onDestroy able to remove it by reference.
            if (progressListener == null) {
                progressListener = new DownloadProgressListener(this);
            }
            stickerTask.addListener(progressListener);
            stickerTask.getDownloadLogic().setState(1);

            DownloadManager.getInstance().addTask(stickerTask);
        }
    }

    /**
     * Must run after the view lookups in onCreate, since it uses downloadButton and
     * loadingProgress.
     */
    private void initViews() {
        downloadButton.setOnClickListener(this);
        // The tint is skipped only for the checked manufacturer below Lollipop; mutate() keeps the
        // color filter off drawable state shared with other views.
        if (!Build.MANUFACTURER.equals("samsung") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            loadingProgress.getIndeterminateDrawable().mutate()
                    .setColorFilter(getTitleColor(), PorterDuff.Mode.SRC_ATOP);
        }
        if (!Build.MANUFACTURER.equals("samsung") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            loadingProgress.getIndeterminateDrawable().mutate()
                    .setColorFilter(getTitleColor(), PorterDuff.Mode.SRC_ATOP);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.title_sticker));
    }

    /**
     * StickerCallback receives the result, and the call is also handed to addCall.
     */
    private void loadStickerById(String key) {
        retrofit2.Call<ResultData<StickerList>> call = ApiClient.getInstance().getApiService().getStickerDetail(key);
        call.enqueue(new StickerCallback(this));
        addCall(call);
    }

    /**
     * Hides the loading spinner first; the non-package branch shows it again while the preview
     * loads.
     */
    final void updateStickerView() {
        loadingProgress.setVisibility(View.GONE);
        if (sticker != null) {
            // With channel type 5 and hasDownload set, display data comes from the installed
            // package named by jumpTarget; every other case loads it over the network.
            if (sticker.channelType == 5 && sticker.hasDownload) {
                Context context = null;
                try {
                    // If the package is not installed, NameNotFoundException is printed and
                    // context stays null, so name, description and images stay unset.
                    context = createPackageContext(sticker.jumpTarget,
                            Context.CONTEXT_IGNORE_SECURITY);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (context != null) {
                    // read name, description and images from the sticker app's resources
                    Resources resources = context.getResources();
                    if (resources != null) {
                        // Resource ids are looked up by name in the other package; a missing name
                        // gives 0, and getString(0) throws Resources.NotFoundException.
                        int nameId = resources.getIdentifier("app_name", "string", sticker.jumpTarget);
                        stickerName.setText(resources.getString(nameId));

                        int descId = resources.getIdentifier("sticker_desc", "string",
                                sticker.jumpTarget);
                        descriptionText.setText(resources.getString(descId));

                        int previewId = resources.getIdentifier("keyboard_show", "drawable",
                                sticker.jumpTarget);
                        Drawable previewDrawable = ContextCompat.getDrawable(context, previewId);
                        if (previewDrawable != null) {
                            previewImage.setImageDrawable(previewDrawable);
                            int intrinsicWidth = previewDrawable.getIntrinsicWidth();
                            int intrinsicHeight = previewDrawable.getIntrinsicHeight();
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                            int widthPixels = getResources().getDisplayMetrics().widthPixels;
                            // Scales the preview to full screen width at its aspect ratio: a
                            // 540x960 drawable on a 1080-pixel-wide screen gives 1080/540*960 =
                            // 1920 pixels high.
                            lp.height = (int) ((widthPixels * 1.0f / intrinsicWidth) *
                                    intrinsicHeight);
                            lp.width = widthPixels;
                            previewImage.setLayoutParams(lp);
                        }
                        previewImage.setVisibility(View.VISIBLE);

                        int iconId = resources.getIdentifier("ic_icon", "drawable",
                                sticker.jumpTarget);
                        Drawable iconDrawable = ContextCompat.getDrawable(context, iconId);
                        stickerIcon.setImageDrawable(iconDrawable);

                        loadingProgress.setVisibility(View.GONE);
                    }
                }
            } else {
                // The icon caches only source data (SOURCE), while the preview below caches both
                // source and resized results (ALL).
                Glide.with(this)
                        .load(sticker.icon)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.color.default_gray)
                        .placeholder(R.color.default_gray)
                        .into(stickerIcon);
                // The spinner is shown again while the HD preview loads, with a GlideImageListener
                // given this activity.
                loadingProgress.setVisibility(View.VISIBLE);

                Glide.with(previewImage.getContext()).load(sticker.hdImage).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new GlideImageListener(this))
                        .into(previewImage);
                stickerName.setText(sticker.name);
                descriptionText.setText(sticker.description);
            }

            // DownloadManager is queried for an existing task keyed by zipPackage for channel type
            // 1 and by stickerKey otherwise; a null result leads to the plain download button.
            if (sticker.channelType == 1) {
                stickerTask = DownloadManager.getInstance().getTask(sticker.zipPackage);
            } else {
                stickerTask = DownloadManager.getInstance().getTask(sticker.stickerKey);
            }
            // && binds tighter than ||, so this reads as hasDownload and (an existing localPath
            // file or channel type 5). Example: hasDownload true, channel type 2 and an empty
            // localPath give false, so the task branch or the button is shown.
            if (sticker.hasDownload
                    && (!TextUtils.isEmpty(sticker.localPath)
                    && new File(sticker.localPath).exists()
                    || sticker.channelType == 5)) {
                downloadButton.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.GONE);
                downloadedButton.setVisibility(View.VISIBLE);
            } else if (stickerTask != null) {
                downloadButton.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                downloadProgress.setVisibility(View.VISIBLE);
                if (progressListener == null) {
                    progressListener = new DownloadProgressListener(this);
                }
                stickerTask.addListener(progressListener);
                stickerTask.addListener(new StickerDownloadListener());
            } else {
                downloadButton.setVisibility(View.VISIBLE);
                downloadLayout.setVisibility(View.GONE);
                downloadProgress.setVisibility(View.GONE);
            }

            if (sticker != null) {
                Analytics.logEvent(this, "sticker_details", "show", "page", "n", sticker.name);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the download button uses this listener; the click is logged with the sticker name
        // and list index before startDownload runs.
        if (v == downloadButton) {
            if (sticker != null) {
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("name", sticker.name);
                eventParams.put("index", String.valueOf(stickerIndex));
                Analytics.logEventWithParams(this, "sticker_details", "download_click", "item", eventParams);
            }
            startDownload(sticker);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_sticker_details);
        Intent intent = getIntent();
        if (intent != null) {
            // A parceled sticker takes priority over key_item in the check below.
            sticker = intent.getParcelableExtra("sticker_data");
            itemKey = intent.getStringExtra("key_item");
            stickerIndex = intent.getIntExtra("sticker_index", 0);
        }
        loadingProgress = findViewById(R.id.progress_bar);
        previewImage = findViewById(R.id.image_preview);
        stickerIcon = findViewById(R.id.sticker_icon);
        stickerName = findViewById(R.id.sticker_name);
        descriptionText = findViewById(R.id.description);
        downloadButton = findViewById(R.id.btn_download);
        downloadedButton = findViewById(R.id.btn_downloaded);
        downloadProgress = findViewById(R.id.download_progress);
        downloadPercent = findViewById(R.id.text_download_percent);
        downloadLayout = findViewById(R.id.layout_download);

        initViews();
        // With neither a sticker nor a key, nothing is fetched or shown.
        if (sticker != null) {
            updateStickerView();
        } else if (!TextUtils.isEmpty(itemKey)) {
            loadStickerById(itemKey);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the progress listener, which was given this activity, is detached;
        // StickerDownloadListener instances stay on the task.
        if (stickerTask != null && progressListener != null) {
            stickerTask.removeListener(progressListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up navigation finishes with the transition, and the item is still passed on to the
            // superclass.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
