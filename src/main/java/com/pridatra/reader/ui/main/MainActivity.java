package com.pridatra.reader.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalsaria.palaemon.leanback.BaseGridView;
import com.dalsaria.xfunc.usage.XLazy;
import com.pridatra.reader.R;
import com.pridatra.reader.control.complexradio.ComplexRadioGroup;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XViewPager;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.main.adapter.TabAdapter;
import com.pridatra.reader.ui.main.helper.MainNavigationAnimator;
import com.pridatra.reader.ui.main.helper.OnTabScrapListener;
import com.pridatra.reader.ui.main.tab.audiobook.AudioBookScrap;
import com.pridatra.reader.ui.main.tab.subscription.SubscribeScrap;
import com.pridatra.reader.ui.main.tab.theStory.TheStoryScrap;
import com.pridatra.reader.ui.main.tab.view.Scrap;
import com.pridatra.reader.ui.main.view.CornerMarkMessageView;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;

/**
 * The launcher: a tab bar (story feed, audio books, subscriptions) over a pager of the three tab
 * pages, with the corner clock and network icon. The bar hides as a feed scrolls down and shows
 * again at its top; BACK first brings a scrolled tab back to its top, then leaves, showing the
 * exit image that the story feed handed over.
 */
public class MainActivity extends BaseActivity implements TabAdapter.OnTabAdapterListener, OnTabScrapListener,
        TheStoryScrap.TimeListener, TheStoryScrap.OnRequestExitImgLinsener, SubscribeScrap.SubscribeUpdateListener,
        ComplexRadioGroup.OnCheckedChangeListener {
    private static final String[] TAB_EVENTS = {YouMengHelper.GUSHIDAQUAN, YouMengHelper.YOUSHENGYUEDU, YouMengHelper.WODEDINGYUE};
    private static final int TAB_SUBSCRIBE = 2;
    /**
     * How long the exit image stays before the screen closes.
     */
    private static final long EXIT_IMAGE_MILLIS = 2000;

    private XViewPager pager;
    private TabAdapter tabAdapter;
    private XRelativeLayout navigationRl;
    private ComplexRadioGroup tabGroup;
    private XImageView updateIv;
    private CornerMarkMessageView cornerMark;
    private XImageView exitIv;
    private MainNavigationAnimator navigationAnimator;
    private String exitImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        pager = (XViewPager) findViewById(R.id.activity_main_home_vp);
        navigationRl = (XRelativeLayout) findViewById(R.id.activity_main_home_nav);
        tabGroup = (ComplexRadioGroup) findViewById(R.id.activity_main_home_tabs);
        updateIv = (XImageView) findViewById(R.id.activity_main_home_update);
        cornerMark = (CornerMarkMessageView) findViewById(R.id.activity_main_home_corner);
        exitIv = (XImageView) findViewById(R.id.activity_main_home_exit);

        tabAdapter = new TabAdapter(pager)
                .addScrap(new XLazy<>(() -> {
                    TheStoryScrap scrap = new TheStoryScrap(this);
                    scrap.setOnTabScrapListener(this);
                    scrap.setTimeListener(this);
                    scrap.setOnRequestExitImgLinsener(this);
                    return scrap;
                }))
                .addScrap(new XLazy<>(() -> {
                    AudioBookScrap scrap = new AudioBookScrap(this);
                    scrap.setOnTabScrapListener(this);
                    return scrap;
                }))
                .addScrap(new XLazy<>(() -> {
                    SubscribeScrap scrap = new SubscribeScrap(this);
                    scrap.setOnTabScrapListener(this);
                    scrap.setSubscribeUpdateListener(this);
                    return scrap;
                }));
        tabAdapter.setOnTabAdapterListener(this);
        pager.setAdapter(tabAdapter);
        pager.addOnPageChangeListener(tabAdapter);

        tabGroup.setOnCheckedChangeListener(this);
        tabGroup.setOnChildRadioViewFocusChangeListener((checkable, hasFocus) -> {
            if (hasFocus) {
                checkable.setChecked(true);
            }
        });
        tabGroup.setOnChildRadioViewClickListener(checkable -> checkable.setChecked(true));
        navigationAnimator = new MainNavigationAnimator(this, navigationRl);

        // The pager reports no selection for its first page. The tab is checked without the focus,
        // which the window gives to the feed's first tile.
        tabGroup.setChecked(0);
        tabAdapter.onPageSelected(0);
    }

    @Override
    public void onCheckedChanged(ComplexRadioGroup complexRadioGroup, View can, View old, int finalIndex) {
        pager.setCurrentItem(finalIndex);
        YouMengHelper.onEvent(this, TAB_EVENTS[finalIndex]);
        ((TextView) can).setTextColor(ResUtil.getColor(R.color.color_theme));
        if (old != null) {
            ((TextView) old).setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }

    @Override
    public void onPageSelected(int position) {
        tabGroup.setChecked(position);
        ((SubscribeScrap) tabAdapter.getScrap(TAB_SUBSCRIBE)).setPaintViewChildVisibility(position == TAB_SUBSCRIBE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrapScrolled(BaseGridView recyclerView, int dy) {
        navigationAnimator.showNavigation(navigationRl, dy <= 0 || recyclerView.getSelectedPosition() == 0);
    }

    @Override
    public void onTabScrapChildSelected(BaseGridView parent, int pos, Scrap scrap) {
        if (pos == 0) {
            navigationAnimator.showNavigation(navigationRl, true);
        }
    }

    @Override
    public boolean onTabScrapRecyclerViewEdgeUp(int keyCode) {
        View tab = tabGroup.getSelectedView();
        return tab != null && tab.requestFocus();
    }

    @Override
    public void onRequestTime(long time) {
        cornerMark.setTime(time);
    }

    @Override
    public void onRequestExitImg(String imgUrl) {
        exitImgUrl = imgUrl;
    }

    @Override
    public void onSubscribeUpdate() {
        updateIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void noSubscribeUpdate() {
        updateIv.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (tabAdapter.getScrap(pager.getCurrentItem()).smoothToOriginal()) {
            navigationAnimator.showNavigation(navigationRl, true);
        } else if (TextUtils.isEmpty(exitImgUrl) || exitIv.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            Glide.with(this).load(exitImgUrl).centerCrop().into(exitIv);
            exitIv.setVisibility(View.VISIBLE);
            exitIv.postDelayed(this::finish, EXIT_IMAGE_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cornerMark.finish();
    }
}
