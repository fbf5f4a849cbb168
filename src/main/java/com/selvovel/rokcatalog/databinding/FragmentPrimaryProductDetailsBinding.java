package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the primary product details layout binding; it declares no views or variables.
 */
public abstract class FragmentPrimaryProductDetailsBinding extends ViewDataBinding {
    protected FragmentPrimaryProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
                         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
