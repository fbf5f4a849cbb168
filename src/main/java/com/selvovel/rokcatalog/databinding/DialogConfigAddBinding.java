/*
 * Declares the project choice dialog's four text views and its one bindable variable, a click
 * handler that DialogConfigAddBindingImpl puts on the three choices.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the dialog that picks the project a configuration goes to.
 */
public abstract class DialogConfigAddBinding extends ViewDataBinding {

    /**
     * One handler serves all three choices; it receives the clicked view, which is how it can tell
     * the choices apart.
     */
    protected View.OnClickListener mClickHandler;

    public final TextView txtAddAnotherProject;
    public final TextView txtCreateProject;
    /**
     * The title gets a font but no listener.
     */
    public final TextView txtLblDialogtitle;
    public final TextView txtRecentProject;

    protected DialogConfigAddBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView txtAddAnotherProject
            , TextView txtCreateProject
            , TextView txtLblDialogtitle
            , TextView txtRecentProject
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtAddAnotherProject = txtAddAnotherProject;
        this.txtCreateProject = txtCreateProject;
        this.txtLblDialogtitle = txtLblDialogtitle;
        this.txtRecentProject = txtRecentProject;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
