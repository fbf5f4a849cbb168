/*
 * Holds the seven view references of the page layout, set once by a subclass constructor and read
 * directly by the fragment code through the public final fields.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the page viewer: title and back label, the page, its progress and the no-network note.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {

    /**
     * Typed as RelativeLayout, so callers get a container, not an ImageView.
     */
    public final RelativeLayout imgBack;
    public final TextView lblBack;
    public final ProgressBar progressBar;
    public final TextView txtTitle;
    public final TextView txtnoNet;
    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    public final View view;
    public final WebView webview;

    protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout imgBack
            , TextView lblBack
            , ProgressBar progressBar
            , TextView txtTitle
            , TextView txtnoNet
            , View view
            , WebView webview
    ) {
        // Passes the component, root and local-field count up before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.lblBack = lblBack;
        this.progressBar = progressBar;
        this.txtTitle = txtTitle;
        this.txtnoNet = txtnoNet;
        this.view = view;
        this.webview = webview;
    }
}
