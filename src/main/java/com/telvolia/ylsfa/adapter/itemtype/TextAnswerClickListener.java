/*
 * Handles taps on a text answer field in TextFillAdapter rows. It maps the holder's adapter
 * position to an item index and a group index through the adapter. Fill mode 6 opens a popup of
 * the item's options, and fill mode 7 opens a date picker checked against the item's minimum and
 * maximum dates. An accepted choice is shown in the field and written as fill name and fill value
 * into the item inside the group's result in displayOptions. Other fill modes do nothing.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.component.ChoicePopView;
import com.telvolia.ylsfa.model.entity.InspectItemOption;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

import java.util.Calendar;

class TextAnswerClickListener implements View.OnClickListener {
    final TextFillAdapter adapter;
    final TextView tv_answer;
    final ViewHolder holder;
    TextAnswerClickListener(TextFillAdapter adapter, ViewHolder holder, TextView tv_answer) {
        this.adapter = adapter;
        this.holder = holder;
        this.tv_answer = tv_answer;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so a recycled holder maps to the item it currently
        // shows.
        final InspectTemplate_Item item=adapter.items.get(adapter.getItemIndex(holder.getAdapterPosition()));
        switch (adapter.items.get(adapter.getItemIndex(holder.getAdapterPosition())).getItem().getFillMode()){
            case 6://下拉单选
                // Both fill name and fill value receive the option's name, not its code.
                new ChoicePopView<InspectItemOption>(holder.getConvertView().getContext(), item.getItem().getOptions(), "Name", new ChoicePopView.SelectedListener() {
                    @Override
                    public void choice(int position) {
                        tv_answer.setText(item.getItem().getOptions().get(position).getName());
                        // The indices are worked out again when the choice is made, from the
                        // holder's position at that moment.
                        adapter.displayOptions.get(adapter.getGroupIndex(holder.getAdapterPosition())).getResult().getItems().get(adapter.getItemIndex(holder.getAdapterPosition())).setFillName(item.getItem().getOptions().get(position).getName());
                        adapter.displayOptions.get(adapter.getGroupIndex(holder.getAdapterPosition())).getResult().getItems().get(adapter.getItemIndex(holder.getAdapterPosition())).setFillValue(item.getItem().getOptions().get(position).getName());
                    }
                }).showAtLocation(tv_answer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
                break;
            case 7://日期
                // The picker opens on the adapter's shared calendar, so it starts at whatever date
                // that calendar last held.
                new DatePickerDialog(holder.getConvertView().getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, as Calendar expects. The calendar moves to
                        // this date even when the checks below reject it.
                        adapter.calendar.set(year, month, dayOfMonth);
                        String date = DateUtils.formatCalendar(adapter.calendar, DateUtils.FORMAT_DATE);
                        // Both bounds are ISO strings reformatted to FORMAT_DATE before comparing,
                        // and both are inclusive: a date equal to the minimum or maximum is
                        // accepted. Only one message is shown, with the minimum checked first.
                        if (!TextUtils.isEmpty(item.getItem().getMinValue()) && !DateUtils.isNotAfter(DateUtils.formatIsoDate(item.getItem().getMinValue(), DateUtils.FORMAT_DATE), date, DateUtils.FORMAT_DATE)) {
                            MessageUtils.showMessage("最小日期为："+DateUtils.formatIsoDate(item.getItem().getMinValue(), DateUtils.FORMAT_DATE));
                        } else if (!TextUtils.isEmpty(item.getItem().getMaxValue()) && !DateUtils.isNotAfter(date, DateUtils.formatIsoDate(item.getItem().getMaxValue(),DateUtils.FORMAT_DATE), DateUtils.FORMAT_DATE)) {
                            MessageUtils.showMessage("最大日期为："+DateUtils.formatIsoDate(item.getItem().getMaxValue(), DateUtils.FORMAT_DATE));
                        } else {
                            // A rejected date leaves the field and the item unchanged.
                            tv_answer.setText(date);
                            adapter.displayOptions.get(adapter.getGroupIndex(holder.getAdapterPosition())).getResult().getItems().get(adapter.getItemIndex(holder.getAdapterPosition())).setFillName(date);
                            adapter.displayOptions.get(adapter.getGroupIndex(holder.getAdapterPosition())).getResult().getItems().get(adapter.getItemIndex(holder.getAdapterPosition())).setFillValue(date);
                        }
                    }
                }, adapter.calendar.get(Calendar.YEAR), adapter.calendar.get(Calendar.MONTH), adapter.calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}
