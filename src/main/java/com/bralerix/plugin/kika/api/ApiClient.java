/*
 * Builds one Retrofit-backed ApiService on first use and shares it, with Gson turning response
 * bodies into model objects. The client is its own callback executor, so the callbacks of each
 * enqueued call are posted to the main looper.
 */
package com.bralerix.plugin.kika.api;

import android.os.Handler;
import android.os.Looper;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.managers.App;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client for the content server, whose base URL is the api_base_url
 * setting. Callbacks run on the main thread.
 */
public class ApiClient implements Executor {
    private static ApiClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ApiService apiService;

    private ApiClient() {
        // Retrofit rejects a base URL whose path does not end in '/', so api_base_url must end
        // with one for ApiService's relative paths to resolve.
        apiService = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(this)
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads calling it first at the same time still build a single
     * client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }
}
