/*
 * Holds typed, final references to the price dialog's progress text, cancel label and WebView. A
 * subclass constructor sets them once, after mapping the layout; the binding declares no
 * variables.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The price refresh dialog: the spinner page, the progress text and the cancel label.
 */
public abstract class DialogPriceBinding extends ViewDataBinding {
    public final android.widget.TextView txtMsgs;
    public final android.widget.TextView txtlblGo;
    public final android.webkit.WebView webview;

    protected DialogPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtMsgs
        , android.widget.TextView txtlblGo
        , android.webkit.WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtMsgs = txtMsgs;
        this.txtlblGo = txtlblGo;
        this.webview = webview;
    }
}
