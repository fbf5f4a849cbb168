/*
 * Declares no views or variables; the constructor only passes the binding component, root view and
 * observed-field count up to ViewDataBinding.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentProductPartnerBinding extends ViewDataBinding {
    protected FragmentProductPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount
                                             ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
