package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the group row (wide screens only) layout binding; it declares no views or variables.
 */
public abstract class ItemGroupBinding extends ViewDataBinding {
    protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
                         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
