/*
 * Binds the wide-screen distributor dialog layout to the same click-handler variable as
 * FragmentDistributordialogBindingImpl, with the same dirty bits: 0x1 for the handler and 0x2 for
 * a full invalidation. setClickHandler and setVariable record a bit and request a rebind.
 * executeBindings consumes the bits under the lock, wires one forwarding listener to the four
 * clickable views, and applies fonts to the three text views only on a full invalidation.
 */
package com.selvovel.rokcatalog.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentDistributordialogBindingSw600dpImpl
    extends FragmentDistributordialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Uses the same id-to-slot table as FragmentDistributordialogBindingImpl: seven views found by
     * id go into slots 8 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 8);
        sViewsWithIds.put(R.id.outlinedTextField, 9);
        sViewsWithIds.put(R.id.rvDistributorsList, 10);
        sViewsWithIds.put(R.id.btnLayout, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.layoutNoNetwork, 13);
        sViewsWithIds.put(R.id.layoutEmpty, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Wrapper created on the first rebind with a non-null handler and reused on every rebind after
     * that.
     */
    @Nullable
    private OnClickListenerImpl clickHandlerListener;

    /**
     * 15 is the length of the bindings array, slots 0 to 14, with the root layout in slot 0.
     */
    public FragmentDistributordialogBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentDistributordialogBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike FragmentDistributordialogBindingImpl, slot 4 is passed as btnCancel and slot 5 as
        // btnCreate; every cast must stay in the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings matched; setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.btnCancel.setTag(null);
        this.btnClose.setTag(null);
        this.btnCreate.setTag(null);
        this.btnTryAgain.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvInfo.setTag(null);
        this.tvTitle.setTag(null);
        this.txtEmpty.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 so the first pass sets fonts and listeners, with null listeners
        // if no handler has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit set by a setter or invalidateAll has not yet been cleared
     * by executeBindings.
     */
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
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // The handler is stored before the bit is set, so a pass that picks up the bit reads the
        // new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Returns true only for BR.clickHandler; any other id is ignored and reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copying and clearing the flags under the lock means a setter that runs during this method
     * schedules another pass instead of being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickHandlerOnClick = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // A null handler skips the wrapper and leaves clickHandlerOnClick null, so the four views
        // have their listeners cleared.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            if (clickHandlerListener == null) {
                clickHandlerListener = new OnClickListenerImpl();
            }
            clickHandlerOnClick = clickHandlerListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCancel.setOnClickListener(clickHandlerOnClick);
            this.btnClose.setOnClickListener(clickHandlerOnClick);
            this.btnCreate.setOnClickListener(clickHandlerOnClick);
            this.btnTryAgain.setOnClickListener(clickHandlerOnClick);
        }
        // Example: the constructor's invalidateAll gives a snapshot of 0x2. Since 0x2 & 0x3 is
        // non-zero, listeners are set (null if no handler exists), and 0x2 & 0x2 applies the
        // regular, medium and regular fonts.
        if ((dirtyFlags & 0x2L) != 0) {

            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.tvInfo, this.tvInfo.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.tvTitle, this.tvTitle.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtEmpty, this.txtEmpty.getResources().getString(R.string.font_regular));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns this only when a non-null value was stored.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the click, together with the clicked view, to the stored handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
