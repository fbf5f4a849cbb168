/*
 * Holds the product-name TextView of a category group row and the ProductItem a subclass stores;
 * subclasses implement setProductItem and bind the name from it.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selvovel.rokcatalog.model.ProductItem;

/**
 * Base for a category group row of the category picker.
 */
public abstract class ItemChildCatalogBinding extends ViewDataBinding {

    /**
     * Null until setProductItem runs; a null item shows no text.
     */
    protected ProductItem mProductItem;

    public final TextView txtProductName;

    protected ItemChildCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView txtProductName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtProductName = txtProductName;
    }

    public abstract void setProductItem(ProductItem productItem);
}
