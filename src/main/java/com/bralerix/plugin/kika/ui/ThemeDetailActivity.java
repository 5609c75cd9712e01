/*
 * Shows one theme with its preview, designer and a download button, started with a parceled Theme
 * (optionally with its Designer) or an Item. onCreate binds whatever the intent carries through
 * bindTheme or bindItem, then requests the theme by key, and ThemeCallback rebinds the fetched
 * theme over the first binding. Download opens the theme's download URL and closes the screen on
 * success. The designer row opens DesignerActivity with a shared-element transition, or plays the
 * exit animation when it is the designer passed in the intent, and back presses also run the exit
 * animation. A banner ad loads with a loading indicator shown.
 */
package com.bralerix.plugin.kika.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.api.ApiCallback;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.model.app.Designer;
import com.bralerix.plugin.kika.model.app.Item;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.Theme;
import com.bralerix.plugin.kika.layout.ItemLayouts;
import com.bralerix.plugin.kika.widget.SwipeBackLayout;
import com.bralerix.plugin.kika.widget.transformations.CropCircleTransformation;
import com.bralerix.plugin.views.widgets.RatioImageView;

public class ThemeDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The whole Item goes in as a parcelable; onCreate binds it and then fetches the theme by
     * item.key.
     */
    public static Intent createIntent(Context context, Item item) {
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra("key_item", item);
        return intent;
    }

    public static Intent createIntent(Context context, Theme theme) {
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    /**
     * Passing the designer lets a tap on the designer row recognize it and animate out instead of
     * opening another DesignerActivity.
     */
    public static Intent createIntent(Context context, Theme theme, Designer designer) {
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra("key_theme", theme);
        intent.putExtra("key_designer", designer);
        return intent;
    }

    /**
     * Stays null on the Item path until ThemeCallback stores the fetched theme; the download
     * button does nothing while it is null.
     */
    Theme theme;
    private Designer designer;
    RatioImageView previewImage;
    AppCompatImageView avatarImage;
    AppCompatTextView authorText;
    AppCompatButton downloadButton;
    View backButton;
    View designerView;
    private String themeDownloadUrl;
    private String themeName;
    SwipeBackLayout swipeLayout;
    View contentContainer;
    View infoLayout;
    CoordinatorLayout rootLayout;

    /**
     * Sets only the download fields and button state; preview and designer appear once bindTheme
     * runs with the fetched theme.
     */
    private synchronized void bindItem(Item item) {
        themeDownloadUrl = item.downloadUrl;
        themeName = item.name;

        // Each branch sets both the enabled flag and the background, so a later rebind can switch
        // the button either way.
        if (ItemLayouts.isInstalled(item)) {
            downloadButton.setEnabled(false);
            downloadButton.setBackgroundResource(R.drawable.sticker_downloaded_button_bg);
        } else {
            downloadButton.setEnabled(true);
            downloadButton.setBackgroundResource(R.drawable.btn_primary_background);
        }
    }

    private synchronized void bindTheme(Theme theme) {
        themeDownloadUrl = theme.downloadUrl;
        themeName = theme.name;
        Glide.with(this)
                .load(theme.previewUrl)
                .centerCrop()
                .placeholder(R.color.default_gray)
                .error(R.color.default_gray)
                .into(previewImage);
        // A theme without a designer leaves the author text and avatar as they were.
        if (theme.designer != null) {
            authorText.setText(getString(R.string.theme_designer_name, theme.designer.name));
            Glide.with(this)
                    .load(theme.designer.avatarUrl)
                    .asBitmap()
                    .centerCrop()
                    .error(R.color.default_gray)
                    .transform(new CropCircleTransformation(this))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(avatarImage);
        }
        // Installation is checked by the theme's packageName here, while bindItem passes the whole
        // Item to ItemLayouts.isInstalled.
        if (ItemLayouts.isPackageInstalled(theme.packageName)) {
            downloadButton.setEnabled(false);
            downloadButton.setBackgroundResource(R.drawable.sticker_downloaded_button_bg);
        } else {
            downloadButton.setEnabled(true);
            downloadButton.setBackgroundResource(R.drawable.btn_primary_background);
        }
    }

    /**
     * Called from onPostCreate, after onCreate has looked up infoLayout, so the info panel slides
     * in from the bottom.
     */
    private synchronized void startEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        animation.setInterpolator(new FastOutSlowInInterpolator());
        infoLayout.setAnimation(animation);
        animation.start();
    }

    /**
     * A null body or null data is ignored, and the existing binding stays. A fetched theme becomes
     * the screen's theme, so download and the designer row act on it.
     */
    class ThemeCallback extends ApiCallback<ResultData<Theme>> {
        final ThemeDetailActivity activity;

        ThemeCallback(ThemeDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(retrofit2.Response<ResultData<Theme>> response,
                              ResultData<Theme> body) {
            if (body == null) {
                return;
            }
            Theme theme = body.data;
            if (theme != null) {
                activity.theme = theme;
                activity.bindTheme(theme);
            }
        }
    }

    private void loadThemeById(String key) {
        retrofit2.Call<ResultData<Theme>> call = ApiClient.getInstance().getApiService().getThemeDetail(key);
        call.enqueue(new ThemeCallback(this));
        addCall(call);
    }

    /**
     * Slides the content down by the info panel's height over the platform medium animation time;
     * ExitAnimationListener receives the animation's events.
     */
    final synchronized void startExitAnimation() {
        contentContainer.animate()
                .translationY(infoLayout.getHeight())
                .setListener(new ExitAnimationListener(this))
                .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    /**
     * The ad view starts invisible with the loading indicator shown; BannerAdListener is given
     * both this activity and the ad view.
     */
    private void initAdView() {
        final AdView adView = findViewById(R.id.adView);
        adView.setVisibility(View.INVISIBLE);
        showLoading();
        adView.setAdListener(new BannerAdListener(this, adView));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void showLoading() {
        findViewById(R.id.LoadingIndicatorView).setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        findViewById(R.id.LoadingIndicatorView).setVisibility(View.GONE);
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public void finish() {
        // Set before super.finish() so every finish of this screen uses the fade transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back never reaches the superclass here; it only starts the exit animation with its
        // listener attached.
        startExitAnimation();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(downloadButton)) {
            // A null theme or an empty download URL makes the tap do nothing, including the
            // analytics event.
            if (theme != null && !TextUtils.isEmpty(theme.downloadUrl)) {
                boolean success = openUrl(theme.downloadUrl);
                if (!success) {
                    showMessage(R.string.error_start_activity_url);
                } else {
                    // The screen closes only when opening the URL succeeded; the analytics event
                    // is logged either way.
                    supportFinishAfterTransition();
                }
                Analytics.logEvent(this, "theme_detail", "download", "item", "n", theme.name);
            }
        } else if (v.equals(designerView)) {
            // When the designer from the intent has the same id as the theme's designer, the tap
            // plays the exit animation instead of opening another designer screen; a null intent
            // designer falls through to the next branch.
            if (designer != null && theme.designer != null && TextUtils.equals(designer.id, theme.designer.id)) {
                startExitAnimation();
            } else if (theme != null && theme.designer != null) {
                Analytics.logEvent(this, "theme_detail", "designer", "item", "n", theme.designer.name);
                Intent intent = DesignerActivity.createIntent(this, theme.designer);
                // authorText is paired with the shared-element name string so the author label
                // carries over into DesignerActivity.
                Pair<View, String> authorPair = Pair.create(
                        (View) authorText, getString(R.string.share_element_text_author));
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this, authorPair);
                ActivityCompat.startActivity(this, intent, options.toBundle());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        rootLayout = findViewById(R.id.root_layout);
        contentContainer = findViewById(R.id.container);
        infoLayout = findViewById(R.id.layout_info);
        backButton = findViewById(R.id.btn_back);
        swipeLayout = findViewById(R.id.layout_main);
        designerView = findViewById(R.id.layout_designer);
        previewImage = findViewById(R.id.image_preview);
        avatarImage = findViewById(R.id.image_avatar);
        authorText = findViewById(R.id.text_author);
        downloadButton = findViewById(R.id.button_download);

        // Swipe-back is dragged from the top edge.
        swipeLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);

        downloadButton.setOnClickListener(this);
        designerView.setOnClickListener(this);
        backButton.setOnClickListener(new BackClickListener(this));

        // A parceled theme wins over key_item, and either way the theme is re-fetched by key so
        // ThemeCallback can rebind fresher data.
        theme = getIntent().getParcelableExtra("key_theme");
        designer = getIntent().getParcelableExtra("key_designer");
        if (theme == null) {
            Item item = getIntent().getParcelableExtra("key_item");
            this.bindItem(item);
            this.loadThemeById(item.key);
        } else {
            this.bindTheme(theme);
            this.loadThemeById(theme.key);
        }
        // Ad loading starts only after the content has been bound.
        initAdView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.startEnterAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The show event is logged on each resume, not only on first creation.
        Analytics.logEvent(this, "theme_detail", "show", "item");
    }

    @Override
    public void supportFinishAfterTransition() {
        super.supportFinishAfterTransition();
    }

}
