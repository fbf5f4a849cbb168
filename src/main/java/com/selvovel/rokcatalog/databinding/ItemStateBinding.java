/*
 * Declares the three views of a state row, which the generated subclass hands to its constructor,
 * and keeps them as public final fields for callers to read.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A state row: a radio button and the state's name. The root is layoutState.
 */
public abstract class ItemStateBinding extends ViewDataBinding {
    public final LinearLayout layoutState;

    public final RadioButton radioButton;

    public final TextView txtStateName;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it
     * observes no fields.
     */
    protected ItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutState, RadioButton radioButton, TextView txtStateName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutState = layoutState;
        this.radioButton = radioButton;
        this.txtStateName = txtStateName;
    }
}
