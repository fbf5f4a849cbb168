package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offices in view: the list with its distances, the no-location message, the no-result text and,
 * in the phone's dialog, its title and the cancel and select labels (null on the tablet's panel).
 */
public abstract class FragmentOfficeBinding extends ViewDataBinding {
    protected View.OnClickListener mClickHandler;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView textView;

    public final TextView txtCancel;

    public final TextView txtMsg;

    public final TextView txtSelect;

    public final TextView txtTitle;

    protected FragmentOfficeBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, TextView txtCancel, TextView txtMsg, TextView txtSelect, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.txtCancel = txtCancel;
        this.txtMsg = txtMsg;
        this.txtSelect = txtSelect;
        this.txtTitle = txtTitle;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
