/*
 * Declares the product row views, a check box and four text views, and exposes them as public
 * final fields. The default and sw600dp implementations fill these fields from the mapped layout,
 * and no data variable is held.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Product row of the primary products list, the same views in both layout variants.
 */
public abstract class ItemPpSubcategoryBinding extends ViewDataBinding {
    /**
     * Found through the id map rather than a binding tag, unlike the four text views.
     */
    public final CheckBox checkBox;
    public final TextView productDescFull;
    public final TextView productDescShort;
    public final TextView productId;
    public final TextView txtInfoDetails;

    protected ItemPpSubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CheckBox checkBox, TextView productDescFull, TextView productDescShort,
                                       TextView productId, TextView txtInfoDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.productDescFull = productDescFull;
        this.productDescShort = productDescShort;
        this.productId = productId;
        this.txtInfoDetails = txtInfoDetails;
    }
}
