/*
 * Declares the view references and the click-handler variable shared by the primary products
 * screen's layout variants. A subclass finds the views in its inflated layout, passes them once to
 * the constructor and implements setClickHandler. The view fields are final, so a binding exposes
 * the same view objects for its whole lifetime.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Shared by both layout variants. The default layout has toolbar and txtAddtoProjects; sw600dp
 * has tvProject instead. A view missing from a variant is null.
 */
public abstract class FragmentPrimaryProductsBinding extends ViewDataBinding {
    protected android.view.View.OnClickListener mClickHandler;

    public final TextView distHeader;
    public final ImageView imgDistInfo;
    public final ImageView imgDistributor;
    public final FrameLayout layoutCategoryList;
    public final FrameLayout layoutDistributor;
    public final RelativeLayout layoutLoading;
    public final Toolbar toolbar;
    public final TextView tvProject;
    public final TextView tvSelectedDistributor;
    public final TextView txtAddtoProjects;

    /**
     * The arguments arrive in alphabetical order of field name, so it is their positions, not
     * their names, that decide which field receives which view.
     */
    protected FragmentPrimaryProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView distHeader, ImageView imgDistInfo, ImageView imgDistributor,
                                             FrameLayout layoutCategoryList, FrameLayout layoutDistributor,
                                             RelativeLayout layoutLoading, Toolbar toolbar, TextView tvProject,
                                             TextView tvSelectedDistributor, TextView txtAddtoProjects) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distHeader = distHeader;
        this.imgDistInfo = imgDistInfo;
        this.imgDistributor = imgDistributor;
        this.layoutCategoryList = layoutCategoryList;
        this.layoutDistributor = layoutDistributor;
        this.layoutLoading = layoutLoading;
        this.toolbar = toolbar;
        this.tvProject = tvProject;
        this.tvSelectedDistributor = tvSelectedDistributor;
        this.txtAddtoProjects = txtAddtoProjects;
    }

    /**
     * Declared abstract so callers can set the handler through this type whichever variant was
     * inflated.
     */
    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

}
