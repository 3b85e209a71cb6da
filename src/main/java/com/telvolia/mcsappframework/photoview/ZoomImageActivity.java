/*
 * Shows full-screen zoomable images. With a non-empty imagePaths extra it pages through them in a
 * HackyViewPager with a "current/total" indicator; otherwise it hides the pager and shows a single
 * PhotoView loaded from the resId extra.
 */
package com.telvolia.mcsappframework.photoview;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ViewIds;

public class ZoomImageActivity extends FragmentActivity {
    String[] imagePaths;
    private HackyViewPager hvp_container;
    TextView tv_indicator;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_zoomimage);
        hvp_container = (HackyViewPager) findViewById(ViewIds.hvp_container);
        tv_indicator = (TextView) findViewById(ViewIds.tv_indicator);
        imagePaths = getIntent().getStringArrayExtra("imagePaths");
        if (imagePaths != null && imagePaths.length > 0) {
            position = getIntent().getIntExtra("position", 0);
            hvp_container.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), imagePaths));
            hvp_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Pages are numbered from 1, so position 0 of three images shows 1/3.
                    tv_indicator.setText((position + 1) + "/" + imagePaths.length);
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // A position saved before the activity was recreated takes precedence over the
            // position extra from the intent.
            if (savedInstanceState != null) {
                position = savedInstanceState.getInt("position");
            }
            hvp_container.setCurrentItem(position);
        } else {
            findViewById(ViewIds.hvp_container).setVisibility(View.GONE);
            PhotoView pv_image = (PhotoView) findViewById(ViewIds.pv_image);
            pv_image.setVisibility(View.VISIBLE);
            tv_indicator.setText("1/1");
            int resId = getIntent().getIntExtra("resId", 0);
            // A resId of 0, which is also the default when the extra is absent, leaves the view
            // without an image.
            if (resId != 0)
                pv_image.setImageResource(resId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's current item even in single-image mode, where the pager field is still
        // set but the pager is hidden.
        outState.putInt("position", hvp_container.getCurrentItem());
    }
}
