/*
 * Holds the four views of a project list row and the ProjectItem shown in it. A subclass supplies
 * the resolved views and implements setProjectItem, which writes mProjectItem.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProjectListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton btnRadioProject;
    @NonNull
    public final android.widget.LinearLayout linearLayoutProjectHeadings;
    @NonNull
    public final android.widget.TextView textViewProjectFor;
    @NonNull
    public final android.widget.TextView textViewProjectHeading;
    /**
     * The binding pass reads this to fill the two text views; it is null until setProjectItem is
     * called.
     */
    protected com.selvovel.rokcatalog.model.ProjectItem mProjectItem;

    /**
     * The view parameters must stay in the order the subclass uses when it casts them out of its
     * bindings array.
     */
    protected ItemProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton btnRadioProject
        , android.widget.LinearLayout linearLayoutProjectHeadings
        , android.widget.TextView textViewProjectFor
        , android.widget.TextView textViewProjectHeading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRadioProject = btnRadioProject;
        this.linearLayoutProjectHeadings = linearLayoutProjectHeadings;
        this.textViewProjectFor = textViewProjectFor;
        this.textViewProjectHeading = textViewProjectHeading;
    }
    public abstract void setProjectItem(@Nullable com.selvovel.rokcatalog.model.ProjectItem ProjectItem);
}
