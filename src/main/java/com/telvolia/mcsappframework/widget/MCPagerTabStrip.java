/*
 * Builds one equal-width tab per adapter page and keeps the tabs styled to match the pager's
 * current page. setViewPager installs the adapter and wraps the caller's page-change listener so
 * that each selection restyles the tabs before the event is passed on. It then rebuilds the tabs
 * and styles them for the page already showing. updateTabs walks the tabs by index, loads the
 * adapter's selected or unselected image URL through ImageLoader and picks each title colour.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvolia.mcsappframework.adapter.pagertabstrip.PagerBottomAdapter;

/**
 * Bottom tab strip of a ViewPager: one tab (icon over title) per page; the current page's tab
 * shows its selected icon in the selected colour; a tab click shows its page.
 */
public class MCPagerTabStrip extends LinearLayout {
    private int selColor = Color.BLUE;
    private int textColor = Color.GRAY;
    private float textSize = 12;
    private ViewPager viewPager;
    private PagerBottomAdapter adapter;

    public MCPagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The colour is read on each updateTabs run, so a new colour shows from the next page
     * selection or setViewPager call.
     */
    public void setselColor(int selColor) {
        this.selColor = selColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Every page event calls listener with no null check, so it must not be null.
     */
    public void setViewPager(ViewPager pager, PagerBottomAdapter adapter, final ViewPager.OnPageChangeListener listener) {
        this.viewPager = pager;
        this.adapter = adapter;
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
        // Clearing the old tabs keeps child index i equal to page i, which updateTabs relies on.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            // This is 24 dp in pixels: at density 2.0 the icon is 48×48 px.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setTextSize(textSize);
            title.setGravity(Gravity.CENTER);
            title.setText(adapter.getPageTitle(i));
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false jumps to the page without scrolling, and the pager still
                    // reports onPageSelected, which restyles the tabs.
                    viewPager.setCurrentItem(position, false);
                }
            });
            // Width 0 with weight 1 splits the strip evenly, so four tabs in 1080 px get 270 px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // No selection event fires for the starting page, so the first styling is done here.
        updateTabs(pager.getCurrentItem());
    }

    private void updateTabs(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            // Child 0 is the icon and child 1 the title, as built above, and a current index
            // outside the range leaves every tab unselected.
            boolean selected = i == current;
            ImageLoader.getInstance().displayImage(adapter.getImageUrl(i, selected), (ImageView) tab.getChildAt(0), adapter.getOptions());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? selColor : textColor);
        }
    }
}
