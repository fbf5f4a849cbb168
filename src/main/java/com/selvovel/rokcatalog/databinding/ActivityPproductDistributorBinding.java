/*
 * Declares the distributor prompt's bound button and the click handler variable that the
 * implementation attaches to it.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The screen that asks for a distributor: an explanation and the button that opens the picker.
 */
public abstract class ActivityPproductDistributorBinding extends ViewDataBinding {
    /**
     * The handler last given to setClickHandler. executeBindings reads it and puts it on the
     * button.
     */
    protected android.view.View.OnClickListener mClickHandler;

    public final MaterialButton btnSelectdistributor;

    protected ActivityPproductDistributorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 MaterialButton btnSelectdistributor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectdistributor = btnSelectdistributor;
    }

    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

}
