/*
 * Binds the editable value cells of a grid whose rows are items.size()+1 cells wide. Position 0 is
 * a corner, positions 1 to items.size() are item headers, and each later row opens with a group
 * cell for one displayOptions entry, followed by one value cell per item. Header cells and cells
 * for items of fill mode 6 or 7 are left to another delegate, so this one sees only free-entry
 * values. getGroupIndex and getItemIndex turn a grid position into those two indexes. Each cell
 * reads and writes the InspectResult_Detail at that item index within its group's result.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.RecyclerViewItemDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class EditTextFillAdapter implements RecyclerViewItemDelegate {
    private ArrayList<InspectTemplate_Item> items;
    /**
     * One entry per grid row after the header. Each entry's result holds the details that the
     * cells edit.
     */
    ArrayList<DicDataItem> displayOptions ;
    @Override
    public void convert(ViewHolder holder, Object item, int position) {
          // Grid items are strings, and binding works from the position alone.
          bindEditCell(holder,(String)item,position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isEditableCell((String)item,position);
    }

    public EditTextFillAdapter(ArrayList<InspectTemplate_Item> items, ArrayList<DicDataItem> displayOptions){
        this.items=items;
        this.displayOptions=displayOptions;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate3_list_edit_item;
    }



    public boolean isEditableCell(String item, int position) {
        // The order of the conditions matters: the header row and group column are ruled out
        // before getItemIndex is used, since at a group cell it returns -1.
        if(position==0 || position<=items.size() || position%(items.size()+1)==0 || items.get(getItemIndex(position)).getItem().getFillMode()==6 || items.get(getItemIndex(position)).getItem().getFillMode()==7)
            return false;
        else
            return true;
    }


    public  void bindEditCell(final ViewHolder holder, String str, int i)
    {

        EditText edit = holder.getView(R.id.et_answer);
        edit.setInputType(InputType.TYPE_CLASS_TEXT);


        try {

            String tempText = displayOptions.get(getGroupIndex(i)).getResult().getItems().get(getItemIndex(i)).getFillValue();
            // A missing stored value falls back to the template item's fill name. That value is
            // then written into both the fill name and the fill value of the detail, so an
            // untouched cell still carries it.
            if(tempText == null) tempText= items.get(getItemIndex(i)).getFillName();
            displayOptions.get(getGroupIndex(i)).getResult().getItems().get(getItemIndex(i)).setFillName(tempText);
            displayOptions.get(getGroupIndex(i)).getResult().getItems().get(getItemIndex(i)).setFillValue(tempText);
            edit.setText(tempText);
        }
        catch (Exception ex)
        {

        }
        // Fill mode 1 takes decimals, mode 8 whole numbers, and any other mode plain text.
        switch (items.get(getItemIndex(i)).getItem().getFillMode())
        {
            case 1:
                edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 8:
                edit.setInputType(InputType.TYPE_CLASS_NUMBER );
                break;
            default:
                edit.setInputType(InputType.TYPE_CLASS_TEXT  );
                break;
        }

        // Holders are recycled, so each holder gets only one watcher. The watcher resolves the
        // position when the text changes instead of capturing i, so each edit goes to the detail
        // of the cell the holder currently shows.
        if(!holder.haveTextChangedListener(edit))
        {
            holder.setTextChangedListener((TextView) holder.getView(R.id.et_answer),new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = holder.getAdapterPosition();
                    try {
                        InspectResult_Detail detail = displayOptions.get(getGroupIndex(position)).getResult().getItems().get(getItemIndex(position));
                        detail.setFillName(s.toString());
                        detail.setFillValue(s.toString());
                    }
                    catch (Exception ex)
                    {

                    }
                }
            });
        }


        return ;
    }

    /**
     * Example with 3 items (rows of 4): position 9 gives group 9/4-1 = 1 and item 9%4-1 = 0.
     * Positions 1 to 3 give group -1, so callers must rule out the header row first.
     */
    final int getGroupIndex(int pos) {
        return pos / (items.size() + 1) - 1;
    }

    final int getItemIndex(int pos) {
        return pos % (items.size() + 1) - 1;
    }
}
