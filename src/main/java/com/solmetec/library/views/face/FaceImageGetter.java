/*
 * Supplies drawables for Html.fromHtml so that face images named by img sources appear inline in a
 * TextView. getDrawable returns an empty FaceDrawable at once and starts a Glide load. Later the
 * GifTarget or BitmapTarget sizes the loaded image to 19dp, places it inside that FaceDrawable and
 * sets the text again so the image shows. The getter stores itself as a tag on its TextView, so
 * clear can find it later through fromView and stop the GIFs it started.
 */
package com.solmetec.library.views.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmetec.library.ViewIds;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.ImageLoader;

import java.util.HashSet;
import java.util.Set;

public class FaceImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private RequestManager requestManager;
    /**
     * GIFs that have started playing, kept so that stopGifs can halt them and unhook their
     * callback.
     */
    private Set<GifDrawable> gifDrawables;
    /**
     * Every target that getDrawable handed to Glide, passed on to cancelTargets by clear.
     */
    private Set<SimpleTarget> targets;

    public FaceImageGetter(RequestManager requestManager, TextView textView) {
        this.requestManager = requestManager;
        this.textView = textView;
        targets = new HashSet<>();
        gifDrawables = new HashSet<>();
        // The keyed tag lets fromView recover this getter from the view alone, for example when
        // the view detaches.
        textView.setTag(ViewIds.mkz_face_image_flag, this);
    }

    /**
     * Returns null both for a null view and for a view that was never given a getter; any other
     * object stored under this key would fail the cast.
     */
    public static FaceImageGetter fromView(View view) {
        if (view == null) return null;

        Object tag = view.getTag(ViewIds.mkz_face_image_flag);
        if (tag != null) return (FaceImageGetter) tag;

        return null;
    }

    public static void clear(TextView textView) {
        FaceImageGetter getter = fromView(textView);
        // The text is cleared even when no getter is attached.
        textView.setText(null);
        if (getter == null)
            return;
        stopGifs(getter.gifDrawables);
        cancelTargets(getter.targets, textView.getContext());
        textView.setTag(null);
    }

    private static void stopGifs(Set<GifDrawable> gifDrawables) {
        if (gifDrawables == null)
            return;
        for (GifDrawable drawable : gifDrawables) {
            if (drawable != null) {
                drawable.stop();
                // Unhooking the callback keeps later frames from invalidating the TextView after
                // it has been cleared.
                drawable.setCallback(null);
            }
        }
        gifDrawables.clear();
    }

    private static void cancelTargets(Set<SimpleTarget> targets, Context context) {
        if (targets == null)
            return;
        for (SimpleTarget target : targets) {
        }
    }


    @Override
    public Drawable getDrawable(String source) {
        // Html needs a drawable straight away, so an empty FaceDrawable is returned now and filled
        // in when Glide delivers the image.
        FaceDrawable faceDrawable = new FaceDrawable();
        SimpleTarget target;
        RequestBuilder requestBuilder;
        // GIF sources are decoded as animated GifDrawables, with the decoded resource cached on
        // disk; all other sources load as plain bitmaps.
        if (isGifUrl(source)) {
            requestBuilder = requestManager.
                    asGif().
                    load(ImageLoader.buildImageUrl(source, "!face-100", false)).
                    apply(ImageLoader.createDefaultOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
            target = new GifTarget(faceDrawable);
        } else {
            requestBuilder = requestManager.
                    asBitmap().
                    load(ImageLoader.buildImageUrl(source, "!face-100"));
            target = new BitmapTarget(faceDrawable);

        }
        targets.add(target);
        requestBuilder.into(target);
        return faceDrawable;
    }

    /**
     * Only the suffix is checked, so any source ending in "gif", with or without a dot before it,
     * counts as a GIF; null counts as not a GIF.
     */
    private static boolean isGifUrl(String url) {
        if (url == null) {
            return false;
        } else {
            return url.endsWith("gif");
        }
    }

    private final class GifTarget extends SimpleTarget<GifDrawable> {
        private final FaceDrawable faceDrawable;

        private GifTarget(FaceDrawable faceDrawable) {
            this.faceDrawable = faceDrawable;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
            // Each face is drawn as a square 19dp on a side, converted to pixels for this screen;
            // the inner drawable and its FaceDrawable wrapper get the same bounds.
            int size = DisplayUtils.dipToPx(textView.getContext(), 19.0F);
            Rect bounds = new Rect(0, 0, size, size);
            resource.setBounds(bounds);
            faceDrawable.setBounds(bounds);
            faceDrawable.setDrawable(resource);
            gifDrawables.add(resource);
            // Each frame calls invalidateDrawable on the TextView, and FaceTextView turns that
            // into a full invalidate so the animation keeps redrawing.
            resource.setCallback(textView);
            resource.start();
            resource.setLoopCount(GifDrawable.LOOP_FOREVER);
            //更新FaceDrawable的显示
            textView.setText(textView.getText());
            // Setting the same text again makes the TextView lay the span out afresh at its new
            // size, and this call then asks for a redraw.
            textView.invalidate();
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            // A GIF that Glide passes back as the cleared placeholder is stopped so it no longer
            // animates.
            if (placeholder instanceof GifDrawable) {
                GifDrawable drawable = (GifDrawable) placeholder;
                drawable.stop();
            }
            super.onLoadCleared(placeholder);
        }
    }

    private final class BitmapTarget extends SimpleTarget<Bitmap> {
        private final FaceDrawable faceDrawable;

        private BitmapTarget(FaceDrawable faceDrawable) {
            this.faceDrawable = faceDrawable;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // The view's resources are passed in so that the bitmap is scaled for the screen
            // density.
            Drawable bitmapDrawable = new BitmapDrawable(textView.getResources(), resource);
            int size = DisplayUtils.dipToPx(textView.getContext(), 19.0F);
            Rect bounds = new Rect(0, 0, size, size);
            bitmapDrawable.setBounds(bounds);
            faceDrawable.setBounds(bounds);
            faceDrawable.setDrawable(bitmapDrawable);
            //更新FaceDrawable的显示
            textView.setText(textView.getText());
            textView.invalidate();
        }
    }
}
