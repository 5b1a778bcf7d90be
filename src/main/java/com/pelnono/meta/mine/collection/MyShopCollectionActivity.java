/*
 * Shows the signed-in user's owned collectibles as a two-column grid and lets them pick items to
 * give away. The base swipe-refresh activity pages through the request built in createObservable
 * and hands each page to onDataReceived, which fills ShopCollectAdapter. The adapter's chooseMode
 * flag, switched from onClick, is shared state: it decides whether item taps toggle selection and
 * which corner badge each cell draws. The give button works in two taps. The first enters choose
 * mode, and the second gathers the chosen goods ids into a comma-joined string for the give
 * dialog, which on success leaves choose mode and reloads from the first page.
 */
package com.pelnono.meta.mine.collection;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.umzid.pro.AppApi;
import com.umeng.umzid.pro.ClickableRecyclerAdapter;
import com.umeng.umzid.pro.MineDialogs;
import rx.Observable;
import rx.functions.Func1;
import com.solmetec.library.base.DeviceConfig;
import com.solmetec.library.base.activity.BaseSwipeRefreshActivity;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.GlideUtils;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.ListUtils;
import com.solmetec.library.utils.StatusBarDarkMode;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.views.GridSpacingItemDecoration;
import com.solmetec.library.views.rvheadview.HeaderRecyclerAdapter;
import com.solmetec.library.views.rvheadview.HeaderViewGridLayoutManager;
import com.pelnono.meta.R;
import com.pelnono.meta.bean.ConvertBean;
import com.pelnono.meta.bean.ShopCollectResult;

import java.util.ArrayList;
import java.util.List;

public class MyShopCollectionActivity extends BaseSwipeRefreshActivity<ShopCollectResult> implements View.OnClickListener {

    private ShopCollectAdapter shopAdapter;
    private TextView cancelView;
    private TextView giveView;

    @Override
    protected View setupToolbar() {
        // The screen's own root layout wraps the base toolbar, which is placed inside
        // root_shop_view, and that wrapper is returned as the toolbar view.
        View rootView = layoutInflater.inflate(R.layout.mkz_layout_root_shop_collect, contentLayout, false);
        View toolbarLayout = super.setupToolbar();
        ViewGroup rootShopView = rootView.findViewById(R.id.root_shop_view);
        rootShopView.addView(toolbarLayout);
        return rootView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.yh_layout_shop_collection_activity;
    }

