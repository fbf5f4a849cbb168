/*
 * Binds a project-detail layout: it attaches one click handler to seven views, sets visibility
 * from a primary-product flag and a product count, and applies fonts to six labels. The public
 * constructor gathers 23 views, and the private one passes them to the parent class in its
 * parameter order. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the object's lock. It then updates only the
 * views whose bits, or the full-bind bit 8, are set.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

// This class initializes the views and sub-views of the DataBinding
public class FragmentDetailProjecttBindingImpl extends FragmentDetailProjecttBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending bits under synchronized(this): 1 is the click handler, 2 the primary-product flag, 4
     * the size and 8 a full bind.
     */
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    private FragmentDetailProjecttBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // constructor
    public FragmentDetailProjecttBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // 23 slots: tagged views fill indices 0 to 14 and the ids in sViewsWithIds fill 15 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    // private constructor
    private FragmentDetailProjecttBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindingViews) {
        // The slot indices and the argument order both have to line up with the parent
        // constructor's parameters.
        super(bindingComponent, root, 0, (ImageView) bindingViews[2], (Button) bindingViews[13],
                (Button) bindingViews[12], (ImageView) bindingViews[4], (View) bindingViews[9],
                (LinearLayout) bindingViews[16], (RelativeLayout) bindingViews[14], (TextView) bindingViews[18], (LinearLayout) bindingViews[15],
                (LinearLayout) bindingViews[10], (RelativeLayout) bindingViews[19], (LinearLayout) bindingViews[17], (RelativeLayout) null,
                (TextView) null, (ProgressBar) bindingViews[22], (RecyclerView) bindingViews[21], (LinearLayout) bindingViews[20],
                (TextView) bindingViews[5], (TextView) bindingViews[11], (TextView) bindingViews[6], (TextView) bindingViews[8],
                (TextView) bindingViews[3], (TextView) bindingViews[1], (TextView) bindingViews[7], (View) null);
        this.mDirtyFlags = -1L;
        this.actionEdit.setTag(null);
        this.btnAddPrimaryProducts.setTag(null);
        this.btnAddProducts.setTag(null);
        this.imgClose.setTag(null);
        this.imgRefresh.setTag(null);
        this.layoutLoading.setTag(null);

        this.layoutNoProducts.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindingViews[0];
        this.mboundView0.setTag(null);
        this.txtLblMoreActions.setTag(null);
        this.txtLblMsg.setTag(null);
        this.txtLblProjectPrice.setTag(null);
        this.txtPricingRefresh.setTag(null);
        this.txtProjectDescription.setTag(null);
        this.txtProjectName.setTag(null);
        this.txtProjectPrice.setTag(null);

        // binding views with Screen Root
        setRootTag(root);
        // mark all bindings dirty and request a rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with bit 8, which masks 9, 10 and 12 all contain, so a
            // full bind refreshes listeners, visibilities and fonts.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // Stores the value, marks it dirty and requests a rebind
    @Override
    public void setIsPrimaryProductEnabled(boolean IsPrimaryProductEnabled) {
        this.mIsPrimaryProductEnabled = IsPrimaryProductEnabled;
        synchronized (this) {
            // Bit 2 makes the next executeBindings recompute the add-primary button's visibility.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // Stores the value, marks it dirty and requests a rebind
    @Override
    public void setSize(int size) {
        this.mSize = size;
        synchronized (this) {
            // Bit 4 makes the next executeBindings recompute visibility for the no-products and
            // refresh views.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    // Stores the value, marks it dirty and requests a rebind
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 1 makes the next executeBindings reattach click listeners with the new handler.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are read only inside blocks guarded by the same mask that computes them,
        // so they are never applied unset.
        int isPrimaryProductEnabledViewVISIBLE = 0;
        int sizeViewVISIBLE = 0;
        int sizeViewGONE = 0;
        boolean sizeViewVisibility = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FragmentDetailProjecttBindingImpl.OnClickListenerImpl clickHandler = null;

        View.OnClickListener clickHandlerValue = mClickHandler;

        boolean isPrimaryProductEnabledValue = mIsPrimaryProductEnabled;
        int sizeValue = mSize;

        // Mask 9 is handler bit 1 plus full-bind bit 8; a null handler leaves clickHandler null.
        if ((dirtyFlags & 9) == 0 || clickHandlerValue == null) {
            clickHandler = null;
        } else {

            FragmentDetailProjecttBindingImpl.OnClickListenerImpl innerClass = this.mClickHandlerOnClickAndroidViewViewOnClickListener;

            if (innerClass != null) {
                clickHandler = innerClass;
            } else {
                innerClass = new FragmentDetailProjecttBindingImpl.OnClickListenerImpl();
                this.mClickHandlerOnClickAndroidViewViewOnClickListener = innerClass;
                clickHandler = innerClass;
            }

            // Returns the wrapper itself because the handler is non-null here.
            clickHandler = clickHandler.setValue(clickHandlerValue);
        }


        // Mask 10 is flag bit 2 plus full-bind bit 8. For example, with only bit 4 set, 4 & 10 is
        // 0 and the button keeps its visibility.
        if ((dirtyFlags & 10) != 0) {
            if ((dirtyFlags & 10) != 0) {
                if ((isPrimaryProductEnabledValue)) {
                    dirtyFlags |= 32;

                } else {
                    dirtyFlags |= 16;
                }
            }


            // The add-primary button shows only while the flag is true.
            isPrimaryProductEnabledViewVISIBLE = ((isPrimaryProductEnabledValue)) ? View.VISIBLE : View.GONE;
        }

        // Mask 12 is size bit 4 plus full-bind bit 8.
        if ((dirtyFlags & 12) != 0) {
            // Size 0 means no products, so layoutNoProducts shows while the refresh icon and its
            // label hide. For example, size 3 hides layoutNoProducts and shows both refresh views.
            sizeViewVisibility = (sizeValue) == 0;
            if ((dirtyFlags & 12) != 0) {
                if ((sizeViewVisibility)) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;

                }
            }


            sizeViewVISIBLE = ((sizeViewVisibility)) ? View.VISIBLE : View.GONE;
            sizeViewGONE = ((sizeViewVisibility)) ? View.GONE : View.VISIBLE;
        }


        // A null handler attaches null listeners, clearing the listeners these seven views had
        // before.
        if ((dirtyFlags & 9) != 0) {
            //Bind the click listener to the view

            this.actionEdit.setOnClickListener(clickHandler);
            this.btnAddPrimaryProducts.setOnClickListener(clickHandler);
            this.btnAddProducts.setOnClickListener(clickHandler);
            this.imgClose.setOnClickListener(clickHandler);
            this.imgRefresh.setOnClickListener(clickHandler);
            this.layoutLoading.setOnClickListener(clickHandler);

            this.txtLblMoreActions.setOnClickListener(clickHandler);
        }

        // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
        if ((dirtyFlags & 10) != 0) {
            this.btnAddPrimaryProducts.setVisibility(isPrimaryProductEnabledViewVISIBLE);
        }

        if ((dirtyFlags & 12) != 0) {
            // The refresh icon and its label always share a visibility, the opposite of
            // layoutNoProducts.
            this.imgRefresh.setVisibility(sizeViewGONE);
            this.layoutNoProducts.setVisibility(sizeViewVISIBLE);
            this.txtPricingRefresh.setVisibility(sizeViewGONE);
        }

        // Fonts are applied only on a full bind, since no setter sets bit 8.
        if ((dirtyFlags & 8) != 0) {
            //Bind font style with the textView

            BindingUtils.setTextViewFont(this.txtLblMoreActions, this.txtLblMoreActions.getResources().getString(R.string.font_medium));
            BindingUtils.setTextViewFont(this.txtLblMsg, this.txtLblMsg.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtLblProjectPrice, this.txtLblProjectPrice.getResources().getString(R.string.font_bold));
            BindingUtils.setTextViewFont(this.txtProjectDescription, this.txtProjectDescription.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtProjectName, this.txtProjectName.getResources().getString(R.string.font_bold));
            BindingUtils.setTextViewFont(this.txtProjectPrice, this.txtProjectPrice.getResources().getString(R.string.font_bold));
        }

    }

    /**
     * Forwards clicks to the most recently set handler, so the views keep a single listener object
     * across rebinds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public FragmentDetailProjecttBindingImpl.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null result for a null handler means no wrapper that would forward to nothing is
            // ever attached.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Reached only through a wrapper whose handler was non-null when it was attached to
            // the views.
            this.value.onClick(view);
        }
    }


    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // map view ids to their binding indices
        sViewsWithIds = new SparseIntArray();
        // Views gathered by id rather than by tag, occupying indices 15 to 22 of the 23-slot
        // array.
        sViewsWithIds.put(R.id.layoutName, 15);
        sViewsWithIds.put(R.id.layoutLeftName, 16);
        sViewsWithIds.put(R.id.layoutRightName, 17);
        sViewsWithIds.put(R.id.layoutMsg, 18);
        sViewsWithIds.put(R.id.layoutPrice, 19);
        sViewsWithIds.put(R.id.refreshLyt, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
    }
}
