/*
 * Declares the two views of a matched-search row, which the generated subclass fills from its
 * binding slots before any binding pass runs.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one matched product of a search result.
 */
public abstract class ItemSearchTextBinding extends ViewDataBinding {

    public final RelativeLayout grpLayout;
    public final TextView txtSubCategoryName;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it
     * observes no fields.
     */
    protected ItemSearchTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout grpLayout
            , TextView txtSubCategoryName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grpLayout = grpLayout;
        this.txtSubCategoryName = txtSubCategoryName;
    }
}
