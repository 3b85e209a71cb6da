/*
 * Rebuilds a multi-select answer when one of its checkboxes is clicked. The item's fill value
 * holds option codes joined by "|". The click adds or removes the code in the checkbox's tag. The
 * code list is then rebuilt, and the fill name is rebuilt from the names of the matching options.
 * Finally the adapter refreshes the row frame.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.telvolia.ylsfa.model.entity.InspectItemOption;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

class CheckBoxClickListener implements View.OnClickListener {
    final CheckBoxFillAdapter adapter;
    final InspectTemplate_Item item;
    final LinearLayout layout;

    CheckBoxClickListener(CheckBoxFillAdapter adapter, InspectTemplate_Item item, LinearLayout layout) {
        this.adapter = adapter;
        this.item=item;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The pipe is escaped because split takes a regex. The HashSet drops duplicate codes, so
        // the rebuilt order follows hash order, not click order. An empty stored value splits into
        // a single empty code.
        Set<String> answer =new HashSet<String>(Arrays.asList(item.getFillValue().split("\\|")));
        if(((CheckBox)v).isChecked())
            answer.add(v.getTag().toString());
        else
            answer.remove(v.getTag().toString());
        item.setFillName("");
        item.setFillValue("");
        for (String code:answer) {
            if(item.getFillValue().equals(""))
                item.setFillValue(code);
            else
                item.setFillValue(item.getFillValue()+"|"+code);

            // Only the first option with a matching code adds a name. A code with no option
            // extends the value but not the name, so the two lists can differ in length.
            for(InspectItemOption option:item.getItem().getOptions()){
                if(code.equals(option.getCode())){
                    if(item.getFillName().equals("")) {
                        item.setFillName(option.getName());
                        break;
                    }else {
                        item.setFillName(item.getFillName()+"|"+option.getName());
                        break;
                    }

                }
            }
        }
        // Removes one leading separator from each string if present.
        item.setFillValue(item.getFillValue().substring(item.getFillValue().startsWith("|")?1:0));
        item.setFillName(item.getFillName().substring(item.getFillName().startsWith("|")?1:0));
        adapter.updateFrame(item,layout);
    }
}
