/*
 * Exposes a country row's single TextView as txtRegionName so that callers can set its text
 * directly.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A country row; the root is its name.
 */
public abstract class ItemRegionCountryBinding extends ViewDataBinding {
    public final TextView txtRegionName;

    /**
     * Receives the TextView held in slot 0 of the concrete binding.
     */
    protected ItemRegionCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtRegionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtRegionName = txtRegionName;
    }
}
