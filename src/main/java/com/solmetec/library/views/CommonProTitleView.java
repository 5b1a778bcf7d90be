/*
 * Inflates a title row into this LinearLayout and applies optional XML attributes. Every
 * constructor calls initAttrs, which inflates the layout, looks up the tip image, title text and
 * arrow through findViews, then reads tipImage, moreImage and titleStr from the CommonProTitleView
 * styleable. A missing resource id or an empty title leaves the inflated layout's default.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetec.library.LayoutRes;
import com.solmetec.library.StyleableAttributes;
import com.solmetec.library.ViewIds;

/**
 * 针对 添加标题的View 中的  图片 文字处理
 */

public class CommonProTitleView extends LinearLayout {

    private ImageView arrowImageView;
    private ImageView tipImageView;
    private TextView titleView;

    public CommonProTitleView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public CommonProTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CommonProTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * The lookups only work after the layout is inflated into this view, which is why initAttrs
     * calls this right after inflate.
     */
    private void findViews() {
        tipImageView = (ImageView) findViewById(ViewIds.title_iv_tip);
        titleView = (TextView) findViewById(ViewIds.tab_title);
        arrowImageView = (ImageView) findViewById(ViewIds.arrow);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_commno_title, this, true);
        findViews();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    StyleableAttributes.CommonProTitleView);
            int tipImageResId = typedArray.getResourceId(StyleableAttributes
                    .CommonProTitleView_tipImage, 0);
            // 0 is the default passed to getResourceId, so it means the attribute was not set.
            if (tipImageResId != 0) {
                tipImageView.setImageResource(tipImageResId);
            }
            int arrowResId = typedArray.getResourceId(StyleableAttributes
                    .CommonProTitleView_moreImage, 0);
            if (arrowResId != 0) {
                arrowImageView.setImageResource(arrowResId);
            }
            String titleStr = typedArray.getString(StyleableAttributes.CommonProTitleView_titleStr);
            if(!TextUtils.isEmpty(titleStr)){
                titleView.setText(titleStr);
            }
            // Recycling releases the TypedArray; attributes are read only when attrs is non-null,
            // so views built in code keep the layout defaults.
            typedArray.recycle();
        }
    }
}
