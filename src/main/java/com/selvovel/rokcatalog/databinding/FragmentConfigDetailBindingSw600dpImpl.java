/*
 * Binds the sw600dp detail layout to an Accessory. It maps twelve view slots, puts the accessory's
 * Product into txtProductTitle on each bind pass, and sets fonts on five text views. mDirtyFlags
 * uses 0x1 for a new accessory and 0x2 for a full refresh. setAccessory and invalidateAll set bits
 * and request a rebind, and executeBindings reads and clears them under the lock. Fonts follow
 * only the full-refresh bit and the title follows both; txtFormatPrice and txtProduct receive
 * null, so those fields stay null with this layout and no description is bound from the accessory.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentConfigDetailBindingSw600dpImpl extends FragmentConfigDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 are found by id; slots 0 to 5 hold the root and the text views whose tags the
     * constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCancel, 6);
        sViewsWithIds.put(R.id.layoutTitle, 7);
        sViewsWithIds.put(R.id.lytProductTitle, 8);
        sViewsWithIds.put(R.id.txtSubTitle, 9);
        sViewsWithIds.put(R.id.layoutDesc, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public FragmentConfigDetailBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentConfigDetailBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the default layout, the root at slot 0 is passed as layoutConfig, txtProductTitle
        // comes from slot 1 and txtSubTitle from slot 9, and the two nulls fill txtFormatPrice and
        // txtProduct.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , null
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.layoutConfig.setTag(null);
        this.productDescShort.setTag(null);
        this.txtDes.setTag(null);
        this.txtLblDoc.setTag(null);
        this.txtPrice.setTag(null);
        this.txtProductTitle.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass applies both the fonts and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value; 0x2 alone reaches every branch.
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
     * A null accessory is accepted and clears the title text on the next pass.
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
            // Reading and zeroing under the lock keeps a concurrent setAccessory from being lost,
            // because it sets its bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String txtProductTitleAccessoryProduct = null;
        com.selvovel.rokcatalog.model.Accessory accessory = mAccessory;

        if ((dirtyFlags & 0x3L) != 0) {
                // Only Product is read here; with a null accessory the title is set to null text.
                if (accessory != null) {
                    // read accessory.Product
                    txtProductTitleAccessoryProduct = accessory.Product;
                }
        }
        // Example: after construction the flags are 0x2, so both the fonts and the title are
        // bound; a later setAccessory leaves 0x1, which skips this block but passes the 0x3 test
        // below.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.productDescShort, this.productDescShort.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtDes, this.txtDes.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblDoc, this.txtLblDoc.getResources().getString(R.string.font_regular));
            // In this layout the price takes the bold font and the title the medium font, while
            // the description views and txtLblDoc take the regular font.
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtPrice, this.txtPrice.getResources().getString(R.string.font_bold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtProductTitle, this.txtProductTitle.getResources().getString(R.string.font_medium));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on either bit, so the title follows each new accessory.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductTitle, txtProductTitleAccessoryProduct);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessory
        flag 1 (0x2L): null
    flag mapping end*/
}
