package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the expandable product browse layout binding; it declares no views or variables.
 */
public abstract class FragmentProductBrowseExpBinding extends ViewDataBinding {
    protected FragmentProductBrowseExpBinding(Object _bindingComponent, View _root, int _localFieldCount
                         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
