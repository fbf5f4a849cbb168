/*
 * Holds typed, final references to the add-to-project dialog's two buttons, close icon, project
 * list and two text views, plus the click handler variable. A subclass constructor supplies the
 * views after mapping the layout. setClickHandler stores the handler for
 * FragmentAddToProjectBindingImpl to attach to the clickable views on its next rebind.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The dialog that picks another project, or a new one, for the products.
 */
public abstract class FragmentAddToProjectBinding extends ViewDataBinding {
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnConfirm;
    public final android.widget.ImageView imgClose;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textViewAddNewProject;
    public final android.widget.TextView textViewProjectName;
    // variables
    protected android.view.View.OnClickListener mClickHandler;

    protected FragmentAddToProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnConfirm
        , android.widget.ImageView imgClose
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textViewAddNewProject
        , android.widget.TextView textViewProjectName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.imgClose = imgClose;
        this.recyclerView = recyclerView;
        this.textViewAddNewProject = textViewAddNewProject;
        this.textViewProjectName = textViewProjectName;
    }

    /**
     * Accepts null, which in FragmentAddToProjectBindingImpl removes the views' click listeners at
     * the next rebind.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
}
