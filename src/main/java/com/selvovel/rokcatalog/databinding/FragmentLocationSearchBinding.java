/*
 * Holds the office search screen's views as final references. A subclass finds them in its
 * inflated layout and sets them once through the protected constructor. Callers reach the views
 * through these fields instead of looking them up by id.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Office search: the address field, its results and, on the phone, the no-result label
 * (null on the tablet).
 */
public abstract class FragmentLocationSearchBinding extends ViewDataBinding {
    public final AutoCompleteTextView editTextSearchByKeyword;

    public final LinearLayout layoutSearch;

    public final RecyclerView recyclerViewResult;

    public final TextView txtLblNoResult;

    /**
     * Subclasses cast views from their binding slots and pass them in this argument order, which
     * differs from the slot order.
     */
    protected FragmentLocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView editTextSearchByKeyword, LinearLayout layoutSearch, RecyclerView recyclerViewResult, TextView txtLblNoResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextSearchByKeyword = editTextSearchByKeyword;
        this.layoutSearch = layoutSearch;
        this.recyclerViewResult = recyclerViewResult;
        this.txtLblNoResult = txtLblNoResult;
    }
}
