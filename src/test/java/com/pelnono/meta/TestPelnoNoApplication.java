/*
 * Replaces the app's Application under Robolectric and owns the backend server shared by all
 * tests. onCreate clears what the previous test left, then makes sure the server runs and the API
 * property is set before the real onCreate. After the real onCreate it reinitializes Fresco. logIn
 * uses the real AppApi calls in the order the backend needs: the code request, the log-in with
 * that code, and then the user info before saving.
 */
package com.pelnono.meta;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.github.mivaza.OkHttpClientHolder;
import com.pelnono.meta.bean.LoginBean;
import com.pelnono.meta.bean.YHLoginInfo;
import com.pelnono.stub.BackendServer;
import com.umeng.umzid.pro.AppApi;

import rx.plugins.RxJavaPlugins;

/**
 * The app as tests start it: each test gets a new application in the same JVM, so the Rx
 * scheduler hook that the app registers once is cleared first; Robolectric gives the app no
 * native library folder, which Fresco's SoLoader needs; Fresco's native buffers and transcoder
 * can't load in the JVM, so its Java ones are used here. The backend stand-in runs on a free
 * loopback port for all tests, and the app's API setting points at it.
 */
public class TestPelnoNoApplication extends PelnoNoApplication {
    /**
     * One server for the whole JVM, never stopped here, so accounts and goods from earlier tests
     * stay on it.
     */
    private static BackendServer backend;

    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
            // Port 0 lets the system pick a free port. The property is set here, and onCreate
            // calls backend() before super.onCreate(), so the property is in place before the
            // app's own setup.
            System.setProperty("pelnono.api", "http://127.0.0.1:" + backend.port() + "/");
        }
        return backend;
    }

    /** Logs in on the backend with the SMS code it issued and saves the log-in as the app does. */
    public static YHLoginInfo logIn(String phone) {
        // Blocking calls on the test thread. The code must be requested first, or lastSmsCode has
        // nothing for this phone.
        AppApi.service().sendSmsCode(phone).toBlocking().single();
        LoginBean login = AppApi.service().login(phone, backend().lastSmsCode(phone)).toBlocking().single();
        // The ids are set in UserManager before userInfo is called and before the log-in is saved.
        UserManager.userId = login.getUid();
        UserManager.tempId = login.getSign();
        YHLoginInfo info = AppApi.service().userInfo().toBlocking().single();
        UserManager.getInstance().saveLoginInfo(login, info);
        return info;
    }

    @Override
    public void onCreate() {
        // Runs first, so the previous test's activities are destroyed before this application
        // starts anything.
        Screens.reset();
        RxJavaPlugins.getInstance().reset();
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        backend();
        super.onCreate();
        // shutDown clears any Fresco instance from super.onCreate() or an earlier test, so the
        // Java-memory setup below is the one in effect.
        Fresco.shutDown();
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, OkHttpClientHolder.getClient())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
    }
}
