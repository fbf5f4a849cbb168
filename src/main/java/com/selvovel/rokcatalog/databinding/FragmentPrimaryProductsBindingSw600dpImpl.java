/*
 * Binds the sw600dp primary products layout, which has tvProject where the default layout has a
 * toolbar and txtAddtoProjects. mapBindings fills nine slots, the constructor passes them on and
 * starts a full pass, and setClickHandler marks bit 0x1 and requests a rebind. executeBindings
 * consumes the dirty bits. Either bit rewires the shared click wrapper onto imgDistributor,
 * tvSelectedDistributor and tvProject, and only bit 0x2 sets the fonts.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentPrimaryProductsBindingSw600dpImpl extends FragmentPrimaryProductsBinding  {

    /**
     * This layout includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are views found by id alone; slots 0 to 4 are tagged, with 0 being the root.
        sViewsWithIds.put(R.id.imgDistInfo, 5);
        sViewsWithIds.put(R.id.layoutCategoryList, 6);
        sViewsWithIds.put(R.id.layoutDistributor, 7);
        sViewsWithIds.put(R.id.layoutLoading, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerListener;

    public FragmentPrimaryProductsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root once; the slot count must cover the highest index in
        // sViewsWithIds, here 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPrimaryProductsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // toolbar and txtAddtoProjects are null: this layout has tvProject instead.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , null
            );
        this.distHeader.setTag(null);
        this.imgDistributor.setTag(null);
        // Slot 0 is not passed to the base constructor, so this class keeps it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelectedDistributor.setTag(null);
        this.tvProject.setTag(null);
        // Registers this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full pass: bit 0x2 drives both the listener block and the font block.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            // A value that is not an OnClickListener fails this cast with a ClassCastException.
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
            // Only bit 0x1 is added, so a handler change alone does not reapply fonts.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that clickHandler changed.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically, so a change arriving during this pass sets its
        // bit again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerViewsViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The wrapper is created on first use and kept; later handlers only replace the
                // delegate it holds.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerViewsViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here clears clicks on all three views, which happens when the pass
            // runs with no handler set.
            this.imgDistributor.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.tvSelectedDistributor.setOnClickListener(clickHandlerViewsViewOnClickListener);
            this.tvProject.setOnClickListener(clickHandlerViewsViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Fonts are looked up by string resource on each full pass.
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.distHeader, this.distHeader.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.tvSelectedDistributor, this.tvSelectedDistributor.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.tvProject, this.tvProject.getResources().getString(R.string.font_medium));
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
            // Null in gives null out, so a missing handler turns into no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the same view, so one handler can tell the three sources
            // apart.
            this.value.onClick(arg0);
        }
    }
}
