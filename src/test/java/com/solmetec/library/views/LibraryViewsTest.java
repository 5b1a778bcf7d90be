package com.solmetec.library.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.pelnono.meta.R;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static GradientDrawable icon(int size) {
        GradientDrawable icon = new GradientDrawable();
        icon.setSize(size, size);
        return icon;
    }

    private static void assertStars(MkzRatingBar bar, Drawable... stars) {
        for (int i = 0; i < stars.length; i++) {
            assertSame("star " + i, stars[i], ((ImageView) bar.getChildAt(i)).getDrawable());
        }
    }

    @Test
    public void theStarsFollowEachRating() {
        MkzRatingBar bar = new MkzRatingBar(context);
        Drawable fill = new ColorDrawable(Color.RED);
        Drawable half = new ColorDrawable(Color.GREEN);
        Drawable empty = new ColorDrawable(Color.GRAY);
        bar.setStyle(fill, half, empty);
        bar.setRating(2.5f);
        assertStars(bar, fill, fill, half, empty, empty);
        bar.setRating(3f);
        assertStars(bar, fill, fill, fill, empty, empty);
        bar.setRating(0f);
        assertStars(bar, empty, empty, empty, empty, empty);
    }

    @Test
    public void aRatingSetInXmlLightsItsStars() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.starAnimFill, "@drawable/mkz_star_fill")
                .addAttribute(R.attr.ratingAnimProgress, "3").build();
        MkzRatingBar bar = new MkzRatingBar(context, attrs);
        assertNotNull(((ImageView) bar.getChildAt(2)).getDrawable());
        assertNull(((ImageView) bar.getChildAt(3)).getDrawable());
    }

    @Test
    public void aPlayingVoiceShowsTheStopIcon() {
        VoicePlayView voice = new VoicePlayView(context);
        ImageView state = voice.findViewById(ViewIds.iv_head_voice_play_state);
        voice.setPlayState(true);
        assertEquals(DrawableIds.mkz_ic_plyy_list_zt, shadowOf(state.getDrawable()).getCreatedFromResId());
        voice.setPlayState(false);
        assertEquals(DrawableIds.mkz_ic_plyy_list_bf, shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRoundCornerImageDrawsAColorDrawable() {
        MyRoundCornerImageView image = new MyRoundCornerImageView(context);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.layout(0, 0, 40, 40);
        image.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aBottomIconKeepsItsSize() {
        TextViewDrawable plain = new TextViewDrawable(context);
        plain.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon(12));
        plain.layout(0, 0, 100, 60);
        assertEquals(new Rect(0, 0, 12, 12), plain.getCompoundDrawables()[3].getBounds());
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawableBottomWidth, "30px")
                .addAttribute(R.attr.drawableBottomHeight, "20px").build();
        TextViewDrawable sized = new TextViewDrawable(context, attrs);
        sized.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon(12));
        sized.layout(0, 0, 100, 60);
        assertEquals(new Rect(0, 0, 30, 20), sized.getCompoundDrawables()[3].getBounds());
    }

    @Test
    public void textWithARightIconIsCentered() {
        DrawableTextCenterView center = new DrawableTextCenterView(context);
        center.setText("abc");
        center.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        center.setCompoundDrawablesWithIntrinsicBounds(null, null, icon(20), null);
        center.layout(0, 0, 200, 40);
        final List<Float> shifts = new ArrayList<>();
        center.onDraw(new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                shifts.add(dx);
                super.translate(dx, dy);
            }
        });
        // Text and icon sit at the right end; the first shift must leave equal room on each side.
        float total = center.getPaint().measureText("abc") + 20 + center.getCompoundDrawablePadding();
        float dx = shifts.get(0);
        assertEquals(-dx, 200 - total + dx, 0.5f);
    }

    @Test
    public void gridColumnsWithEdgesGetEqualGaps() {
        RecyclerView parent = new RecyclerView(context) {
            @Override
            public int getChildAdapterPosition(View child) {
                return (Integer) child.getTag();
            }
        };
        GridSpacingItemDecoration grid = new GridSpacingItemDecoration(3, 30, true);
        Rect[] offsets = new Rect[3];
        for (int position = 0; position < 3; position++) {
            View item = new View(context);
            item.setTag(position);
            offsets[position] = new Rect();
            grid.getItemOffsets(offsets[position], item, parent, new RecyclerView.State());
        }
        assertEquals(30, offsets[0].left);
        assertEquals(30, offsets[0].right + offsets[1].left);
        assertEquals(30, offsets[1].right + offsets[2].left);
        assertEquals(30, offsets[2].right);
    }

    @Test
    public void anAvatarResourceIsShown() {
        PendantView pendant = new PendantView(context);
        pendant.setAvatarImageSource(DrawableIds.mkz_ic_plyy_list_zt, DrawableIds.mkz_ic_plyy_list_bf, 42, 33);
        ImageView avatar = pendant.findViewById(ViewIds.img_avatar);
        assertEquals(DrawableIds.mkz_ic_plyy_list_bf, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }
}
