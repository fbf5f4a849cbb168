/*
 * Holds typed, final references to the category list screen's views and a click handler variable,
 * for a subclass constructor to fill after mapping the layout. Each view field is set once and
 * names the same view for the binding's lifetime. Which views receive the handler, and when, is
 * decided by the subclass that implements setClickHandler.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Primary products category list: the expandable list, its info line, the loading overlay and the
 * empty state with its retry button.
 */
public abstract class FragmentCategoryListBinding extends ViewDataBinding {
    /**
     * Protected and not final so an implementation of setClickHandler can store into it; null
     * until something sets it.
     */
    protected android.view.View.OnClickListener mClickHandler;

    public final Button btnTryAgain;
    public final ExpandableListView categoryExpandableList;
    public final LinearLayout layoutEmpty;
    public final RelativeLayout layoutLoading;
    public final RelativeLayout layoutPrimaryProducts;
    public final RelativeLayout layoutSubTestContainer;
    public final ProgressBar progressBar;
    public final TextView tvInfo;
    public final TextView txtEmpty;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
     * views arrive in parameter order, which need not match their slot order in the layout.
     */
    protected FragmentCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Button btnTryAgain, ExpandableListView categoryExpandableList,
                                          LinearLayout layoutEmpty, RelativeLayout layoutLoading,
                                          RelativeLayout layoutPrimaryProducts, RelativeLayout layoutSubTestContainer,
                                          ProgressBar progressBar, TextView tvInfo, TextView txtEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgain = btnTryAgain;
        this.categoryExpandableList = categoryExpandableList;
        this.layoutEmpty = layoutEmpty;
        this.layoutLoading = layoutLoading;
        this.layoutPrimaryProducts = layoutPrimaryProducts;
        this.layoutSubTestContainer = layoutSubTestContainer;
        this.progressBar = progressBar;
        this.tvInfo = tvInfo;
        this.txtEmpty = txtEmpty;
    }

    /**
     * No body here: a subclass decides how a handler, or null, reaches the views.
     */
    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

}
