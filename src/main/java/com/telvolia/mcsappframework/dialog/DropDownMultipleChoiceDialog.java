/*
 * Shows a titled multiple-choice dialog where each row has a checkbox. Rows are labelled the same
 * way as in the single-choice dropdown: the item's own text, or its "get"+TextData getter found
 * through reflection. The selection lives in positions, one slot per item, holding the item's
 * index when checked or -1 when not. onCreate checks every item, and row taps, the select-all
 * checkbox and the save button all read or write that array. Saving passes the checked indices in
 * list order to the MultiSelectListener and cancels the dialog.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ViewIds;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 顶部有标题的视图
 */
public class DropDownMultipleChoiceDialog<T> extends Dialog {
    Context mContext;
    private ImageButton btnOK;
    private ListView listView;
    DropDownMultipleChoiceDialog<T>.ItemAddAdapter adapter;
    List<T> mList = null;
    String TextData;
    private TextView txtTitle;
    private String title;

    /**
     * Runs parallel to mList and is sized once in the constructor, so the list must not change
     * length afterwards. Example: three items with the middle one unchecked hold {0, -1, 2}.
     */
    int[] positions;

    MultiSelectListener chosenListener;//多选的时候触发
    Button bt_Save;

    /**
     * The list must be non-null, because its size is read here to allocate positions.
     */
    public DropDownMultipleChoiceDialog(Context context, String title, String textData, List<T> list, MultiSelectListener chosenListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.mList = list;
        this.TextData = textData;
        this.chosenListener = chosenListener;
        this.positions = new int[this.mList.size()];
    }

    public void setTextData(String textData) {
        TextData = textData;
    }

    @Override
    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //把dialog的标题去掉
        setContentView(LayoutIds.dialog_multiplechoice);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        try {
            dismiss();
        } catch (Exception exception) {

        }
        // Runs before the views are bound, so the dialog opens with every item checked and the
        // save label counting all of them.
        setAllChecked();
        txtTitle = (TextView) findViewById(ViewIds.txtTitle);
        setTitle(title);

        btnOK = (ImageButton) findViewById(ViewIds.btnCancel);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bt_Save = (Button) findViewById(ViewIds.bt_Save);
        // The button label carries the live count of checked items and is refreshed after each
        // change to positions.
        bt_Save.setText("已选（" + getChosenCount() + "）");
        listView = (ListView) findViewById(ViewIds.lv_list);
        adapter = new ItemAddAdapter();
        listView.setAdapter(adapter);

        bt_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosenListener != null)
                    chosenListener.onSelected(getChosen());
                cancel();
            }
        });

        // This header checkbox applies its new state to every slot at once. Row checkboxes share
        // the id but live inside the separate row views.
        findViewById(ViewIds.cb_chose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if (checked)
                    setAllChecked();
                else
                    setAllNotChecked();

                notifyDataChanged();
                bt_Save.setText("已选（" + getChosenCount() + "）");
            }
        });
    }

    public class ItemAddAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList != null ? mList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            String value = "";

            if (mList.get(position) instanceof CharSequence) {
                value = mList.get(position).toString();
            } else {
                Class<? extends Object> studentClass = mList.get(position).getClass();
                Object student;
                try {
                    // If the getter is missing or throws, the row shows empty text.
                    Method method = studentClass.getMethod(new StringBuilder().append("get").append(TextData).toString());
                    student = method.invoke(mList.get(position));
                    value = (student == null) ? "" : String.valueOf(student);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (convertView == null) {
                convertView = View.inflate(mContext, LayoutIds.dialog_multiplechoice_item, null);
            }

            TextView tv_value = (TextView) convertView.findViewById(ViewIds.tv_value);
            CheckBox cb_chose = (CheckBox) convertView.findViewById(ViewIds.cb_chose);

            tv_value.setText(value);
            // A row is checked exactly when its slot holds its own index.
            cb_chose.setChecked(positions[position] == position);
            // A new listener is set on each bind and captures this position, so a recycled view
            // always toggles the row it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the slot: -1 becomes the row index, and the index becomes -1.
                    // Example: slot 2 holding 2 becomes -1, and the label count drops by one.
                    positions[position] = (positions[position] == -1) ? position : -1;
                    adapter.notifyDataSetChanged();
                    bt_Save.setText("已选（" + getChosenCount() + "）");
                }
            });
            return convertView;
        }

    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    final void setAllNotChecked() {
        for (int i = 0; i < positions.length; i++) {
            positions[i] = -1;
        }
    }

    final void setAllChecked() {
        for (int i = 0; i < positions.length; i++) {
            positions[i] = i;
        }
    }

    final int getChosenCount() {
        int count = 0;
        for (int position : positions) {
            if (position != -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Slots are scanned in order, so indices come out ascending: {0, -1, 2} gives [0, 2], and an
     * all-unchecked array gives an empty list.
     */
    final List<Integer> getChosen() {
        List<Integer> list = new ArrayList<>();
        for (int position : positions) {
            if (position != -1) {
                list.add(position);
            }
        }
        return list;
    }
}
