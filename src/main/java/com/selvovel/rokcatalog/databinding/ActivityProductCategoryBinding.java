/*
 * Declares the category picker's back icon, title and expandable category list as fields that the
 * implementation fills from its bindings array.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the category picker screen.
 */
public abstract class ActivityProductCategoryBinding extends ViewDataBinding {

    public final ImageView imgBack;
    public final ExpandableListView recyclerViewROK;
    public final TextView txtTitle;

    /**
     * Stores the three views as given; this binding has no variables.
     */
    protected ActivityProductCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgBack
            , ExpandableListView recyclerViewROK
            , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recyclerViewROK = recyclerViewROK;
        this.txtTitle = txtTitle;
    }
}
