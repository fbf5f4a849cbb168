/*
 * Declares the category row binding. Of the three views the constructor receives, only the
 * RelativeLayout expLayout is kept, as a public field for callers.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryBinding extends ViewDataBinding {

    public final RelativeLayout expLayout;

    protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout expLayout, ImageView imgHolder, TextView txtCategoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expLayout = expLayout;
    }
}
