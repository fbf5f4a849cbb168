/*
 * Binds a dialog layout with two buttons, a close image and two text views, wiring one shared
 * click handler to the three clickable views and setting the two texts' fonts. The constructor
 * maps the views into eight slots and calls invalidateAll, which sets bit 0x2 and asks for a
 * rebind. setClickHandler stores the handler, sets bit 0x1 and asks for another rebind.
 * executeBindings copies and clears mDirtyFlags under the object lock, then applies the listeners
 * if either bit is set and the fonts only if 0x2 is set. setClickHandler can be called before or
 * after the first pass, because the bits only accumulate until executeBindings reads them.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

public class FragmentProjectDeleteBindingImpl extends FragmentProjectDeleteBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 7 hold the two LinearLayouts found by id. Slots 0 to 5 hold the tagged
        // views, so mapBindings is given 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.linearLayout5, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentProjectDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProjectDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the base constructor's order: cancel 4, delete
        // 5, close 2, the two LinearLayouts 6 and 7, message 3, title 1. Zero local fields are
        // declared because nothing observable is bound.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing a view's tag marks it as already bound.
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.imgClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLblDeleteMsg.setTag(null);
        this.txtLblDialogtitle.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass sets the fonts and also passes the 0x3 test, setting the
        // listeners (null if no handler is set yet).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // 0x2 also passes the 0x3 test: a pending 0x1 becomes 0x2, and 0x2 & 0x3 = 0x2
                // still rebinds the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only clickHandler is accepted, and any other id returns false. A value that is not a
        // View.OnClickListener makes the cast throw ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // ORs, so a pending 0x2 from invalidateAll is kept alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickListener = null;

        // A null handler leaves the listener null, which removes the views' listeners.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue swaps the delegate inside the shared wrapper and returns the wrapper, which
            // is non-null here because the handler is non-null.
            clickHandlerOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        // Either bit rebinds. For example, after only setClickHandler the flags are 0x1, and 0x1 &
        // 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setOnClickListener(clickHandlerOnClickListener);
            this.btnDelete.setOnClickListener(clickHandlerOnClickListener);
            this.imgClose.setOnClickListener(clickHandlerOnClickListener);
        }
        // Fonts depend on no variable, so they are set on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.setTextViewFont(this.txtLblDeleteMsg, this.txtLblDeleteMsg.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtLblDialogtitle, this.txtLblDialogtitle.getResources().getString(R.string.font_medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to. It is replaced on each rebind that has a
         * handler.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so a caller that passes its result to
            // setOnClickListener clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so one handler can tell the cancel, delete and
            // close views apart.
            this.value.onClick(arg0);
        }
    }
}
