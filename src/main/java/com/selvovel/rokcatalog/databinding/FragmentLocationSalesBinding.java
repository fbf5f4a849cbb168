package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The map screen; its map is the SupportMapFragment with the id mapView, reached through the
 * child fragment manager, so the binding keeps no view.
 */
public abstract class FragmentLocationSalesBinding extends ViewDataBinding {
    protected FragmentLocationSalesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
