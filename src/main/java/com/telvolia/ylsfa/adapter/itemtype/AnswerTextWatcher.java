/*
 * Checks and stores the text typed into the answer field of an EditAnswerItemType row. After each
 * edit it finds the item at the holder's adapter position and validates the text. For fill modes 1
 * and 8 it checks numeric bounds, and for other modes it checks a regular expression; a failure
 * sets an error on the field. It then writes the text as both fill name and fill value and asks
 * the item type to refresh the row's frame background.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

class AnswerTextWatcher implements TextWatcher {
    final EditAnswerItemType itemType;
    final ViewHolder holder;
    final EditText et_answer;
    final LinearLayout layout;
    AnswerTextWatcher(EditAnswerItemType itemType, ViewHolder holder, EditText text, LinearLayout layout) {
        this.itemType = itemType;
        this.holder = holder;
        this.et_answer = text;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Items are indexed by adapter position directly, with no group mapping. A holder that is
        // detached or awaiting layout reports a negative position; the edit is then dropped.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0 || adapterPosition >= itemType.items.size()) {
            return;
        }
        InspectTemplate_Item item =itemType.items.get(adapterPosition);
        // A bound applies only when its string is non-empty. Both numeric checks run in turn, so
        // with min "5" and max "10", typing "3" sets the minimum message and typing "12" sets the
        // maximum message.
        if(item.getItem().getFillMode() ==1||item.getItem().getFillMode()==8){
            if(!TextUtils.isEmpty(item.getItem().getMinValue())&&NumberUtils.toNumber(s)<NumberUtils.toNumber(item.getItem().getMinValue()))
                et_answer.setError("最小值为："+item.getItem().getMinValue());
            if(!TextUtils.isEmpty(item.getItem().getMaxValue())&&NumberUtils.toNumber(s)>NumberUtils.toNumber(item.getItem().getMaxValue()))
                et_answer.setError("最大值为："+item.getItem().getMaxValue());
        }else{
            // The empty branch means a missing pattern or a match leaves the field without an
            // error. String.matches needs the whole text to match, not just part of it.
            if(TextUtils.isEmpty(item.getItem().getRegularExpression())||s.toString().matches(item.getItem().getRegularExpression())){
            }else {
                et_answer.setError("最大值为：确保文本格式为："+item.getItem().getRegularExpression());
            }
        }
        // The text is stored whether or not validation failed, so the error shown on the field
        // does not block the answer.
        item.setFillName(s.toString());
        item.setFillValue(s.toString());
        itemType.setFrameBackground(item,layout);
    }
}
