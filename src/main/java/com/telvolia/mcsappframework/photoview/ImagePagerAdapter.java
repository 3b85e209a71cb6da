/*
 * Supplies the pager with one ImageDetailFragment per image path, created on demand for its
 * position; the page count is the length of the array passed in, which is kept by reference.
 */
package com.telvolia.mcsappframework.photoview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private String[] imagePaths;

    public ImagePagerAdapter(FragmentManager fm, String[] imagePaths) {
        super(fm);
        this.imagePaths = imagePaths;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageDetailFragment.newInstance(imagePaths[position]);
    }

    @Override
    public int getCount() {
        return imagePaths.length;
    }

}
