/*
 * Holds the views of the product summary layouts as final fields, along with the click handler a
 * subclass wires onto them. A subclass maps its views and calls one of the two constructors. The
 * shorter one forwards to the longer with tvLoadingInfo set to null, and the longer one calls the
 * ViewDataBinding constructor, then stores the views it keeps. setClickHandler is left to each
 * subclass, which stores the handler in the protected field so its binding pass can read it.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the product summary layouts. A view that a variant lacks arrives as null; the phone has
 * a close icon, the tablet a back label and a button row.
 */
public abstract class FragmentProductConfigBinding extends ViewDataBinding {

    /**
     * Nullable because setClickHandler accepts null.
     */
    @Nullable
    protected View.OnClickListener mClickHandler;
    /**
     * Any of these holds null when the mapping subclass passes null for it; the phone binding, for
     * instance, passes null for layoutButton, lblBack and optionLayout.
     */
    public final ImageView imgClose;
    public final RelativeLayout layoutButton;
    public final LinearLayout layoutChild;
    public final RelativeLayout layoutLoading;
    public final TextView layoutMsg;
    public final TextView lblBack;
    public final RelativeLayout optionLayout;
    public final RelativeLayout projectbuttonLayout;
    public final RecyclerView recyclerViewAccessories;
    public final TextView tvErrorMsg;
    public final TextView tvLoadingInfo;
    public final TextView txtAddAnotherProject;
    public final TextView txtAdded;
    public final TextView txtAddtoProject;
    public final RelativeLayout txtEmpty;
    public final TextView txtMoreActions;
    public final TextView txtNewProject;
    public final TextView txtProductTitle;

    /**
     * Subclasses pass views in this order; layoutTop, prg, progressBar, toolbar and txtTitle are
     * accepted and not kept. This form is for a layout without tvLoadingInfo.
     */
    protected FragmentProductConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgClose
            , RelativeLayout layoutButton
            , LinearLayout layoutChild
            , RelativeLayout layoutLoading
            , TextView layoutMsg
            , RelativeLayout layoutTop
            , TextView lblBack
            , RelativeLayout optionLayout
            , ProgressBar prg
            , ProgressBar progressBar
            , RelativeLayout projectbuttonLayout
            , RecyclerView recyclerViewAccessories
            , View toolbar
            , TextView tvErrorMsg
            , TextView txtAddAnotherProject
            , TextView txtAdded
            , TextView txtAddtoProject
            , RelativeLayout txtEmpty
            , TextView txtMoreActions
            , TextView txtNewProject
            , TextView txtProductTitle
            , TextView txtTitle
    ) {
        // Forwards with null in the tvLoadingInfo position. The argument order must match the full
        // form exactly, since several neighbours are TextViews and a shift would still compile.
        this(_bindingComponent, _root, _localFieldCount, imgClose, layoutButton, layoutChild, layoutLoading, layoutMsg, layoutTop, lblBack, optionLayout, prg, progressBar, projectbuttonLayout, recyclerViewAccessories, toolbar, tvErrorMsg, null, txtAddAnotherProject, txtAdded, txtAddtoProject, txtEmpty, txtMoreActions, txtNewProject, txtProductTitle, txtTitle);
    }

    /**
     * The full form, taking tvLoadingInfo between tvErrorMsg and txtAddAnotherProject; the phone
     * binding in this package uses it.
     */
    protected FragmentProductConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgClose
            , RelativeLayout layoutButton
            , LinearLayout layoutChild
            , RelativeLayout layoutLoading
            , TextView layoutMsg
            , RelativeLayout layoutTop
            , TextView lblBack
            , RelativeLayout optionLayout
            , ProgressBar prg
            , ProgressBar progressBar
            , RelativeLayout projectbuttonLayout
            , RecyclerView recyclerViewAccessories
            , View toolbar
            , TextView tvErrorMsg
            , TextView tvLoadingInfo
            , TextView txtAddAnotherProject
            , TextView txtAdded
            , TextView txtAddtoProject
            , RelativeLayout txtEmpty
            , TextView txtMoreActions
            , TextView txtNewProject
            , TextView txtProductTitle
            , TextView txtTitle
    ) {
        // _localFieldCount is the number of observable fields the layout watches; the phone
        // binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each stored field is a plain reference to a view the subclass found; no view is created
        // here.
        this.imgClose = imgClose;
        this.layoutButton = layoutButton;
        this.layoutChild = layoutChild;
        this.layoutLoading = layoutLoading;
        this.layoutMsg = layoutMsg;
        this.lblBack = lblBack;
        this.optionLayout = optionLayout;
        this.projectbuttonLayout = projectbuttonLayout;
        this.recyclerViewAccessories = recyclerViewAccessories;
        this.tvErrorMsg = tvErrorMsg;
        // Null when built through the shorter constructor.
        this.tvLoadingInfo = tvLoadingInfo;
        this.txtAddAnotherProject = txtAddAnotherProject;
        this.txtAdded = txtAdded;
        this.txtAddtoProject = txtAddtoProject;
        this.txtEmpty = txtEmpty;
        this.txtMoreActions = txtMoreActions;
        this.txtNewProject = txtNewProject;
        this.txtProductTitle = txtProductTitle;
    }

    /**
     * Implementations store the handler and schedule a rebind that rewires the listeners.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
