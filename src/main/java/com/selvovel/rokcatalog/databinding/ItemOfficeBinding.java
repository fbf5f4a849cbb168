package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * An office in view: its name and, in layoutMile, its distance in miles. The root is layoutOffice.
 */
public abstract class ItemOfficeBinding extends ViewDataBinding {
    public final LinearLayout layoutMile;

    public final LinearLayout layoutOffice;

    public final TextView txtMile;

    public final TextView txtOffice;

    protected ItemOfficeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutMile, LinearLayout layoutOffice, TextView txtMile, TextView txtOffice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMile = layoutMile;
        this.layoutOffice = layoutOffice;
        this.txtMile = txtMile;
        this.txtOffice = txtOffice;
    }
}
