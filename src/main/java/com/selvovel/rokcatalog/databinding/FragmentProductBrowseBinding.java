/*
 * Declares the shared view holder for the product browse screen: a nullable click-handler field
 * plus public final references to views captured from the layout. The constructor takes a longer
 * fixed-order list of views than it keeps. Containers such as drpList, layoutTop and
 * outlinedTextField are accepted and dropped, and only the declared fields are stored. Subclasses
 * pass null for views their layout lacks, so any field may be null depending on the layout that
 * produced the binding. setClickHandler is left for subclasses, which must store the handler and
 * schedule the rebind that applies it.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentProductBrowseBinding extends ViewDataBinding {

    /**
     * Written by subclasses in setClickHandler and read when bindings execute; in the shown
     * subclass, null leaves the bound views with no click listener.
     */
    @Nullable
    protected View.OnClickListener mClickHandler;
    public final MaterialButton btnSearch;
    public final Button btnTryAgain;
    public final AutoCompleteTextView dropSearch;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutNoResult;
    public final RelativeLayout layoutSubFragmentContainer;
    public final ProgressBar progressBar;
    public final ExpandableListView recyclerView;
    public final ExpandableListView recyclerViewROK;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView txtEmpty;
    public final TextView txtLblCollapse;
    public final TextView txtLblExpand;
    public final TextView txtLblLstUpdate;
    public final TextView txtLblNoResult;
    public final TextView txtLblTryagain;
    public final TextView txtLstUpdate;
    public final AppCompatAutoCompleteTextView txtSearch;
    public final TextView txtlastUpdated;

    /**
     * Argument order must match what subclasses pass. Many neighbouring parameters share a type,
     * so swapping two would still compile but would assign the wrong view.
     */
    protected FragmentProductBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton btnSearch
            , Button btnTryAgain
            , AutoCompleteTextView dropSearch
            , RelativeLayout drpList
            , ImageView icSearchIcon
            , LinearLayout layoutEmpty
            , LinearLayout layoutHeader
            , LinearLayout layoutList
            , LinearLayout layoutNoResult
            , RelativeLayout layoutRoot
            , RelativeLayout layoutSubFragmentContainer
            , LinearLayout layoutTop
            , LinearLayout layoutViewSearch
            , TextInputLayout outlinedTextField
            , ProgressBar progressBar
            , ExpandableListView recyclerView
            , ExpandableListView recyclerViewROK
            , TabLayout tabLayout
            , LinearLayout tabLayoutMore
            , Toolbar toolbar
            , TextView txtEmpty
            , TextView txtLblCollapse
            , TextView txtLblExpand
            , TextView txtLblLstUpdate
            , TextView txtLblNoResult
            , TextView txtLblTryagain
            , TextView txtLstUpdate
            , AppCompatAutoCompleteTextView txtSearch
            , TextView txtlastUpdated
    ) {
        // Only the component, root and observable-field count go up to ViewDataBinding; the views
        // are kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.btnTryAgain = btnTryAgain;
        this.dropSearch = dropSearch;
        this.layoutEmpty = layoutEmpty;
        this.layoutNoResult = layoutNoResult;
        this.layoutSubFragmentContainer = layoutSubFragmentContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recyclerViewROK = recyclerViewROK;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.txtEmpty = txtEmpty;
        this.txtLblCollapse = txtLblCollapse;
        this.txtLblExpand = txtLblExpand;
        this.txtLblLstUpdate = txtLblLstUpdate;
        this.txtLblNoResult = txtLblNoResult;
        this.txtLblTryagain = txtLblTryagain;
        this.txtLstUpdate = txtLstUpdate;
        this.txtSearch = txtSearch;
        this.txtlastUpdated = txtlastUpdated;
    }

    /**
     * Implementations store the handler in mClickHandler and request a rebind that attaches it to
     * their clickable views.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
