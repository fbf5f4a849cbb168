/*
 * Abstract binding base that stores five views passed by a subclass as public final fields: two
 * MaterialButtons, an ImageView and two TextViews. It also keeps a protected click-handler
 * variable that subclasses set through setClickHandler.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentProjectDeleteBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton btnCancel;
    public final com.google.android.material.button.MaterialButton btnDelete;
    public final android.widget.ImageView imgClose;
    public final android.widget.TextView txtLblDeleteMsg;
    public final android.widget.TextView txtLblDialogtitle;
    // variables
    protected android.view.View.OnClickListener mClickHandler;

    protected FragmentProjectDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnCancel, com.google.android.material.button.MaterialButton btnDelete, android.widget.ImageView imgClose, android.widget.LinearLayout linearLayout2, android.widget.LinearLayout linearLayout5
        , android.widget.TextView txtLblDeleteMsg, android.widget.TextView txtLblDialogtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.imgClose = imgClose;
        this.txtLblDeleteMsg = txtLblDeleteMsg;
        this.txtLblDialogtitle = txtLblDialogtitle;
    }
    /**
     * Abstract, so each implementation decides how the one listener reaches its views.
     */
    public abstract void setClickHandler(android.view.View.OnClickListener ClickHandler);
}
