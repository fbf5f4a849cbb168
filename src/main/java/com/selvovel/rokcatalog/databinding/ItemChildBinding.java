/*
 * Holds the four views of a catalog child row and the ProductItem that a subclass stores.
 * Subclasses implement setProductItem and pass the views found in the inflated layout. The view
 * fields are set once in the constructor and never change.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selvovel.rokcatalog.model.ProductItem;

/**
 * Base for the catalog group's child row: category picker, description and configure button.
 */
public abstract class ItemChildBinding extends ViewDataBinding {

    /**
     * Set only through setProductItem in the subclass, and may be null.
     */
    protected ProductItem mProductItem;

    public final AutoCompleteTextView autoCategoryOne;
    public final MaterialButton btnConfigure;
    public final TextInputLayout countryInput;
    public final TextView txtDescription;

    /**
     * The subclass must pass its mapped views in this parameter order, whatever slot each came
     * from.
     */
    protected ItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoCompleteTextView autoCategoryOne
            , MaterialButton btnConfigure
            , TextInputLayout countryInput
            , TextView txtDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCategoryOne = autoCategoryOne;
        this.btnConfigure = btnConfigure;
        this.countryInput = countryInput;
        this.txtDescription = txtDescription;
    }

    public abstract void setProductItem(ProductItem productItem);
}
