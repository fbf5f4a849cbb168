/*
 * Declares the search screen's view references and its two bindable variables, a click handler and
 * a result count, which ActivitySearchResultsBindingImpl turns into listeners and visibility.
 * Views that no variable drives, such as the search field and the progress bar, are exposed as
 * public fields like the others.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the search screen. size is the number of results shown; 0 shows the message panel
 * instead of the list.
 */
public abstract class ActivitySearchResultsBinding extends ViewDataBinding {

    /**
     * Wrapped by the implementation and set on both mode toggles, rdCatalog and rdKeyWord.
     */
    protected View.OnClickListener mClickHandler;
    /**
     * Starts at 0, so until setSize is called the implementation shows the no-result panel and
     * hides the list.
     */
    protected int mSize;

    public final AutoCompleteTextView edtSearchKeywordd;
    public final ImageView imgBack;
    public final LinearLayout layoutNoResult;
    public final ProgressBar progressBar;
    public final TextView rdCatalog;
    public final TextView rdKeyWord;
    public final RecyclerView recyclerViewSearch;
    public final TextView txtLblNoResult;
    public final TextView txtLblResult;
    public final TextView txtLblTryagain;

    protected ActivitySearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoCompleteTextView edtSearchKeywordd
            , ImageView imgBack
            , LinearLayout layoutNoResult
            , ProgressBar progressBar
            , TextView rdCatalog
            , TextView rdKeyWord
            , RecyclerView recyclerViewSearch
            , TextView txtLblNoResult
            , TextView txtLblResult
            , TextView txtLblTryagain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearchKeywordd = edtSearchKeywordd;
        this.imgBack = imgBack;
        this.layoutNoResult = layoutNoResult;
        this.progressBar = progressBar;
        this.rdCatalog = rdCatalog;
        this.rdKeyWord = rdKeyWord;
        this.recyclerViewSearch = recyclerViewSearch;
        this.txtLblNoResult = txtLblNoResult;
        this.txtLblResult = txtLblResult;
        this.txtLblTryagain = txtLblTryagain;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    /**
     * Any value other than 0, a negative one included, shows the list instead of the no-result
     * panel.
     */
    public abstract void setSize(int size);
}
