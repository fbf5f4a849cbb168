package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The sw600dp layout holds the same bound views, with the same ids and tags, as the default one.
 */
public class DialogLocationDetailsBindingSw600dpImpl extends DialogLocationDetailsBindingImpl {

    public DialogLocationDetailsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
