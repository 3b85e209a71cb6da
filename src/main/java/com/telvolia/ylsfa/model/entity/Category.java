/*
 * Holds one product-category choice: a list of integer IDs under Category, a display name, and a
 * Check flag that starts false; unlike its neighbours it is not Serializable.
 */
package com.telvolia.ylsfa.model.entity;

import java.util.ArrayList;

/**
 * 产品品类选择项
 */
public class Category {
    /**
     * Starts as an empty list, so getCategory is non-null unless setCategory was given null.
     */
    private ArrayList<Integer> Category = new ArrayList<>();
    private String CategoryName = "";
    private boolean Check = false;

    public ArrayList<Integer> getCategory() {
        return Category;
    }

    public void setCategory(ArrayList<Integer> category) {
        Category = category;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        Check = check;
    }
}
