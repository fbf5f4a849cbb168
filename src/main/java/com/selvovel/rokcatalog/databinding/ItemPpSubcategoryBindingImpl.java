/*
 * Applies fonts to a product row that has no data variables. Construction maps six slots, casts
 * them into the base fields, clears the tags of the root and the four text views and invalidates,
 * so a first pass runs. That pass sets a medium font on the product id and regular fonts on both
 * descriptions and the info text. The check box gets none.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.R;

public class ItemPpSubcategoryBindingImpl extends ItemPpSubcategoryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The check box is located by its id and put in slot 5, while mapBindings fills the other
        // slots from the views' tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is found by id alone; slots 0 to 4 are tagged, with 0 being the root.
        sViewsWithIds.put(R.id.checkBox, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemPpSubcategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 must exceed the highest slot used, here 5 for the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPpSubcategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 5 is the check box, 3 the full description, 2
        // the short description, 1 the product id and 4 the info details.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The check box is not cleared here because it was found by id, not by a binding tag.
        this.productDescFull.setTag(null);
        this.productDescShort.setTag(null);
        this.productId.setTag(null);
        this.txtInfoDetails.setTag(null);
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
        // Only bit 0x1 exists. A rebind requested without invalidateAll finds it clear and sets
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.productDescFull, this.productDescFull.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.productDescShort, this.productDescShort.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.productId, this.productId.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtInfoDetails, this.txtInfoDetails.getResources().getString(R.string.font_regular));
        }
    }
    // 0x1: static bindings (fonts)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
