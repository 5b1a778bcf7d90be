/*
 * Shows the detail page for one goods item of a box. The box and item beans come in as
 * Serializable extras from createIntent. createObservable asks for the goods info by box id and
 * goods id, and onDataReceived copies description, cover and images into boxShopBean before
 * bindDetail fills every view from the two beans. initData looks up the views, so it must run
 * before bindDetail.
 */
package com.pelnono.meta.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.umzid.pro.AppApi;
import rx.Observable;
import com.solmetec.library.base.DeviceConfig;
import com.solmetec.library.base.activity.BaseSwipeRefreshActivity;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.GlideUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.TimeFormatUtils;
import com.pelnono.meta.R;
import com.pelnono.meta.bean.BoxHomeBean;
import com.pelnono.meta.bean.BoxShopBean;
import com.pelnono.meta.bean.ConvertBean;

public class ShopDetailActiviy extends BaseSwipeRefreshActivity<ConvertBean.GoodsBean> {
    private static String BOX_BEAN_EXTRA = "box_bean";
    private static String BOX_SHOP_BEAN_EXTRA = "box_shop_bean";
    BoxHomeBean boxHomeBean;
    BoxShopBean boxShopBean;

    private ImageView boxImageView;
    private TextView boxNameView;
    private TextView priceView;
    private ImageView brandAvatarView;
    private TextView brandNameView;
    private TextView boxDetailView;
    private LinearLayout detailImagesLayout;
    private ImageView shopTypeView;
    private TextView detailBrandView;
    private TextView publishPlatformView;
    private TextView startTimeView;
    private TextView nftIdView;
    private View rootView;

    /**
     * Both beans must be Serializable, because onCreate reads them back with getSerializableExtra
     * under the same keys.
     */
    public static Intent createIntent(Context context, BoxHomeBean boxHomeBean, BoxShopBean boxShopBean) {
        Intent intent = new Intent(context, ShopDetailActiviy.class);
        intent.putExtra(BOX_BEAN_EXTRA, boxHomeBean);
        intent.putExtra(BOX_SHOP_BEAN_EXTRA, boxShopBean);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.yh_layout_shop_detail_activity;
    }

