package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Tablet child row of a catalog group: the same bound views, with the same ids and tags, as the
 * phone's, laid out side by side.
 */
public class ItemChildBindingSw600dpImpl extends ItemChildBindingImpl {

    public ItemChildBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
