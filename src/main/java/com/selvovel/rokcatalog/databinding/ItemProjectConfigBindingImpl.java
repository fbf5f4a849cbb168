/*
 * Binds one accessory row to a click handler and an Accessory. The constructor resolves the row's
 * views into an array, passes them to the parent type, clears their tags and marks the row for a
 * full bind. Each setter stores its variable, raises one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views each bit affects. One OnClickListenerImpl per binding is reused across passes, and that
 * same object serves imageViewDelete, imgAdd, imgMin and txtProductTitle.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

public class ItemProjectConfigBindingImpl extends ItemProjectConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound value go into slots 10 to 20 of the bindings array.
        // Slots 0 to 9 hold the views this class tags and updates. These numbers must agree with
        // the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 10);
        sViewsWithIds.put(R.id.bottom, 11);
        sViewsWithIds.put(R.id.layoutConfig, 12);
        sViewsWithIds.put(R.id.layoutLeftView, 13);
        sViewsWithIds.put(R.id.txtImagePreferred, 14);
        sViewsWithIds.put(R.id.layoutPriceQty, 15);
        sViewsWithIds.put(R.id.docLayout, 16);
        sViewsWithIds.put(R.id.txtLblDocument, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.layoutQty, 19);
        sViewsWithIds.put(R.id.imgHandle, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl clickHandlerListener;

    public ItemProjectConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, one slot for each index from 0 to 20 used below; a view that is
        // not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemProjectConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange always returns false. Each cast assumes its slot holds that exact view
        // type, so moving a view in the layout fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.daimajia.swipe.SwipeLayout) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; mboundView0
        // is the row's root layout in slot 0.
        this.imageViewDelete.setTag(null);
        this.imgAdd.setTag(null);
        this.imgMin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCont.setTag(null);
        this.txtDescription.setTag(null);
        this.txtLabel.setTag(null);
        this.txtPreferred.setTag(null);
        this.txtPrice.setTag(null);
        this.txtProductTitle.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll then sets only bit 0x4.
        // Because the masks 0x5 and 0x6 both contain 0x4, the first pass applies the fonts and
        // also pushes the handler and accessory, even while both are null.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns the flags rather than OR-ing them, but no pending work is lost: every mask in
     * executeBindings includes 0x4, so 0x4 covers the 0x1 and 0x2 bits it replaces.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll call until executeBindings takes and zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a BR id to its typed setter. A wrong object type throws ClassCastException at the
     * cast, and an unknown id returns false without touching the flags.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: clickHandler, 1: accessory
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

    /**
     * The field is written before bit 0x1 is raised, so any pass that sees the bit reads the new
     * handler. requestRebind schedules a later pass, so several setter calls in a row end up in
     * one executeBindings run.
     */
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the accessory as changed; notifyPropertyChanged tells listeners registered on
     * this binding for BR.accessory.
     */
    public void setAccessory(@Nullable com.selvovel.rokcatalog.model.Accessory Accessory) {
        this.mAccessory = Accessory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accessory);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock. A setter that runs during this pass
        // therefore raises a fresh bit and gets its own later pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.selvovel.rokcatalog.model.Accessory accessory = mAccessory;
        java.lang.String accessoryQtyString = null;
        java.lang.Integer accessoryQty = null;
        java.lang.String accessoryProduct = null;
        android.view.View.OnClickListener clickHandlerOnClickViewOnScreenDataBoundClickHandler = null;

        // 0x5 means the handler changed (0x1) or a full bind was requested (0x4). With a null
        // handler the local listener stays null, so the four views lose their click listeners.
        if ((dirtyFlags & 0x5L) != 0) {



                if (clickHandler != null) {
                    // reuse one listener wrapper around clickHandler
                    if (clickHandlerListener == null) {
                        clickHandlerListener = new OnClickListenerImpl();
                    }
                    // The return value of setValue is ignored; clickHandler is non-null here, so
                    // the wrapper itself is attached.
                    clickHandlerListener.setValue(clickHandler);
                    clickHandlerOnClickViewOnScreenDataBoundClickHandler = clickHandlerListener;
                }
        }
        // 0x6 means the accessory changed (0x2) or a full bind was requested (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // For a null accessory, Qty and Product stay null. safeUnbox turns a null Qty into
                // 0, so txtCont shows "0", while a Qty of 3 shows "3".
                if (accessory != null) {
                    // read Accessory.Qty
                    accessoryQty = accessory.Qty;
                    // read Accessory.Product
                    accessoryProduct = accessory.Product;
                }


                // read String.valueOf(Accessory.Qty)
                accessoryQtyString = java.lang.String.valueOf(com.selvovel.rokcatalog.databinding.ItemProjectConfigBindingImpl.safeUnbox(accessoryQty));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four views share one listener, so the handler tells them apart by the View
            // passed to onClick.
            this.imageViewDelete.setOnClickListener(clickHandlerOnClickViewOnScreenDataBoundClickHandler);
            this.imgAdd.setOnClickListener(clickHandlerOnClickViewOnScreenDataBoundClickHandler);
            this.imgMin.setOnClickListener(clickHandlerOnClickViewOnScreenDataBoundClickHandler);
            this.txtProductTitle.setOnClickListener(clickHandlerOnClickViewOnScreenDataBoundClickHandler);
        }
        // Fonts depend on no variable. They are reapplied only on bit 0x4 from invalidateAll, not
        // on setter calls, and their names come from string resources.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingUtils.setTextViewFont(this.txtCont, this.txtCont.getResources().getString(R.string.font_semibold));
            BindingUtils.setTextViewFont(this.txtDescription, this.txtDescription.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtLabel, this.txtLabel.getResources().getString(R.string.font_italic));
            BindingUtils.setTextViewFont(this.txtPreferred, this.txtPreferred.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtPrice, this.txtPrice.getResources().getString(R.string.font_medium));
            BindingUtils.setTextViewFont(this.txtProductTitle, this.txtProductTitle.getResources().getString(R.string.font_semibold));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // txtCont is an EditText, so each accessory change or full bind overwrites whatever
            // was typed into it with the stored Qty.
            TextViewBindingAdapter.setText(this.txtCont, accessoryQtyString);
            TextViewBindingAdapter.setText(this.txtProductTitle, accessoryProduct);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick forwards straight to this handler. executeBindings attaches the wrapper only
         * after calling setValue with a non-null handler.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns the wrapper for a non-null handler and null otherwise, so a caller can attach
         * the result directly as the listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): Accessory
        flag 2 (0x4L): null
    flag mapping end*/
}
