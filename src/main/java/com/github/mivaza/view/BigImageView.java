/*
 * A frame layout that fetches an image through a shared BigImageLoader and shows it in a child
 * view chosen by MainViewFactory. showImage starts a load keyed by this view's hashCode. The
 * loader reports through mInternalCallback, whose onSuccess rebuilds the child and calls loadImage
 * on it. A drawee child gets a Fresco controller directly. A SubsamplingScaleImageView child is
 * only stored, and its file or bitmap goes to the user callback, so showSubamplingImg must be
 * called afterward to fill it. Failures and progress are forwarded to the callback from
 * setImageLoaderCallback.
 */
package com.github.mivaza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mivaza.subscaleview.SubsamplingScaleImageView;
import com.github.mivaza.utils.ThreadedCallbacks;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.umeng.umzid.pro.BigImageLoader;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.pelnono.meta.R;

import java.io.File;

@Keep
public class BigImageView extends FrameLayout implements BigImageLoader.Callback {

    public static final int INIT_SCALE_TYPE_CUSTOM = 7;// 自定义
    public static final int DEFAULT_IMAGE_SCALE_TYPE = 3;// FIT_CENTER
    public static final ImageView.ScaleType[] IMAGE_SCALE_TYPES = {
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_XY
    };
    private final BigImageLoader.Callback mInternalCallback;
    private final BigImageLoader mImageLoader;
    public String url;
    /**
     * Set by loadImage when the factory produced a subsampling view, and read later by
     * showSubamplingImg. It keeps pointing at that view even after doShowImage replaces the child
     * with a different kind.
     */
    SubsamplingScaleImageView subsamplingScaleImageView;
    private BigImageLoader.Callback mUserCallback;
    private View mMainView;
    private MainViewFactory mViewFactory;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typeArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.BigImageView, defStyleAttr, 0);
        typeArray.recycle();

        mImageLoader = isInEditMode() ? null : com.github.mivaza.ImageLoaderHolder.getImageLoader();
        // The loader is handed this object rather than the view itself, so its results arrive
        // through the wrapper that ThreadedCallbacks.create builds over this view's Callback
        // methods.
        mInternalCallback = ThreadedCallbacks.create(BigImageLoader.Callback.class, this);
        mViewFactory = new MainViewFactory();
    }


    /**
     * Runs on each loader success. It removes the previous child and asks the factory for a new
     * one that fills this layout. If the factory returns null, it reports a failure to the user
     * callback through onFail instead.
     */
    private void doShowImage(String url, Object file, int photoType) {
        if (null != mMainView) {
            removeView(mMainView);
        }
        mMainView = mViewFactory.createMainView(getContext(), url);
        if (mMainView == null) {
            onFail(new RuntimeException("Image type not supported: "));
            return;
        }
        addView(mMainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The user callback, not mInternalCallback, is passed on. The success that loadImage
        // reports therefore goes to the caller and does not re-enter onSuccess to rebuild the
        // child again.
        loadImage(mMainView, url, file, mUserCallback, photoType);
    }

    /**
     * Out-of-range indexes fall back to FIT_CENTER. For example, scaleType(7), the
     * INIT_SCALE_TYPE_CUSTOM value, is past the last index 6 and so returns IMAGE_SCALE_TYPES[3],
     * while scaleType(1) returns CENTER_CROP.
     */
    public static ImageView.ScaleType scaleType(int index) {
        if (index < 0 || index >= IMAGE_SCALE_TYPES.length) {
            return IMAGE_SCALE_TYPES[DEFAULT_IMAGE_SCALE_TYPE];
        }
        return IMAGE_SCALE_TYPES[index];
    }

    public void cancel() {
        // hashCode() is the same request id that showImage passes to the loader, so this cancels
        // that view's pending load.
        mImageLoader.cancel(hashCode());
    }

    public void loadImage(View view, String url, Object file, BigImageLoader.Callback callback, int photoType) {
        Uri uri;
        if (view instanceof SimpleDraweeView) {
            DraweeView draweeView = (SimpleDraweeView) view;
            File f = null;
            if (file instanceof File) {
                f = (File) file;
            }
            if (f != null) {
                // A local file takes precedence over the url when building the Fresco URI.
                uri = Uri.fromFile(f);
            } else {
                uri = Uri.parse(url);
            }
            PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setUri(uri);
            builder.setOldController(draweeView.getController());
            builder.setControllerListener(new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    if (null != callback) {
                        callback.onFail(new Exception(throwable));
                    }
                }
            });
            draweeView.setController(builder.build());
            // Success is reported as soon as the controller is set, before Fresco has fetched
            // anything. A later Fresco failure still reaches the callback through onFailure above,
            // so a caller may receive both calls.
            if (callback != null) {
                callback.onSuccess(url, f, photoType);
            }
            GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) draweeView.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        } else if (view instanceof SubsamplingScaleImageView) {
            subsamplingScaleImageView = (SubsamplingScaleImageView) view;
            File f = null;
            if (file instanceof File) {
                f = (File) file;
            }
            // When a file is already present, success is reported with that File. Otherwise,
            // including when no callback is set, the bitmap is fetched through the loader and
            // onSuccess receives a Bitmap, which is the other type showSubamplingImg accepts.
            if (f != null && callback != null) {
                callback.onSuccess(url, f, photoType);
            } else {
                mImageLoader.loadBitmap(photoType, url, new BigImageLoader.BitmapCallback() {
                    @Override
                    public void onFail(Exception e) {
                        if (callback != null) {
                            callback.onFail(e);
                        }
                    }

                    @Override
                    public void onBitmapLoaded(String url, Bitmap bitmap) {
                        if (callback != null) {
                            callback.onSuccess(url, bitmap, photoType);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any load started by showImage for this view, using the same hashCode key.
        mImageLoader.cancel(hashCode());
    }

    @Override
    public void onFail(Exception e) {
        BigImageLoader.Callback userCallback = mUserCallback;
        if (userCallback != null) {
            userCallback.onFail(e);
        }
    }

    @Override
    public void onProgress(int progress) {
        BigImageLoader.Callback userCallback = mUserCallback;
        if (userCallback != null) {
            userCallback.onProgress(progress);
        }
    }

    @Override
    public void onSuccess(String url, Object image, int photoType) {
        doShowImage(url, image, photoType);
    }

    public void setImageLoaderCallback(BigImageLoader.Callback callback) {
        mUserCallback = callback;
    }

    public void showImage(String url, int imageType) {
        this.url = url;
        mImageLoader.loadImage(hashCode(), url, mInternalCallback, imageType);
    }

    /**
     * Does nothing for null input, before any subsampling child exists, or for objects other than
     * File and Bitmap. A File is passed by its absolute path.
     */
    public void showSubamplingImg(Object file) {
        if (file == null) {
            return;
        }
        if (subsamplingScaleImageView != null) {
            com.github.mivaza.subscaleview.ImageInput input = null;
            if (file instanceof File) {
                input = com.github.mivaza.subscaleview.ImageInput.fromPath(((File) file).getAbsolutePath());
            } else if (file instanceof Bitmap) {
                input = com.github.mivaza.subscaleview.ImageInput.fromBitmap((Bitmap) file);
            } else {
                return;
            }
            subsamplingScaleImageView.setImage(input);
        }
    }

}
