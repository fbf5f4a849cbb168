/*
 * Binds the tablet home layout: five side menu rows, the sliding background image and the root. A
 * handler set through setClickHandler or setVariable is wrapped in a single reused
 * OnClickListenerImpl and attached to all five rows in executeBindings. The rows get the regular
 * font on a full rebind. Dirty flag 0x1 marks a new handler and 0x2 a full rebind, and
 * executeBindings reads and clears both under the lock before it touches any view.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class ActivityHomeBindingSw600dpImpl extends ActivityHomeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The five side menu rows are tagged 1 to 5 because they take the click handler.
        sViewsWithIds.put(R.id.imgBg, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerListener;

    public ActivityHomeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array length: slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The slots follow the layout's tags: 1 products, 2 primary products, 3 projects, 4 locations,
     * 5 follow. Reordering these arguments would attach the fields to the wrong views.
     */
    private ActivityHomeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tablet layout has no bottom navigation: that field is null.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged row views get their binding tags cleared; imgBg, found by id, is left as
        // it is.
        this.imgFollow.setTag(null);
        this.imgLocations.setTag(null);
        this.imgPrimaryProducts.setTag(null);
        this.imgProducts.setTag(null);
        this.imgProjects.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 rebinds the listeners (0x2 & 0x3 is nonzero) and sets the row fonts.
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
        // Any other id returns false. A value that is not an OnClickListener throws
        // ClassCastException at the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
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

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Flag 0x1 alone re-attaches the listeners but not the fonts. With flags 0x1, 0x1 &
            // 0x3 is nonzero while 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, after the flags are taken, so all five rows get the same
        // listener in this pass.
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerViewsViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null handler leaves the local as null, so every row's listener is cleared, and
                // the wrapper is never given null on this path.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerViewsViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One wrapper serves every row; the handler tells them apart by the view's id.
            this.imgFollow.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.imgLocations.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.imgPrimaryProducts.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.imgProducts.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.imgProjects.setOnClickListener(clickHandlerViewsViewOnClickListener);
        }
        // The font values never change, so they are set only on a full rebind (flag 0x2): after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.imgFollow, this.imgFollow.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.imgLocations, this.imgLocations.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.imgPrimaryProducts, this.imgPrimaryProducts.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.imgProducts, this.imgProducts.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.imgProjects, this.imgProjects.getResources().getString(R.string.font_regular));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The binding keeps one wrapper and only swaps this value, so each row keeps the same
         * listener object while the handler is replaced by another non-null one.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value, so the result can be passed straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged, so the handler can tell the rows apart by
            // their ids.
            this.value.onClick(arg0);
        }
    }
}
