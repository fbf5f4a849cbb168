package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A contact detail row: its label and its value, which shows selected when a tap acts on it.
 */
public abstract class ItemLocationDetailBinding extends ViewDataBinding {
    public final TextView txtLabel;

    public final TextView txtValue;

    protected ItemLocationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtLabel, TextView txtValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtLabel = txtLabel;
        this.txtValue = txtValue;
    }
}
