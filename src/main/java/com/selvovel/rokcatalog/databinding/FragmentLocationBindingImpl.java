/*
 * Binds the location fragment layout to a single click-listener variable. setClickHandler stores
 * the listener, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a full
 * rebind. executeBindings takes and clears the bits under the lock. When either bit is set, it
 * points the three floating action buttons at one shared OnClickListenerImpl that forwards to the
 * handler, or clears their listeners when the handler is null.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentLocationBindingImpl extends FragmentLocationBinding  {

    /**
     * There are no included sub-layouts, so no child bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 9; slot 0 is the root and slots 1 to 3 are the three buttons,
     * found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.layoutRelative, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.layoutChildContainer, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // cached click listener wrapper
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the length of the bindings array, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow argument order: fabRegions comes from slot 3 and
        // fabVisibleRegions from slot 2, so any change to the layout or to sViewsWithIds must keep
        // these casts in step.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , null
            , (android.widget.RelativeLayout) bindings[8]
            , null
            , null
            , (android.widget.RelativeLayout) bindings[6]
            , null
            , null
            , null
            , (android.widget.ProgressBar) bindings[9]
            , null
            , null
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Clears the lookup tags on the three buttons and the root now that they are held in
        // fields.
        this.fabMyLocation.setTag(null);
        this.fabRegions.setTag(null);
        this.fabVisibleRegions.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning discards a pending 0x1, which is harmless because the only mask used,
                // 0x3, includes 0x2.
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
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler; notification and the rebind request follow.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only clickHandler is declared for this layout; any other id returns false.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a setter call made during this pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickHandlerOnClickListener = null;

        android.view.View.OnClickListener viewModelClickHandler = mClickHandler;

        // Example: setClickHandler(null) leaves the flags at 0x1, so this test fails, the local
        // stays null, and the block below calls setOnClickListener(null) on each button.
        if ((dirtyFlags & 0x3L) != 0 && viewModelClickHandler != null) {
            // The wrapper is created once and reused on later passes.
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickHandlerOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.fabMyLocation.setOnClickListener(clickHandlerOnClickListener);
            this.fabRegions.setOnClickListener(clickHandlerOnClickListener);
            this.fabVisibleRegions.setOnClickListener(clickHandlerOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards each button click to the listener last given to setValue, so the three buttons
     * share one instance.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target makes the buttons get no listener at all.
            return value == null ? null : this;
        }
        public void onClick(android.view.View view) {
                // executeBindings attaches this wrapper only after a non-null target is stored, so
                // value is set when this runs.
                value.onClick(view);
        }
    }
}
