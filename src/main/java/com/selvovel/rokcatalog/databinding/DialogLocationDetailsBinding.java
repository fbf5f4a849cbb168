/*
 * Holds typed, final references to the dialog's list and two labels. A subclass constructor sets
 * them once, after finding them in the inflated layout; rebinding and the root view come from
 * ViewDataBinding.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An office's detail dialog: its name, the rows of its contact details and a close label.
 */
public abstract class DialogLocationDetailsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final TextView txtTitleDistributors;

    public final TextView txtlblGo;

    /**
     * DialogLocationDetailsBindingImpl passes 0 local fields, since nothing observable is bound.
     */
    protected DialogLocationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView txtTitleDistributors, TextView txtlblGo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtTitleDistributors = txtTitleDistributors;
        this.txtlblGo = txtlblGo;
    }
}
