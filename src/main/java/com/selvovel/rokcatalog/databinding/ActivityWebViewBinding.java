/*
 * Declares the page viewer's four view references as public final fields;
 * ActivityWebViewBindingImpl supplies them from its mapped slots, and no variable is bound.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Page viewer: a back image and title above the web view, and a progress bar over it.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
    public final ImageView imageBack;
    public final ProgressBar progressBar;
    public final TextView txtTitle;
    /**
     * Found by id rather than by tag; the binding only hands it out and never changes it.
     */
    public final WebView webview;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageBack
        , ProgressBar progressBar
        , TextView txtTitle
        , WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.progressBar = progressBar;
        this.txtTitle = txtTitle;
        this.webview = webview;
    }
}
