/*
 * Shows a ProductItem's text and photo in a catalog group header. setProductItem stores the item,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock. When either bit is set, it writes the text to the name view and
 * passes the photo to ProductItem.loadImage, using null for both when no item is set.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

/**
 * Catalog group header: binds the product's text and photo.
 */
public class ItemProductBindingImpl extends ItemProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow has no binding tag, so it is found by id and put in slot 3. Slots 0 to 2 come
        // from tags.
        sViewsWithIds.put(R.id.arrowDownUp, 3);
    }


    public ItemProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, numbered 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Only the three tagged views are cleared; the arrow, found by id, is left as it is.
        this.expHeaderLayout.setTag(null);
        this.imgCatalog.setTag(null);
        this.txtCatalogName.setTag(null);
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
            // OR-ing keeps a pending 0x2, and either bit passes the shared 0x3 check in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.productItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvovel.rokcatalog.model.ProductItem productItem = mProductItem;
        // For example, invalidateAll followed by setProductItem leaves 0x3, and one pass handles
        // both.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCatalogName, productItem == null ? null : productItem.getText());
            com.selvovel.rokcatalog.model.ProductItem.loadImage(this.imgCatalog, productItem == null ? null : productItem.getPhoto());
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
