/*
 * Shows the text of a ProductItem in txtProductName. setProductItem stores the item and sets bit
 * 0x1, while invalidateAll sets bit 0x2, and both request a rebind. executeBindings then takes the
 * bits and, when either is set, copies the item's text into the view.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

/**
 * Category group row: shows the category's text.
 */
public class ItemChildCatalogBindingImpl extends ItemChildCatalogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view needs an id lookup: the root and txtProductName are found by their tags, in
        // slots 0 and 1.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemChildCatalogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemChildCatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that served to find the two views.
        this.txtProductName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only productItem is accepted; other ids return false.
        if (BR.productItem == variableId) {
            setProductItem((com.selvovel.rokcatalog.model.ProductItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProductItem(com.selvovel.rokcatalog.model.ProductItem ProductItem) {
        this.mProductItem = ProductItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.productItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so an item set during the pass marks fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvovel.rokcatalog.model.ProductItem productItem = mProductItem;
        // Mask 0x3 covers both bits. After setProductItem the flags are 0x1, and 0x1 & 0x3 = 1, so
        // the text is set; after invalidateAll, 0x2 & 0x3 = 2 also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item gives null text, which empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductName, productItem == null ? null : productItem.getText());
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
