/*
 * Boots the app under Robolectric from the launcher intent, then follows each activity the app
 * asks to start until no request is pending. Each screen gets a fixed stretch of main-looper time
 * before its visible texts are printed and its decor view is drawn into a bitmap. NATIVE graphics
 * mode makes the drawing produce real pixels, and the qualifiers fix a 360 by 780 dp screen.
 * Screens does the launching and waiting; TestPelnoNoApplication supplies the backend that answers
 * the app.
 */
package com.pelnono.meta;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): the backend stand-in and the app under Robolectric, started from
 * the launcher's intent. It prints each screen it reaches with its texts and saves each as a PNG
 * in target/screens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AppStart {

    @Test
    public void start() throws IOException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first call starts the server and sets the API property, but the test application's
        // onCreate has already done both, so here it only reads the port.
        System.out.println("Backend stand-in on http://127.0.0.1:" + TestPelnoNoApplication.backend().port() + "/");
        show(Screens.launch(launcher), 1);
        // Fails with a 10 s timeout if the launch screen asks for nothing. After that, the loop
        // stops as soon as a settled screen has left no start request pending.
        Screens.waitFor(Screens::anyStarted);
        for (int n = 2; Screens.anyStarted(); n++) {
            show(Screens.next(), n);
        }
    }

    private static void show(Activity screen, int n) throws IOException {
        // A fixed 1.5 s of looper time rather than a condition; replies arriving later than that
        // are not in the capture.
        long settle = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > settle);
        System.out.println("== Screen " + n + ": " + screen.getClass().getSimpleName() + " ==");
        System.out.print(Screens.texts(screen));
        View decor = screen.getWindow().getDecorView();
        // The decor size follows the qualifiers, in dp times density. A zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Files are named by visit order and class, e.g. 2-MainActivity.png, so two visits to one
        // class don't overwrite each other.
        File file = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        // mkdirs does nothing when the folder exists. Its result is unchecked, so a failure only
        // shows as the stream's exception.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file + ")");
    }
}
