/*
 * Holds the title TextView of a document link row; the layout declares no variables, so the
 * binding carries no data field.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a document link row.
 */
public abstract class ItemDocumentBinding extends ViewDataBinding {

    public final TextView txtDocTitle;

    protected ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView txtDocTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtDocTitle = txtDocTitle;
    }
}
