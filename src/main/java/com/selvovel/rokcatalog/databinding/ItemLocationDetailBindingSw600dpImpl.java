package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The sw600dp layout holds the same bound views, with the same ids and tags, as the default one.
 */
public class ItemLocationDetailBindingSw600dpImpl extends ItemLocationDetailBindingImpl {

    public ItemLocationDetailBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
