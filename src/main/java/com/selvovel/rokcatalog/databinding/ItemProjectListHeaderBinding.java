package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the project list header layout binding; it declares no views or variables.
 */
public abstract class ItemProjectListHeaderBinding extends ViewDataBinding {
    protected ItemProjectListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
                         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
