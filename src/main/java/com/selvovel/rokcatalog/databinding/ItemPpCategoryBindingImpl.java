/*
 * Shows a CategoryItem's category name in the root text view. setCategoryItem stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a full refresh.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it reads the
 * name and writes it to the text view, passing null when no item is set.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvovel.rokcatalog.BR;

public class ItemPpCategoryBindingImpl extends ItemPpCategoryBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are found by id. The only slot, 0, is the tagged root text view.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ItemPpCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the tagged root text view lands in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPpCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.txtProductName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough because executeBindings tests the mask 0x3, which
                // covers both this bit and the item bit.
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
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout did not take the
        // variable.
        if (BR.categoryItem == variableId) {
            setCategoryItem((com.selvovel.rokcatalog.model.CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCategoryItem(com.selvovel.rokcatalog.model.CategoryItem CategoryItem) {
        this.mCategoryItem = CategoryItem;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit. For example, flags 0x2 become 0x3 and the next
            // pass still refreshes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoryItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and then zeroed under the lock. A setter running during the pass
            // sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvovel.rokcatalog.model.CategoryItem categoryItem = mCategoryItem;
        java.lang.String categoryItemCategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the name null, so the text view is cleared rather than
                // keeping text from an earlier item.
                if (categoryItem != null) {
                    // read categoryItem.categoryName
                    categoryItemCategoryName = categoryItem.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductName, categoryItemCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
