/*
 * Displays a designer's profile under a collapsing header, with a grid of that designer's themes
 * below. onCreate finds the views, registers the activity as the app bar's offset listener and
 * sets up the grid. onPostCreate then binds any Designer passed in the Intent and requests both
 * the designer details and the theme list by key. DesignerCallback and DesignerThemesCallback
 * handle those responses. As the app bar scrolls, onOffsetChanged fades the header content,
 * toggles the small toolbar avatar and fades in the toolbar title, which setTitle keeps in step
 * with the activity title.
 */
package com.bralerix.plugin.kika.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.analytics.Analytics;
import com.bralerix.plugin.kika.api.ApiClient;
import com.bralerix.plugin.kika.util.MathUtils;
import com.bralerix.plugin.kika.model.app.Designer;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.ThemeList;
import com.bralerix.plugin.kika.ui.click.ThemeAdapter;
import com.bralerix.plugin.kika.widget.UltimateRecyclerView;
import com.bralerix.plugin.kika.widget.transformations.CropCircleTransformation;
import retrofit2.Call;

public class DesignerActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    private static final String tag = Designer.class.getSimpleName();

    private CoordinatorLayout coordinatorLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private AppCompatImageView topImage;
    AppCompatImageView avatarImage;
    private AppCompatTextView titleText;
    private AppCompatTextView descriptionText;
    private AppCompatTextView linkText;
    AppCompatImageView toolbarAvatar;
    private AppCompatTextView toolbarTitle;
    UltimateRecyclerView recyclerView;

    /**
     * Receives the circle-cropped avatar bitmap from Glide. What is done with the bitmap is up to
     * DesignerAvatarTarget, which is given this activity.
     */
    private SimpleTarget<Bitmap> avatarTarget = new DesignerAvatarTarget(this);
    /**
     * Records whether the toolbar title was last faded in, so onOffsetChanged starts a fade only
     * when the state flips.
     */
    private boolean titleVisible = false;

    public static Intent createIntent(Context context, Designer designer) {
        Intent intent = new Intent(context, DesignerActivity.class);
        intent.putExtra("key_designer", designer);
        return intent;
    }

    /**
     * Only the alpha is animated; the view's visibility property itself is never changed. Any
     * value other than VISIBLE fades to 0.
     */
    public static void animateAlpha(final View view, long duration, final int visibility) {
        view.animate().alpha(visibility == View.VISIBLE ? 1.0f : 0.0f)
                .setDuration(duration).start();
    }

    /**
     * Fills the header from a Designer. It runs both for the parceled designer in onPostCreate
     * and, through the callback, for the freshly loaded one. setTitle also updates the toolbar
     * title.
     */
    final void bindDesigner(Designer designer) {
        setTitle(designer.name);

        titleText.setText(designer.name);
        descriptionText.setText(designer.description);

        // A non-empty link is shown underlined across its full length. Otherwise a fixed fallback
        // text is shown without the underline.
        if (!TextUtils.isEmpty(designer.link)) {
            SpannableStringBuilder sb = new SpannableStringBuilder(designer.link);
            sb.setSpan(new UnderlineSpan(), 0, designer.link.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            linkText.setText(sb);
        } else {
            linkText.setText("https://www.facebook.com/example-page");
        }

        // The avatar goes to avatarTarget rather than straight into an image view. On error Glide
        // shows the default gray colour, and the source image is cached on disk.
        Glide.with(this).load(designer.avatarUrl).asBitmap().error(R.color.default_gray)
                .transform(new CropCircleTransformation(this))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(avatarTarget);

        // The cover image is replaced only when a URL is given, leaving the layout's image
        // otherwise.
        if (!TextUtils.isEmpty(designer.coverImageUrl)) {
            Glide.with(this).load(designer.coverImageUrl).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(topImage);
        }

        // The listener gets the designer bound here, so a later bind replaces it with the newer
        // one.
        linkText.setOnClickListener(new DesignerLinkClickListener(this, designer));
    }

    /**
     * Fetches the full designer record asynchronously. The call is registered through addCall
     * alongside the theme request.
     */
    private void loadDesigner(String designerKey) {
        Call<ResultData<Designer>> call = ApiClient.getInstance().getApiService()
                .getDesigner(designerKey);
        call.enqueue(new DesignerCallback(this));
        addCall(call);
    }

    /**
     * Package-private and keyed, with the key also passed to DesignerThemesCallback.
     */
    final void loadDesignerThemes(String designerKey) {
        Call<ResultData<ThemeList>> call = ApiClient.getInstance().getApiService()
                .getDesignerThemes(designerKey);
        call.enqueue(new DesignerThemesCallback(this, designerKey));
        addCall(call);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_designer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.root_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        topImage = (AppCompatImageView) findViewById(R.id.top_image);
        avatarImage = (AppCompatImageView) findViewById(R.id.image_avatar);
        titleText = (AppCompatTextView) findViewById(R.id.text_title);
        descriptionText = (AppCompatTextView) findViewById(R.id.text_description);
        linkText = (AppCompatTextView) findViewById(R.id.text_link);
        toolbarAvatar = (AppCompatImageView) findViewById(R.id.image_toolbar_avatar);
        toolbarTitle = (AppCompatTextView) findViewById(R.id.text_toolbar_title);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.recycler_view);

        // Gives the avatar the shared-element name from a string resource, so the name set on the
        // launching screen must match it.
        ViewCompat.setTransitionName(avatarImage, getString(R.string.share_element_image_avatar));

        // From here on, every app bar scroll calls onOffsetChanged below.
        appBarLayout.addOnOffsetChangedListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this,
                getResources().getInteger(R.integer.recycler_view_grid_layout_manager_span_count));
        recyclerView.setLayoutManager(layoutManager);

        ThemeAdapter adapter = new ThemeAdapter();
        adapter.setClickListener(new DesignerThemeListener(this));

        // The adapter is only held by the recycler view, so the callbacks must reach it through
        // recyclerView.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 when expanded to minus the scroll range when collapsed. For a
        // range of 400 and an offset of -360, percent is 0.9: the main header layout gets alpha
        // 0.1 and the toolbar title fades in.
        float percent = (float) Math.abs(verticalOffset) / scrollRange;

        findViewById(R.id.layout_main).setAlpha(1.0f - percent);

        // The small toolbar avatar appears only when fully collapsed, with percent equal to 1 as
        // judged by MathUtils.isEqual.
        if (MathUtils.isEqual(percent, 1.0f)) {
            toolbarAvatar.setVisibility(View.VISIBLE);
        } else {
            toolbarAvatar.setVisibility(View.INVISIBLE);
        }

        if (percent >= 0.9f) {
            if (!titleVisible) {
                animateAlpha(toolbarTitle, 200, View.VISIBLE);
                titleVisible = true;
            }

            // Flattens the grid once the header is nearly collapsed. Below the 0.9 threshold the
            // grid is raised by the card elevation so it sits above the header.
            ViewCompat.setTranslationZ(recyclerView, 0);
        } else {
            if (titleVisible) {
                animateAlpha(toolbarTitle, 200, View.INVISIBLE);
                titleVisible = false;
            }

            float elevation = getResources().getDimensionPixelSize(R.dimen.card_view_elevation);
            ViewCompat.setTranslationZ(recyclerView, elevation);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            // Up also logs a back event to analytics after starting the finish.
            Analytics.logEvent(this, "designer_page", "back", "item");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate, so all views are already found before binding.
        super.onPostCreate(savedInstanceState);

        Designer designer = getIntent().getParcelableExtra("key_designer");
        String designerKey;
        // Without a parceled Designer only the key extra is used and nothing is bound until the
        // response arrives. With one, its data shows at once and is then refreshed.
        if (designer == null) {
            designerKey = getIntent().getStringExtra("key_designer_key");
        } else {
            designerKey = designer.key;
            bindDesigner(designer);
        }

        // With no key from either extra, neither request is made.
        if (!TextUtils.isEmpty(designerKey)) {
            loadDesigner(designerKey);
            loadDesignerThemes(designerKey);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Logged on every start, so returning to the activity logs the show event again.
        Analytics.logEvent(this, "designer_page", "show", "item");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // Keeps the collapsed toolbar's own title view in step with the activity title.
        toolbarTitle.setText(title);
    }
}
