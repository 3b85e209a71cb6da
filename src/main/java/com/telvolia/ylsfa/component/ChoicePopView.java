/*
 * A bottom popup with a single non-cyclic wheel that shows the given list through
 * ListWheelAdapter. Pressing OK dismisses the popup and reports the wheel's current index to
 * SelectedListener. When the data is null or empty, showing the popup immediately displays a toast
 * and dismisses it again.
 */
package com.telvolia.ylsfa.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.ScreenUtils;
import com.telvolia.mcsappframework.wheel.WheelView;
import com.telvolia.mcsappframework.wheel.adapter.ListWheelAdapter;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * 滚轮单项选择PopView
 */
public class ChoicePopView<T> extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private WheelView wv_choice;
    private boolean isCyclic = false;
    private SelectedListener mListener;
    private ArrayList<T> mDatas;
    private String dTextData;

    /**
     * position is the index the wheel starts on; initViews must run first so that wv_choice
     * exists.
     */
    public ChoicePopView(Context context, ArrayList<T> datas, String textData, int position, SelectedListener listener) {
        mContext = context;
        mListener = listener;
        mDatas = datas;
        dTextData = textData;
        initViews(context);

        wv_choice.setCurrentItem(position);
        // 设置宽度
        this.setWidth(ScreenUtils.getScreenWidth());
        // 设置高度
        this.setHeight(ScreenUtils.dp2px(240));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击外边消失
        this.setOutsideTouchable(true);
        // 设置动画样式
        this.setAnimationStyle(R.style.AnimBottom);
    }

    public ChoicePopView(Context context, ArrayList<T> datas, String textData, SelectedListener listener) {
        // The default start is the middle entry, for example index 3 for 7 items; null data gives
        // 0.
        this(context, datas, textData, null == datas ? 0 : datas.size() / 2, listener);

    }

    /**
     * 加载布局和视图
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choice_popview, null);
        this.setContentView(view);
        view.findViewById(R.id.bt_ok).setOnClickListener(this);
        wv_choice = (WheelView) view.findViewById(R.id.wv_choice);
        wv_choice.setVisibleItems(5);
        wv_choice.setCyclic(isCyclic);
        setAdapter();
    }

    private void setAdapter() {
        // With null data the wheel gets no adapter, and showAtLocation then dismisses the popup.
        if (null != mDatas) {
            ListWheelAdapter adapter = new ListWheelAdapter(mContext, mDatas, dTextData);
            adapter.setTextSize(16);
            wv_choice.setViewAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the popup closes before the listener runs.
        dismiss();
        switch (v.getId()) {
            case R.id.bt_ok:
                // The reported value is an index into the datas list, not an item; mListener must
                // not be null.
                mListener.choice(wv_choice.getCurrentItem());
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The window is shown first and then closed at once when there is nothing to choose.
        if (null == mDatas || mDatas.size() == 0) {
            MessageUtils.showToast("\u6ca1\u6709\u6570\u636e\uff01");
            dismiss();
        }
    }

    /**
     * 选择回调
     */
    public interface SelectedListener {
        void choice(int id);
    }
}
