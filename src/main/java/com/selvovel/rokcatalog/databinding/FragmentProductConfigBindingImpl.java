/*
 * Binds the phone product summary layout. mapBindings fills 19 slots, and the private constructor
 * passes them to the base in the full constructor form, clears the tags it read and calls
 * invalidateAll. setClickHandler stores the handler, sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears the bits under the lock, installs one shared wrapper on seven
 * views when either bit is set, and applies eight fonts only for bit 0x2.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

/**
 * Binding for the phone product summary layout. Dirty bit 0x1 marks a new click handler; bit 0x2
 * marks a full rebind, which also reapplies the fonts.
 */
public class FragmentProductConfigBindingImpl extends FragmentProductConfigBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot lookup for views that have ids but no binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 hold the tagged views and 11 to 16 the views found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here run from 11 to 18, so the slot count passed to mapBindings must exceed
        // 18.
        sViewsWithIds.put(R.id.layoutTop, 11);
        sViewsWithIds.put(R.id.layoutChild, 12);
        sViewsWithIds.put(R.id.projectbuttonLayout, 13);
        sViewsWithIds.put(R.id.recyclerViewAccessories, 14);
        sViewsWithIds.put(R.id.txtEmpty, 15);
        sViewsWithIds.put(R.id.prg, 16);
        sViewsWithIds.put(R.id.optionLayout, 17);
        sViewsWithIds.put(R.id.tvLoadingInfo, 18);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickListener;

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before the
     * constructor returns.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductConfigBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and 18 the highest id slot, hence 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Uses the full base constructor, so tvLoadingInfo comes from slot 18 rather than being null.
     */
    private FragmentProductConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The phone layout has no back label, button row or option row: those stay null.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , null
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[11]
                , null
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.ProgressBar) bindings[16]
                , null
                , (android.widget.RelativeLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , null
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , null
        );
        this.imgClose.setTag(null);
        this.layoutLoading.setTag(null);
        this.layoutMsg.setTag(null);
        // The root is not passed to the base constructor, so this class keeps it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvErrorMsg.setTag(null);
        this.txtAddAnotherProject.setTag(null);
        this.txtAdded.setTag(null);
        this.txtAddtoProject.setTag(null);
        this.txtMoreActions.setTag(null);
        this.txtNewProject.setTag(null);
        this.txtProductTitle.setTag(null);
        // Links this binding to the root so it can be found from that view.
        setRootTag(root);
        // Marks a full pass, so the first executeBindings sets listeners and fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 2 also passes the 0x3 listener test.
            mDirtyFlags = 2;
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
        // Nothing observable is bound, so field changes never need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            // The only variable; a value that is not an OnClickListener fails this cast.
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        // Stored before the bit is set, so the rebind reads this handler.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that clickHandler changed.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set by another thread during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // No handler leaves the local null, so the seven views below drop their listeners.
            if (clickHandler != null) {
                // The wrapper is created once and kept; each handler change only swaps its
                // delegate.
                clickHandlerOnClickListener = (((mClickHandlerOnClickListener == null) ? (mClickHandlerOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickListener).setValue(clickHandler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The loading cover takes clicks so that the list under it gets none.
            this.imgClose.setOnClickListener(clickHandlerOnClickListener);
            this.layoutLoading.setOnClickListener(clickHandlerOnClickListener);
            // The same wrapper goes on every view, so the handler tells them apart by the view
            // passed to onClick.
            this.txtAddAnotherProject.setOnClickListener(clickHandlerOnClickListener);
            this.txtAdded.setOnClickListener(clickHandlerOnClickListener);
            this.txtAddtoProject.setOnClickListener(clickHandlerOnClickListener);
            this.txtMoreActions.setOnClickListener(clickHandlerOnClickListener);
            this.txtNewProject.setOnClickListener(clickHandlerOnClickListener);
        }
        // Example: after construction the flags are 0x2, so this runs once. setClickHandler(h)
        // then leaves 0x1, which rewires listeners and skips fonts, since 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {
            // Font names come from string resources and are read on each full pass.
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.layoutMsg, this.layoutMsg.getResources().getString(R.string.font_italic));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.tvErrorMsg, this.tvErrorMsg.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtAddAnotherProject, this.txtAddAnotherProject.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtAdded, this.txtAdded.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtAddtoProject, this.txtAddtoProject.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtMoreActions, this.txtMoreActions.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtNewProject, this.txtNewProject.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtProductTitle, this.txtProductTitle.getResources().getString(R.string.font_bold));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so the caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // setValue is only called here with a non-null handler, so value is set whenever views
            // hold this wrapper.
            this.value.onClick(view);
        }
    }
}
