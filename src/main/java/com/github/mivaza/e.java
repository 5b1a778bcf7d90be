package com.github.mivaza;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client shared by the image pipeline.
 */
public class e {
    private static OkHttpClient client;

    public static synchronized OkHttpClient a() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
