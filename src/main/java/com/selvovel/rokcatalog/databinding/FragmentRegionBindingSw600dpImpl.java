/*
 * Binds the tablet region layout, which has no variables and no expressions. The constructor maps
 * the root and six id-found views into seven slots. It passes null for the back image, the
 * recycler layout, cancel, select and title, which this layout lacks, so code reading those base
 * fields must handle null. invalidateAll sets bit 0x1, and executeBindings only clears it.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.R;

public class FragmentRegionBindingSw600dpImpl extends FragmentRegionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and slots 1 to 6 are views found by id, which gives the 7 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.recyclerViewRegion, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.linLayCountryList, 3);
        sViewsWithIds.put(R.id.recyclerViewCountries, 4);
        sViewsWithIds.put(R.id.linLayStatesList, 5);
        sViewsWithIds.put(R.id.recyclerViewStates, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentRegionBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRegionBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional in the base order: the country list is slot 3, the state
        // list 5, progress 2, countries 4, regions 1 and states 6, and the other five are null.
        super(bindingComponent, root, 0
            , null
            , null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag marks it as already bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for a full rebind, because no variables exist.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id because this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notice is never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags ends the pending state, and no view is touched.
            mDirtyFlags = 0;
        }
        // No expressions: nothing to bind.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
