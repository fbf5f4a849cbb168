/*
 * Declares the four text views and the click-handler setter shared by both confirmation-dialog
 * layout bindings, so fragment code can attach one handler whichever layout variant is inflated.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentConfirmationBinding extends ViewDataBinding {
    /**
     * Handler last passed to setClickHandler, read by subclasses when wiring the cancel and yes
     * views.
     */
    protected android.view.View.OnClickListener mClickHandler;

    public final TextView txtLblCancel;
    public final TextView txtLblDialogtitle;
    public final TextView txtLblYes;
    public final TextView txtMsg;

    protected FragmentConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout layoutLinearDialog, TextView txtLblCancel, TextView txtLblDialogtitle,
                                          TextView txtLblYes, TextView txtMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtLblCancel = txtLblCancel;
        this.txtLblDialogtitle = txtLblDialogtitle;
        this.txtLblYes = txtLblYes;
        this.txtMsg = txtMsg;
    }

    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

}
