/*
 * Declares the views of the browse layout as final fields, along with the click handler that
 * subclasses wire onto them. A subclass maps the views and passes them up through the constructor.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Primary products browse screen: the selected distributor, the category list and an empty state
 * with a try-again button. One click handler serves the button and the distributor label.
 */
public abstract class FragmentPrimaryProductsBrowseBinding extends ViewDataBinding {
    public final Button btnTryAgain;
    public final ExpandableListView categoryExpandableList;
    public final LinearLayout layoutEmpty;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView tvSelectedDistributor;
    public final TextView txtEmpty;
    public final View view;
    /**
     * Protected, so the subclass that implements setClickHandler can store the handler here.
     */
    protected View.OnClickListener mClickHandler;

    /**
     * Views arrive in this fixed order. Several share a type, so swapped arguments still compile
     * and land in the wrong fields.
     */
    protected FragmentPrimaryProductsBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnTryAgain
        , ExpandableListView categoryExpandableList
        , LinearLayout layoutEmpty
        , ProgressBar progressBar
        , Toolbar toolbar
        , TextView tvSelectedDistributor
        , TextView txtEmpty
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgain = btnTryAgain;
        this.categoryExpandableList = categoryExpandableList;
        this.layoutEmpty = layoutEmpty;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvSelectedDistributor = tvSelectedDistributor;
        this.txtEmpty = txtEmpty;
        this.view = view;
    }

    /**
     * Abstract, so each layout variant decides which of its views receive the handler.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
