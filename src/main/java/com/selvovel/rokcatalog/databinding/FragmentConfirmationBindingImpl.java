/*
 * Binds the default confirmation-dialog layout: it maps six view slots and attaches one shared
 * click listener to both the cancel and the yes text views. mDirtyFlags uses 0x1 for a new handler
 * and 0x2 for a full refresh. setClickHandler and invalidateAll set bits and request a rebind, and
 * executeBindings reads and clears them under the lock. This layout sets no fonts, so a full
 * refresh does the same view work as a handler change.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentConfirmationBindingImpl extends FragmentConfirmationBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id; slots 0 to 2 hold the root and the cancel and yes views, whose
     * tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtLblDialogtitle, 3);
        sViewsWithIds.put(R.id.layoutLinearDialog, 4);
        sViewsWithIds.put(R.id.txtMsg, 5);
    }
    // views
    private final android.widget.RelativeLayout layoutRoot;
    // listeners
    private OnClickListenerImpl mClickHandlerListener;

    public FragmentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six is the array length, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, slot 1 becomes the cancel view, slot 2 the yes view and slot 3 the dialog
        // title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.txtLblCancel.setTag(null);
        this.txtLblYes.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass wires the listener even if no handler was set, in
        // which case both views get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value; 0x2 alone satisfies the 0x3 tests.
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
        // Other ids return false; a value that is not an OnClickListener throws
        // ClassCastException.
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

    /**
     * Passing null detaches the listener from both views on the next pass.
     */
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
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
            // Zeroing under the lock means a setter called during binding sets its bit again and
            // is not lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerViewsViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // One wrapper is reused across passes; a non-null handler yields that wrapper, so
                // both views share one listener object.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerViewsViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same listener; the handler receives the clicked view as its
            // argument and can tell cancel from yes by it.
            this.txtLblCancel.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.txtLblYes.setOnClickListener(clickHandlerViewsViewOnClickListener);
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
            // A null handler gives null, which setOnClickListener treats as removing the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler most recently set.
            this.value.onClick(arg0);
        }
    }
}
