/*
 * Declares the binding type for the location fragment layout. Its public final fields expose that
 * layout's views, mClickHandler holds the listener, and setClickHandler is left for a subclass to
 * implement.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentLocationBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setClickHandler and read when its bindings execute.
     */
    protected View.OnClickListener mClickHandler;

    public final FloatingActionButton fabMyLocation;

    public final FloatingActionButton fabRegions;

    public final FloatingActionButton fabVisibleRegions;

    public final ImageView imgSearch;

    public final LinearLayout linLayVisibleLocationList;

    public final LinearLayout linearRegionList;

    public final ProgressBar progressBar;

    public final RelativeLayout layoutDummyClickable;

    public final TabLayout tabs;

    public final View view;

    /**
     * Each stored field is copied from the parameter of the same name. FragmentLocationBindingImpl
     * passes null for imgSearch, layoutDummyClickable, linLayVisibleLocationList and
     * linearRegionList, so with that class those four fields are null.
     */
    protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fabMyLocation, FloatingActionButton fabRegions, FloatingActionButton fabVisibleRegions, ImageView imgSearch, RelativeLayout layoutChildContainer, RelativeLayout layoutDummyClickable, RelativeLayout layoutLinearRegionList, RelativeLayout layoutRelative, RelativeLayout layoutTopLinearLayout, LinearLayout linLayVisibleLocationList, LinearLayout linearRegionList, ProgressBar progressBar, RecyclerView rvVisibleLocationList, RelativeLayout spareLayout, TabLayout tabs, Toolbar toolbar, View view) {
        // _localFieldCount is the number of observable fields the binding watches;
        // FragmentLocationBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.fabMyLocation = fabMyLocation;
        this.fabRegions = fabRegions;
        this.fabVisibleRegions = fabVisibleRegions;
        this.imgSearch = imgSearch;
        this.linLayVisibleLocationList = linLayVisibleLocationList;
        this.linearRegionList = linearRegionList;
        this.progressBar = progressBar;
        this.layoutDummyClickable = layoutDummyClickable;
        this.tabs = tabs;
        this.view = view;
    }

    /**
     * An implementation stores the listener and schedules a rebind that attaches it to the views.
     */
    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
