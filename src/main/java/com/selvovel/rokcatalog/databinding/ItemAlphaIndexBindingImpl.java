/*
 * Binds the alphabetical index row, whose root view is itself the TextView in slot 0. With no
 * variables and no id-mapped views, the only work is a pass that sets the semibold font. The
 * constructor's invalidateAll triggers that pass, and later passes run only after another
 * invalidateAll.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

public class ItemAlphaIndexBindingImpl extends ItemAlphaIndexBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemAlphaIndexBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot holds the root TextView; sViewsWithIds is null because no views are found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAlphaIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.textViewAlphabeticalIndex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit that executeBindings tests.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, because no binding reads a variable.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means an invalidateAll during the pass sets
            // the bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    BindingUtils.setTextViewFont(this.textViewAlphabeticalIndex, textViewAlphabeticalIndex.getResources().getString(R.string.font_semibold));
        }
    }
    // 0x1: static bindings (font)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
