package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A row of the sort spinner; SortAdapter inflates it and finds its views by id.
 */
public abstract class ItemSortBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutSort;
    public final android.widget.TextView txtCountry;

    protected ItemSortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutSort
        , android.widget.TextView txtCountry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSort = layoutSort;
        this.txtCountry = txtCountry;
    }
}
