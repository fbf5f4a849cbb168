/*
 * Binds the wide-screen project detail layout to three variables: a product count, a click
 * listener and a flag for the primary-products button. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the object's lock and updates only the views whose bits were set. Fonts and the back label's
 * start drawable are applied only on a full invalidation, which the constructor triggers once. All
 * seven clickable views share one reusable listener wrapper that forwards to the current handler.
 */
package com.selvovel.rokcatalog.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentDetailProjecttBindingSw600dpImpl extends FragmentDetailProjecttBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places views that are found by id rather than by binding tag in slots 17 to 23 of the
     * bindings array; mapBindings fills the lower slots from the layout's tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.layoutName, 19);
        sViewsWithIds.put(R.id.layoutLeftName, 20);
        sViewsWithIds.put(R.id.layoutRightName, 21);
        sViewsWithIds.put(R.id.layoutPrice, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Created on the first rebind that has a non-null handler and then reused, so a later handler
     * change only swaps the listener it wraps.
     */
    @Nullable
    private OnClickListenerImpl clickHandlerListener;

    /**
     * The 24 passed to mapBindings is the length of the bindings array, slots 0 through 23, with
     * the root layout in slot 0.
     */
    public FragmentDetailProjecttBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentDetailProjecttBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass constructor's parameter order slot by slot; the two
        // null arguments leave those parameters without a view for this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , null
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[18]
            );
        // Clearing the tags that mapBindings matched frees each view's tag for other code;
        // setRootTag afterwards records this binding on the root view so it can be looked up from
        // there.
        this.actionEdit.setTag(null);
        this.btnAddPrimaryProducts.setTag(null);
        this.btnAddProducts.setTag(null);
        this.imgRefresh.setTag(null);
        this.layoutLoading.setTag(null);
        this.layoutMsg.setTag(null);
        this.layoutNoProducts.setTag(null);
        this.lblBack.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.txtLblMoreActions.setTag(null);
        this.txtLblMsg.setTag(null);
        this.txtLblProjectPrice.setTag(null);
        this.txtPricingRefresh.setTag(null);
        this.txtProjectDescription.setTag(null);
        this.txtProjectName.setTag(null);
        this.txtProjectPrice.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass applies fonts, the
        // drawable, listeners and visibilities even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of ORing it in; that bit falls inside every mask
     * executeBindings tests (0x9, 0xa, 0xc and 0x8), so every group of views is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter or invalidateAll has not yet been consumed by
     * executeBindings.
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

    /**
     * Bit 0x1 tracks the size. A value of 0 shows the empty-state layout and hides the list; any
     * other value, including a negative one, does the reverse.
     */
    @Override
    public void setSize(int Size) {
        this.mSize = Size;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }
    /**
     * Bit 0x2 tracks the handler. Passing null detaches the listener from all seven clickable
     * views on the next rebind.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the visibility of btnAddPrimaryProducts: VISIBLE for true, GONE for
     * false.
     */
    @Override
    public void setIsPrimaryProductEnabled(boolean IsPrimaryProductEnabled) {
        this.mIsPrimaryProductEnabled = IsPrimaryProductEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so a field change never causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock before any view work. A setter called while
     * views are being updated therefore sets a fresh bit and gets a later pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickHandlerOnClick = null;
        int size = mSize;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean isPrimaryProductEnabled = mIsPrimaryProductEnabled;
        int noProductsVisibility = 0;
        int productsVisibility = 0;
        int primaryProductVisibility = 0;

        // Example: after setSize(0) the snapshot is 0x1. Since 0x1 & 0x9 is non-zero and
        // sizeIsZero is true, layoutNoProducts becomes VISIBLE and imgRefresh, recyclerView and
        // txtPricingRefresh become GONE; the 0x8 font block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // an empty project shows the "no products" layout instead of the list
                boolean sizeIsZero = size == 0;
                if((dirtyFlags & 0x9L) != 0) {
                    if(sizeIsZero) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                noProductsVisibility = ((sizeIsZero) ? (View.VISIBLE) : (View.GONE));

                productsVisibility = ((sizeIsZero) ? (View.GONE) : (View.VISIBLE));
        }
        // With a null handler the wrapper is left alone and clickHandlerOnClick stays null, so the
        // views below lose their listener.
        if ((dirtyFlags & 0xaL) != 0 && clickHandler != null) {
            if (clickHandlerListener == null) {
                clickHandlerListener = new OnClickListenerImpl();
            }
            clickHandlerOnClick = clickHandlerListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                    if(isPrimaryProductEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }


                primaryProductVisibility = ((isPrimaryProductEnabled) ? (android.widget.Button.VISIBLE) : (android.widget.Button.GONE));
        }
        // Runs on a handler change or a full invalidation; the same wrapper instance is given to
        // every clickable view.
        if ((dirtyFlags & 0xaL) != 0) {

            this.actionEdit.setOnClickListener(clickHandlerOnClick);
            this.btnAddPrimaryProducts.setOnClickListener(clickHandlerOnClick);
            this.btnAddProducts.setOnClickListener(clickHandlerOnClick);
            this.imgRefresh.setOnClickListener(clickHandlerOnClick);
            this.layoutLoading.setOnClickListener(clickHandlerOnClick);
            this.lblBack.setOnClickListener(clickHandlerOnClick);
            this.txtLblMoreActions.setOnClickListener(clickHandlerOnClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.imgRefresh.setVisibility(productsVisibility);
            this.layoutNoProducts.setVisibility(noProductsVisibility);
            this.recyclerView.setVisibility(productsVisibility);
            this.txtPricingRefresh.setVisibility(productsVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnAddPrimaryProducts.setVisibility(primaryProductVisibility);
        }
        // Only a full invalidation reaches this block, so font names are read from resources once
        // per invalidateAll rather than on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.layoutMsg, this.layoutMsg.getResources().getString(R.string.font_italic));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.lblBack, this.lblBack.getResources().getString(R.string.font_bold));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.lblBack, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lblBack.getContext(), R.drawable.ic_arrow_left_blue));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblMoreActions, this.txtLblMoreActions.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblMsg, this.txtLblMsg.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblProjectPrice, this.txtLblProjectPrice.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtPricingRefresh, this.txtPricingRefresh.getResources().getString(R.string.font_italic));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtProjectDescription, this.txtProjectDescription.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtProjectName, this.txtProjectName.getResources().getString(R.string.font_bold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtProjectPrice, this.txtProjectPrice.getResources().getString(R.string.font_semibold));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to; setValue replaces it in place.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so a caller sets no listener at all instead of a wrapper
         * with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards to the stored handler; executeBindings attaches this wrapper only after storing
         * a non-null value.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
