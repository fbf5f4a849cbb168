/*
 * Binds one ProjectItem to a project list row. setProjectItem stores the item, raises bit 0x1 and
 * requests a rebind. executeBindings later copies the project-for and project-name strings into
 * two text views. Bit 0x2, set by invalidateAll from the constructor, also triggers a one-time
 * font setup. The radio button is only found by id and is never updated here.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

public class ItemProjectListBindingImpl extends ItemProjectListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // btnRadioProject has an id but no bound value, so it takes slot 3, after the updated
        // views in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnRadioProject, 3);
    }

    public ItemProjectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for each index from 0 to 3 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProjectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the three updated views have their tags cleared; btnRadioProject is left as found.
        this.linearLayoutProjectHeadings.setTag(null);
        this.textViewProjectFor.setTag(null);
        this.textViewProjectHeading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still covers a pending item update, because the text mask 0x3
                // includes 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // projectItem is the only variable handled; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 10: projectItem
        if (BR.projectItem == variableId) {
            setProjectItem((com.selvovel.rokcatalog.model.ProjectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the item always triggers a rebind, even when the same instance is set again.
     */
    public void setProjectItem(@Nullable com.selvovel.rokcatalog.model.ProjectItem ProjectItem) {
        this.mProjectItem = ProjectItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.projectItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so an item set during this pass raises a
        // new bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvovel.rokcatalog.model.ProjectItem projectItem = mProjectItem;
        java.lang.String projectItemProjectFor = null;
        java.lang.String projectItemProjectName = null;

        // 0x3 means the item changed (0x1) or a full bind was requested (0x2). For a null item
        // both strings stay null, and the text views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (projectItem != null) {
                    // read ProjectItem.projectFor
                    projectItemProjectFor = projectItem.getProjectFor();
                    // read ProjectItem.projectName
                    projectItemProjectName = projectItem.getProjectName();
                }
        }
        // Fonts are applied only on a full bind, never when just the item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingUtils.setTextViewFont(this.textViewProjectFor, this.textViewProjectFor.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.textViewProjectHeading, this.textViewProjectHeading.getResources().getString(R.string.font_regular));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textViewProjectFor, projectItemProjectFor);
            TextViewBindingAdapter.setText(this.textViewProjectHeading, projectItemProjectName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ProjectItem
        flag 1 (0x2L): null
    flag mapping end*/
}
