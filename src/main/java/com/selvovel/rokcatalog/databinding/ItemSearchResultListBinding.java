/*
 * Exposes the single TextView of a search result row as searchResultTextView so callers can set
 * its text directly.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A search result row; the root is the office's address.
 */
public abstract class ItemSearchResultListBinding extends ViewDataBinding {
    public final TextView searchResultTextView;

    /**
     * Takes the TextView from slot 0 of the concrete binding.
     */
    protected ItemSearchResultListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchResultTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchResultTextView = searchResultTextView;
    }
}
