/*
 * Exposes the layout's only bound view, a FrameLayout, as a public final field;
 * ActivityProjectDetailBindingImpl passes it in from the root slot.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The project detail activity: one container for the detail fragment.
 */
public abstract class ActivityProjectDetailBinding extends ViewDataBinding {
    public final android.widget.FrameLayout layoutContainer;

    protected ActivityProjectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout layoutContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
    }
}
