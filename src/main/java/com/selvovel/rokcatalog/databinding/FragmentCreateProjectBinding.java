/*
 * Holds typed, final references to the project dialog's buttons, text fields, input layouts, close
 * icon and labels, plus a click handler variable. It also answers the variable and field callbacks
 * for every subclass. A subclass constructor supplies the views after mapping the layout.
 * setVariable routes BR.clickHandler to the subclass's setClickHandler, and onFieldChange reports
 * every field change as needing no rebind.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;

/**
 * The create, edit and copy project dialog. layoutTop, the title bar of the full-screen phone
 * dialog, is null in the tablet layout.
 */
public abstract class FragmentCreateProjectBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton btnCancel;
    public final com.google.android.material.button.MaterialButton btnCreate;
    public final androidx.appcompat.widget.AppCompatEditText edtProjectFor;
    public final androidx.appcompat.widget.AppCompatEditText edtProjectName;
    public final android.widget.ImageView imgClose;
    public final com.google.android.material.textfield.TextInputLayout layeditFor;
    public final android.widget.LinearLayout layoutEdit;
    /**
     * Callers must check it for null before use.
     */
    public final android.widget.LinearLayout layoutTop;
    public final com.google.android.material.textfield.TextInputLayout projectTextLayout;
    public final android.widget.TextView txtOptional;
    public final android.widget.TextView txtTitle;
    // variables
    protected android.view.View.OnClickListener mClickHandler;

    /**
     * Views arrive in field order; _localFieldCount is how many observable fields ViewDataBinding
     * tracks for the subclass.
     */
    protected FragmentCreateProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnCancel
        , com.google.android.material.button.MaterialButton btnCreate
        , androidx.appcompat.widget.AppCompatEditText edtProjectFor
        , androidx.appcompat.widget.AppCompatEditText edtProjectName
        , android.widget.ImageView imgClose
        , com.google.android.material.textfield.TextInputLayout layeditFor
        , android.widget.LinearLayout layoutEdit
        , android.widget.LinearLayout layoutTop
        , com.google.android.material.textfield.TextInputLayout projectTextLayout
        , android.widget.TextView txtOptional
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCreate = btnCreate;
        this.edtProjectFor = edtProjectFor;
        this.edtProjectName = edtProjectName;
        this.imgClose = imgClose;
        this.layeditFor = layeditFor;
        this.layoutEdit = layoutEdit;
        this.layoutTop = layoutTop;
        this.projectTextLayout = projectTextLayout;
        this.txtOptional = txtOptional;
        this.txtTitle = txtTitle;
    }

    /**
     * Each subclass supplies the body; the parameter accepts null.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.clickHandler is taken; any other id returns false, so the caller can tell the
        // variable was not set. A non-null value that is not an OnClickListener throws
        // ClassCastException at the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
