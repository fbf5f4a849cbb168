package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.model.CategoryItem;

/**
 * Group row of the primary products list. The root is the text view holding the category name.
 */
public abstract class ItemPpCategoryBinding extends ViewDataBinding {
    protected CategoryItem mCategoryItem;

    public final TextView txtProductName;

    protected ItemPpCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtProductName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtProductName = txtProductName;
    }

    public abstract void setCategoryItem(CategoryItem categoryItem);

}
