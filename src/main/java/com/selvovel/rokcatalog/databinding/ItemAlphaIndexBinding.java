/*
 * Declares the alphabetical index row binding, whose only view, textViewAlphabeticalIndex, is
 * exposed as a public field.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAlphaIndexBinding extends ViewDataBinding {
    public final TextView textViewAlphabeticalIndex;

    protected ItemAlphaIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewAlphabeticalIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewAlphabeticalIndex = textViewAlphabeticalIndex;
    }
}
