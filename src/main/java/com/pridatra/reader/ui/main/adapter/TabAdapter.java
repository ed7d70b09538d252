/*
 * Serves a ViewPager from a list of Scrap entries, each taken from its XLazy wrapper, and adds or
 * removes their views as pages come and go. The view made in instantiateItem is returned as the
 * page key, so isViewFromObject matches by identity. Filling content is kept apart from building
 * views: loadScrapContent fills a page and its two neighbours. It runs from finishUpdate until one
 * fill succeeds, then again each time scrolling comes to rest. onPageSelected moves the
 * user-visible hint from the old scrap to the new one and passes the position to an optional
 * listener.
 */
package com.pridatra.reader.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.xfunc.usage.XLazy;
import com.dalsaria.xlog.XLog;
import com.pridatra.reader.control.view.XViewPager;
import com.pridatra.reader.ui.main.tab.view.Scrap;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    public static final String TAG = TabAdapter.class.getSimpleName();
    /**
     * Insertion order is page order, since addScrap appends; the first scrap added is page 0.
     */
    private List<XLazy<? extends Scrap>> scraps;
    /**
     * Starts at -1 so the first selection has no previous scrap to hide.
     */
    private int currentTabIndex;
    private ViewPager viewPager;
    /**
     * Stays false until a finishUpdate pass fills at least one scrap; with no scraps it never
     * turns true, so every finishUpdate tries again.
     */
    private boolean hasInitPosition;
    private @Nullable
    TabAdapter.OnTabAdapterListener onTabAdapterListener;
    /**
     * Last state given to onPageScrollStateChanged; 0 until the first change.
     */
    private int pageState;

    public TabAdapter(XViewPager viewPager) {
        this.scraps = new ArrayList<>();
        this.currentTabIndex = -1;
        this.pageState = 0;
        this.viewPager = viewPager;
    }

    public void setOnTabAdapterListener(@android.support.annotation.Nullable TabAdapter.OnTabAdapterListener onTabAdapterListener) {
        this.onTabAdapterListener = onTabAdapterListener;
    }

    public TabAdapter addScrap(XLazy<? extends Scrap> scrap) {
        this.scraps.add(scrap);
        return this;
    }

    public Scrap getScrap(int position) {
        // Positions out of range, such as -1 or size, give null instead of throwing, which lets
        // loadScrapContent probe past the first and last page.
        return position >= 0 && position < this.scraps.size() ? this.scraps.get(position).get() : null;
    }

    public int getCurrentTabIndex() {
        return this.currentTabIndex;
    }

    public void setCurrentTabIndex(int currentTabIndex) {
        this.currentTabIndex = currentTabIndex;
    }

    public int getCount() {
        return this.scraps.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        XLog.d(TAG, "instantiateItem:" + position + "time:" + System.currentTimeMillis());
        Context context = container.getContext();
        Scrap tabScrap = this.scraps.get(position).get();
        // The scrap is attached before onCreateViewX builds its view, and that view is both added
        // to the container and returned as the page key.
        tabScrap.attach();
        View view = tabScrap.onCreateViewX(LayoutInflater.from(context), container);
        container.addView(view);
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        XLog.d(TAG, "destroyItem:" + position + "time:" + System.currentTimeMillis());
        Scrap tabScrap = this.scraps.get(position).get();
        View view = tabScrap.getView();
        // A scrap whose getView is null has nothing to tear down, so onDestroyView and view
        // removal are both skipped.
        if (view != null) {
            tabScrap.onDestroyView();
            container.removeView(view);
        }

    }

    public void finishUpdate(ViewGroup container) {
        if (!this.hasInitPosition) {
            this.hasInitPosition = this.loadScrapContent(this.viewPager.getCurrentItem());
            XLog.d(TAG, "hasInitPosition:" + this.hasInitPosition);
        }

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        XLog.d(TAG, "onPageScrolled:" + position);
    }

    public void onPageSelected(int position) {
        XLog.d(TAG, "onPageSelected:" + position + "time:" + System.currentTimeMillis());
        Scrap tabScrap = this.getScrap(position);
        // Reselecting the current page does nothing. Example: selecting 2 after 0 clears the hint
        // on scrap 0, sets it on scrap 2, stores 2 and notifies the listener.
        if (this.currentTabIndex != position) {
            if (this.currentTabIndex >= 0 && this.currentTabIndex < this.scraps.size()) {
                this.getScrap(this.currentTabIndex).setUserVisibleHint(false);
            }

            tabScrap.setUserVisibleHint(true);
            this.currentTabIndex = position;
            if (this.onTabAdapterListener != null) {
                this.onTabAdapterListener.onPageSelected(position);
            }
        }

    }

    private boolean loadScrapContent(int position) {
        boolean loaded = false;
        Scrap scrap = this.getScrap(position);
        // Only scraps with no created view are filled, so a repeat call for the same pages does
        // nothing and returns false.
        if (scrap != null && scrap.getCreatedView() == null) {
            scrap.onViewCreatedX();
            loaded = true;
            XLog.d(TAG, "loadScrapContent:" + position + "time:" + System.currentTimeMillis());
        }

        // Neighbours are filled too; at position 0 with three scraps, -1 gives null, so pages 0
        // and 1 are filled.
        scrap = this.getScrap(position - 1);
        if (scrap != null && scrap.getCreatedView() == null) {
            scrap.onViewCreatedX();
            loaded = true;
        }

        scrap = this.getScrap(position + 1);
        if (scrap != null && scrap.getCreatedView() == null) {
            scrap.onViewCreatedX();
            loaded = true;
        }
        return loaded;
    }

    public void onKeyUp(int keyCode, KeyEvent event) {
        XLog.d(TAG, "keyCode:" + keyCode + "time:" + System.currentTimeMillis());
    }

    public void onPageScrollStateChanged(int state) {
        this.pageState = state;
        // State 0 is the ViewPager idle state, reached when a drag or settle ends; other states
        // only update pageState.
        switch(state) {
            case 0:
                XLog.d(TAG, "onPageScrollStateStop:" + this.viewPager.getCurrentItem() + "time:" + System.currentTimeMillis());
                this.loadScrapContent(this.viewPager.getCurrentItem());
            default:
        }
    }

    public int getPageState() {
        return this.pageState;
    }

    public interface OnTabAdapterListener {
        void onPageSelected(int position);
    }
}
