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

    @Nullable
    protected View.OnClickListener mClickHandler;
    public final ImageView imgClose;
    public final RelativeLayout layoutButton;
    public final LinearLayout layoutChild;
    public final RelativeLayout layoutLoading;
    public final TextView layoutMsg;
    public final TextView lblBack;
    public final RelativeLayout projectbuttonLayout;
    public final RecyclerView recyclerViewAccessories;
    public final TextView tvErrorMsg;
    public final TextView txtAddAnotherProject;
    public final TextView txtAdded;
    public final TextView txtAddtoProject;
    public final RelativeLayout txtEmpty;
    public final TextView txtMoreActions;
    public final TextView txtNewProject;
    public final TextView txtProductTitle;

    /**
     * Subclasses pass views in this order; layoutTop, optionLayout, prg, progressBar, toolbar
     * and txtTitle are accepted and not kept.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.layoutButton = layoutButton;
        this.layoutChild = layoutChild;
        this.layoutLoading = layoutLoading;
        this.layoutMsg = layoutMsg;
        this.lblBack = lblBack;
        this.projectbuttonLayout = projectbuttonLayout;
        this.recyclerViewAccessories = recyclerViewAccessories;
        this.tvErrorMsg = tvErrorMsg;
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
