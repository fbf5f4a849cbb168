/*
 * Holds typed, final references to the country and role picker's two dropdowns, error and progress
 * views, dialog layout, message text and Go label, plus a nullable click handler. A subclass
 * constructor supplies the views after mapping the layout. FragmentCountryRoleBindingImpl stores
 * the handler through setClickHandler and hands it to the label on its next rebind.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Country and role picker. Go is the only view that takes the click handler.
 */
public abstract class FragmentCountryRoleBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView dropCountry;
    @NonNull
    public final AutoCompleteTextView dropRole;
    @NonNull
    public final ImageView imgRefresh;
    @NonNull
    public final LinearLayout layoutError;
    @NonNull
    public final LinearLayout layoutLinearDialog;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView txtEmpty;
    @NonNull
    public final TextView txtlblGo;

    /**
     * Protected, not final, and null until setClickHandler runs; the subclass reads it in
     * executeBindings.
     */
    @Nullable
    protected View.OnClickListener mClickHandler;

    /**
     * Parameters follow field order; FragmentCountryRoleBindingImpl fills them from slots 2 to 8,
     * then slot 1 for txtlblGo.
     */
    protected FragmentCountryRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoCompleteTextView dropCountry, AutoCompleteTextView dropRole, ImageView imgRefresh,
            LinearLayout layoutError, LinearLayout layoutLinearDialog, ProgressBar progressBar,
            TextView txtEmpty, TextView txtlblGo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropCountry = dropCountry;
        this.dropRole = dropRole;
        this.imgRefresh = imgRefresh;
        this.layoutError = layoutError;
        this.layoutLinearDialog = layoutLinearDialog;
        this.progressBar = progressBar;
        this.txtEmpty = txtEmpty;
        this.txtlblGo = txtlblGo;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
