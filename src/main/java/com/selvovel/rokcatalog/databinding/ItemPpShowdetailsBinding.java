package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the primary product show-details row layout binding; it declares no views or variables.
 */
public abstract class ItemPpShowdetailsBinding extends ViewDataBinding {
    protected ItemPpShowdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
                         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
