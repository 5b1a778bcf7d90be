/*
 * Loads images into ImageViews through Glide. The displayImage overloads cancel any earlier
 * request on the view, show the default image for an empty URL, and otherwise hand the URL to an
 * ImageLoadTask. The task builds options that prefer RGB_565 and starts the load. If the load
 * fails, the task becomes the view's touch listener so that a touch retries it. On success it
 * removes that listener and passes the drawable to an optional ImageLoadCallback. displayAvatar
 * and displayCircleImage load circle-cropped images directly. buildImageUrl appends a size suffix
 * and an optional cache query parameter.
 */
package com.solmetec.library.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.ViewIds;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

/**
 * 图片加载
 *
 */
public final class ImageLoader {
  private static final Pattern QUERY_PATTERN = Pattern.compile("-\\d+x\\d+");

  /**
   * 创建默认的requestOption，decodeFormat选用RGB_565
   *
   * @return RequestOptions
   */
  public static RequestOptions createDefaultOptions() {
    // Still images prefer RGB_565, which uses 2 bytes per pixel instead of 4 and has no alpha. GIF
    // frames keep DecodeFormat.DEFAULT.
    return (new RequestOptions())
        .format(DecodeFormat.PREFER_RGB_565)
        .set(GifOptions.DECODE_FORMAT, DecodeFormat.DEFAULT);
  }

  /**
   * 构造图片路径
   *
   * @param url 路径
   * @param qz  不是gif时的拼接参数
   * @return url + qz
   */
  public static String buildImageUrl(String url, String qz) {
    // A URL ending in .gif gets "!page-800" instead of qz, so "a.gif" becomes "a.gif!page-800".
    // Other URLs get qz appended as is, and a null qz is appended as the text null.
    return buildImageUrl(url, url != null && url.endsWith(".gif") ? "!page-800" : qz, false);
  }

  /**
   * 构造图片路径
   *
   * @param url         路径
   * @param qz          拼接参数
   * @param forMemCache 如果为true，则添加参数for_cache=1，不为true时，不添加
   * @return url + qz或url + qz + for_cache=1
   */
  public static String buildImageUrl(String url, String qz, boolean forMemCache) {
    if (TextUtils.isEmpty(url)) {
      return "";
    }
    // Example with forMemCache: "p.jpg" and qz "" give "p.jpg?for_cache=1". Uri joins the
    // parameter with & when a query is already present.
    String requestUrl = url + qz;
    return forMemCache ? Uri.parse(requestUrl).buildUpon().appendQueryParameter("for_cache", "1").build().toString() : requestUrl;
  }

  /**
   * 加载图片
   *
   * @param context          上下文
   * @param url              路径
   * @param defaultImageId   默认图片
   * @param imageView        要显示图片的ImageView
   */
  public static void displayImage(Context context, String url, int defaultImageId, ImageView imageView) {
    // Uses crossFade true and no callback. The URL reaches Glide unchanged, with no size suffix.
    displayImage(context, url, defaultImageId, imageView, true, null);
  }

  /**
   * 加载图片
   *
   * @param context          上下文
   * @param url              路径
   * @param defaultImageId   默认图片
   * @param imageView        要显示图片的ImageView
   * @param overrideWidth    图片显示的指定宽
   * @param overrideHeight   图片显示的指定高
   * @param centerCrop       是否要CenterCrop
   * @param thumbnailWidth   缩略图
   */
  public static void displayImage(Context context, String url, int defaultImageId, ImageView imageView, int overrideWidth, int overrideHeight, boolean centerCrop, String thumbnailWidth) {
    displayImage(context, url, defaultImageId, imageView, overrideWidth, overrideHeight, centerCrop, thumbnailWidth, null);
  }

  /**
   * 加载图片
   *
   * @param context          上下文
   * @param url              路径
   * @param defaultImageId   默认图片
   * @param imageView        要显示图片的ImageView
   * @param overrideWidth    图片显示的指定宽
   * @param overrideHeight   图片显示的指定高
   * @param centerCrop       是否要CenterCrop
   * @param thumbnailWidth   缩略图
   * @param callback         图片加载回调
   */
  public static void displayImage(Context context, String url, int defaultImageId, ImageView imageView, int overrideWidth, int overrideHeight, boolean centerCrop, String thumbnailWidth, ImageLoadCallback callback) {
    // Clearing first cancels the view's previous request, so a reused view cannot later receive an
    // older image.
    RequestManager requestManager = Glide.with(context);
    requestManager.clear(imageView);
    imageView.setTag(ViewIds.mkz_load_image_flag, null);
    // An empty URL starts no request. After the clear it sets defaultImageId only when that is
    // non-zero.
    if (TextUtils.isEmpty(url)) {
      if (defaultImageId != 0) {
        imageView.setImageResource(defaultImageId);
      }
    } else {
      boolean isLoadAllowed = isLoadAllowed(context);
      // Unlike the shorter overloads, this path sends the URL through buildImageUrl with
      // thumbnailWidth. The explicit width and height are applied in load when either is positive.
      ImageLoadTask imageTask = new ImageLoadTask(imageView, requestManager, buildImageUrl(url, thumbnailWidth), defaultImageId, true, !isLoadAllowed, overrideWidth, overrideHeight, centerCrop);
      imageTask.setCallback(callback);
      imageTask.load();
    }
  }

