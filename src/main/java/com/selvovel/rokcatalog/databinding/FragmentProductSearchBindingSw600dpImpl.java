/*
 * Toggles a container's visibility from an int count, sets fixed icons on two search fields and
 * sets fonts on two labels. The constructor receives a 13-slot array from mapBindings, where slots
 * 0 to 5 hold the updated views and 6 to 12 come from sViewsWithIds. It passes the array to the
 * base class, resets tags and calls invalidateAll. Dirty bits written by setSize and invalidateAll
 * decide which blocks executeBindings runs after it copies and clears them.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentProductSearchBindingSw600dpImpl extends FragmentProductSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 6 to 12, views that are only handed to the base constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSearch, 6);
        sViewsWithIds.put(R.id.viewSep, 7);
        sViewsWithIds.put(R.id.txtLblKeywordResult, 8);
        sViewsWithIds.put(R.id.txtLblCatalogResult, 9);
        sViewsWithIds.put(R.id.recyclerViewSearch, 10);
        sViewsWithIds.put(R.id.layoutNoResult, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Container in slot 3; its visibility is the only value derived from mSize.
     */
    private final android.widget.RelativeLayout mboundView3;

    /**
     * 0x1 marks a new size and 0x2 a full refresh. The -1 lasts only until invalidateAll in the
     * constructor resets it to 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductSearchBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentProductSearchBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters are positional. The keyword field's slot 1 comes before the catalog
        // field's slot 2 in the array but after it in the argument list, so the order of indices
        // here must be kept as is.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[7]
        );
        this.edtSearchByCatalog.setTag(null);
        this.edtSearchKeyword.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.txtLblNoResult.setTag(null);
        this.txtLblTryagain.setTag(null);
        setRootTag(root);
        // First pass: bit 0x2 applies icons and fonts, and with mSize at 0 the slot-3 view becomes
        // VISIBLE.
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the size id is accepted. Unboxing the Object throws for null or a non-Integer,
        // while any other id returns false.
        if (BR.size == variableId) {
            setSize((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the count, sets bit 0x1 under the lock, notifies size observers, then asks for a
     * rebind.
     */
    public void setSize(int Size) {
        this.mSize = Size;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together keeps a concurrent setSize from being lost; its bit
        // survives for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sizeVisibilityBoolean = false;
        int sizeVisibilityViewGONEViewVISIBLE = 0;
        int size = mSize;

        // Either bit triggers the recompute. Example: size 7 yields GONE, while size 0 or any
        // negative value yields VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read size > 0
                sizeVisibilityBoolean = (size) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(sizeVisibilityBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read size > 0 ? View.GONE : View.VISIBLE
                sizeVisibilityViewGONEViewVISIBLE = ((sizeVisibilityBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Skipped after a plain setSize (snapshot 1, and 1 & 0x2 is 0); runs only after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.edtSearchByCatalog, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.edtSearchByCatalog.getContext(), R.drawable.ic_search_product));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.edtSearchKeyword, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.edtSearchKeyword.getContext(), R.drawable.ic_search_product));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblNoResult, this.txtLblNoResult.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblTryagain, this.txtLblTryagain.getResources().getString(R.string.font_regular));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the computation, so the value set here was always computed in
            // this pass.
            this.mboundView3.setVisibility(sizeVisibilityViewGONEViewVISIBLE);
        }
    }
}
