/*
 * Loads images and GIFs into ImageViews with Glide, and skips any view whose Activity is already
 * destroyed. The public loadImage overloads all pass to loadImageInternal, using -1 for unused
 * placeholder, error and corner values. Since only positive values are applied, -1 means unset.
 * Circle and rounded shapes are built from the view's scale type, so the image is fitted or
 * cropped as the view would do it before the corners are cut.
 */
package com.solmetec.library.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

  /**
   * CircleCrop is preceded by a step that matches the scale type. FIT_* types fit the whole image
   * first, while CENTER_CROP and every other type crop to fill first.
   */
  private static MultiTransformation createCircleTransformation(ImageView imageView) {
    switch (imageView.getScaleType()) {
      case FIT_CENTER:
      case FIT_START:
      case FIT_END:
      case FIT_XY:
        return new MultiTransformation(new FitCenter(), new CircleCrop());
      case CENTER_CROP:
      default:
        return new MultiTransformation(new CenterCrop(), new CircleCrop());
    }
  }

  /**
   * Unwraps nested ContextWrapper layers until it reaches an Activity. An application or service
   * context ends the chain and yields null.
   */
  private static Activity findActivity(Context context) {
    if (context == null) {
      return null;
    } else if (context instanceof Activity) {
      return (Activity) context;
    } else {
      return context instanceof ContextWrapper ? findActivity(((ContextWrapper) context).getBaseContext()) : null;
    }
  }

  /**
   * Returns false for a null activity, or below API 17 where isDestroyed does not exist, so loads
   * still go ahead in those cases.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  private static boolean isActivityDestroyed(Activity activity) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity != null ? activity.isDestroyed() : false;
  }


  /**
   * Follows the same mapping as the circle case, except that CENTER_INSIDE keeps the image within
   * the bounds before corners of radius pixels are rounded.
   */
  private static MultiTransformation createRoundedTransformation(ImageView imageView, int radius) {
    switch (imageView.getScaleType()) {
      case FIT_CENTER:
      case FIT_START:
      case FIT_END:
      case FIT_XY:
        return new MultiTransformation(new FitCenter(), new RoundedCorners(radius));
      case CENTER_INSIDE:
        return new MultiTransformation(new CenterInside(), new RoundedCorners(radius));
      case CENTER_CROP:
      default:
        return new MultiTransformation(new CenterCrop(), new RoundedCorners(radius));
    }
  }

  /**
   * Does nothing for a null view or request, or when the view's Activity is destroyed, because
   * Glide.with rejects a destroyed Activity. isCircle takes priority over roundCorner: isCircle
   * true with roundCorner 8 gives a circle.
   */
  private static void loadImageInternal(ImageView imageView, Object req, RequestOptions options, int placeHolder, int error, RequestListener listener, boolean isCircle, int roundCorner) {
    if (imageView != null && req != null) {
      Activity activity = findActivity(imageView.getContext());
      if (!isActivityDestroyed(activity)) {
        RequestOptions requestOptions;
        if (options == null) {
          requestOptions = new RequestOptions();
        } else {
          requestOptions = options;
        }

        // Resource ids are positive, so the -1 passed by the overloads leaves no placeholder.
        if (placeHolder > 0) {
          requestOptions.placeholder(placeHolder);
        }

        if (error > 0) {
          requestOptions.error(error);
        }

        MultiTransformation transformation;
        if (isCircle) {
          transformation = createCircleTransformation(imageView);
          requestOptions.transform(transformation);
        } else if (roundCorner > 0) {
          transformation = createRoundedTransformation(imageView, roundCorner);
          requestOptions.transform(transformation);
        }

        // Glide.with receives the view's own context, so the request is tied to that context's
        // lifecycle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(req).apply(requestOptions);
        if (listener != null) {
          requestBuilder.listener(listener);
        }

        requestBuilder.into(imageView);
      }
    }
  }

  /**
   * 加载图片
   *
   * @param imageView imageView
   * @param req 图片的请求地址
   * @param placeholderRes 占位图
   */
  public static void loadImage(ImageView imageView, String req, int placeholderRes) {
    // A -1 error and roundCorner mean no error image and square corners.
    loadImageInternal(imageView, req, null, placeholderRes, -1, null, false, -1);
  }


  /**
   * 加载图片
   *
   * @param imageView imageView
   * @param req 图片的请求地址
   * @param options RequestOptions
   */
  public static void loadImage(ImageView imageView, Uri req, RequestOptions options) {
    loadImageInternal(imageView, req, options, -1, -1, null, false, -1);
  }

  /**
   * 加载图片
   *
   * @param imageView imageView
   * @param req 图片的请求地址
   * @param placeholderRes 占位图
   * @param errorRes 错误图
   * @param listener RequestListener
   * @param roundCorner 圆角半径
   */
  public static void loadImage(ImageView imageView, String req, int placeholderRes, int errorRes, RequestListener listener, int roundCorner) {
    loadImageInternal(imageView, req, null, placeholderRes, errorRes, listener, false, roundCorner);
  }

  /**
   * 加载资源gif
   *
   * @param imageView imageView
   * @param req 图片资源资源id
   * @param placeholderRes 占位图
   */
  public static void loadGif(ImageView imageView, int req, int placeholderRes) {
    loadGif(imageView, req, placeholderRes, -1);
  }

  /**
   * 加载gif
   *
   * @param imageView imageView
   * @param req 图片的请求id
   * @param placeholderRes  占位图
   * @param errorRes 错误图
   */
  public static void loadGif(ImageView imageView, int req, int placeholderRes, int errorRes) {
    if (imageView != null && !isActivityDestroyed(findActivity(imageView.getContext()))) {
      // RESOURCE caches the decoded GIF on disk. req is a resource id rather than a URL.
      RequestOptions options = (new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
      if (placeholderRes > 0) {
        options.placeholder(placeholderRes);
      }

      if (errorRes > 0) {
        options.error(errorRes);
      }

      // asGif makes the request fail if the resource is not a GIF, and errorRes is shown when set.
      Glide.with(imageView.getContext()).asGif().load(req).apply(options).into(imageView);
    }
  }


}
