/*
 * Binds the price dialog layout into DialogPriceBinding and gives its two labels their fonts
 * through BindingUtils. The constructor maps slots 0 to 3, clears the tags of the root and both
 * labels, tags the root and calls invalidateAll, which sets the one dirty flag and asks for a
 * rebind. executeBindings then takes and clears the flags under the lock and, while 0x1 was set,
 * applies fonts whose names come from string resources. With no variable to change, only another
 * invalidateAll makes it apply the fonts again.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

public class DialogPriceBindingImpl extends DialogPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the WebView is found by id; the root and both labels are found by their binding
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.webview, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array length: slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtMsgs.setTag(null);
        this.txtlblGo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // this layout binds no variable
        variableSet = false;
        // False for every id, so a caller can tell that no variable was taken.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fonts depend on no variable, so they are set on a full rebind only.
        if ((dirtyFlags & 0x1L) != 0) {
            // font_regular goes to the progress text and font_medium to the cancel label; each
            // name is read through that view's own resources.
            BindingUtils.setTextViewFont(this.txtMsgs, this.txtMsgs.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtlblGo, this.txtlblGo.getResources().getString(R.string.font_medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
