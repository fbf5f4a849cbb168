/*
 * Binds the sw600dp product browse layout. mapBindings fills 25 slots from the root, and the
 * private constructor passes them to the base class in its fixed order and then calls
 * invalidateAll. A new click handler sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes the bits under the lock, rewires the shared wrapper on 0x1 or 0x2, and applies fonts on
 * 0x2 only. No observable fields are tracked, so onFieldChange has nothing to handle.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

/**
 * Binds the sw600dp product browse layout. The click handler goes to search, try-again, expand all
 * and collapse all, and the labels get their fonts on a full rebind.
 */
public class FragmentProductBrowseBindingSw600dpImpl extends FragmentProductBrowseBinding {

    /**
     * No included layouts, so mapBindings needs no include info.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place views that have ids but no binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 10 to 24 are found by id, and slots 0 to 9 by binding tag.
        sViewsWithIds = new SparseIntArray();
        // Each index must stay below the slot count passed to mapBindings, which is 25.
        sViewsWithIds.put(R.id.layoutTop, 10);
        sViewsWithIds.put(R.id.layoutViewSearch, 11);
        sViewsWithIds.put(R.id.drpList, 12);
        sViewsWithIds.put(R.id.outlinedTextField, 13);
        sViewsWithIds.put(R.id.dropSearch, 14);
        sViewsWithIds.put(R.id.ic_SearchIcon, 15);
        sViewsWithIds.put(R.id.txtSearch, 16);
        sViewsWithIds.put(R.id.layoutHeader, 17);
        sViewsWithIds.put(R.id.tabLayout, 18);
        sViewsWithIds.put(R.id.tabLayoutMore, 19);
        sViewsWithIds.put(R.id.layoutList, 20);
        sViewsWithIds.put(R.id.recyclerViewROK, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
        sViewsWithIds.put(R.id.layoutNoResult, 23);
        sViewsWithIds.put(R.id.layoutEmpty, 24);
    }

    /**
     * One wrapper per binding, created on the first pass that has a handler and reused after that.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // holds the current changed property
    private long mDirtyFlags = -1L;

    public FragmentProductBrowseBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the base expects; if a layout change alters a view's class, this
     * cast fails at construction.
     */
    private FragmentProductBrowseBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no toolbar, phone list or single last-update line: those fields stay
        // null here.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.Button) bindings[9]
                , (android.widget.AutoCompleteTextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) null
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (android.widget.ProgressBar) bindings[22]
                , (android.widget.ExpandableListView) null
                , (android.widget.ExpandableListView) bindings[21]
                , (com.google.android.material.tabs.TabLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.appcompat.widget.Toolbar) null
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[16]
                , (android.widget.TextView) null
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.btnSearch.setTag(null);
        this.btnTryAgain.setTag(null);
        ((View) bindings[0]).setTag(null);
        this.txtEmpty.setTag(null);
        this.txtLblCollapse.setTag(null);
        this.txtLblExpand.setTag(null);
        this.txtLblLstUpdate.setTag(null);
        this.txtLblNoResult.setTag(null);
        this.txtLblTryagain.setTag(null);
        this.txtLstUpdate.setTag(null);
        // Ties this binding to the root view so it can be fetched from that view.
        setRootTag(root);
        // Marks a full pass, so fonts and listeners are set on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1. Bit 0x2 also passes the 0x3 test, so the listeners are
            // still rewired.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // clickHandler is the only variable; any other id returns false, so the caller can tell it
        // is not part of this layout.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Stored before the bit is set, so the pass it triggers sees this value.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the clickHandler property changed.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock, so a bit set while this pass runs waits for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Needs both a pending change and a handler. With no handler the local stays null, and the
        // views below lose their listeners.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself, because clickHandler is non-null here.
            clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share one wrapper, so the handler tells them apart by the view passed
            // to onClick.
            this.btnSearch.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnTryAgain.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.txtLblCollapse.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.txtLblExpand.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Example: the constructor's invalidateAll leaves 0x2, so the first pass sets listeners
        // and all seven fonts. A later setClickHandler leaves only 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtEmpty,
                    this.txtEmpty.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblCollapse,
                    this.txtLblCollapse.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblExpand,
                    this.txtLblExpand.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblLstUpdate,
                    this.txtLblLstUpdate.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblNoResult,
                    this.txtLblNoResult.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblTryagain,
                    this.txtLblTryagain.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLstUpdate,
                    this.txtLstUpdate.getResources().getString(R.string.font_semibold));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current delegate. Views keep the same wrapper, so swapping this redirects their clicks.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null value yields null, so callers can hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only non-null handlers are passed to setValue in this class, so value is set once
            // the wrapper is installed.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
