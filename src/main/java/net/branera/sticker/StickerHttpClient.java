/*
 * Sends every GET through one static AsyncHttpClient, created when the class loads and shared by
 * all callers; the private constructor keeps the class from being instantiated.
 */
package net.branera.sticker;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * The one asynchronous HTTP client the sticker downloads share.
 */
public final class StickerHttpClient {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    private StickerHttpClient() {
    }

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(url, params, handler);
    }
}
