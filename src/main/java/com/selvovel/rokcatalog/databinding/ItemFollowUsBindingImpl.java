/*
 * Fills a Follow Us row from a FollowUsItem: the image resource, the title and the subtitle, with
 * semibold and regular fonts on the two texts. setFollowUsItem and invalidateAll set bits 0x1 and
 * 0x2 of mDirtyFlags and request a rebind. executeBindings takes the bits and updates the views in
 * one pass. Within a pass the item is read first, then the fonts are applied, then the image and
 * texts are set.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.model.FollowUsItem;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

/**
 * The root RelativeLayout is exposed as layoutFollowUs, so there is no separate root view field.
 */
public class ItemFollowUsBindingImpl extends ItemFollowUsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: the root and the three bound views are tagged, slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ItemFollowUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFollowUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layoutFollowUs, 1 the image, 2 the title and 3 the subtitle; the
        // arguments follow the base constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgFollowUs.setTag(null);
        this.layoutFollowUs.setTag(null);
        this.txtFollowUsSubTitle.setTag(null);
        // Clears the tags that served to find the four views.
        this.txtFollowUsTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass sets fonts,
        // image and texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 also passes the 0x3 checks, so a full rebind shows the item again.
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
        // 4: followUsItem
        if (BR.followUsItem == variableId) {
            setFollowUsItem((FollowUsItem) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    public void setFollowUsItem(FollowUsItem FollowUsItem) {
        this.mFollowUsItem = FollowUsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.followUsItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so an item set during the pass marks fresh bits
            // and is bound in the next pass.
            mDirtyFlags = 0;
        }
        FollowUsItem followUsItem = mFollowUsItem;
        // These stay 0 and null unless a non-null item is read below.
        int followUsItemImage = 0;
        java.lang.String followUsItemTitle = null;
        java.lang.String followUsItemSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item clears the texts and the image.
                if (followUsItem != null) {
                    // read followUsItem.image
                    followUsItemImage = followUsItem.getImage();
                    // read followUsItem.title
                    followUsItemTitle = followUsItem.getTitle();
                    // read followUsItem.subTitle
                    followUsItemSubTitle = followUsItem.getSubTitle();
                }
        }
        // Fonts are set only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.setTextViewFont(this.txtFollowUsSubTitle, this.txtFollowUsSubTitle.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtFollowUsTitle, this.txtFollowUsTitle.getResources().getString(R.string.font_semibold));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setFollowUsItem(item) the flags are 0x1. Since 0x1 & 0x3 is nonzero,
            // these calls run, while 0x1 & 0x2 is zero, so the fonts above are skipped.
            this.imgFollowUs.setImageResource(followUsItemImage);
            TextViewBindingAdapter.setText(this.txtFollowUsSubTitle, followUsItemSubTitle);
            TextViewBindingAdapter.setText(this.txtFollowUsTitle, followUsItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followUsItem
        flag 1 (0x2L): null
    flag mapping end*/
}
