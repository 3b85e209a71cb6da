/*
 * Builds a category filter list from dictionary items, using the "CategoryName" entry of each
 * item's extra info. setData groups items by the first "->" segment of that name and prepends a
 * checked "全部" entry when any group exists. Tapping a row checks only that row, repaints, and
 * hands the matching items to the listener.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.model.entity.Category;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryYNAdapter extends CommonAdapter<Category> {
    private ArrayMap<String, Category> map = new ArrayMap<String, Category>();
    /**
     * Aliases the adapter's data list, which the super constructor sets before field initializers
     * run, so clearing and adding here change the displayed rows.
     */
    List<Category> categories = getDatas();
    private ArrayList<DicDataItem> products;
    TaskCallback<Void, ArrayList<DicDataItem>> productlistener;

    public CategoryYNAdapter(Context context, int layout) {
        super(context, layout, new ArrayList<Category>());
    }

    @Override
    protected void convert(AbsViewHolder holder, final Category entity, final int position) {
        TextView tv = holder.getView(R.id.tv_categroy);
        tv.setText(entity.getCategoryName());
        tv.setBackgroundColor(entity.isCheck() ? Color.LTGRAY : Color.WHITE);
        tv.setTextColor(entity.isCheck() ? Color.RED : Color.BLACK);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Category item : categories)
                    item.setCheck(false);
                entity.setCheck(true);
                notifyDataSetChanged();
                if (productlistener != null)
                    productlistener.todo(getChecked(entity));
            }
        });
    }

    public void setData(ArrayList<DicDataItem> list, TaskCallback<Void, ArrayList<DicDataItem>> listener) {
        this.products = list;
        productlistener = listener;
        map.clear();
        categories.clear();
        for (DicDataItem product : list) {
            // Unlike CategoryAdapter, groups here record only their name and collect no category
            // values, which is why getChecked re-splits each item's name when filtering.
            String[] ss = product.getExtInfo().get("CategoryName").split("->");
            if (ss.length != 0) {
                Category category = map.get(ss[0]);
                if (category == null) {
                    category = new Category();
                    category.setCategoryName(ss[0]);
                    map.put(ss[0], category);
                }
            }
        }
        categories.addAll(map.values());
        // With no items, or only names that split to nothing such as "->", no groups exist and the
        // "全部" entry is not added either, so the list stays empty.
        if (categories.size() > 0) {
            Category category = new Category();
            category.setCategoryName("全部");
            category.setCheck(true);
            categories.add(0, category);
        }
        notifyDataSetChanged();
    }

    final ArrayList<DicDataItem> getChecked(Category entity) {
        // Matching is by name. "全部" returns the original list. Any other group matches items whose
        // CategoryName has its name as the first segment, the key setData grouped them by.
        if ("全部".equals(entity.getCategoryName()))
            return products;
        else {
            ArrayList<DicDataItem> result = new ArrayList<DicDataItem>();
            for (DicDataItem product : products) {
                // Each tap re-splits every item's name; for example, group "Dairy" keeps
                // "Dairy->Yogurt" and "Dairy" but not "Juice->Dairy". A real group that is also
                // named "全部" takes the branch above and returns all items.
                String[] ss = product.getExtInfo().get("CategoryName").split("->");
                if (ss.length != 0 && ss[0].equals(entity.getCategoryName()))
                    result.add(product);
            }
            return result;
        }
    }

}
