/*
 * Wraps each page in a vertical LinearLayout that holds an inflated toolbar, a one-pixel divider
 * and then the page content, and installs the toolbar as the support action bar. onCreate applies
 * the toolbar theme before the superclass creates anything, installs the root, sets the default
 * navigation icon and the theme background, and then adds the divider and applies any transparent
 * styling. setContentView(int) keeps the toolbar and divider at indexes 0 and 1 and replaces only
 * the view after them. onResume reapplies the navigation icon and the title color on every resume,
 * and the title setters act only on the default toolbar content.
 */
package com.solmetec.library.base.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetec.library.ColorResources;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StyleRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.StatusBarUtils;
import com.solmetec.library.utils.UserSession;

/**
 * 支持自定义ToolBar
 */
public abstract class BaseToolBarActivity extends BaseRxActivity {

    protected Toolbar toolbar;
    private View toolbarLayout;
    private View dividerView;
    /**
     * Set by setNavIcon; onResume reapplies it while it is above 0.
     */
    private int navigationIconRes;
    /**
     * Subclasses must set this before onCreate reaches setupToolbar for the transparent sizing to
     * take effect.
     */
    protected boolean transparentToolbar = false;
    protected LinearLayout rootLayout;


    private View createRootView() {
        rootLayout = new LinearLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(params);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        toolbarLayout = View.inflate(this, LayoutRes.mkz_layout_base_toolbar, null);
        toolbar = (Toolbar) toolbarLayout.findViewById(ViewIds.toolbar);
        // The Toolbar's own title is set to a single space; the visible title is the TextView in
        // the inflated toolbar content.
        toolbar.setTitle(" ");
        int toolbarLayoutResId = getToolbarLayoutResId();
        if (toolbarLayoutResId != 0 && toolbar != null) {
            View.inflate(this, toolbarLayoutResId, toolbar);
        } else {
            //如果没有自己定义Toolbar的话就是用默认Toolbar 只有标题
            View.inflate(this, LayoutRes.mkz_layout_toolbar_content_default, toolbar);
        }
        rootLayout.addView(toolbarLayout);
        // Created here but added only in setupToolbar, which places it directly after the toolbar
        // at index 1.
        dividerView = new View(this);

        dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        dividerView.setBackgroundResource(ColorResources.mkz_divider1);
        return rootLayout;
    }

    private void setupToolbar() {
        rootLayout.addView(dividerView);
        if (transparentToolbar) {
            // With a tinted status bar, the toolbar extends under it: the top padding equals the
            // status bar height and the height grows by the same amount. For example, a 72 px
            // status bar plus 44dp at density 3 (132 px) gives 204 px.
            if (statusBarTinted) {
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
                toolbarLayout.setPadding(0, statusBarHeight, 0, 0);
                // The layout params are not null here, because addView in createRootView assigned
                // them.
                toolbarLayout.getLayoutParams().height = statusBarHeight + DisplayUtils.dp2px(44.0F);
            } else{
                toolbarLayout.getLayoutParams().height = DisplayUtils.dp2px(44.0F);
            }


            getToolbar().setBackgroundColor(getResources().getColor(ColorResources.mkz_transparent));

        }
    }

    public View getToolbarLayout() {
        return toolbarLayout;
    }


    public void setRootPadding(int left, int top, int right, int bottom) {
        rootLayout.setPadding(left, top, right, bottom);
    }

    public void setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * iconRes 0 selects the default back icon. The chosen id is kept so onResume can reapply it,
     * and nothing happens when getSupportActionBar() returns null.
     */
    public void setNavIcon(int iconRes) {
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            navigationIconRes = iconRes == 0 ? DrawableIds.mkz_ic_nav_back_red1 : iconRes;
            toolbar.setNavigationIcon(navigationIconRes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate to affect the views created afterwards; a
        // subclass can return 0 to keep the manifest theme.
        if (getToolbarThemeId() > 0) {
            setTheme(getToolbarThemeId());
        }
        super.onCreate(savedInstanceState);
        setContentView(createRootView());
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setDefaultNavigationIcon();
        }

        getToolbar().setBackgroundColor(getResources().getColor(ColorResources.mkz_theme_color));
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (navigation) button acts as back and consumes the event; all other items go to
        // the superclass.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }else{
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Transparent toolbars for VIP users get their own back icon, which is reapplied on each
        // resume so a change in the session shows up.
        if (transparentToolbar && UserSession.isVip()) {
            toolbar.setNavigationIcon(DrawableIds.mkz_ic_bjvipnav_return);
        } else if (navigationIconRes > 0) {
            toolbar.setNavigationIcon(navigationIconRes);
        }
        // A color resource id is passed because the override below resolves it through
        // getResources().
        setTitleColor(ColorResources.mkz_white);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only the view at index 2, after the toolbar and the divider, is replaced, so calling
        // this again swaps the content without duplicating the toolbar.
        if (rootLayout != null && rootLayout.getChildCount() > 2) {
            rootLayout.removeViewAt(2);
        }
        View.inflate(this, layoutResID, rootLayout);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getResources().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only the default toolbar content has a title TextView, so a custom toolbar layout
        // ignores these calls.
        if (toolbar != null && getToolbarLayoutResId() == 0) {
            ((TextView) toolbar.findViewById(ViewIds.title)).setText(title);
        }
    }

    @Override
    public void setTitleColor(int color) {
        if (toolbar != null && getToolbarLayoutResId() == 0) {
            ((TextView) toolbar.findViewById(ViewIds.title)).setTextColor(
                    getResources().getColor(color));
        }
    }

    /**
     * Toolbar自定义布局id
     */
    protected int getToolbarLayoutResId() {
        return 0;
    }

    protected int getToolbarThemeId() {
        return StyleRes.MkzToolBarStyle;
    }

    public void setDefaultNavigationIcon() {
        setNavIcon(0);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

}
