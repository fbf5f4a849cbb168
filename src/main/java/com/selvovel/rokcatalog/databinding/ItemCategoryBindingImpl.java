/*
 * Binds a category row whose root RelativeLayout is in slot 0, its name text in slot 1 and its
 * image in slot 2. The only work is setting the semibold font on the name, once, after
 * invalidateAll. There are no variables or observable fields, so a rebind happens only when
 * invalidateAll is called, including the call made by the constructor.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

public class ItemCategoryBindingImpl extends ItemCategoryBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is expLayout in slot 0 and the name is tagged in slot 1 for its font; the
        // image is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHolder, 2);
    }
    // views
    private final android.widget.TextView txtCategoryName;

    public ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, name 1, image 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional: root from slot 0, image from slot 2, name from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.expLayout.setTag(null);
        // Keeps the name view from slot 1 for executeBindings to set its font.
        this.txtCategoryName = (android.widget.TextView) bindings[1];
        this.txtCategoryName.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so the first pass applies the font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns a single bit, because the font is the only binding.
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
        // No observable fields are bound, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so hasPendingBindings is false after the pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Skipped on any pass where 0x1 is clear, so the font is set only after invalidateAll.
            BindingUtils.setTextViewFont(this.txtCategoryName, this.txtCategoryName.getResources().getString(R.string.font_semibold));
        }
    }
    // 0x1: static bindings (font)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
