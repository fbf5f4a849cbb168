/*
 * Renders the dialog's click handler and fixed fonts through two dirty bits, 0x1 for the handler
 * and 0x2 for the fonts. setClickHandler stores the handler, sets its bit and requests a rebind;
 * executeBindings takes and clears the bits under the lock, wraps the handler in one reused
 * listener and sets that listener on the recent, create and add-another choices. The constructor
 * maps five tagged slots, clears their tags and calls invalidateAll, so the first pass sets fonts
 * and listeners together.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

/**
 * Project choice dialog: the three choices take the click handler.
 */
public class DialogConfigAddBindingImpl extends DialogConfigAddBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null: every bound view, the root included, is reached by its tag.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogConfigAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogConfigAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root, 1 the title, 2 the recent project, 3 create project and 4 add
        // another project.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAddAnotherProject.setTag(null);
        this.txtCreateProject.setTag(null);
        this.txtLblDialogtitle.setTag(null);
        this.txtRecentProject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the font bit, but it also passes the 0x3 mask, so a full pass resets the
            // listeners too.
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
        // Any other id returns false, telling the caller that this layout did not take the
        // variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Set under the same lock that executeBindings takes, so a change made during a pass
            // is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and then clears the bits, so hasPendingBindings turns false once this pass
            // starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerListener = null;

        // Mask 0x3 covers both bits; with a null handler the wrapper is neither made nor updated,
        // and the choices get a null listener.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickHandlerListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title is left out; only the three choices get the listener.
            this.txtRecentProject.setOnClickListener(clickHandlerListener);
            this.txtCreateProject.setOnClickListener(clickHandlerListener);
            this.txtAddAnotherProject.setOnClickListener(clickHandlerListener);
        }
        // The fonts depend on no variable, so only the bit from invalidateAll applies them; a new
        // handler on its own leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtAddAnotherProject, this.txtAddAnotherProject.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtCreateProject, this.txtCreateProject.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblDialogtitle, this.txtLblDialogtitle.getResources().getString(R.string.font_bold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtRecentProject, this.txtRecentProject.getResources().getString(R.string.font_medium));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so the wrapper is installed only while it holds a handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
