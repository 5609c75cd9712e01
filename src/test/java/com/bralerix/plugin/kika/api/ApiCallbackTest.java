/*
 * Checks that each kind of answer from the content server lands in the matching ApiCallback
 * method: a normal body, an error reported in the body, an HTTP failure, and no connection.
 * Outcome turns whichever method ran into a string, and outcome() enqueues a call and pumps the
 * main looper until that string is set.
 */
package com.bralerix.plugin.kika.api;

import static com.bralerix.plugin.kika.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import com.bralerix.plugin.kika.Screens;
import com.bralerix.plugin.kika.model.app.ResultData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import contentserver.ContentServer;
import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    static class Outcome<T extends ResultData<?>> extends ApiCallback<T> {
        String outcome;

        @Override
        public void onSuccess(Response<T> response, T body) {
            outcome = "success " + body.data;
        }

        @Override
        public void onError(Response<T> response, ApiError error, String message) {
            outcome = "error " + error.errorCode + " " + message;
        }

        @Override
        public void onFailure(Response<T> response, String message) {
            outcome = "failure " + message;
        }

        @Override
        public void onNetworkError(IOException e) {
            outcome = "network";
        }
    }

    static String outcome(Call<? extends ResultData<?>> call) {
        // Uses the raw type, because the call's body type is known only as a wildcard.
        Outcome callback = new Outcome();
        call.enqueue(callback);
        waitFor(() -> callback.outcome != null);
        return callback.outcome;
    }

    private final ApiService service = ApiClient.getInstance().getApiService();

    @Before
    public void setUp() {
        Screens.startServer();
    }

    @Test
    public void eachOutcomeReachesItsMethod() {
        // "success " is 8 characters and "ThemeList{themeList=[" is 21, so the first 29 characters
        // check only the start of the body's text, not the themes listed.
        assertEquals("success ThemeList{themeList=[", outcome(service.getDesignerThemes("anna")).substring(0, 29));
        assertEquals("error 1 Unknown theme: nope", outcome(service.getThemeDetail("nope")));
        assertEquals("failure 404 Not Found", outcome(service.getThemeDetail("a/b")));
        // The server is started again in finally, so a failed assertion does not leave later tests
        // without it.
        ContentServer.stop();
        try {
            assertEquals("network", outcome(service.getEmojis()));
        } finally {
            Screens.startServer();
        }
    }
}
