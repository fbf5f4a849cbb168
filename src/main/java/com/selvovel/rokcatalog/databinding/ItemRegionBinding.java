/*
 * Exposes a region row's single TextView as txtRegionName so that callers can set its text
 * directly.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A region row; the root is its name.
 */
public abstract class ItemRegionBinding extends ViewDataBinding {
    public final TextView txtRegionName;

    /**
     * Receives the TextView from slot 0 of the concrete binding.
     */
    protected ItemRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtRegionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtRegionName = txtRegionName;
    }
}
