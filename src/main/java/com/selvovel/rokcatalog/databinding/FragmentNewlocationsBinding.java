package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A layout that no screen shows; it binds no view.
 */
public abstract class FragmentNewlocationsBinding extends ViewDataBinding {
    protected FragmentNewlocationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
