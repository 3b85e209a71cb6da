/*
 * Feeds a fixed list of ready-made views to a view pager, one page per view. A page is added to
 * the container when it is created and removed when it is destroyed.
 */
package com.telvolia.ylsfa.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.telvolia.mcsappframework.rollpager.RollPagerView;

import java.util.ArrayList;

public class KPIAdapter extends PagerAdapter {

    private ArrayList<View> viewArrayList;

    /**
     * The pager argument is not kept; only the view list is stored, and it is used as given.
     */
    public KPIAdapter(RollPagerView kpiViewPager, ArrayList<View> viewList) {
        this.viewArrayList = viewList;
    }

    @Override
    public int getCount() {
        return viewArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the views themselves, so identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView(viewArrayList.get(position));
    }

    /**
     * Adds the same View object each time; it has to be detached by destroyItem before the pager
     * creates that page again, or addView would fail because the view already has a parent.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewArrayList.get(position);
        container.addView(view);
        return view;
    }
}
