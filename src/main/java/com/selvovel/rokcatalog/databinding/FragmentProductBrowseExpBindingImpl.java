/*
 * Binds the expandable browse layout, a RelativeLayout root with no expressions and no variables.
 * The constructor pulls the root from a one-slot mapBindings result, attaches this binding to it
 * and sets a single dirty bit through invalidateAll. The rebind this schedules calls
 * executeBindings, which only zeroes the bit, so hasPendingBindings is true from construction
 * until that first pass.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The expandable product browse layout binds no expressions. Only its root is tracked, so one binding slot is
 * enough.
 */
public class FragmentProductBrowseExpBindingImpl extends FragmentProductBrowseExpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentProductBrowseExpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id table and no includes, mapBindings finds just the tagged root, stored in
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentProductBrowseExpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange has no observable to watch.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The lookup tag is cleared first; setRootTag then stores this binding on the root for
        // DataBindingUtil.getBinding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        // Taking the lock keeps this write from racing the clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the bit set by invalidateAll has not yet been cleared by a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted; BR.clickHandler (3), for example, returns true but is neither
        // stored nor bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is touched; only the pending state ends.
            mDirtyFlags = 0;
        }
    }
}
