/*
 * Binds the tablet accessory list-item layout to the same click handler and Accessory as the phone
 * variant, using the same cycle of setter, dirty bit and executeBindings. The two variants have
 * different views. Here the root LinearLayout is kept privately in mboundView0, and the parent
 * receives null for layoutDoc, layoutLeftView, layoutPrice and mainaccLayout, so those public
 * fields are null in this variant. The title falls back to "Product Group" when the accessory or
 * its product is null, and this binding sets no font on txtDescription.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

public class ItemAccessoryBindingSw600dpImpl extends ItemAccessoryBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 16 come from view ids. Slots 0 to 7 are tagged views, with the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutConfig, 8);
        sViewsWithIds.put(R.id.titleLyt, 9);
        sViewsWithIds.put(R.id.txtImagePreferred, 10);
        sViewsWithIds.put(R.id.txtLblDesc, 11);
        sViewsWithIds.put(R.id.txtDescription, 12);
        sViewsWithIds.put(R.id.txtLblDocument, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.layoutPriceQty, 15);
        sViewsWithIds.put(R.id.layoutQty, 16);
    }
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ItemAccessoryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots cover indices 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemAccessoryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. The four null values are layoutDoc, layoutLeftView,
        // layoutPrice and mainaccLayout; txtDescription and txtLblDesc are id-mapped views in
        // slots 12 and 11.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imgAdd.setTag(null);
        this.imgMin.setTag(null);
        // The root is bound here rather than through mainaccLayout, which is null in this variant.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCont.setTag(null);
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
                // 0x4 lies in both masks that executeBindings tests, so the first pass sets
                // listeners, fonts and text at once.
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
        // Unknown ids return false and leave all state unchanged.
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
            // Bit 0x1 reruns only the listener branch (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setAccessory(com.selvovel.rokcatalog.model.Accessory Accessory) {
        this.mAccessory = Accessory;
        synchronized(this) {
            // Bit 0x2 reruns only the text branch (mask 0x6).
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
            // Copying and then clearing under the lock means a setter that runs during this pass
            // keeps its bit, and the change is picked up on the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Integer accessoryQty = null;
        java.lang.String accessoryProductJavaLangObjectNullProductGroupAccessoryProduct = null;
        java.lang.String accessoryQtyTxtcontJavaLangStringCont = null;
        com.selvovel.rokcatalog.model.Accessory accessory = mAccessory;
        java.lang.String accessoryProduct = null;
        boolean accessoryProductNull1 = false;
        OnClickListenerImpl clickHandlerListener = null;

        // A null handler skips this block and leaves clickHandlerListener null, so both buttons
        // lose their listeners below.
        if ((dirtyFlags & 0x5L) != 0 && clickHandler != null) {
            // one reusable wrapper forwards clicks to the handler
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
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
                    accessoryProductNull1 = (accessoryProduct) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if(accessoryProductNull1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read accessory.product == null ? "Product Group" : accessory.product
            accessoryProductJavaLangObjectNullProductGroupAccessoryProduct = ((accessoryProductNull1) ? ("Product Group") : (accessoryProduct));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imgAdd.setOnClickListener(clickHandlerListener);
            this.imgMin.setOnClickListener(clickHandlerListener);
        }
        // Unlike the phone variant, this list leaves out txtDescription, so this binding never
        // sets a font on it.
        if ((dirtyFlags & 0x4L) != 0) {
                    BindingUtils.setTextViewFont(this.txtCont, txtCont.getResources().getString(R.string.font_semibold));
                    BindingUtils.setTextViewFont(this.txtEach, txtEach.getResources().getString(R.string.font_medium));
                    BindingUtils.setTextViewFont(this.txtPreferred, txtPreferred.getResources().getString(R.string.font_regular));
                    BindingUtils.setTextViewFont(this.txtPrice, txtPrice.getResources().getString(R.string.font_medium));
                    BindingUtils.setTextViewFont(this.txtProductTitle, txtProductTitle.getResources().getString(R.string.font_bold));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCont, accessoryQtyTxtcontJavaLangStringCont);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductTitle, accessoryProductJavaLangObjectNullProductGroupAccessoryProduct);
        }
    }
    /**
     * Works like the phone variant's wrapper: the view keeps one listener object while setValue
     * retargets it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view, which lets the handler tell imgAdd from imgMin.
            this.value.onClick(arg0);
        }
    }
    // 0x1: clickHandler, 0x2: accessory, 0x4: static bindings,
    // 0x8 / 0x10: product present / product missing
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
