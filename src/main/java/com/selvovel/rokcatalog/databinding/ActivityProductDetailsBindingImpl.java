/*
 * Renders the product details variables onto the views, with one dirty bit per variable plus one
 * bit for the fixed font. Each setter stores its value, sets its bit and asks for a rebind;
 * executeBindings later takes and clears the bits under the object's lock and touches only the
 * views whose inputs changed. The constructor finds the views through mapBindings, clears the tags
 * it read and calls invalidateAll, so the first pass applies the handler, the visibility and the
 * font together.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class ActivityProductDetailsBindingImpl extends ActivityProductDetailsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is found by id alone; slots 0 to 3 are tagged, with 0 being the root.
        sViewsWithIds.put(R.id.layoutLoading, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerListener;

    public ActivityProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the layout's tags: 1 is the close button, 2 the retry panel, 3
        // the try-again button and 4 the loading overlay.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags that mapBindings read; the loading overlay was found by id, so its tag
        // is left as it is.
        this.btnClose.setTag(null);
        this.btnTryAgain.setTag(null);
        this.layoutRetry.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the font bit 0x4, yet that bit also passes the 0x5 and 0x6 masks in
                // executeBindings, so a full rebind reapplies the listeners and the visibility
                // too.
                mDirtyFlags = 0x4L;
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
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.noNetwork == variableId) {
            setNoNetwork((java.lang.Boolean) variable);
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
            // Bit 0x1 marks the handler; it is set under the lock that executeBindings uses, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setNoNetwork(java.lang.Boolean NoNetwork) {
        this.mNoNetwork = NoNetwork;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.noNetwork);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one step, so setters that run after this point trigger
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerViewsViewOnClickListener = null;
        java.lang.Boolean noNetwork = mNoNetwork;
        int noNetworkViewVISIBLEViewGONE = 0;

        // Mask 0x5 is the handler bit or the font bit; with a null handler the wrapper is skipped,
        // and both buttons get a null listener.
        if ((dirtyFlags & 0x5L) != 0) {
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerViewsViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        // safeUnbox turns null into false, so a null or false noNetwork hides the retry panel and
        // only true shows it.
        if ((dirtyFlags & 0x6L) != 0) {
                // read noNetwork ? View.VISIBLE : View.GONE
                noNetworkViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(noNetwork)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnClose.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.btnTryAgain.setOnClickListener(clickHandlerViewsViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutRetry.setVisibility(noNetworkViewVISIBLEViewGONE);
        }
        // The font name comes from a string resource and depends on no variable, so only the 0x4
        // bit from invalidateAll applies it.
        if ((dirtyFlags & 0x4L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.btnTryAgain, this.btnTryAgain.getResources().getString(R.string.font_medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): noNetwork
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, so a view is left with no listener rather than a
            // wrapper that holds null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
