/*
 * Declares the views of a search result group header, namely the arrow, the container for matched
 * rows and the name text. It also holds the ProductSearchItem the implementation stores, and
 * leaves setProductItem to subclasses.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selvovel.rokcatalog.model.ProductSearchItem;

/**
 * Base for a search result group: "line > category", the arrow and the matched products.
 */
public abstract class ItemProductSearchBinding extends ViewDataBinding {

    /**
     * Stored by setProductItem in the implementation; no binding expression reads it.
     */
    protected ProductSearchItem mProductItem;

    public final ImageView arrowDownUp;
    public final LinearLayout layoutSearchText;
    public final TextView txtProductName;

    protected ItemProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView arrowDownUp
            , LinearLayout layoutSearchText
            , TextView txtProductName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowDownUp = arrowDownUp;
        this.layoutSearchText = layoutSearchText;
        this.txtProductName = txtProductName;
    }

    public abstract void setProductItem(ProductSearchItem productItem);
}
