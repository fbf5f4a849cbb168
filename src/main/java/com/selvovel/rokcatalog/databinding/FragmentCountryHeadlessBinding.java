/*
 * Holds typed, final references to the re-check dialog's refresh icon, error layout, root layout,
 * progress bar and message text, plus a nullable click handler. A subclass constructor supplies
 * the views after mapping the layout. FragmentCountryHeadlessBindingImpl implements
 * setClickHandler by keeping the handler in mClickHandler and marking it dirty.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Primary-products re-check dialog: a progress bar while loading, an error view with refresh on
 * failure. mainLayout is the root.
 */
public abstract class FragmentCountryHeadlessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgRefresh;
    @NonNull
    public final LinearLayout layoutError;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView txtEmpty;

    @Nullable
    protected View.OnClickListener mClickHandler;

    /**
     * Views arrive in parameter order; mainLayout is the same view passed as _root by
     * FragmentCountryHeadlessBindingImpl.
     */
    protected FragmentCountryHeadlessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgRefresh, LinearLayout layoutError, RelativeLayout mainLayout,
            ProgressBar progressBar, TextView txtEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRefresh = imgRefresh;
        this.layoutError = layoutError;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.txtEmpty = txtEmpty;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
