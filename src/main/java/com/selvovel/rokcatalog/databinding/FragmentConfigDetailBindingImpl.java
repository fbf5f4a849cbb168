/*
 * Binds the default detail layout to an Accessory. It maps twelve view slots, and on each bind
 * pass copies the accessory's Description into txtDes and its Product into txtProduct and sets
 * fonts on five text views. mDirtyFlags uses 0x1 for a new accessory and 0x2 for a full refresh.
 * setAccessory and invalidateAll set bits and request a rebind, and executeBindings reads and
 * clears them under the lock. Fonts follow only the full-refresh bit, while the text follows both
 * bits; layoutConfig, layoutTitle and txtSubTitle receive null, so those fields stay null with
 * this layout.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentConfigDetailBindingImpl extends FragmentConfigDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 are found by id; slots 0 to 5 hold the root and the five text views whose tags
     * the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytProductTitle, 6);
        sViewsWithIds.put(R.id.imgCancel, 7);
        sViewsWithIds.put(R.id.txtProductTitle, 8);
        sViewsWithIds.put(R.id.layoutDesc, 9);
        sViewsWithIds.put(R.id.txtLblDoc, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    private final android.widget.RelativeLayout layoutRoot;

    public FragmentConfigDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentConfigDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must line up with the parent constructor; for example slot 3 becomes txtDes
        // and slot 1 becomes txtProduct, while the three nulls fill layoutConfig, layoutTitle and
        // txtSubTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , null
            , (android.widget.LinearLayout) bindings[9]
            , null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , null
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.productDescShort.setTag(null);
        this.txtDes.setTag(null);
        this.txtFormatPrice.setTag(null);
        this.txtPrice.setTag(null);
        this.txtProduct.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass applies both the fonts and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value; 0x2 alone reaches every branch in
                // executeBindings.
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
        // Any other id returns false; a value that is not an Accessory throws ClassCastException.
        if (BR.accessory == variableId) {
            setAccessory((com.selvovel.rokcatalog.model.Accessory) variable);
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

    /**
     * A null accessory is accepted, and the next pass then sets both text views to null text.
     */
    public void setAccessory(com.selvovel.rokcatalog.model.Accessory Accessory) {
        this.mAccessory = Accessory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accessory);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setAccessory during binding
            // sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        com.selvovel.rokcatalog.model.Accessory accessory = mAccessory;
        java.lang.String txtDesAccessoryDescription = null;
        java.lang.String txtProductAccessoryProduct = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null accessory both strings stay null, so the text views are cleared
                // rather than keeping the old values.
                if (accessory != null) {
                    // read accessory.Description
                    txtDesAccessoryDescription = accessory.Description;
                    // read accessory.Product
                    txtProductAccessoryProduct = accessory.Product;
                }
        }
        // Example: construction leaves 0x2, so this block and the text block both run; a later
        // setAccessory leaves 0x1, which fails this test, so the fonts are not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.productDescShort, this.productDescShort.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtDes, this.txtDes.getResources().getString(R.string.font_regular));
            // The price and product views take the medium font; the two description views take the
            // regular font.
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtFormatPrice, this.txtFormatPrice.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtPrice, this.txtPrice.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtProduct, this.txtProduct.getResources().getString(R.string.font_medium));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit, so the text is set on the first pass and again after each new
            // accessory.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDes, txtDesAccessoryDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProduct, txtProductAccessoryProduct);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessory
        flag 1 (0x2L): null
    flag mapping end*/
}
