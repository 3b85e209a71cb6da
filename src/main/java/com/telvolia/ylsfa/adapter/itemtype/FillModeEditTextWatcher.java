/*
 * Copies text typed into a fill-mode row back to the matching inspection result item. The item is
 * found from the holder's current adapter position.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;

class FillModeEditTextWatcher implements TextWatcher {
    final /* synthetic */ EditTextFillAdapter adapter;
    final /* synthetic */ ViewHolder holder;

    FillModeEditTextWatcher(EditTextFillAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The position is read on every change, not captured at bind time, so a recycled holder writes
     * into the row it now shows. getGroupIndex picks the display option and getItemIndex picks the
     * item inside that option's result.
     */
    public void afterTextChanged(Editable s) {
        // The same text is written as both fill name and fill value.
        try {
            (this.adapter.displayOptions.get(this.adapter.getGroupIndex(this.holder.getAdapterPosition()))).getResult().getItems().get(this.adapter.getItemIndex(this.holder.getAdapterPosition())).setFillName(s.toString());
            (this.adapter.displayOptions.get(this.adapter.getGroupIndex(this.holder.getAdapterPosition()))).getResult().getItems().get(this.adapter.getItemIndex(this.holder.getAdapterPosition())).setFillValue(s.toString());
        } catch (Exception e) {
            // Exceptions are printed and ignored, so typing goes on. One example is a position of
            // -1 after the holder is detached.
            e.printStackTrace();
        }

    }
}
