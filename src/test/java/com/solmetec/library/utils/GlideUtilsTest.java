package com.solmetec.library.utils;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {

    @Test
    public void aGifForADestroyedActivityIsNotLoaded() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ImageView view = new ImageView(controller.get());
        controller.pause().stop().destroy();
        GlideUtils.loadGif(view, android.R.drawable.ic_menu_add, 0);
        assertNull(view.getDrawable());
    }
}
