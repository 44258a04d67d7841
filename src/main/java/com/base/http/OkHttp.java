/*
 * Sends GET requests through one shared client and hands each result back on the main thread. The
 * body is read on the client's worker thread. A posted task then stops the refresh spinner and
 * calls the caller's success or failure method, passing back the caller's type and object
 * unchanged.
 */
package com.base.http;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the shop's server. Answers are handed to the caller on the main thread, after the
 * given SwipeRefreshLayout, if any, stops refreshing.
 */
public class OkHttp {
    /** The shop's server; every request path is relative to it. */
    public static final String BASE_URL = "http://127.0.0.1:8089/";

    /**
     * One client serves every call, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void GetRequset(final IHttpRequest request, String url, final Object mClass,
                                  final SwipeRefreshLayout swipe, final int type) {
        // Bound to the main looper, so the posted callbacks below can touch views whatever thread
        // runs them.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Request req = new Request.Builder().url(BASE_URL + url).build();
        // enqueue returns at once; one of the two methods below runs later on a background thread.
        client.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(() -> {
                    stopRefresh(swipe);
                    request.requestFailure(req, e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // Read here, off the main thread, because string() blocks on the network. A
                    // failed read is passed on as a request failure and never reaches
                    // responseSucceed.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                handler.post(() -> {
                    stopRefresh(swipe);
                    request.responseSucceed(type, body, mClass);
                });
            }
        });
    }

    /**
     * Null is allowed for callers that have no refresh layout.
     */
    private static void stopRefresh(SwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
