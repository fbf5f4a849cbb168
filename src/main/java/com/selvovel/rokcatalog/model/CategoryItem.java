/*
 * A list entry that is either a heading grouping child CategoryItems, built with the
 * three-argument constructor, or a product entry with PID, description and name. isSelected holds
 * the list's selection state for either kind.
 */
package com.selvovel.rokcatalog.model;

import java.util.List;

public class CategoryItem {

    public boolean isSelected = false;

    public CategoryItem(String pid, String desc, String productName) {
        this.PID = pid;
        this.Description = desc;
        this.ProductName = productName;
    }

    public CategoryItem() {

    }

    /**
     * The only constructor that sets isHeading; the others leave it false.
     */
    public CategoryItem(String category_name, List<CategoryItem> contents, boolean isHeading) {
        this.categoryName = category_name;
        this.isHeading = isHeading;
        this.contents = contents;
    }

    public List<CategoryItem> getContents() {
        return contents;
    }

    public void setContents(List<CategoryItem> contents) {
        this.contents = contents;
    }
    public List<CategoryItem> contents;

    public boolean isHeading() {
        return isHeading;
    }

    public boolean isHeading = false;
    public String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String PID;
    public String Description;
    public String ProductName;
    /**
     * Defaults to 0, as no constructor sets it.
     */
    public int Quantity;
    public String Keywords;
    public String Hierarchy;

}
