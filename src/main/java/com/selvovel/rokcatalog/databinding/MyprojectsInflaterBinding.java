package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the my-projects view layout binding; it declares no views or variables.
 */
public abstract class MyprojectsInflaterBinding extends ViewDataBinding {
    protected MyprojectsInflaterBinding(Object _bindingComponent, View _root, int _localFieldCount
                         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
