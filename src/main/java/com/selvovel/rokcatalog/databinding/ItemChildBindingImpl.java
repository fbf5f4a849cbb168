/*
 * Binds the phone layout of a catalog child row. The constructor maps the layout's views into five
 * slots, and executeBindings applies the fonts of the configure button and the description.
 * mDirtyFlags carries the state: bit 0x1 marks a new ProductItem and bit 0x2 a full invalidation.
 * Setters and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * them. Only bit 0x2 leads to view changes, so the fonts are applied after construction or
 * invalidateAll.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

/**
 * Phone child row of a catalog group. The adapter fills the row; the binding sets the fonts.
 */
public class ItemChildBindingImpl extends ItemChildBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // countryInput and autoCategoryOne are found by id into slots 3 and 4. The root,
        // txtDescription and btnConfigure come from their layout tags into slots 0 to 2.
        sViewsWithIds.put(R.id.countryInput, 3);
        sViewsWithIds.put(R.id.autoCategoryOne, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.AutoCompleteTextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that served to find these views; countryInput and autoCategoryOne were
        // found by id and are left untouched.
        this.mboundView0.setTag(null);
        this.btnConfigure.setTag(null);
        this.txtDescription.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass sets the
        // fonts.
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
        // Any other id returns false, telling the caller that this layout has no such variable.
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
        // Observers of this binding hear of the change before executeBindings is scheduled.
        notifyPropertyChanged(BR.productItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter running during the pass marks fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvovel.rokcatalog.model.ProductItem productItem = mProductItem;
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.btnConfigure, this.btnConfigure.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtDescription, this.txtDescription.getResources().getString(R.string.font_regular));
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
