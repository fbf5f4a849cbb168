/*
 * Declares the views of a catalog group header and the ProductItem they show. The concrete binding
 * fills the fields from the mapped layout and implements setProductItem to store the item and
 * schedule a rebind.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selvovel.rokcatalog.model.ProductItem;

/**
 * Base for a catalog group header: photo, name and the expand arrow.
 */
public abstract class ItemProductBinding extends ViewDataBinding {

    /**
     * Read by the subclass in executeBindings, and null until setProductItem is called.
     */
    protected ProductItem mProductItem;

    public final ImageView arrowDownUp;
    public final RelativeLayout expHeaderLayout;
    public final ImageView imgCatalog;
    public final TextView txtCatalogName;

    protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView arrowDownUp
            , RelativeLayout expHeaderLayout
            , ImageView imgCatalog
            , TextView txtCatalogName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowDownUp = arrowDownUp;
        this.expHeaderLayout = expHeaderLayout;
        this.imgCatalog = imgCatalog;
        this.txtCatalogName = txtCatalogName;
    }

    /**
     * The implementation accepts null and then clears the name and photo.
     */
    public abstract void setProductItem(ProductItem productItem);
}