  /**
   * 加载图片
   *
   * @param context         上下文
   * @param sourceUrl       路径
   * @param defaultImageId  默认图片
   * @param imageView       要显示图片的ImageView
   * @param crossFade       图片闪烁
   * @param imageLoadCallback 图片加载回调
   */
  public static void displayImage(Context context, String sourceUrl, int defaultImageId, ImageView imageView, boolean crossFade, ImageLoadCallback imageLoadCallback) {
    displayImage(context, sourceUrl, defaultImageId, imageView, crossFade, false, imageLoadCallback);
  }

  /**
   * 加载图片
   *
   * @param context                上下文
   * @param sourceUrl              路径
   * @param defaultImageId         默认图片
   * @param imageView              要显示图片的ImageView
   * @param crossFade              图片闪烁
   * @param forceSkipNetworkLimit 跳过流量限制
   * @param imageLoadCallback      加载回调
   */
  public static void displayImage(Context context, String sourceUrl, int defaultImageId, ImageView imageView, boolean crossFade, boolean forceSkipNetworkLimit, ImageLoadCallback imageLoadCallback) {
    RequestManager requestManager = Glide.with(context);
    requestManager.clear(imageView);
    imageView.setTag(ViewIds.mkz_load_image_flag, null);
    if (TextUtils.isEmpty(sourceUrl)) {
      if (defaultImageId != 0) {
        imageView.setImageResource(defaultImageId);
      }
    } else {
      boolean isLoadAllowed = isLoadAllowed(context);
      boolean networkLimited = !forceSkipNetworkLimit && !isLoadAllowed;
      // This constructor chain applies centerCrop and no fixed override size.
      ImageLoadTask imageTask = new ImageLoadTask(imageView, requestManager, sourceUrl, defaultImageId, crossFade, networkLimited);
      imageTask.setCallback(imageLoadCallback);
      imageTask.load();
    }
  }

  /**
   * 加载头像信息
   *
   * @param context          上下文
   * @param url              头像请求路径
   * @param headImageView    要显示图片的ImageView
   */
  public static void displayAvatar(Context context, String url, ImageView headImageView) {
    displayAvatar(context, url, headImageView, 0);
  }

  /**
   * 加载头像信息
   *
   * @param context          上下文
   * @param requestUrl       头像请求路径
   * @param headIconView     要显示图片的ImageView
   * @param light            指定尺寸，为0时不指定
   */
  public static void displayAvatar(Context context, String requestUrl, ImageView headIconView, int light) {
    requestUrl = StringUtils.convertChinese(requestUrl);
    RequestManager requestManager = Glide.with(context);
    requestManager.clear(headIconView);
    headIconView.setTag(ViewIds.mkz_load_image_flag, null);
    // With light 0, overrideSize stays at Integer.MIN_VALUE, Glide's Target.SIZE_ORIGINAL, so the
    // image loads at its original size. With light 96, the image is decoded at 96x96 before the
    // circle crop.
    int overrideSize = Integer.MIN_VALUE;
    if (light != 0) {
      overrideSize = light;
    }

    // mkz_default_avatar is only a placeholder. No error drawable is set, and failures offer no
    // tap-to-retry as ImageLoadTask does.
    RequestOptions options = createDefaultOptions().placeholder(DrawableIds.mkz_default_avatar).circleCrop().override(overrideSize);
    requestManager.load(requestUrl).apply(options).into(headIconView);
  }

  /**
   * Works like displayAvatar with a caller-chosen placeholder and size. A dimen of 0 loads at
   * original size.
   */
  public static void displayCircleImage(Context context, String url, ImageView imageView, int dimen, int defaultImgId) {
    url = StringUtils.convertChinese(url);
    RequestManager requestManager = Glide.with(context);
    requestManager.clear(imageView);
    imageView.setTag(ViewIds.mkz_load_image_flag, null);
    int overrideSize = Integer.MIN_VALUE;
    if (dimen != 0) {
      overrideSize = dimen;
    }

    RequestOptions options = createDefaultOptions().placeholder(defaultImgId).circleCrop().override(overrideSize);
    requestManager.load(url).apply(options).into(imageView);
  }

  public static boolean isLoadAllowed(Context context) {
    return true;
  }

  /**
   * 图片加载任务，负责构造加载参数，实现OnTouchListener，解决加载失败后不能触摸重试的问题，触摸目标ImageView时，尝试重新加载图片一次。
   */
  private static class ImageLoadTask implements View.OnTouchListener, RequestListener<Drawable> {
    /**
     * Each callback reads the view again from this reference and skips it if it has been
     * collected.
     */
    final WeakReference<ImageView> viewRef;
    final RequestManager requestManager;
    String url;
    final int placeholderRes;
    final boolean networkLimited;
    final boolean centerCrop;
    final int overrideSize;
    int overrideWidth;
    int overrideHeight;
    final Drawable fallbackDrawable;
    /**
     * Set by a touch-triggered retry and cleared by its success or failure callback. While it is
     * set, further touches start no new retry.
     */
    boolean touchPending;
    private ImageLoadCallback callback;

