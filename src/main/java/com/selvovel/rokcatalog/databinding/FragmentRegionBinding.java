package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Regions, countries and states. The phone's dialog shows one list at a time under a title, with
 * back, cancel and select; the tablet's panel shows them side by side (linLayCountryList,
 * linLayStatesList). A view that a variant lacks is null.
 */
public abstract class FragmentRegionBinding extends ViewDataBinding {
    public final ImageView imgBack;

    public final RelativeLayout layoutRecyclerview;

    public final LinearLayout linLayCountryList;

    public final LinearLayout linLayStatesList;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerViewCountries;

    public final RecyclerView recyclerViewRegion;

    public final RecyclerView recyclerViewStates;

    public final TextView txtCancel;

    public final TextView txtSelect;

    public final TextView txtTitle;

    protected FragmentRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, RelativeLayout layoutRecyclerview, LinearLayout linLayCountryList, LinearLayout linLayStatesList, ProgressBar progressBar, RecyclerView recyclerViewCountries, RecyclerView recyclerViewRegion, RecyclerView recyclerViewStates, TextView txtCancel, TextView txtSelect, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.layoutRecyclerview = layoutRecyclerview;
        this.linLayCountryList = linLayCountryList;
        this.linLayStatesList = linLayStatesList;
        this.progressBar = progressBar;
        this.recyclerViewCountries = recyclerViewCountries;
        this.recyclerViewRegion = recyclerViewRegion;
        this.recyclerViewStates = recyclerViewStates;
        this.txtCancel = txtCancel;
        this.txtSelect = txtSelect;
        this.txtTitle = txtTitle;
    }
}
