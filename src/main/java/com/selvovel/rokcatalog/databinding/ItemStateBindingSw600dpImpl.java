package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The sw600dp layout holds the same bound views, with the same ids and tags, as the default one.
 */
public class ItemStateBindingSw600dpImpl extends ItemStateBindingImpl {

    public ItemStateBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
