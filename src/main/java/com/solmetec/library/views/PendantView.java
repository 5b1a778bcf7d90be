/*
 * Shows an avatar with a frame image stacked on it, both built from an inflated layout.
 * Construction inflates the layout and looks up the two ImageViews; when attributes are given,
 * they supply default images. Afterwards, images can be loaded from URLs or resource ids, and each
 * such call also sizes both views in dp.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StyleableAttributes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.StringUtils;

/**
 * 自定义View，用来显示用户头像，头像框等<br/>
 */

public class PendantView extends RelativeLayout {

    private ImageView pendantImage;
    private ImageView avatarImage;

    public PendantView(Context context) {
        super(context);
        initView(context);
    }

    public PendantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    public PendantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyAttributes(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the inflated views directly under this layout, so findViewById
        // below can reach them.
        inflater.inflate(LayoutRes.mkz_item_pendant_view, PendantView.this,true);
        pendantImage = (ImageView) findViewById(ViewIds.img_pendant);
        avatarImage = (ImageView) findViewById(ViewIds.img_avatar);
        setGravity(Gravity.CENTER);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {

        // Only drawables that are set replace the layout's images.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttributes.PendantView);

        Drawable pendantDrawable = typedArray.getDrawable(StyleableAttributes.PendantView_pendant_src);

        if (pendantDrawable != null) {
            pendantImage.setImageDrawable(pendantDrawable);
        }

        Drawable avatarDrawable = typedArray.getDrawable(StyleableAttributes.PendantView_avatar_src);

        if (avatarDrawable != null) {
            avatarImage.setImageDrawable(avatarDrawable);
        }

    }

    private void setViewSize(ImageView imageView, int size) {
        RelativeLayout.LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        // Width and height get the same pixel value converted from dp, on the existing layout
        // params, so the view is square; the change applies at the next layout pass.
        params.width = params.height = DisplayUtils.dp2px(size);
    }

    /**
     * 加载头像框和头像，并设置两者大小
     */
    public void updateImages(String pendantUrl, String avatarUrl, int pendantSize, int avatarSize) {

        // An empty frame URL clears the frame image, but an empty avatar URL leaves the current
        // avatar in place.
        if (StringUtils.isNotEmpty(pendantUrl)) {
            // Glide loads the image asynchronously into the view; both URLs are built with the
            // same suffix through buildImageUrl.
            Glide.with(getContext())
                    .load(ImageLoader.buildImageUrl(pendantUrl, "!banner-600"))
                    .into(pendantImage);
        } else {
            pendantImage.setImageDrawable(null);
        }

        setViewSize(pendantImage, pendantSize);

        if (StringUtils.isNotEmpty(avatarUrl)) {
            ImageLoader.displayAvatar(getContext(),ImageLoader.buildImageUrl(avatarUrl, "!banner-600"), avatarImage);
        }
        setViewSize(avatarImage, avatarSize);


    }

    /**
     * Both sizes are in dp.
     */
    public void setAvatarImageSource(int pendantSource, int avatarSource, int pendantSize, int avatarSize) {
        // The source values are resource ids passed to setImageResource.
        pendantImage.setImageResource(pendantSource);
        avatarImage.setImageResource(avatarSource);
        setViewSize(pendantImage, pendantSize);
        setViewSize(avatarImage, avatarSize);
    }

}
