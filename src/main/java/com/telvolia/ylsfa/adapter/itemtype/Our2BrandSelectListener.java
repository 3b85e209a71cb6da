/*
 * Applies a brand picked from the drop-down that Our2BrandClickListener opened, looking it up by
 * position in the owner's brands list.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class Our2BrandSelectListener implements IndexSelectListener {
    Our2BrandClickListener outerListener;
    Our2BrandSelectListener(Our2BrandClickListener outerListener){
        this.outerListener=outerListener;
    }

    @Override
    public void setSelect(int position) {
        if (this.outerListener.owner.brands.get(position).getID() != this.outerListener.item.getBrand()) {
            this.outerListener.item.setBrand(this.outerListener.owner.brands.get(position).getID());
            this.outerListener.btBrand.setText(this.outerListener.owner.brands.get(position).getName());
            this.outerListener.item.setPDTClassify("");
            this.outerListener.owner.countListener.todo(null);
        }
    }
}
