/*
 * Decides which kind of cell a grid position holds and binds it, using the same row width of
 * items.size()+1 and the same index arithmetic as the editable delegate. isTextCell is the exact
 * negation of that delegate's test, so the two never claim the same position and together cover
 * every position. Value cells show the stored detail value, seeding it from the template item's
 * fill name when it is null. Clicks on value cells go to TextAnswerClickListener, which receives
 * this delegate, the holder and the label.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.RecyclerViewItemDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Non-editable cells of the same grid: the corner label, item headers, group names, and value
 * cells for fill modes 6 and 7, which are picked from the item's options or a date dialog.
 */
public class TextFillAdapter implements RecyclerViewItemDelegate {
    /**
     * Template items in column order; header cell i shows items.get(i-1).
     */
    ArrayList<InspectTemplate_Item> items;
    ArrayList<DicDataItem> displayOptions;
    Calendar calendar;

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindTextCell(holder,(String)item,position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isTextCell((String)item,position);
    }

    public TextFillAdapter(ArrayList<InspectTemplate_Item> items, ArrayList<DicDataItem> displayOptions){
        this.items=items;
        this.displayOptions=displayOptions;
        calendar = Calendar.getInstance();
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate3_list_text_item;
    }


    public boolean isTextCell(String item, int position) {
        if(position==0 || position<=items.size() || position%(items.size()+1)==0 || items.get(getItemIndex(position)).getItem().getFillMode()==6 || items.get(getItemIndex(position)).getItem().getFillMode()==7)
            return true;
        else
            return false;
    }

    public  void bindTextCell(final ViewHolder holder, String str, int i)
    {
        final TextView tx = holder.getView(R.id.tv_answer);
        tx.setTextColor(Color.BLACK);
        // Header and label cells take no clicks, also when their holder last showed a value cell.
        tx.setOnClickListener(null);
        if(i==0)
        {
            tx.setText("项目");
        }
        else if(i<=items.size())
        {
            tx.setTextColor(Color.BLACK);
            // The header markup is "name(unit)", followed by a red asterisk for required items and
            // a grey subtitle on a new line when present.
            tx.setText(Html.fromHtml(items.get(i-1).getItem().getName()+ (!TextUtils.isEmpty(items.get(i-1).getItem().getUnit())? "("+ items.get(i-1).getItem().getUnit()+")":"")+
                    (items.get(i-1).getIsMustFill()==1? " <font  color=\"#FF0000\">*</font>":"")+(!TextUtils.isEmpty(items.get(i-1).getItem().getSubTitle())? "<br/> <font color=\"#8D8D8D\" ><small>"+items.get(i-1).getItem().getSubTitle()+"</small></font>":"")));
        }
        else if(i%(items.size()+1)==0)
        {
            tx.setTextColor(Color.BLACK);
            // i/(n+1)-1 is the group index. With 3 items, position 4 shows displayOptions entry 0
            // and position 8 shows entry 1.
            tx.setText(displayOptions.get(i/(items.size()+1)-1).getName());
        }
        else
        {
            try {

                String tempText = displayOptions.get(getGroupIndex(i)).getResult().getItems().get(getItemIndex(i)).getFillValue();
                // Same seeding rule as the editable cells: a null value falls back to the template
                // fill name and is written into both fields.
                if(tempText == null) tempText= items.get(getItemIndex(i)).getFillName();
                displayOptions.get(getGroupIndex(i)).getResult().getItems().get(getItemIndex(i)).setFillName(tempText);
                displayOptions.get(getGroupIndex(i)).getResult().getItems().get(getItemIndex(i)).setFillValue(tempText);
                tx.setText(tempText);
            }
            catch (Exception ex)
            {

            }
            // Fill mode 6 cells pick one of the item's options, mode 7 cells a date within its bounds.
            tx.setOnClickListener(new TextAnswerClickListener(this, holder, tx));
        }

        return ;
    }

    final int getGroupIndex(int pos) {
        return pos / (items.size() + 1) - 1;
    }

    final int getItemIndex(int pos) {
        return pos % (items.size() + 1) - 1;
    }
}
