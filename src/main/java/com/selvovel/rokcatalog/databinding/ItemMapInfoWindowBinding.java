package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A marker's info window layout; the map shows its own, so this binds no view.
 */
public abstract class ItemMapInfoWindowBinding extends ViewDataBinding {
    protected ItemMapInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
