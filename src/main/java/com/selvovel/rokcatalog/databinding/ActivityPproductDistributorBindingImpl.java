/*
 * Binds the distributor prompt layout: the root and the select button, both found by binding tag.
 * A handler set through setClickHandler or setVariable is wrapped in a reused OnClickListenerImpl
 * and attached to the button in executeBindings. The button's medium font is set only on a full
 * rebind. Flag 0x1 marks a new handler and 0x2 a full rebind.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class ActivityPproductDistributorBindingImpl extends ActivityPproductDistributorBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id alone. Slot 1 is the tagged button, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerListener;

    public ActivityPproductDistributorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPproductDistributorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // The button's binding tag is cleared once the button has been mapped to slot 1.
        this.btnSelectdistributor.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass sets both the listener and the font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value that is not an OnClickListener throws
        // ClassCastException at the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Example: after construction and a first pass the flags are 0. setClickHandler(h)
            // makes them 0x1, so the next pass attaches the wrapper (0x1 & 0x3 is nonzero) but
            // skips the font (0x1 & 0x2 is zero).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerViewsViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local stays null, and the button's listener is cleared.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerViewsViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSelectdistributor.setOnClickListener(clickHandlerViewsViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind, because the font value never changes.
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.btnSelectdistributor, this.btnSelectdistributor.getResources().getString(R.string.font_medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value, so the result can be passed straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler currently held, which the binding sets before
            // handing this wrapper out.
            this.value.onClick(arg0);
        }
    }
}
