/*
 * Binds a project detail row to a click handler and an Accessory. The constructor maps 21 view
 * slots, passes them to ItemProjectDetailBinding, clears their tags and schedules a full bind. The
 * setters record which variable changed as a bit in mDirtyFlags. executeBindings copies and zeroes
 * those bits, rebuilds the shared click listener, shows the accessory's quantity and product, and
 * applies fonts only on a full bind.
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

public class ItemProjectDetailBindingImpl extends ItemProjectDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Here the views with updated values take slots 0 to 10, and the id-only views start at
        // slot 11. Any layout change must keep these numbers in step with the constructor's casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 11);
        sViewsWithIds.put(R.id.bottom, 12);
        sViewsWithIds.put(R.id.layoutConfig, 13);
        sViewsWithIds.put(R.id.layoutLeftView, 14);
        sViewsWithIds.put(R.id.txtImagePreferred, 15);
        sViewsWithIds.put(R.id.layoutPrice, 16);
        sViewsWithIds.put(R.id.layoutQty, 17);
        sViewsWithIds.put(R.id.docLayout, 18);
        sViewsWithIds.put(R.id.txtLblDocument, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl clickHandlerListener;

    public ItemProjectDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 21 covers indices 0 to 20; slots for views that are not found stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemProjectDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable fields matches onFieldChange always returning false. bottom and
        // docLayout go to the parent but are not kept there as fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.daimajia.swipe.SwipeLayout) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the markers mapBindings used to locate the bound views, including txtEach, which
        // ItemProjectConfigBindingImpl does not have.
        this.imageViewDelete.setTag(null);
        this.imgAdd.setTag(null);
        this.imgMin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCont.setTag(null);
        this.txtDescription.setTag(null);
        this.txtEach.setTag(null);
        this.txtLabel.setTag(null);
        this.txtPreferred.setTag(null);
        this.txtPrice.setTag(null);
        this.txtProductTitle.setTag(null);
        // After the root is tagged, invalidateAll sets bit 0x4, which both the handler mask 0x5
        // and the accessory mask 0x6 contain, so the first pass covers everything.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Collapsing every pending bit into 0x4 is safe because each update block in executeBindings
     * tests a mask that includes 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true from the first dirty bit until executeBindings takes the flags.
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
     * An id other than clickHandler or accessory is rejected with false, and the flags are left
     * unchanged.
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
     * The handler is stored before bit 0x1 is set, so any pass that sees the bit also sees the new
     * value.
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
     * A null Accessory is accepted and later shows as quantity "0" with a null product title.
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
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets setters that run during the pass queue new
        // bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.selvovel.rokcatalog.model.Accessory accessory = mAccessory;
        java.lang.String accessoryQtyString = null;
        android.view.View.OnClickListener clickHandlerOnClickViewOnScreenDataBoundClickHandler = null;
        java.lang.Integer accessoryQty = null;
        java.lang.String accessoryProduct = null;

        // Entered when the handler changed or on a full bind. A null handler leaves the listener
        // local null, which detaches clicks from all four views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (clickHandler != null) {
                    // reuse one listener wrapper around clickHandler
                    if (clickHandlerListener == null) {
                        clickHandlerListener = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper here because clickHandler is known to be
                    // non-null.
                    clickHandlerListener.setValue(clickHandler);
                    clickHandlerOnClickViewOnScreenDataBoundClickHandler = clickHandlerListener;
                }
        }
        // Entered for an accessory change or a full bind.
        if ((dirtyFlags & 0x6L) != 0) {



                // Qty is read as an Integer. If it or the accessory is null, safeUnbox yields 0,
                // so Qty null gives "0" and Qty 12 gives "12".
                if (accessory != null) {
                    // read Accessory.Qty
                    accessoryQty = accessory.Qty;
                    // read Accessory.Product
                    accessoryProduct = accessory.Product;
                }


                // read String.valueOf(Accessory.Qty)
                accessoryQtyString = java.lang.String.valueOf(com.selvovel.rokcatalog.databinding.ItemProjectDetailBindingImpl.safeUnbox(accessoryQty));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The four views share one listener object, so the handler must rely on the View
            // argument to know which one was tapped.
            this.imageViewDelete.setOnClickListener(clickHandlerOnClickViewOnScreenDataBoundClickHandler);
            this.imgAdd.setOnClickListener(clickHandlerOnClickViewOnScreenDataBoundClickHandler);
            this.imgMin.setOnClickListener(clickHandlerOnClickViewOnScreenDataBoundClickHandler);
            this.txtProductTitle.setOnClickListener(clickHandlerOnClickViewOnScreenDataBoundClickHandler);
        }
        // Runs only on a full bind, so later setter calls never reapply these seven fonts.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingUtils.setTextViewFont(this.txtCont, this.txtCont.getResources().getString(R.string.font_semibold));
            BindingUtils.setTextViewFont(this.txtDescription, this.txtDescription.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtEach, this.txtEach.getResources().getString(R.string.font_medium));
            BindingUtils.setTextViewFont(this.txtLabel, this.txtLabel.getResources().getString(R.string.font_italic));
            BindingUtils.setTextViewFont(this.txtPreferred, this.txtPreferred.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtPrice, this.txtPrice.getResources().getString(R.string.font_medium));
            BindingUtils.setTextViewFont(this.txtProductTitle, this.txtProductTitle.getResources().getString(R.string.font_semibold));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Writing Qty into the EditText txtCont replaces any unsaved user input whenever the
            // accessory changes or a full bind runs.
            TextViewBindingAdapter.setText(this.txtCont, accessoryQtyString);
            TextViewBindingAdapter.setText(this.txtProductTitle, accessoryProduct);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The forwarding target; executeBindings sets it only to a non-null handler before
         * attaching the wrapper.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null handler lets a caller attach the result directly and so remove
         * the listener.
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
