package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the product filter row layout binding; it declares no views or variables.
 */
public abstract class ItemProductFilterBinding extends ViewDataBinding {
    protected ItemProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
                         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
