/*
 * Declares the view references and the two bindable variables, a click handler and a no-network
 * flag, that ActivityProductDetailsBindingImpl fills in and renders; callers reach the views
 * through the public final fields and drive the screen through the two abstract setters.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The screen that fetches primary product details: a loading overlay, and a retry panel that
 * noNetwork shows.
 */
public abstract class ActivityProductDetailsBinding extends ViewDataBinding {
    /**
     * The last handler given to setClickHandler; the implementation wraps it and sets it on both
     * the close and the try-again button.
     */
    protected android.view.View.OnClickListener mClickHandler;
    /**
     * Boxed, so it may be null; the implementation treats null like false and hides the retry
     * panel.
     */
    protected Boolean mNoNetwork;

    public final ImageView btnClose;
    public final MaterialButton btnTryAgain;
    public final RelativeLayout layoutLoading;
    public final LinearLayout layoutRetry;

    protected ActivityProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView btnClose, MaterialButton btnTryAgain,
                                            RelativeLayout layoutLoading, LinearLayout layoutRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnTryAgain = btnTryAgain;
        this.layoutLoading = layoutLoading;
        this.layoutRetry = layoutRetry;
    }

    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

    public abstract void setNoNetwork(Boolean noNetwork);

}