    @Override
    protected void initData() {
        cancelView =  findViewById(R.id.tv_cancel);
        giveView =  findViewById(R.id.tv_give);
        RecyclerView recyclerView =  findViewById(R.id.rv_shop);
        // Two columns with an 18dp gap. The decoration must know about the single header so its
        // spacing is not applied to the empty-view header as if it were a grid cell.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DisplayUtils.dp2px(18.0F), false);
        // The empty view added below is the grid's one header.
        itemDecoration.setHeaderCount(1);
        recyclerView.addItemDecoration(itemDecoration);
        // Pull-to-refresh is switched off and the grid does no nested scrolling, so the list only
        // reloads through explicit requestData calls such as the one after a successful give.
        pullToRefreshScrollView.setPullToRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        shopAdapter = new ShopCollectAdapter(new ArrayList<>(), this);
        // The header adapter wraps shopAdapter, and the grid layout manager is given that wrapper,
        // so the empty view added as a header sits before all goods cells.
        HeaderRecyclerAdapter headerRecyclerAdapter = new HeaderRecyclerAdapter(shopAdapter);
        recyclerView.setLayoutManager(new HeaderViewGridLayoutManager(this, 2, headerRecyclerAdapter));
        View emptyView = createEmptyView(recyclerView);
        headerRecyclerAdapter.addHeaderView(emptyView);
        recyclerView.setAdapter(headerRecyclerAdapter);
        shopAdapter.setOnItemClickListener(new ClickableRecyclerAdapter.OnItemClickListener<ConvertBean.GoodsBean>() {
            @Override
            public void onItemClick(ConvertBean.GoodsBean mGoodBean, int position) {
                // Outside choose mode a tap does nothing; inside it the tapped item's choose flag
                // flips and only that cell is rebound to redraw its badge.
                if (shopAdapter.isChooseMode()) {
                    mGoodBean.changeChooseMode();
                    shopAdapter.notifyItemChanged(position);
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(this);
        cancelView.setOnClickListener(this);
        giveView.setOnClickListener(this);
    }


    @Override
    protected View createEmptyView(ViewGroup parent) {
        View emptyView = super.createEmptyView(parent);
        TextView emptyText =  emptyView.findViewById(R.id.empty_text);
        emptyText.setText("空的呢，快去挑选喜欢的藏品吧~");
        return emptyView;
    }

    @Override
    protected void onDataReceived(ShopCollectResult data, boolean isRefresh) {
        // A null page, or an empty one when loading more, leaves the list untouched; an empty
        // refresh empties it.
        if (data != null) {
            if (isRefresh || ListUtils.isNotEmpty(data.getGoodsBeans())) {
                if (isRefresh) {
                    shopAdapter.setItems(data.getGoodsBeans());
                } else {
                    // Loading more appends in place and notifies only the new range, for example
                    // 10 items plus a page of 6 gives notifyItemRangeInserted(10, 6).
                    int curSize = shopAdapter.getItems().size();
                    shopAdapter.getItems().addAll(data.getGoodsBeans());
                    shopAdapter.notifyItemRangeInserted(curSize, data.getGoodsBeans().size());
                }
            }
        }

    }

    @Override
    protected void onError(Throwable e) {

    }

    @Override
    protected Observable<ShopCollectResult> createObservable(final boolean isRefresh) {
     // The endpoint returns a bare list, so it is wrapped into a ShopCollectResult to match the
     // base class's result type, using the base paging fields pageIndex and pageSize.
     return AppApi.service().myGoods(pageIndex, pageSize).map(new Func1<List<ConvertBean.GoodsBean>, ShopCollectResult>() {
         @Override
         public ShopCollectResult call(List<ConvertBean.GoodsBean> goodsBeans) {
             ShopCollectResult shopCollectResult = new ShopCollectResult();
             shopCollectResult.setGoodsBeans(goodsBeans);
             return shopCollectResult;
         }
     });
    }

    @Override
    protected void setViewState(int viewState) {
        // For view state 3 the toolbar, hidden at the end of onCreate, is made visible.
        if (viewState == 3) {
            getToolbarLayout().setVisibility(View.VISIBLE);
        } else {
            super.setViewState(viewState);
        }
        super.setViewState(viewState);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_cancel) {
            if (shopAdapter != null) {
                // Cancelling only leaves choose mode and restores the button label. Items' choose
                // flags are not cleared, so entering choose mode again shows the earlier picks.
                shopAdapter.setChooseMode(false);
                shopAdapter.notifyDataSetChanged();
                cancelView.setVisibility(View.GONE);
                giveView.setText("转赠");
            }
        } else if (view.getId() == R.id.tv_give) {
            if (shopAdapter != null) {
                if (shopAdapter.isChooseMode()) {
                    // The ids are built as ",id1,id2", for example picks 12 and 30 give ",12,30".
                    // replaceFirst then drops the leading comma to pass "12,30". With no picks the
                    // string stays empty and the toast is shown instead.
                    String goodIds = "";
                    for (ConvertBean.GoodsBean mGoodBean : shopAdapter.getItems()) {
                        if (mGoodBean.isChoose()) {
                            goodIds = goodIds + "," + mGoodBean.getGoods_id();
                        }
                    }
                    if (StringUtils.isNotEmpty(goodIds)) {
                        MineDialogs.showGive(this, goodIds.replaceFirst(",", ""), new MineDialogs.OnGivenListener() {
                            @Override
                            public void onGiven() {
                                // After a successful give, the screen leaves choose mode the same
                                // way Cancel does, then refreshes from the first page so the list
                                // is reloaded.
                                shopAdapter.setChooseMode(false);
                                shopAdapter.notifyDataSetChanged();
                                cancelView.setVisibility(View.GONE);
                                giveView.setText("转赠");
                                //重新请求数据
                                requestData(true);

                            }
                        });

                    } else {
                        DialogUtils.showToast(this, "请选择商品", false);
                    }

                } else {
                    // The first tap only switches into choose mode. It relabels the button as the
                    // confirm action, shows Cancel and rebinds every cell so badges become
                    // selection markers.
                    giveView.setText("确认转赠");
                    cancelView.setVisibility(View.VISIBLE);
                    shopAdapter.setChooseMode(true);
                    shopAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base activity builds
        // its views.
        transparentToolbar = true;
        super.onCreate(savedInstanceState);
        setupStatusBar();
        StatusBarDarkMode.applyStatusBarMode(this, StatusBarDarkMode.setStatusBarLightMode(this));
        setNavIcon(R.drawable.yh_icon_return_white);
        setTitle("已拥有藏品");
        setTitleColor(R.color.mkz_white);
        setDividerVisible(false);
        // The top padding equals the status bar height, so content starts below the light-mode
        // status bar. The toolbar stays hidden until setViewState receives state 3.
        setRootPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        getToolbarLayout().setVisibility(View.GONE);
    }


    /**
     * Grid adapter for owned goods. Each cell's image is sized to half the usable width, and a
     * corner badge shows either the item's level or, in choose mode, its selected state.
     */
    private static class ShopCollectAdapter extends ClickableRecyclerAdapter<ConvertBean.GoodsBean> {

        /**
         * Read by bindItem to pick the badge and by the activity to decide what item taps and the
         * give button do. Callers must call a notify method after changing it.
         */
        private boolean chooseMode = false;
        private int itemWidth = 0;
        private int itemHeight = 0;

        public boolean isChooseMode() {
            return chooseMode;
        }

        public void setChooseMode(boolean chooseMode) {
            this.chooseMode = chooseMode;
        }

        public ShopCollectAdapter(List<ConvertBean.GoodsBean> list, Context context) {
            super(list, context);
            // Computed once per adapter. For example, a 1080px screen at density 3 has 38dp equal
            // to 114px, so the width is (1080 - 114) / 2 = 483. The height is then 483 * 175 /
            // 168, which truncates to 503, keeping a 168:175 aspect ratio.
            itemWidth = (DeviceConfig.screenWidth - DisplayUtils.dp2px(38.0F)) / 2;
            itemHeight = itemWidth * 175 / 168;
        }

        @Override
        protected void bindItem(ViewHolder viewHolder, ConvertBean.GoodsBean convertBean, int position) {
            ImageView imgView = (ImageView) viewHolder.getView(R.id.yh_iv_shop_img);
            ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
            // The size is written on every bind, so recycled cells always get the computed
            // dimensions.
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            if (StringUtils.isNotEmpty(convertBean.getCover())){
                GlideUtils.loadImage(imgView, ImageLoader.buildImageUrl(convertBean.getCover(), "!cover-400"), R.drawable.yh_bg_home_img);
            }
            ImageView typeView = (ImageView) viewHolder.getView(R.id.yh_iv_shop_type);
            // The badge is made visible first because holders are reused and a previous bind may
            // have hidden it.
            typeView.setVisibility(View.VISIBLE);
            int imgResIds = R.drawable.yh_icon_shop_pt;
            // In choose mode the badge shows the checked or unchecked icon. Otherwise levels "1"
            // to "4" each map to their own badge, and a null or any other level hides the badge.
            if (chooseMode) {
                imgResIds = convertBean.isChoose() ? R.drawable.yh_icon_give_top_right : R.drawable.yh_icon_give_top_right_off;
            } else {
                if (convertBean.getLevel() != null) {
                    if (convertBean.getLevel().equals("1")) {
                        imgResIds = R.drawable.yh_icon_shop_pt;
                    } else if (convertBean.getLevel().equals("2")) {
                        imgResIds = R.drawable.yh_icon_shop_xy;
                    } else if (convertBean.getLevel().equals("3")) {
                        imgResIds = R.drawable.yh_icon_shop_ss;
                    } else if (convertBean.getLevel().equals("4")) {
                        imgResIds = R.drawable.yh_icon_shop_cs;
                    }else{
                        typeView.setVisibility(View.GONE);
                    }
                }else{
                    typeView.setVisibility(View.GONE);
                }
            }
            typeView.setBackgroundResource(imgResIds);
            viewHolder.setText(R.id.tv_shop_title, convertBean.getTitle());
            viewHolder.setText(R.id.tv_shop_author, convertBean.getKeywords());
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.yh_item_shop_collect;
        }
    }


}
