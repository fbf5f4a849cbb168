/*
 * Binds an alternate product-screen layout that holds only the root RelativeLayout and
 * layoutChildContainer, so nothing is bound dynamically. It fills FragmentProductBinding with
 * nulls for the other views. That leaves txtLblLstUpdate and txtLstUpdate null for any code
 * holding this binding.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.R;

public class FragmentProductBindingSw600dpImpl extends FragmentProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only one non-root id is mapped, which gives the two-slot array below: slot 0 is the root
        // and slot 1 the child container.
        sViewsWithIds.put(R.id.layoutChildContainer, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    // holds the current changed property
    private long mDirtyFlags = -1L;

    public FragmentProductBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentProductBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because these arguments are null, callers that read the text-view fields through the
        // base type must check for null with this variant.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , null
                , null
                , null
                , null
                , null
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Still records a pending rebind, so hasPendingBindings reports true until
            // executeBindings clears it.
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
    protected void executeBindings() {
        // Only resets the flags, since no view here depends on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
