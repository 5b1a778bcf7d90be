/*
 * Creates one OkHttpClient on the first request and returns that same instance afterwards;
 * synchronized so that concurrent first calls cannot build two.
 */
package com.github.mivaza;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client shared by the image pipeline.
 */
public class OkHttpClientHolder {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
