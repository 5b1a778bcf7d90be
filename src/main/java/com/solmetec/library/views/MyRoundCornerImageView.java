/*
 * Draws the view's drawable scaled to cover the view and clipped to a rounded rectangle, with two
 * corners optionally squared. On each draw, the drawable is turned into a bitmap and wrapped in a
 * BitmapShader whose matrix scales it. That shader paints a rounded rectangle over imageRect,
 * which onSizeChanged keeps equal to the view bounds. Corner size and the two squaring flags come
 * from styled attributes when present.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import com.solmetec.library.StyleableAttributes;

/**
 * 自定义圆角ImageView
 */

public class MyRoundCornerImageView extends AppCompatImageView {
    /**
     * 圆角大小
     */
    private int cornerSize = 10;
    /**
     * 图片的范围
     */
    private RectF imageRect;
    /**
     * 为true时下方两个角画成直角，只保留上方圆角
     */
    private boolean leftTopRound = false;
    /**
     * 为true时上方两个角画成直角，只保留下方圆角
     */
    private boolean rightBottomRound = false;
    /**
     * 图片着色器
     */
    private BitmapShader shader;
    /**
     * 画笔，DST_OUT混合模式，消除锯齿
     */
    private Paint cornerPaint;
    /**
     * 画笔，不带混合模式
     */
    private Paint plainPaint;
    /**
     * 对图片进行计算后，用于设置缩放大小
     */
    private Matrix matrix = new Matrix();

    /**
     * Made anti-aliased in the constructor; it carries the image shader for every shape drawn in
     * draw.
     */
    private Paint shaderPaint = new Paint();

    public MyRoundCornerImageView(Context context) {
        this(context, null);
    }

    public MyRoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shaderPaint.setAntiAlias(true);
        initAttributes(context, attrs);
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Other drawables are rendered into a new
     * ARGB_8888 bitmap at their intrinsic size, falling back to the view's width or height when a
     * dimension is not positive, as with drawables that have no intrinsic size.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 如果没有传入attrs的，默认给圆角大小
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // With attributes, cornerSize is read as pixels and the fallback 10 stays 10 px without
        // scaling. Without attributes, 10 is treated as dp, so density 3 gives 30 px.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.MyRoundCornerImageView);
            cornerSize = typedArray.getDimensionPixelSize(StyleableAttributes.MyRoundCornerImageView_cornerSize, cornerSize);
            leftTopRound = typedArray.getBoolean(StyleableAttributes.MyRoundCornerImageView_leftRigitTop, false);
            rightBottomRound = typedArray.getBoolean(StyleableAttributes.MyRoundCornerImageView_leftrightBottom, false);
            typedArray.recycle();
        } else {
            float scale = context.getResources().getDisplayMetrics().density;
            cornerSize = (int) (cornerSize * scale);
        }
        cornerPaint = new Paint();
        cornerPaint.setColor(0xffffffff);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        plainPaint = new Paint();
        plainPaint.setXfermode(null);
    }


    @Override
    public void draw(Canvas canvas) {
        // super.draw is never called, so with no drawable nothing is drawn at all, and otherwise
        // only the shapes painted below appear.
        if (getDrawable() == null) return;

        // The time spent converting the drawable is logged in milliseconds under the tag test.
        long start = System.currentTimeMillis();
        // Any other drawable than a BitmapDrawable is first drawn into a new bitmap.
        Bitmap bitmap = getBitmapFromDrawable(getDrawable());
        long time = System.currentTimeMillis() - start;
        Log.i("test", String.format("方法使用时间 %d ms", time));
        if (bitmap == null) return;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (getWidth() != bitmap.getWidth() || getHeight() != bitmap.getHeight()) {
            // The larger of the two ratios makes the bitmap cover both dimensions. The matrix only
            // scales, so any overflow is cut off at the right or bottom. For example, a 200x100
            // view with a 100x100 bitmap gives scale 2, and the lower 100 px of the scaled image
            // fall outside.
            scale = Math.max((float) getWidth() / (float) bitmap.getWidth(), (float) getHeight() / (float) bitmap.getHeight());
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        shaderPaint.setShader(shader);
        // imageRect is set in onSizeChanged, which runs before the first draw that has a size.
        canvas.drawRoundRect(imageRect, cornerSize, cornerSize, shaderPaint);
        // 按需把下方或上方的两个角补成直角
        if (leftTopRound) {
            // Squares of side cornerSize at the bottom-left and bottom-right are filled with the
            // same shader, covering the rounded cut so those corners look square.
            canvas.drawRect(0, canvas.getHeight() - cornerSize, cornerSize, canvas.getHeight(), shaderPaint);
            canvas.drawRect(canvas.getWidth() - cornerSize, canvas.getHeight() - cornerSize, canvas.getWidth(), canvas.getHeight(), shaderPaint);
        }
        if (rightBottomRound) {
            // The same is done for the top-left and top-right corners.
            canvas.drawRect(0, 0, cornerSize, cornerSize, shaderPaint);
            canvas.drawRect(canvas.getWidth() - cornerSize, 0, canvas.getWidth(), cornerSize, shaderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        imageRect = new RectF(0, 0, w, h);
    }
}
