/*
 * Declares the content server's GET requests for Retrofit; each returns a Call whose body is a
 * ResultData wrapping the named list or object, and nothing is sent until that Call is executed or
 * enqueued.
 */
package com.bralerix.plugin.kika.api;

import com.bralerix.plugin.kika.model.app.BannerList;
import com.bralerix.plugin.kika.model.app.Designer;
import com.bralerix.plugin.kika.model.app.EmojiList;
import com.bralerix.plugin.kika.model.app.LayoutItemList;
import com.bralerix.plugin.kika.model.app.ResultData;
import com.bralerix.plugin.kika.model.app.SoundList;
import com.bralerix.plugin.kika.model.app.StickerList;
import com.bralerix.plugin.kika.model.app.Theme;
import com.bralerix.plugin.kika.model.app.ThemeList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The content server's requests, relative to its base URL.
 */
public interface ApiService {

    @GET("home")
    Call<ResultData<LayoutItemList>> getHome();

    @GET("themes/layouts")
    Call<ResultData<LayoutItemList>> getThemeLayouts();

    /**
     * The argument replaces {key}, URL-encoded, so getCategoryThemes("love") requests
     * themes/category/love against the base URL.
     */
    @GET("themes/category/{key}")
    Call<ResultData<ThemeList>> getCategoryThemes(@Path("key") String categoryKey);

    @GET("themes/{key}")
    Call<ResultData<Theme>> getThemeDetail(@Path("key") String key);

    @GET("designers")
    Call<ResultData<LayoutItemList>> getDesigners();

    /**
     * The same designer key serves both this profile request and getDesignerThemes below.
     */
    @GET("designers/{key}")
    Call<ResultData<Designer>> getDesigner(@Path("key") String designerKey);

    @GET("designers/{key}/themes")
    Call<ResultData<ThemeList>> getDesignerThemes(@Path("key") String designerKey);

    @GET("stickers")
    Call<ResultData<StickerList>> getStickers();

    /**
     * The answer for a single sticker key still arrives as a StickerList.
     */
    @GET("stickers/{key}")
    Call<ResultData<StickerList>> getStickerDetail(@Path("key") String key);

    @GET("banners")
    Call<ResultData<BannerList>> getBanners();

    @GET("emojis")
    Call<ResultData<EmojiList>> getEmojis();

    @GET("sounds")
    Call<ResultData<SoundList>> getSounds();
}
