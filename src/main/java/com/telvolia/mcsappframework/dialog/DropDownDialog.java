/*
 * Shows a titled dialog that lists items. Each row's text is the item itself when it is a
 * CharSequence, or otherwise the result of its no-argument getter named "get" plus TextData, found
 * by reflection. The constructors only store their arguments. onCreate inflates the layout and
 * wires the optional search box, the close button and the list, so it must run before setTitle or
 * notifyDataChanged, which use the views and adapter it creates. When filtering is on, every edit
 * rebuilds mList from tempList. A tapped row hands the current mList and its index to the
 * SelectCallback, then the dialog closes.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.ColorRes;
import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ViewIds;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 顶部有标题的视图
 */
public class DropDownDialog<T> extends Dialog {
    Context mContext;
    private ImageButton btnOK;
    private ListView listView;
    DropDownDialog<T>.ItemAddAdapter adapter;
    List<T> mList = null;
    List<T> tempList = null;                         //当用户使用过滤时，保存原始数据，为过滤准备干净的数据源
    /**
     * Only when true does onCreate show the search box and attach etWatcher to it.
     */
    boolean isFilter = false;
    /**
     * Suffix of the getter used for row text and filtering: with "Name", each non-text item is
     * read through getName().
     */
    String TextData;
    private int rlColorBg = ColorRes.blue;
    private TextView txtTitle;
    private EditText etSearch;
    private String title;
    private boolean Cancelable = true;
    /**
     * Receives the list as shown at tap time and the tapped index; it is called without a null
     * check.
     */
    SelectCallback selectedListener;

    /**
     * Unlike the other constructors, this one leaves tempList null and sets the background
     * resource for the dialog frame.
     */
    public DropDownDialog(Context context, int rlColorBg, String title, String textData, List<T> list,
                          SelectCallback selectedListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = selectedListener;
        this.rlColorBg = rlColorBg;
    }

    /**
     * Passed to each newly created row TextView. The int constructors map 1 to false, so rows may
     * wrap, and any other value to true.
     */
    boolean isSingleLine = true;

    public DropDownDialog(Context context, String title, String textData, List<T> list,
                          int isSingleLine, SelectCallback selectedListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        // mList and tempList start as the same list. Filtering later points mList at new lists
        // while tempList keeps the full one.
        this.tempList = list;
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = selectedListener;
        if (isSingleLine == 1) {
            this.isSingleLine = false;
        } else {
            this.isSingleLine = true;
        }
    }

    public DropDownDialog(Context context, String title, String textData, List<T> list,
                          SelectCallback selectedListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.tempList = list;
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = selectedListener;
    }

    /**
     * The flag reaches setCancelable in onCreate and also hides the close button when false.
     */
    public DropDownDialog(Context context, String title, String textData, List<T> list, boolean Cancelable,
                          SelectCallback selectedListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.tempList = list;
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = selectedListener;
        this.Cancelable = Cancelable;
    }

    public DropDownDialog(Context context, boolean isFilter, String title, String textData, List<T> list, int isSingleLine,
                          SelectCallback selectedListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.tempList = list;
        this.mList = list;
        this.isFilter = isFilter;
        this.TextData = textData;
        this.selectedListener = selectedListener;
        if (isSingleLine == 1) {
            this.isSingleLine = false;
        } else {
            this.isSingleLine = true;
        }
    }

    public DropDownDialog(Context context, boolean isFilter, String title, String textData, List<T> list,
                          SelectCallback selectedListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.tempList = list;
        this.mList = list;
        this.TextData = textData;
        this.isFilter = isFilter;
        this.selectedListener = selectedListener;
    }

    /**
     * Affects only rows bound and filters run after the call; rows already shown keep their text
     * until the adapter refreshes.
     */
    public void setTextData(String textData) {
        TextData = textData;
    }

    TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (isFilter) {
                if (mList == null) {
                    return;
                } else {
                    // Each pass restarts from the full tempList, so deleting characters widens the
                    // result again. Example: with "apple" and "pear", typing "p" keeps both, "pe"
                    // keeps only "pear", and an empty box keeps every item because every string
                    // contains the empty sequence.
                    mList = tempList;
                }
                List<T> list = new ArrayList();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) instanceof CharSequence) {
                        // A case-sensitive substring test on the item's own text.
                        if (mList.get(i).toString().contains(editable)) {
                            list.add(mList.get(i));
                        }
                    } else {
                        Class<? extends Object> objClass = mList.get(i).getClass();
                        Object o;
                        // An item whose getter is missing or throws is left out of the result, and
                        // an item whose getter returns null never matches.
                        try {
                            Method mGet = objClass.getMethod("get" + TextData);
                            o = mGet.invoke(mList.get(i));
                            if ((o == null) ? false : String.valueOf(o).contains(editable)) {
                                list.add(mList.get(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // mList is replaced by a new list rather than mutated, so tempList stays complete
                // for the next edit.
                mList = list;
                notifyDataChanged();
            } else {
                return;
            }
        }
    };

    @Override
    public void setTitle(CharSequence title) {
        // txtTitle is bound in onCreate, so calling this before the dialog is created throws a
        // NullPointerException.
        txtTitle.setText(title);
    }

    private RelativeLayout rlDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android rejects a request made
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //把dialog的标题去掉
        setContentView(LayoutIds.dialog_choice);

        try {
            dismiss();
        } catch (Exception exception) {

        }

        txtTitle = (TextView) findViewById(ViewIds.txtTitle);
        rlDialog = (RelativeLayout) findViewById(ViewIds.rl_dialog);
        rlDialog.setBackgroundResource(rlColorBg);
        if (isFilter) {
            etSearch = (EditText) findViewById(ViewIds.et_search);
            etSearch.addTextChangedListener(etWatcher);
            etSearch.setVisibility(View.VISIBLE);
        }
        setTitle(title);
        setCancelable(Cancelable);
        btnOK = (ImageButton) findViewById(ViewIds.btnCancel);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The close button appears only when the dialog is cancelable, matching the back-key
        // behaviour set just above.
        btnOK.setVisibility(Cancelable ? View.VISIBLE : View.GONE);

        listView = (ListView) findViewById(ViewIds.lst);
        adapter = new ItemAddAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int index, long id) {
                // The index refers to mList as currently filtered, so the callback must read the
                // list it is given rather than the one passed to the constructor.
                selectedListener.setSelect(mList, index);
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the dialog starts, the list scrolls back to its first row.
        listView.setSelection(0);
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
        public View getView(int position, View convertView, ViewGroup arg2) {
            // Recycled rows arrive as TextViews built below, so styling is applied once per view
            // and only the text is rebound.
            TextView textView = (TextView) convertView;
            String value = "";
            if (mList.get(position) instanceof CharSequence) {
                value = mList.get(position).toString();
            } else {
                Class<? extends Object> studentClass = mList.get(position).getClass();
                Object student;
                try {
                    Method method = studentClass.getMethod(new StringBuilder().append("get").append(TextData).toString());
                    student = method.invoke(mList.get(position));
                    value = (student == null) ? "" : String.valueOf(student);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (textView == null) {
                textView = new TextView(mContext);
                textView.setPadding(20, 20, 20, 20);
                textView.setTextSize(18);
                textView.setSingleLine(isSingleLine);
                textView.setTextColor(mContext.getResources().getColorStateList(ColorRes.selector_popview_light));
            }
            textView.setText(value);
            return textView;
        }

    }

    /**
     * The adapter exists only after onCreate, so this must not be called earlier.
     */
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }
}
