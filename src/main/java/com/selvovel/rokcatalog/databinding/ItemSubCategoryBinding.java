/*
 * Exposes the subcategory row's name view as a public final field; the root layout stays private
 * to the generated subclass.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a subcategory row of the category picker.
 */
public abstract class ItemSubCategoryBinding extends ViewDataBinding {

    public final TextView txtName;

    protected ItemSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView txtName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtName = txtName;
    }
}
