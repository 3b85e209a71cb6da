/*
 * Shows a search box in one of two modes, chosen by the constructor. In live mode every edit goes
 * to a TextChangedListener and an optional adapter fills the list. In submit mode a SearchListener
 * gets the text when the search row is tapped or a newline is typed. onCreate wires the views and
 * the text watcher, onStart empties the box each time the dialog is shown, and onClick handles
 * cancel, clear and search.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ResourceStyles;
import com.telvolia.mcsappframework.ViewIds;

public class SearchDialog extends Dialog implements View.OnClickListener {
    TextChangedListener mTextChanged;
    SearchListener mSearchListener;
    private ListView lv_list;
    private BaseAdapter mAdapter;


    /**
     * Submit mode: the search row and the newline key send the text to searchListener, and no list
     * adapter is set.
     */
    public SearchDialog(Context context, SearchListener searchListener) {
        super(context, ResourceStyles.EditTextDialog);
        this.mSearchListener = searchListener;
    }

    /**
     * Live mode: every edit is passed to textChanged, and the adapter, if not null, fills the list
     * under the box.
     */
    public SearchDialog(Context context, TextChangedListener textChanged, BaseAdapter adapter) {
        super(context, ResourceStyles.EditTextDialog);
        this.mTextChanged = textChanged;
        this.mAdapter = adapter;

    }

    EditText et_search;
    TextView tv_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_search);
        getWindow().setWindowAnimations(ResourceStyles.searchAnim); //设置窗口弹出动画


        lv_list = (ListView) findViewById(ViewIds.lv_list);
        et_search = (EditText) findViewById(ViewIds.et_search);
        tv_search = (TextView) findViewById(ViewIds.tv_search);
        findViewById(ViewIds.bt_cancel).setOnClickListener(this);
        findViewById(ViewIds.iv_clear).setOnClickListener(this);
        tv_search.setOnClickListener(this);

        // Any focus change forces the soft keyboard visible, so the requestFocus below brings the
        // keyboard up when the dialog opens.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        et_search.requestFocus();//弹出键盘

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //s:变化前的全部数据  start：变化的其实位置  count：变化的数量  after：变化后的数量
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //start：变化的起始位置  before::变化前的数量  count：变化后的数量
            }

            @Override
            public void afterTextChanged(Editable s) {
                //s:变化后的全部数据
                String value = s.toString();
                // The clear button shows only while the box holds text, so clearing through
                // iv_clear comes back here and hides it.
                if (value.length() > 0) {
                    //填充了值，显示清除按钮
                    findViewById(ViewIds.iv_clear).setVisibility(View.VISIBLE);
                } else {
                    //未填充值，隐藏清楚按钮
                    findViewById(ViewIds.iv_clear).setVisibility(View.GONE);
                }

                if (mTextChanged != null) {
                    // A newline is not kept in the box: setText with the stripped text runs this
                    // watcher again, so the listener gets the clean value there and once more
                    // here.
                    if (value.contains("\n")) {
                        value = value.replaceAll("\n", "");
                        et_search.setText(value);
                    }
                    mTextChanged.onTextChanged(value);
                }
                if (mSearchListener != null) {
                    //当包含换行符时直接按下了搜索
                    if (value.contains("\n")) {
                        // Enter inserts a newline, which counts as submit: the stripped text
                        // replaces the box contents and goes to onSearch. The re-entered watcher
                        // then sees no newline and only updates the search row.
                        value = value.replaceAll("\n", "");
                        et_search.setText(value);
                        mSearchListener.onSearch(value);
                    } else {
                        //当有输入时显示搜索按钮
                        if (value.length() > 0) {
                            tv_search.setVisibility(View.VISIBLE);
                            tv_search.setText("搜索'" + s.toString() + "'");
                        } else {
                            tv_search.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });


        // Only live mode supplies an adapter, and the list is made visible only when there is one.
        if (mAdapter != null) {
            lv_list.setVisibility(View.VISIBLE);
            lv_list.setAdapter(mAdapter);
        }

        if (mSearchListener != null) {
            tv_search.setOnClickListener(this);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each showing of the dialog starts from an empty box.
        et_search.setText("");
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.bt_cancel) {//取消
            cancel();
        }
        if (v.getId() == ViewIds.iv_clear) {//清除
            et_search.setText("");
        }
        if (v.getId() == ViewIds.tv_search) {//搜索按钮
            // Submits whatever is in the box now, then closes the dialog.
            mSearchListener.onSearch(et_search.getText().toString());
            cancel();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
