/*
 * Declares the views of a project list row, a check box and four label text views, together with a
 * nullable ProjectItem slot for a concrete binding to fill. The constructor stores the mapped
 * views in public final fields, and setProjectItem is left to subclasses.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A row of the tablet project list; the adapter sets the dates.
 */
public abstract class ItemProjectBinding extends ViewDataBinding {
    /**
     * Set once from the mapped layout and exposed for direct use.
     */
    public final android.widget.CheckBox checkboxProject;
    public final android.widget.TextView txtLblProjecShared;
    public final android.widget.TextView txtLblProjectFor;
    public final android.widget.TextView txtLblProjectModified;
    public final android.widget.TextView txtLblProjectName;
    // variables
    protected com.selvovel.rokcatalog.model.ProjectItem mProjectItem;

    protected ItemProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkboxProject
        , android.widget.TextView txtLblProjecShared
        , android.widget.TextView txtLblProjectFor
        , android.widget.TextView txtLblProjectModified
        , android.widget.TextView txtLblProjectName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxProject = checkboxProject;
        this.txtLblProjecShared = txtLblProjecShared;
        this.txtLblProjectFor = txtLblProjectFor;
        this.txtLblProjectModified = txtLblProjectModified;
        this.txtLblProjectName = txtLblProjectName;
    }

    /**
     * The parameter may be null, so an implementation must handle clearing the item.
     */
    public abstract void setProjectItem(@Nullable com.selvovel.rokcatalog.model.ProjectItem ProjectItem);
}
