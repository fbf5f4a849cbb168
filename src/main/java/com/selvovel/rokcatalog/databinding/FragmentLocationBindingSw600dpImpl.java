/*
 * Keeps one click handler on four views and binds nothing else. The constructor maps 13 slots,
 * passes the views to the base binding in its parameter order, clears the tags of the root and the
 * four clickable views, and calls invalidateAll. setVariable or setClickHandler stores the handler
 * and sets bit 0x1. executeBindings swaps out the dirty bits under lock. When bit 0x1 or 0x2 is
 * set, it attaches the shared listener wrapper, or null, to all four views.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

/**
 * Tablet variant: the backdrop (layoutDummyClickable) takes the click handler with the three FABs,
 * and the search image and the two list panels are found by id. It has no toolbar.
 */
public class FragmentLocationBindingSw600dpImpl extends FragmentLocationBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 12 are found by id, and slots 1 to 4 are the tagged clickable views.
        sViewsWithIds.put(R.id.imgSearch, 5);
        sViewsWithIds.put(R.id.layoutChildContainer, 6);
        sViewsWithIds.put(R.id.layoutRelative, 7);
        sViewsWithIds.put(R.id.linLayVisibleLocationList, 8);
        sViewsWithIds.put(R.id.linearRegionList, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.tabs, 11);
        sViewsWithIds.put(R.id.view, 12);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerListener;

    public FragmentLocationBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the array length: the root at 0, then slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLocationBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: slot 3 comes before slot 2, and slot 4 is the
        // sixth argument. The five null arguments leave those base fields null with this layout.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , null
            , (android.widget.RelativeLayout) bindings[7]
            , null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , null
            , null
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , null
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fabMyLocation.setTag(null);
        this.fabRegions.setTag(null);
        this.fabVisibleRegions.setTag(null);
        // The backdrop is one of the four tagged views, so its tag is cleared along with the
        // buttons'.
        this.layoutDummyClickable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x2, which the 0x3 mask still matches, so a full rebind reattaches
                // the listeners.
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
        // Accepts only the clickHandler id; any other id returns false and stores nothing.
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
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is enough to make the next pass reattach the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under one lock keeps a handler set mid-pass for the
            // following pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerViewsViewOnClickListener = null;

        // Example: after construction, dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so all four views
        // get their listener state. With no handler yet that state is null, and a tap on the
        // backdrop runs no listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerViewsViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.fabMyLocation.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.fabRegions.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.fabVisibleRegions.setOnClickListener(clickHandlerViewsViewOnClickListener);
            // One wrapper serves four views. The handler receives the tapped view and must use it
            // to tell the backdrop from the buttons.
            this.layoutDummyClickable.setOnClickListener(clickHandlerViewsViewOnClickListener);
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
            // Null in gives null out, so the views lose their listener instead of getting an empty
            // delegate.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view unchanged to the current handler.
            this.value.onClick(arg0);
        }
    }
}
