package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A layout that no list shows; it binds no view.
 */
public abstract class ItemOfficeLocationDetailsBinding extends ViewDataBinding {
    protected ItemOfficeLocationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
