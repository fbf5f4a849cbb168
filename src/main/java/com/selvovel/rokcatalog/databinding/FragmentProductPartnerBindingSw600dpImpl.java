/*
 * Keeps only the root view of its layout and has no variables, so binding does no view work.
 * Construction maps a one-slot array, clears the root's tag and marks bit 0x1 through
 * invalidateAll. The later executeBindings pass resets the flag to zero without touching any view,
 * after which hasPendingBindings reports false.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProductPartnerBindingSw600dpImpl extends FragmentProductPartnerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Holds 0x1 after invalidateAll and 0 after executeBindings; the initial -1 is overwritten in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductPartnerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // With no include table and no id map, the array has one slot, index 0, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentProductPartnerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
