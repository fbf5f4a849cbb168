package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follow Us screen: the list, the app version and the terms link. The toolbar exists only in the
 * phone layout and is null in the sw600dp one.
 */
public abstract class FragmentFollowUsBinding extends ViewDataBinding {
    public final RecyclerView recyclerViewFollowUs;
    public final Toolbar toolbar;
    public final TextView txtLblTandC;
    public final TextView txtVersion;

    protected FragmentFollowUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewFollowUs
        , Toolbar toolbar
        , TextView txtLblTandC
        , TextView txtVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewFollowUs = recyclerViewFollowUs;
        this.toolbar = toolbar;
        this.txtLblTandC = txtLblTandC;
        this.txtVersion = txtVersion;
    }
}
