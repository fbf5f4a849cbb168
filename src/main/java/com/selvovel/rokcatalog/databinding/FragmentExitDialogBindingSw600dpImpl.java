/*
 * Binds the sw600dp exit dialog, which binds the same shared click handler as the default layout
 * and also sets the title's font. The handler arrives through setVariable or setClickHandler;
 * either one stores it, sets bit 0x1 and requests a rebind. executeBindings swaps the dirty bits
 * out under lock. It attaches the shared OnClickListenerImpl, or null, to the three clickable
 * views when bit 0x1 or 0x2 is set. It applies the semibold title font only when bit 0x2, set by
 * invalidateAll, is present.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentExitDialogBindingSw600dpImpl extends FragmentExitDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // No, Yes and the close icon take the click handler (slots 1 to 3); the title (slot 4)
        // takes a font.
        sViewsWithIds.put(R.id.layoutMiddleText, 5);
        sViewsWithIds.put(R.id.layoutTitle, 6);
        sViewsWithIds.put(R.id.txtLblDeleteMsg, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerListener;

    public FragmentExitDialogBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array length: slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentExitDialogBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The message text comes from slot 7 and the title from slot 4, passed last. This keeps
        // the base fields matching the default layout even though the slots differ.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        this.imgClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title is a tagged view in this layout, so its tag is cleared along with those of the
        // clickable views.
        this.txtLblDialogtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1. 0x2 alone still rebinds the listeners, and
                // it also reapplies the font.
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
        // Only the clickHandler id is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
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
            // Bit 0x1 alone rebinds the listeners and skips the font step, because 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed under one lock, so a setter during this pass schedules
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerViewsViewOnClickListener = null;

        // Example: the first pass after construction has dirtyFlags 0x2, and 0x2 & 0x3 is 2. The
        // listeners are set (null if there is no handler yet), and the 0x2 test below also sets
        // the font.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerViewsViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNo.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.btnYes.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.imgClose.setOnClickListener(clickHandlerViewsViewOnClickListener);
        }
        // The font name is read from a string resource at bind time, so it follows the resources
        // of the title's context.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblDialogtitle, this.txtLblDialogtitle.getResources().getString(R.string.font_semibold));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate makes the views drop their listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed through, so one handler can tell No, Yes and close apart.
            this.value.onClick(arg0);
        }
    }
}
