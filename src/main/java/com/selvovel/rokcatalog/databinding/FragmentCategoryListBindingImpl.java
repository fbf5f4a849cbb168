/*
 * Binds the category-list fragment layout. It collects the layout's views into the parent
 * binding's typed fields, forwards one click handler to the try-again button, and applies the
 * regular font to two text views. Pending work is kept in mDirtyFlags: bit 0x1 marks a changed
 * click handler and bit 0x2 marks a full refresh. setClickHandler and invalidateAll set bits and
 * call requestRebind, and executeBindings later reads and clears the bits under the object lock
 * before touching views. The font work follows only bit 0x2, so it runs after construction or
 * invalidateAll but not when only the handler changes.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentCategoryListBindingImpl extends FragmentCategoryListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 3 are not listed here and hold the
     * root and the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutSubTestContainer, 4);
        sViewsWithIds.put(R.id.categoryExpandableList, 5);
        sViewsWithIds.put(R.id.layoutLoading, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.layoutEmpty, 8);
    }
    // listeners
    private OnClickListenerImpl mClickHandlerListener;

    public FragmentCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 passed to mapBindings is the array length, covering slots 0 through 8 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must match the parent constructor, e.g. slot 3 is the
        // try-again button and the root at slot 0 becomes layoutPrimaryProducts; the leading 0 is
        // the observable field count, in line with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ExpandableListView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the views mapBindings located by tag, before setRootTag stores this
        // binding on the root.
        this.btnTryAgain.setTag(null);
        this.layoutPrimaryProducts.setTag(null);
        this.tvInfo.setTag(null);
        this.txtEmpty.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings wires the listener and applies
        // the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value; 0x2 alone is enough because every branch
                // in executeBindings tests 0x2 or 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave the binding unchanged; a value of the wrong type
        // throws ClassCastException at the cast.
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

    /**
     * Stores the handler before setting bit 0x1 so the scheduled pass reads the new value; a null
     * handler removes the button's listener on that pass.
     */
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding sets its
            // bit again and is picked up later rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerViewsViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A single wrapper is created on first use and retargeted afterwards; setValue
                // returns it for a non-null handler, while a null handler leaves this null and the
                // button loses its listener.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerViewsViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnTryAgain.setOnClickListener(clickHandlerViewsViewOnClickListener);
        }
        // Example: after construction dirtyFlags is 0x2, so both the listener and the fonts are
        // bound; a later setClickHandler leaves only 0x1, which passes the 0x3 tests but skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.tvInfo, this.tvInfo.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtEmpty, this.txtEmpty.getResources().getString(R.string.font_regular));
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
         * Target for forwarded clicks, replaced on each setValue.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler so the caller passes null straight to setOnClickListener
         * and detaches the listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to whichever handler was last set
            // through setValue.
            this.value.onClick(arg0);
        }
    }
}
