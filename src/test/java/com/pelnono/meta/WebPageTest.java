/*
 * Exercises WebViewActivity's JavaScript bridge and its link handling under Robolectric, launching
 * it through its deep-link route. Bridge methods are called on a separate thread, and their
 * effects are awaited on the main looper with Screens.waitFor. The second test checks which hosts
 * get the log-in cookie and device parameters, and that file access and outside launches of the
 * activity are off.
 */
package com.pelnono.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.mivaza.subscaleview.SubsamplingScaleImageView;
import com.github.mivaza.view.BigImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /** Calls the bridge on a thread of its own, as the page's script does. */
    private static void script(Runnable call) throws InterruptedException {
        // join makes the call complete before the test goes on; anything it posts to the main
        // thread runs in the next waitFor.
        Thread page = new Thread(call);
        page.start();
        page.join();
    }

    @Test
    public void anImageOnThePageIsFetchedAheadAndShownFullScreenWhenTapped() throws InterruptedException {
        // The image is served by the test backend, so Fresco fetches it over loopback.
        String image = System.getProperty("pelnono.api") + "img/page.png";
        WebViewActivity web = Screens.launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("xmtj://yh/web?url=http://m.comic-site.example/news/1")));
        // The bridge object is found under the name it was registered with on the WebView.
        WebViewActivity.JsInterface application = (WebViewActivity.JsInterface) shadowOf(web.webView).getJavascriptInterface("application");
        script(() -> application.readImageUrl(image));
        // The early fetch is shown by the image reaching Fresco's disk cache before anything
        // displays it.
        Screens.waitFor(() -> Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(image)));

        script(() -> application.viewImage(image, new String[]{image}));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog viewer = ShadowDialog.getLatestDialog();
        // The viewer dialog's content root holds the BigImageView as its first child.
        BigImageView big = (BigImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(image, big.url);
        // Ready once the single child is a SubsamplingScaleImageView reporting the source width
        // the test expects.
        Screens.waitFor(() -> big.getChildCount() == 1
                && ((SubsamplingScaleImageView) big.getChildAt(0)).getSWidth() == 64);
        // Back on the dialog must dismiss it.
        viewer.onBackPressed();
        assertFalse(viewer.isShowing());
    }

    @Test
    public void onlyTheSitesOwnPagesGetTheLogInCookieAndTheDeviceParameters() throws PackageManager.NameNotFoundException {
        TestPelnoNoApplication.logIn("13400000001");
        WebViewActivity web = Screens.launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("xmtj://yh/web?url=http://elsewhere.example/news/1")));
        // A foreign host gets no cookie on load, even with a user logged in.
        assertNull(CookieManager.getInstance().getCookie("http://elsewhere.example/news/1"));
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // false leaves a foreign link to the WebView itself, so it gets neither cookie nor
        // parameters.
        assertFalse(client.shouldOverrideUrlLoading(web.webView, "http://elsewhere.example/mkz/list"));
        assertNull(CookieManager.getInstance().getCookie("http://elsewhere.example/mkz/list"));
        // true means the activity loaded the site's own link itself, with the platform parameter
        // appended and the log-in cookie set.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "http://m.comic-site.example/mine"));
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().contains("platform=Android"));
        assertTrue(CookieManager.getInstance().getCookie("http://m.comic-site.example/mine").startsWith("LOGINSIGN="));

        assertFalse(web.webView.getSettings().getAllowFileAccess());
        assertFalse(web.webView.getSettings().getAllowUniversalAccessFromFileURLs());
        assertFalse(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(web, WebViewActivity.class), 0).exported);
    }
}
