/*
 * Fragment that lays out an emoji picker as swipeable pages of grids. Its arguments choose the map
 * type and, for types other than 1, a face group. onCreate caches the arguments; onCreateView
 * inflates the layout, binds the views, builds the pages and then attaches the page listener. Type
 * 1 pages hold 35 emoji names from the asset in a 7-column grid with a dot indicator. Other types
 * show one 5-column page for each group entry of exactly 10 faces. Clicks on every grid go to the
 * shared EmojiItemClickHelper.
 */
package com.solmetec.library.views.emotions;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.fragment.BaseRxFragment;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.FaceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class EmotiomComplateFragment extends BaseRxFragment {
    private ViewPager viewPager;
    private EmojiIndicatorView indicator;
    private int mapType;
    private View topMarginView;
    private GridPagerAdapter pagerAdapter;
    private int mapLocation;
    protected Bundle arguments;

    /**
     * Builds one page. Type 1 uses 7 columns; other types use 5 columns, a fixed height and 20 dp
     * row spacing. The transparent selector and cache hint mean pressed cells show no visible
     * highlight.
     */
    private GridView createGridView(List<FaceUtils.FaceBean> pageList, int widthPixels, int spacingPixels, int itemSize, int height) {
        GridView gridView = new GridView(getActivity());
        if (mapType == 1) {
            gridView.setNumColumns(7);
        } else {
            gridView.setNumColumns(5);
            gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            gridView.setVerticalSpacing(DisplayUtils.dipToPx(getActivity(),20f));
        }
        gridView.setPadding(spacingPixels, spacingPixels, spacingPixels, spacingPixels);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setCacheColorHint(Color.TRANSPARENT);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new FaceGridAdapter(getActivity(), pageList, itemSize, mapType));
        // The listener comes from the shared helper, so clicks write into whichever EditText was
        // last registered with it.
        gridView.setOnItemClickListener(EmojiItemClickHelper.getInstance(getActivity()).createItemClickListener(mapType));
        return gridView;
    }

    private void initPages() {

        // All sizes derive from the full screen width and a 10 dp gap.
        int containerWidth = DisplayUtils.getScreenWidth(getActivity());
        int containerSpacing = DisplayUtils.dipToPx(getActivity(), 10f);
        List<GridView> pageViews = new ArrayList<>();
        int itemWidth;
        int itemHeight;
        List<FaceUtils.FaceBean> page = new ArrayList<>();

        if (mapType == 1) {
            topMarginView.setVisibility(View.GONE);
            // Seven cells share the width left after eight gaps, and the page is four cells plus
            // six gaps tall. For example, a 1080 px screen with 30 px gaps gives (1080 - 240) / 7
            // = 120 px cells and a page 480 + 180 = 660 px tall.
            itemWidth = (containerWidth - 8 * containerSpacing) / 7;
            itemHeight = itemWidth * 4 + containerSpacing * 6;

            List<String> list = Arrays.asList(EmojiLoader.loadEmojiNames(getActivity()));

            // Names are cut into pages of 35, and a fresh list starts after each full page.
            for (String name : list) {
                FaceUtils.FaceBean faceBean = new FaceUtils.FaceBean();
                faceBean.title = name;
                page.add(faceBean);
                if (page.size() == 35) {
                    pageViews.add(createGridView(page, containerWidth, containerSpacing, itemWidth, itemHeight));
                    page = new ArrayList<>();
                }
            }
        } else {
            topMarginView.setVisibility(View.VISIBLE);
            // Five cells share the width left after seven gaps, and the page is three cells tall
            // plus 30 dp. For example, 1080 px with 30 px gaps gives (1080 - 210) / 5 = 174 px
            // cells, and 522 px plus 30 dp for the page.
            itemWidth = (containerWidth - 7 * containerSpacing) / 5;
            itemHeight = itemWidth * 3 + DisplayUtils.dipToPx(getActivity(), 30f);
            // mapLocation is one-based here: location 1 reads group index 0.
            Set<String> strings = FaceUtils.getInstance().getGroupedFaces().get(mapLocation - 1).keySet();
            for (String name : strings) {
                ArrayList<FaceUtils.FaceBean> pageList = FaceUtils.getInstance().getGroupedFaces().get(mapLocation - 1).get(name);
                // Only entries holding exactly 10 faces become pages; in this branch the page list
                // stays empty, so the trailing check adds nothing.
                if (pageList.size() == 10) {
                    pageViews.add(createGridView(pageList, containerWidth, containerSpacing, itemWidth, itemHeight));
                    page = new ArrayList<>();
                }
            }
        }

        // Type-1 names left over after the last full page become a final partial page; for
        // example, 80 names give pages of 35, 35 and 10.
        if (page.size() > 0) {
            pageViews.add(createGridView(page, containerWidth, containerSpacing, itemWidth, itemHeight));
        }

        // Only type 1 sets the dot count, matching the listener, which only moves dots for type 1.
        if (mapType == 1) {
            indicator.setCount(pageViews.size());
        }
        pagerAdapter = new GridPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);

        // The pager gets the screen width and the height of one computed page.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                containerWidth,
                itemHeight);
        viewPager.setLayoutParams(params);
    }

    protected void bindViews(View rootView) {
        viewPager = (ViewPager) rootView.findViewById(ViewIds.vp_complate_emotion_layout);
        indicator = (EmojiIndicatorView) rootView.findViewById(ViewIds.ll_point_group);
        topMarginView = rootView.findViewById(ViewIds.top_margin_view);
        // Keys are read from the Bundle cached in onCreate; a missing key gives 0.
        mapType = arguments.getInt("EMOTION_MAP_TYPE");
        mapLocation = arguments.getInt("EMOTION_MAP_TLOCATION");
        initPages();
    }

    protected void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the dot that setCount marks as selected.
            int lastPosition = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only mapType 1 has dots (see initPages).
                if (mapType == 1) {
                    indicator.updateSelection(lastPosition, position);
                }
                lastPosition = position;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because bindViews runs later, from onCreateView, and reads it.
        arguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_complate_emotion, container, false);
        bindViews(rootView);
        setupPageListener();
        return rootView;
    }
}