    @Override
    protected void initData() {
        // Pull-to-refresh is turned off, so the page loads once.
        pullToRefreshScrollView.setPullToRefreshEnabled(false);

        rootView = findViewById(R.id.detail_root_view);
        boxImageView = (ImageView) findViewById(R.id.iv_box_img);
        boxNameView = (TextView) findViewById(R.id.tv_box_name);
        brandAvatarView = (ImageView) findViewById(R.id.iv_brand_title);
        brandNameView = (TextView) findViewById(R.id.tv_brand_title);
        boxDetailView = (TextView) findViewById(R.id.tv_box_detail);
        detailImagesLayout = (LinearLayout) findViewById(R.id.ll_detail_imgs);
        shopTypeView = (ImageView) findViewById(R.id.yh_iv_shop_type);
        priceView = (TextView) findViewById(R.id.tv_shop_price);
        detailBrandView = (TextView) findViewById(R.id.tv_detail_brand);
        publishPlatformView = (TextView) findViewById(R.id.tv_detail_publish);
        startTimeView = (TextView) findViewById(R.id.tv_detail_start);
        nftIdView = (TextView) findViewById(R.id.tv_detail_num);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailActiviy.this.finish();
            }
        });
    }

    @Override
    protected void onDataReceived(ConvertBean.GoodsBean goodsBean, boolean isRefresh) {
        // A null response skips the copy but still calls bindDetail, which then shows the beans as
        // passed in the intent.
        if (goodsBean != null) {
            if (boxShopBean != null) {
                boxShopBean.setDescription(goodsBean.getDescription());
                boxShopBean.setCover(goodsBean.getCover());
                boxShopBean.setImages(goodsBean.getImages());
            }
        }
        bindDetail();
    }

    private void bindDetail() {
        if (boxHomeBean != null && boxShopBean != null) {
            BoxHomeBean.OptionsBean optionsBean = boxHomeBean.getOptions();
            if (optionsBean != null) {
                if (StringUtils.isNotEmpty(optionsBean.getColor())) {
                    rootView.setBackgroundColor(Color.parseColor(optionsBean.getColor()));
                }
            }
            // Width is the screen less 24dp and the cover is 175:168; a width of 1008 gives 1008 *
            // 175 / 168 = 1050.
            int detailWidth = DeviceConfig.screenWidth - DisplayUtils.dp2px(24);
            int detailHeight = detailWidth * 175 / 168;

            boxImageView.getLayoutParams().height = detailHeight;
            if (StringUtils.isNotEmpty(boxShopBean.getCover())) {
                ImageLoader.displayImage(this, boxShopBean.getCover(), R.drawable.yh_bg_home_img, boxImageView, detailWidth, detailHeight, false, "!cover-800");
            }
            boxNameView.setText(boxShopBean.getTitle());
            // This second setText replaces the first, so the title always shows with a space and
            // the keywords.
            boxNameView.setText(boxShopBean.getTitle() + " " + boxShopBean.getKeywords());
            brandNameView.setText(boxHomeBean.getBrand().getTitle());
            boxDetailView.setText(boxShopBean.getDescription());
            if (StringUtils.isNotEmpty(boxHomeBean.getBrand().getAvatar())) {
                String brandUrl = ImageLoader.buildImageUrl(boxHomeBean.getBrand().getAvatar(), "!avatar-400");
                ImageLoader.displayAvatar(this, brandUrl, brandAvatarView);
            }
        }
        // Level "1" to "4" picks one of four type icons; any other level keeps the first icon.
        int shopTypeResId = R.drawable.yh_icon_shop_pt;
        if (boxShopBean.getLevel().equals("1")) {
            shopTypeResId = R.drawable.yh_icon_shop_pt;
        } else if (boxShopBean.getLevel().equals("2")) {
            shopTypeResId = R.drawable.yh_icon_shop_xy;
        } else if (boxShopBean.getLevel().equals("3")) {
            shopTypeResId = R.drawable.yh_icon_shop_ss;
        } else if (boxShopBean.getLevel().equals("4")) {
            shopTypeResId = R.drawable.yh_icon_shop_cs;
        }
        shopTypeView.setBackgroundResource(shopTypeResId);
        priceView.setText("¥" + boxShopBean.getPrice());

        if (ListUtils.isNotEmpty(boxShopBean.getImages())) {
            int itemWidth = DeviceConfig.screenWidth - DisplayUtils.dp2px(24);
            // Every image but the last is 500:700 and the last is 740:700. A width of 1008 gives
            // heights of 720 and 1065.
            for (int i = 0; i < boxShopBean.getImages().size(); i++) {
                String imgUrl = boxShopBean.getImages().get(i);
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                int itemHeight = itemWidth * 500 / 700;
                if (i == boxShopBean.getImages().size() - 1) {
                    itemHeight = itemWidth * 740 / 700;
                }
                // Each call appends a new ImageView to the layout.
                detailImagesLayout.addView(imageView, itemWidth, itemHeight);
                String headUrl = ImageLoader.buildImageUrl(imgUrl, "!cover-800");
                GlideUtils.loadImage(imageView, headUrl, R.drawable.yh_bg_home_img);
            }
        } else {
            detailImagesLayout.setVisibility(View.GONE);
        }
        detailBrandView.setText(boxHomeBean.getBrand().getTitle());
        publishPlatformView.setText(boxHomeBean.getPlatform().getTitle());
        long beginTime = boxHomeBean.getBegin_time();
        if (beginTime > 0) {
            // begin_time is in seconds and is multiplied by 1000 for formatDate; a value of zero
            // or less leaves the text as it was.
            startTimeView.setText(TimeFormatUtils.formatDate(beginTime * 1000));
        }
        nftIdView.setText(boxShopBean.getNft_id());
    }

    @Override
    protected void onError(Throwable e) {

    }

    @Override
    protected Observable<ConvertBean.GoodsBean> createObservable(boolean isRefresh) {
        // Missing beans leave the ids empty, and the request is still sent with them.
        String boxId = "";
        String goodsBeanId = "";
        if (boxHomeBean != null) {
            boxId = boxHomeBean.getBoxes_id();
        }
        if (boxShopBean != null) {
            goodsBeanId = boxShopBean.getGoods_id();
        }
        return AppApi.service().goodsInfo(boxId, goodsBeanId);
    }

    @Override
    protected void setViewState(int loadState) {
        // Load state 3 is passed on to the base class as state 1, so the two are shown the same
        // way.
        if (loadState == 3) {
            loadState = 1;
        }
        super.setViewState(loadState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The beans are read before super.onCreate, so the fields are already set when the base
        // class's setup runs.
        boxHomeBean = (BoxHomeBean) intent.getSerializableExtra(BOX_BEAN_EXTRA);
        boxShopBean = (BoxShopBean) intent.getSerializableExtra(BOX_SHOP_BEAN_EXTRA);
        super.onCreate(savedInstanceState);
        setupStatusBar();
        // Status bar text is dark on a light bar, and the base toolbar is hidden.
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));
        getToolbarLayout().setVisibility(View.GONE);
    }
}
