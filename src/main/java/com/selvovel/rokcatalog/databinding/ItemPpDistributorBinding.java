/*
 * Declares the two text views a distributor row binding exposes, filled by a subclass from mapped
 * views; it holds no data variable.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Distributor row: the name and, below it, where the distributor is.
 */
public abstract class ItemPpDistributorBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped layout.
     */
    public final TextView txtName;
    public final TextView txtSubName;

    protected ItemPpDistributorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView txtName, TextView txtSubName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtName = txtName;
        this.txtSubName = txtSubName;
    }
}
