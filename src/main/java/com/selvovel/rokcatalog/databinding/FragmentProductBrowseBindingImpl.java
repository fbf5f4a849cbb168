/*
 * Binds the coordinator-layout version of the product browse screen to one click-handler variable
 * and applies fonts to its status texts. The private constructor unpacks a 19-slot bindings array
 * into the FragmentProductBrowseBinding parameters, passing null for views this layout lacks. It
 * then clears tags and requests a full rebind. setClickHandler sets bit 0x1 and schedules a
 * rebind. executeBindings swaps out the dirty bits under lock, points one reusable
 * OnClickListenerImpl at the handler and attaches it to the retry button. On full invalidation it
 * also sets fonts on four text views.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentProductBrowseBindingImpl extends FragmentProductBrowseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Expression-free ids fill slots 6 to 18; slots 1 to 5 hold the views that have bindings,
        // and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.layoutTop, 7);
        sViewsWithIds.put(R.id.drpList, 8);
        sViewsWithIds.put(R.id.outlinedTextField, 9);
        sViewsWithIds.put(R.id.dropSearch, 10);
        sViewsWithIds.put(R.id.ic_SearchIcon, 11);
        sViewsWithIds.put(R.id.txtSearch, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.layoutSubFragmentContainer, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.layoutNoResult, 17);
        sViewsWithIds.put(R.id.layoutEmpty, 18);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // holds the current changed property
    private long mDirtyFlags = -1L;

    public FragmentProductBrowseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentProductBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is btnTryAgain, 4 is txtEmpty, 2 is txtLblNoResult, 3 is txtLblTryagain and 1 is
        // txtlastUpdated. Among the public fields, btnSearch, recyclerViewROK, txtLblCollapse,
        // txtLblExpand, txtLblLstUpdate and txtLstUpdate get null and stay null with this layout.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) null
                , (android.widget.Button) bindings[5]
                , (android.widget.AutoCompleteTextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) null
                , (android.widget.LinearLayout) null
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) null
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) null
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[16]
                , (android.widget.ExpandableListView) bindings[15]
                , (android.widget.ExpandableListView) null
                , (com.google.android.material.tabs.TabLayout) bindings[13]
                , (android.widget.LinearLayout) null
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) null
                , (android.widget.TextView) null
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) null
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[12]
                , (android.widget.TextView) bindings[1]
        );
        this.btnTryAgain.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtEmpty.setTag(null);
        this.txtLblNoResult.setTag(null);
        this.txtLblTryagain.setTag(null);
        this.txtlastUpdated.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full pass; because the listener test masks with 0x3, this bit
            // reapplies the listener as well as the fonts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind on its own.
        return false;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Example: starting from 0, the flags become 0x1. The next executeBindings passes the
            // 0x3 test and re-attaches the listener, but fails the 0x2 test, so the fonts are not
            // reapplied.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells any registered property callbacks about clickHandler before
        // the rebind is requested.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing inside the lock means a concurrent setter's bits land after
            // this read and drive the next pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // A null handler skips the stub entirely and leaves the local listener null.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            // reuse the listener stub, creating it on first use
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the retry button receives the handler in this layout; a null value detaches any
            // earlier listener.
            this.btnTryAgain.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Each font name comes from string resources: txtLblNoResult gets the semibold name
            // and the other three get the regular one.
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtEmpty,
                    this.txtEmpty.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblNoResult,
                    this.txtLblNoResult.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblTryagain,
                    this.txtLblTryagain.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtlastUpdated,
                    this.txtlastUpdated.getResources().getString(R.string.font_regular));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings attach nothing instead of a
            // stub whose onClick would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to whichever handler the last setValue stored, so one stub instance serves
            // every later handler change.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