    /**
     * Delegates with overrideSize -1 and centerCrop true. overrideWidth and overrideHeight stay 0,
     * so neither override branch in load applies.
     */
    private ImageLoadTask(ImageView view, RequestManager requestManager, String url, int placeholderRes, boolean crossFade, boolean networkLimited) {
      this(view, requestManager, url, placeholderRes, crossFade, networkLimited, -1, true);
    }

    /**
     * overrideSize is set to -1, so only overrideWidth and overrideHeight can size the request.
     */
    public ImageLoadTask(ImageView view, RequestManager requestManager, String url, int placeholderRes, boolean crossFade, boolean networkLimited, int overrideWidth, int overrideHeight, boolean centerCrop) {
      this.viewRef = new WeakReference(view);
      this.requestManager = requestManager;
      this.url = url;
      this.placeholderRes = placeholderRes;
      this.networkLimited = networkLimited;
      this.centerCrop = centerCrop;
      this.overrideHeight = overrideHeight;
      this.overrideWidth = overrideWidth;
      this.overrideSize = -1;
      this.fallbackDrawable = null;
    }

    /**
     * overrideWidth and overrideHeight stay at 0, so only overrideSize can size the request.
     */
    public ImageLoadTask(ImageView view, RequestManager requestManager, String url, int placeholderRes, boolean crossFade,
                         boolean networkLimited, int overrideSize, boolean centerCrop) {
      this.viewRef = new WeakReference(view);
      this.requestManager = requestManager;
      this.url = url;
      this.placeholderRes = placeholderRes;
      this.networkLimited = networkLimited;
      this.centerCrop = centerCrop;
      this.overrideSize = overrideSize;
      this.fallbackDrawable = null;
    }

    /**
     * Returns this so the call can be chained. It must be called before load, because the success
     * callback reads this field.
     */
    public ImageLoadTask setCallback(ImageLoadCallback callback) {
      this.callback = callback;
      return this;
    }

    void load() {
      this.load(false);
    }

    /**
     * Options are rebuilt on every call, so a touch retry sends the same request as the first
     * load.
     */
    void load(boolean isTouch) {
      ImageView imageView = this.viewRef.get();
      if (imageView != null) {
        // AUTOMATIC lets Glide decide what to store on disk based on where the data came from.
        RequestOptions options = createDefaultOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (this.centerCrop) {
          options.centerCrop();
        }

        if (this.overrideSize > 0) {
          options.override(this.overrideSize);
        }

        if (overrideWidth > 0 || overrideHeight > 0) {
          options.override(overrideWidth, overrideHeight);
        }

        // The placeholder and error images are the same drawable, so a failed load keeps showing
        // the placeholder. With placeholderRes 0, that drawable is mkz_bg_place_holder.
        if (this.placeholderRes != 0) {
          options.placeholder(this.placeholderRes).error(this.placeholderRes);
        } else if (this.fallbackDrawable != null) {
          options.placeholder(this.fallbackDrawable).error(this.fallbackDrawable);
        } else {
          options.placeholder(DrawableIds.mkz_bg_place_holder).error(DrawableIds.mkz_bg_place_holder);
        }

        this.url = StringUtils.convertChinese(this.url);
        this.requestManager.load(this.url).apply(options).listener(this).into(imageView);
      }
    }

    /**
     * Returning false lets Glide set the drawable on the view itself. The retry listener is
     * removed so later touches reach the view normally. getCurrent gives the drawable a
     * state-based drawable is currently showing, or the drawable itself.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      ImageView imageView = this.viewRef.get();
      if (imageView != null) {
        imageView.setOnTouchListener(null);
      }

      this.touchPending = false;
      if (this.callback != null) {
        this.callback.onImageLoaded(resource.getCurrent());
      }

      return false;
    }

    /**
     * Returning false lets Glide show the error drawable. Installing this task as the touch
     * listener arms a retry, and clearing touchPending lets the next touch start it.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      ImageView imageView = this.viewRef.get();
      if (imageView != null) {
        imageView.setOnTouchListener(this);
      }

      this.touchPending = false;
      return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
      // touchPending allows one retry at a time until its result arrives. Returning true consumes
      // the down event, so that gesture never reaches the view's click handling.
      if (event.getAction() == MotionEvent.ACTION_DOWN && !this.touchPending) {
        this.touchPending = true;
        this.load(true);
        return true;
      } else {
        return false;
      }
    }
  }
  /**
   * 图片加载回调
   */
  public interface ImageLoadCallback {
    /**
     * Called only when a load succeeds; failures are not reported here.
     */
    void onImageLoaded(Drawable resource);
  }
}
