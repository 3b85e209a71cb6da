/*
 * Builds one viewer page. newInstance stores the picture's uri in the fragment arguments.
 * onCreateView makes a PhotoView, hooks a tap to close the hosting activity, and hands the uri to
 * the shared ImageLoader to fill the view.
 */
package com.telvolia.mcsappframework.photoview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One page of ZoomImageActivity: the picture at "url" (a universal-image-loader uri) in a
 * PhotoView; a tap closes the viewer.
 */
public class ImageDetailFragment extends Fragment {

    /**
     * Arguments, unlike constructor parameters, are kept when the system recreates the fragment,
     * so the uri survives.
     */
    public static Fragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoView photoView = new PhotoView(getActivity());
        photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // A tap can arrive after the fragment is detached, when there is no activity to
                // close.
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
        ImageLoader.getInstance().displayImage(getArguments().getString("url"), photoView);
        return photoView;
    }
}
