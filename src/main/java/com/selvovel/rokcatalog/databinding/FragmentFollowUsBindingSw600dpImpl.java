/*
 * Binds the sw600dp Follow Us layout, which, like the default layout, only applies fonts to the
 * terms label and the version text. This layout has no toolbar, so the base receives null for it.
 * The constructor's invalidateAll sets the one dirty bit, 0x1, and executeBindings clears it and
 * applies the two fonts.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

public class FragmentFollowUsBindingSw600dpImpl extends FragmentFollowUsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The wide layout has no toolbar; the list is found by id in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewFollowUs, 3);
    }
    // views
    private final android.widget.LinearLayout layoutRoot;

    public FragmentFollowUsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, the two tagged texts at 1 and 2, and the list at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFollowUsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.txtLblTandC.setTag(null);
        this.txtVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any id without storing the value.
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
        // The single bit 0x1 gates both fonts, so they are applied only on passes that follow
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingUtils.setTextViewFont(this.txtLblTandC, this.txtLblTandC.getResources().getString(R.string.font_semibold));
            BindingUtils.setTextViewFont(this.txtVersion, this.txtVersion.getResources().getString(R.string.font_regular));
        }
    }
    // 0x1: static bindings (fonts)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
