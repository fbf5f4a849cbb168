/*
 * Abstract binding base that exposes two autocomplete text fields and two labels as public final
 * views. It also keeps an int size variable for subclasses to bind. Subclasses pass views from
 * their mapped arrays through the constructor and implement setSize.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentProductSearchBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView edtSearchByCatalog;
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView edtSearchKeyword;
    public final android.widget.TextView txtLblNoResult;
    public final android.widget.TextView txtLblTryagain;
    // variables
    protected int mSize;

    protected FragmentProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatAutoCompleteTextView edtSearchByCatalog, androidx.appcompat.widget.AppCompatAutoCompleteTextView edtSearchKeyword
        , android.widget.LinearLayout layoutNoResult
        , android.widget.RelativeLayout layoutSearch
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerViewSearch
        , android.widget.TextView txtLblCatalogResult
        , android.widget.TextView txtLblKeywordResult
        , android.widget.TextView txtLblNoResult
        , android.widget.TextView txtLblTryagain
        , android.view.View viewSep
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearchByCatalog = edtSearchByCatalog;
        this.edtSearchKeyword = edtSearchKeyword;
        this.txtLblNoResult = txtLblNoResult;
        this.txtLblTryagain = txtLblTryagain;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setSize(int size);
}
