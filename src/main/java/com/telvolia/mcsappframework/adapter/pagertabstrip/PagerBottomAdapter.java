/*
 * Supplies the fragments of a ViewPager together with the tab icons and titles for each page.
 * Titles and icon uris live in arrays indexed by page position, set separately after construction,
 * and are read back through getPageTitle, getImageUrl and getOptions. setText and setImageUrl must
 * be called before the titles or icons are read, and each array needs at least as many entries as
 * there are fragments.
 */
package com.telvolia.mcsappframework.adapter.pagertabstrip;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Pages of the main ViewPager, with the icon, selected icon and title each page's tab shows in an
 * MCPagerTabStrip.
 */
public class PagerBottomAdapter extends FragmentPagerAdapter {
    /**
     * The caller's array of pages; its length is the page count, and index i is page i.
     */
    private final Fragment[] fragments;
    private String[] imageUrls;
    private String[] selImageUrls;
    private String[] texts;
    private DisplayImageOptions options;

    public PagerBottomAdapter(Fragment[] fragments, FragmentActivity activity) {
        // FragmentPagerAdapter keeps fragments in this manager once they are added, so getItem is
        // called only for a page whose fragment is not already there.
        super(activity.getSupportFragmentManager());
        this.fragments = fragments;
    }

    /**
     * Tab icons (universal-image-loader uris): normal, and shown while the page is selected.
     */
    public void setImageUrl(String[] imageUrls, String[] selImageUrls, DisplayImageOptions options) {
        this.imageUrls = imageUrls;
        this.selImageUrls = selImageUrls;
        this.options = options;
    }

    public void setText(String[] texts) {
        this.texts = texts;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws a NullPointerException if setText was not called, and an
        // ArrayIndexOutOfBoundsException if texts has fewer entries than there are fragments.
        return texts[position];
    }

    public String getImageUrl(int position, boolean selected) {
        // selected picks the second array given to setImageUrl; for page 2, true returns
        // selImageUrls[2] and false returns imageUrls[2].
        return selected ? selImageUrls[position] : imageUrls[position];
    }

    public DisplayImageOptions getOptions() {
        return options;
    }
}
