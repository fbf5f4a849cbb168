/*
 * Holds the six view references of a phone project list row and the ProjectItem variable.
 * setProjectItem is left to ItemProjecttBindingImpl, which fills the heading and the for-line from
 * that item.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A row of the phone project list; the adapter sets the dates.
 */
public abstract class ItemProjecttBinding extends ViewDataBinding {
    /**
     * The views are public and final, so callers reach them directly, and each keeps the same view
     * from construction on.
     */
    public final android.widget.CheckBox checkBox;
    public final android.widget.LinearLayout linearLayoutItem;
    public final android.widget.TextView textViewModifiedDate;
    public final android.widget.TextView textViewProjectFor;
    public final android.widget.TextView textViewProjectHeading;
    public final android.widget.TextView textViewSharedDate;
    // variables
    protected com.selvovel.rokcatalog.model.ProjectItem mProjectItem;

    /**
     * Each view is assigned by its position in the parameter list, so the concrete constructor
     * must pass the views in this exact order.
     */
    protected ItemProjecttBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.LinearLayout linearLayoutItem
        , android.widget.TextView textViewModifiedDate
        , android.widget.TextView textViewProjectFor
        , android.widget.TextView textViewProjectHeading
        , android.widget.TextView textViewSharedDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.linearLayoutItem = linearLayoutItem;
        this.textViewModifiedDate = textViewModifiedDate;
        this.textViewProjectFor = textViewProjectFor;
        this.textViewProjectHeading = textViewProjectHeading;
        this.textViewSharedDate = textViewSharedDate;
    }

    /**
     * The implementation stores the item, marks bit 0x1 and requests a rebind. Null is accepted.
     */
    public abstract void setProjectItem(@Nullable com.selvovel.rokcatalog.model.ProjectItem ProjectItem);
}
