/*
 * Binds the phone accessory list-item layout to a click handler and an Accessory. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. Later, executeBindings takes
 * and clears those bits under the lock and updates only the views tied to them. Bit 0x4 is the
 * full-rebind bit that invalidateAll sets, and it is part of both masks the method tests, so the
 * single pass after construction sets fonts, listeners and text together.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

public class ItemAccessoryBindingImpl extends ItemAccessoryBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 17 come from view ids. Slots 0 to 8 are tagged views, and the root mainaccLayout
     * is in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutConfig, 9);
        sViewsWithIds.put(R.id.layoutLeftView, 10);
        sViewsWithIds.put(R.id.titleLyt, 11);
        sViewsWithIds.put(R.id.txtImagePreferred, 12);
        sViewsWithIds.put(R.id.layoutPrice, 13);
        sViewsWithIds.put(R.id.layoutQty, 14);
        sViewsWithIds.put(R.id.layoutDoc, 15);
        sViewsWithIds.put(R.id.txtLblDocument, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ItemAccessoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots cover indices 0 through 17, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemAccessoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. The two null values fill the
        // layoutPriceQty and txtLblDesc positions, which this class does not map.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , null
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , null
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.imgAdd.setTag(null);
        this.imgMin.setTag(null);
        this.mainaccLayout.setTag(null);
        this.txtCont.setTag(null);
        this.txtDescription.setTag(null);
        this.txtEach.setTag(null);
        this.txtPreferred.setTag(null);
        this.txtPrice.setTag(null);
        this.txtProductTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Because 0x4 is in both the
                // 0x5 and 0x6 masks, the next pass still rebinds the click listeners and text
                // along with the fonts.
                mDirtyFlags = 0x4L;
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
        // Ids other than clickHandler and accessory return false, which tells the caller that the
        // variable does not belong to this layout.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.accessory == variableId) {
            setAccessory((com.selvovel.rokcatalog.model.Accessory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 makes the next pass rerun the listener branch (mask 0x5) but not the text
            // branch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setAccessory(com.selvovel.rokcatalog.model.Accessory Accessory) {
        this.mAccessory = Accessory;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6. After setAccessory alone the flags are 0x2, so the
            // text is redrawn while listeners and fonts are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accessory);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Integer accessoryQty = null;
        com.selvovel.rokcatalog.model.Accessory accessory = mAccessory;
        java.lang.String accessoryQtyTxtcontJavaLangStringCont = null;
        java.lang.String accessoryProduct = null;
        OnClickListenerImpl clickHandlerListener = null;

        // With a null handler this block is skipped and clickHandlerListener stays null. The later
        // setOnClickListener calls then clear both buttons' listeners.
        if ((dirtyFlags & 0x5L) != 0 && clickHandler != null) {
            // one reusable wrapper forwards clicks to the handler
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // The same wrapper object is reused across passes; only its target changes.
            clickHandlerListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (accessory != null) {
                    // read accessory.qty
                    accessoryQty = accessory.Qty;
                    // read accessory.product
                    accessoryProduct = accessory.Product;
                }


                // read String.valueOf(accessory.qty)
                accessoryQtyTxtcontJavaLangStringCont = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(accessoryQty));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both buttons share one listener, so the handler must tell them apart by the View
            // passed to onClick.
            this.imgAdd.setOnClickListener(clickHandlerListener);
            this.imgMin.setOnClickListener(clickHandlerListener);
        }
        // The fonts depend on no variable, so they are reapplied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
                    BindingUtils.setTextViewFont(this.txtCont, txtCont.getResources().getString(R.string.font_semibold));
                    BindingUtils.setTextViewFont(this.txtDescription, txtDescription.getResources().getString(R.string.font_regular));
                    BindingUtils.setTextViewFont(this.txtEach, txtEach.getResources().getString(R.string.font_medium));
                    BindingUtils.setTextViewFont(this.txtPreferred, txtPreferred.getResources().getString(R.string.font_regular));
                    BindingUtils.setTextViewFont(this.txtPrice, txtPrice.getResources().getString(R.string.font_medium));
                    BindingUtils.setTextViewFont(this.txtProductTitle, txtProductTitle.getResources().getString(R.string.font_bold));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCont, accessoryQtyTxtcontJavaLangStringCont);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductTitle, accessoryProduct);
        }
    }
    /**
     * Holds the current target, so the listener object attached to the views stays the same while
     * the handler changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener rather than a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // 0x1: clickHandler, 0x2: accessory, 0x4: static bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
