package com.solmetec.library.views.emotions;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;

import com.solmetec.library.ViewIds;
import com.solmetec.library.utils.FaceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {

    @Test
    public void aTappedEmojiGoesIntoTheEditor() {
        Context context = RuntimeEnvironment.getApplication();
        EditText editor = new EditText(context);
        editor.setText("hi");
        editor.setSelection(2);
        EmojiItemClickHelper helper = EmojiItemClickHelper.getInstance(context);
        helper.setEditText(editor);
        FaceUtils.FaceBean face = new FaceUtils.FaceBean();
        face.title = "😀";
        GridView grid = new GridView(context);
        grid.setAdapter(new FaceGridAdapter(context, Arrays.asList(face), 60, 1));
        grid.setOnItemClickListener(helper.createItemClickListener(1));
        grid.performItemClick(null, 0, 0);
        assertEquals("hi😀", editor.getText().toString());
    }

    @Test
    public void swipingBetweenFacePagesKeepsThePanel() {
        Map<String, ArrayList<FaceUtils.FaceBean>> group = new HashMap<>();
        for (String page : new String[]{"1", "2"}) {
            ArrayList<FaceUtils.FaceBean> faces = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                FaceUtils.FaceBean face = new FaceUtils.FaceBean();
                face.id = page + i;
                face.title = "face" + page + i;
                faces.add(face);
            }
            group.put(page, faces);
        }
        FaceUtils.getInstance().getGroupedFaces().add(group);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            EmotiomComplateFragment fragment = new EmotiomComplateFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("EMOTION_MAP_TYPE", 2);
            arguments.putInt("EMOTION_MAP_TLOCATION", 1);
            fragment.setArguments(arguments);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            ViewPager pager = (ViewPager) fragment.getView().findViewById(ViewIds.vp_complate_emotion_layout);
            pager.setCurrentItem(1);
            assertEquals(1, pager.getCurrentItem());
        } finally {
            FaceUtils.getInstance().getGroupedFaces().clear();
        }
    }
}
