/*
 * Inflates the library's list-footer layout in a plain Application and reaches its views, a
 * drawable and a dimension through the library's LayoutRes, ViewIds, DrawableIds and
 * DimenResources constants. It also checks that LayoutRes's footer id equals the id in the app's
 * generated R class, so both name the same resource.
 */
package com.solmetec.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void pinnedLayoutInflatesAndItsViewsAreFoundByTheirFixedIds() {
        Application app = RuntimeEnvironment.getApplication();
        View footer = LayoutInflater.from(app).inflate(LayoutRes.mkz_layout_list_foot_loading, null);
        assertTrue(footer.findViewById(ViewIds.loading) instanceof TextView);
        assertNotNull(footer.findViewById(ViewIds.loading_error));
        assertEquals(com.pelnono.meta.R.layout.mkz_layout_list_foot_loading, LayoutRes.mkz_layout_list_foot_loading);
        assertNotNull(app.getResources().getDrawable(DrawableIds.yh_icon_return_white, null));
        // A positive pixel size shows that dp_6 resolves to a real dimension and not to zero.
        assertTrue(app.getResources().getDimensionPixelSize(DimenResources.dp_6) > 0);
    }
}
