/*
 * Shows a list of items in a focusable popup. Each row is labelled by the item's own text, or by
 * its "get"+TextData getter found through reflection. The shorter constructors chain down to the
 * full one with defaults: the light dropdown background, left-aligned text, the full screen width
 * and wrap-content height. The full constructor stores its arguments, inflates the content with
 * its list and adapter, and applies size and background. Tapping a row passes only its index to
 * the IndexSelectListener and closes the popup.
 */
package com.telvolia.mcsappframework.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvolia.mcsappframework.ColorRes;
import com.telvolia.mcsappframework.DrawableRes;
import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ViewIds;
import com.telvolia.mcsappframework.utils.ScreenUtils;

import java.lang.reflect.Method;
import java.util.List;

public class DropDownPopupWindow<T> extends PopupWindow {
    Context mContext;
    private ListView listView;
    DropDownPopupWindow<T>.ItemAddAdapter adapter;
    List<T> mList = null;
    String TextData;

    IndexSelectListener selectedListener;
    /**
     * Background resource of the content view. It also picks the row text colour: the dark
     * selector only when it equals bg_dropdown_dark, and the light one for any other value.
     */
    int mResid;
    /**
     * A Gravity constant applied to each newly created row TextView.
     */
    int mTextGravity;


    public DropDownPopupWindow(Context context, String textData, List<T> list, IndexSelectListener selectedListener) {
        this(context,DrawableRes.bg_dropdown_light, textData, list, selectedListener);
    }

    public DropDownPopupWindow(Context context, int resid, String textData, List<T> list, IndexSelectListener selectedListener) {
        this(context,resid, Gravity.LEFT, textData, list, selectedListener);
    }

    public DropDownPopupWindow(Context context, int resid,int TextGravity, String textData, List<T> list, IndexSelectListener selectedListener) {
        this(context, resid, TextGravity, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, textData, list, selectedListener);
    }

    /**
     * width and heigth go straight to setWidth and setHeight, so they accept pixel sizes or layout
     * constants such as WRAP_CONTENT.
     */
    public DropDownPopupWindow(Context context, int resid, int TextGravity, int width, int heigth, String textData, List<T> list, IndexSelectListener selectedListener) {
        super(context);
        this.mContext = context;
        this.mResid=resid;
        this.mTextGravity=TextGravity;
        // The fields are assigned before getView builds the content, so the adapter it creates
        // finds them set when rows are later bound.
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = selectedListener;
        View contentView = getView(context);
        contentView.setBackgroundResource(resid);
        this.setContentView(contentView);
        this.setWidth(width);
        this.setHeight(heigth);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    private View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_pop_choice, null);

        try {
            dismiss();
        } catch (Exception exception) {

        }
        listView = (ListView) view.findViewById(ViewIds.lst);
        adapter = new ItemAddAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int index, long id) {
                // The index points into mList, so the caller maps it back to its own list; no item
                // is passed.
                selectedListener.setSelect(index);
                dismiss();
            }
        });
        return view;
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
                    Method method = studentClass.getMethod(new StringBuilder().append("get").append(TextData).toString());
                    student = method.invoke(mList.get(position));
                    value = (student == null) ? "" : String.valueOf(student);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Recycled rows arrive as TextViews built below, so gravity, colour and size are set
            // once per view and only the text is rebound.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(mContext);
                textView.setPadding(20, 20, 20, 20);
                textView.setTextSize(18);
                textView.setGravity(mTextGravity);
                textView.setSingleLine(true);
                textView.setTextColor(mResid==DrawableRes.bg_dropdown_dark ?
                        mContext.getResources().getColorStateList(ColorRes.selector_popview_dark) :
                        mContext.getResources().getColorStateList(ColorRes.selector_popview_light));
            }
            textView.setText(value);
            return textView;
        }

    }

    /**
     * The adapter reads the same list object passed to the constructor, so call this after
     * changing that list's contents.
     */
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }
}
