package com.pelnono.meta;

import com.pelnono.stub.BackendServer;

import rx.plugins.RxJavaPlugins;

/**
 * The app as tests start it: each test gets a new application in the same JVM, so the Rx
 * scheduler hook that the app registers once is cleared first; Robolectric gives the app no
 * native library folder, which Fresco's SoLoader needs. The backend stand-in runs on its default
 * port for all tests.
 */
public class TestPelnoNoApplication extends PelnoNoApplication {
    private static BackendServer backend;

    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(BackendServer.DEFAULT_PORT);
        }
        return backend;
    }

    @Override
    public void onCreate() {
        RxJavaPlugins.getInstance().reset();
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        backend();
        super.onCreate();
    }
}
