package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The splash layout binds no view and no variable.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
