/*
 * Abstract view holder for a product screen that exposes its two last-update text views. The
 * constructor receives the captured views in a fixed order but keeps only those two, passing the
 * root and field count to ViewDataBinding.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentProductBinding extends ViewDataBinding {

    public final TextView txtLblLstUpdate;
    public final TextView txtLstUpdate;

    protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout layoutChildContainer
            , RelativeLayout layoutTop
            , TabLayout tabs
            , TextView txtLblLstUpdate
            , TextView txtLstUpdate
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtLblLstUpdate = txtLblLstUpdate;
        this.txtLstUpdate = txtLstUpdate;
    }
}
