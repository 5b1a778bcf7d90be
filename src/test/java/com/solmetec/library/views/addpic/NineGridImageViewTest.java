package com.solmetec.library.views.addpic;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NineGridImageViewTest {

    @Test
    public void deletingOneOfEightPicturesKeepsASingleAddTile() throws Exception {
        NineGridImageView view = new NineGridImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        ArrayList<Uri> uris = (ArrayList<Uri>) field("uris").get(view);
        for (int i = 0; i < 8; i++) {
            uris.add(i, Uri.parse("file:///sdcard/pic" + i + ".jpg"));
        }
        NineGridAdapter adapter = (NineGridAdapter) field("adapter").get(view);
        adapter.setItems(uris);

        view.removeImage(3);
        assertEquals(7, view.getListData().size());
        assertEquals(8, adapter.getItemCount());
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = NineGridImageView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
