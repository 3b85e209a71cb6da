package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

class Our1PhotoCountCallback implements TaskCallback {
    final CheckDisplayOur1ItemType owner;
    final AbsViewHolder viewHolder;
    final VisitWorkItem_DisplayCheck displayCheck;
    final ArrayList photoList;

    Our1PhotoCountCallback(CheckDisplayOur1ItemType owner, AbsViewHolder viewHolder, VisitWorkItem_DisplayCheck displayCheck, ArrayList photoList) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.displayCheck = displayCheck;
        this.photoList = photoList;
    }

    @Override
    public Object todo(Object o) {
        // The argument is cast to Integer. A non-Integer throws ClassCastException, and null
        // throws NullPointerException when unboxed in the comparison.
        return this.updateTakePhotoButton((Integer) o);
    }

    public Void updateTakePhotoButton(Integer count) {
        // at most six photos can be taken
        if (count >= 6) {
            // For example, at count 6 the button is set to GONE, which also frees its space in the
            // row.
            this.viewHolder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
        } else {
            this.viewHolder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
        }
        // The GUIDs come from the photoList held since construction, so that list must already
        // reflect the change when this runs.
        this.displayCheck.setPhotosGUID(PictureFiles.joinGuids(this.photoList));
        return null;
    }
}
