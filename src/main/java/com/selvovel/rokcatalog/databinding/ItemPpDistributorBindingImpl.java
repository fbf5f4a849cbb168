/*
 * Applies fonts to a distributor row whose layout has no data variables. Construction maps three
 * slots, with the root in 0 and the two text views in 1 and 2, clears their tags and invalidates.
 * That pass sets a medium font on the name and a regular font on the line below. Both font names
 * are read from string resources and applied through BindingUtils.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.R;

public class ItemPpDistributorBindingImpl extends ItemPpDistributorBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id alone. Slots 1 and 2 are tagged, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemPpDistributorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots. Views are placed by their binding tags, since there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPpDistributorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        this.txtSubName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only one and is the bit executeBindings tests, so each
                // invalidateAll re-applies both fonts.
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
        // This layout declares no variables.
        boolean variableSet = true;
            return variableSet;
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
            mDirtyFlags = 0;
        }
        // The fonts depend on no data, so they are applied only after invalidateAll. A bare rebind
        // request finds the flags at zero and sets nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtName, this.txtName.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtSubName, this.txtSubName.getResources().getString(R.string.font_regular));
        }
    }
    // 0x1: static bindings (fonts)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
