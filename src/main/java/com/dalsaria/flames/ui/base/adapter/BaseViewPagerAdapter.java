/*
 * Pages a list of ready-made Views in a ViewPager. Views are appended with addView, inserted into
 * the pager when a page is instantiated and removed when it is destroyed, and each page's key
 * object is the View itself.
 */
package com.dalsaria.flames.ui.base.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * pagerVIew适配器
 *
 */
public class BaseViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> datas = new ArrayList<View>();

    public BaseViewPagerAdapter() {
    }


    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }


    public Object getItem(int pos) {
        // Position -1 returns null instead of indexing the list; any other out-of-range position
        // goes to ArrayList.get, which throws IndexOutOfBoundsException.
        return pos == -1 ? null : datas.get(pos);
    }


    public void addView(View v) {
        this.datas.add(v);
    }

    public long getItemId(int pos) {
        return pos;
    }


    public View getView(int pos, View convertView, ViewGroup parent) {
        return datas.get(pos);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View v = datas.get(position);
        ViewPager pViewPager = ((ViewPager) container);
        pViewPager.addView(v, 0);
        // Returns the View itself as the page key, so the identity check in isViewFromObject
        // matches it and destroyItem can cast it back to View.
        return datas.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void removeAll() {
        // notifyDataSetChanged makes the pager read getCount again, which is now zero.
        datas.clear();
        notifyDataSetChanged();
    }

}
