/*
 * Builds a category filter list from products and reports the filtered products on each tap.
 * setData groups products by the first "->" segment of their category name, prepends a checked
 * "全部" entry and stores the listener. A tap checks only the tapped row, repaints, and passes
 * getChecked's result to that listener.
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
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class CategoryAdapter extends CommonAdapter<Category> {
    private ArrayMap<String, Category> map = new ArrayMap<String, Category>();
    /**
     * This aliases the adapter's own data list, so clearing or filling categories changes what the
     * adapter shows. It works because field initializers run after the super constructor has
     * stored the list.
     */
    ArrayList<Category> categories = (ArrayList<Category>) getDatas();
    private ArrayList<Product> products;
    TaskCallback<Void, ArrayList<Product>> productlistener;

    public CategoryAdapter(Context context, int layout) {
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

    public void setData(ArrayList<Product> list, TaskCallback<Void, ArrayList<Product>> listener) {
        this.products = list;
        productlistener = listener;
        map.clear();
        categories.clear();
        for (Product product : list) {
            // For example, "Dairy->Yogurt" with category A and "Dairy->Milk" with category B give
            // one "Dairy" group whose category list is [A, B]. A name of "->" splits to nothing,
            // and that product is skipped.
            String[] ss = product.getCategoryName().split("->");
            if (ss.length != 0) {
                Category category = map.get(ss[0]);
                if (category == null) {
                    category = new Category();
                    category.setCategoryName(ss[0]);
                    map.put(ss[0], category);
                }
                category.getCategory().add(product.getCategory());
            }
        }
        // Groups follow the ArrayMap's iteration order, which is by key hash rather than by
        // product order.
        categories.addAll(map.values());
        if (categories.size() > 0) {
            Category category = new Category();
            category.setCategoryName("全部");
            category.setCheck(true);
            categories.add(0, category);
        }
        notifyDataSetChanged();
    }

    final ArrayList<Product> getChecked(Category entity) {
        // The "全部" entry holds no category values, so it returns the stored product list itself
        // rather than a copy.
        if (entity.getCategory().size() == 0)
            return products;
        else {
            ArrayList<Product> result = new ArrayList<Product>();
            for (Product product : products)
                if (entity.getCategory().contains(product.getCategory()))
                    result.add(product);
            return result;
        }
    }

}
