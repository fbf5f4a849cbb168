/*
 * Declares the home screen's views and its click handler variable for two layout variants. Each
 * variant passes the views its layout has and null for the rest, so code using a field must check
 * it for null first.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Home screen views. The phone layout has only the bottom navigation; the sw600dp layout has only
 * the side menu rows and their sliding background. The other variant's fields are null.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @Nullable
    public final BottomNavigationView bottomNavigation;
    @Nullable
    public final ImageView imgBg;
    @Nullable
    public final TextView imgFollow;
    @Nullable
    public final TextView imgLocations;
    @Nullable
    public final TextView imgPrimaryProducts;
    @Nullable
    public final TextView imgProducts;
    @Nullable
    public final TextView imgProjects;

    /**
     * Holds the handler last given to setClickHandler. The tablet binding attaches it to the side
     * menu rows; the phone binding only stores it.
     */
    @Nullable
    protected View.OnClickListener mClickHandler;

    /**
     * Stores each view as given, with no null check, since each variant passes null for the views
     * it lacks.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, ImageView imgBg, TextView imgFollow,
            TextView imgLocations, TextView imgPrimaryProducts, TextView imgProducts,
            TextView imgProjects) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.imgBg = imgBg;
        this.imgFollow = imgFollow;
        this.imgLocations = imgLocations;
        this.imgPrimaryProducts = imgPrimaryProducts;
        this.imgProducts = imgProducts;
        this.imgProjects = imgProjects;
    }

    /**
     * Both implementations store the handler, set dirty flag 0x1, notify observers and request a
     * rebind.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
