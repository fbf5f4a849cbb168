/*
 * Binds the wide-screen project list row, the sw600dp layout, to a ProjectItem. The for-text and
 * name-text go into textViewProjectFor and textViewProjectHeading, which use regular and medium
 * fonts. The constructor maps five view slots, passes them to ItemProjectListBinding and calls
 * invalidateAll, so the first pass applies both fonts and texts. Setting the item marks bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits under the lock and updates only
 * what they name.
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

public class ItemProjectListBindingSw600dpImpl extends ItemProjectListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The radio button and the headings layout carry no expressions, so they are found by id
        // in slots 3 and 4. The two bound text views come from layout tags in slots 1 and 2.
        sViewsWithIds.put(R.id.btnRadioProject, 3);
        sViewsWithIds.put(R.id.linearLayoutProjectHeadings, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProjectListBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProjectListBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These views had lookup tags for mapBindings. They are cleared now that each view sits in
        // its slot.
        this.mboundView0.setTag(null);
        this.textViewProjectFor.setTag(null);
        this.textViewProjectHeading.setTag(null);
        // Records this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        // Leaves flag 0x2 set, so the first pass runs even when no ProjectItem is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 alone already satisfies both the 0x3 text check and the 0x2 font check,
                // so assigning it rather than OR-ing it drops no pending work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than projectItem returns false, because this layout declares no other
        // variable. A non-null object that is not a ProjectItem fails the cast with
        // ClassCastException.
        if (BR.projectItem == variableId) {
            setProjectItem((com.selvovel.rokcatalog.model.ProjectItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProjectItem(@Nullable com.selvovel.rokcatalog.model.ProjectItem ProjectItem) {
        // Marks bit 0x1 only. The following pass rewrites the two texts but leaves the fonts as
        // they are.
        this.mProjectItem = ProjectItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for property changes learn of the new projectItem before the rebind
        // is scheduled.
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
        synchronized(this) {
            // The flags are taken and zeroed in one locked step. A setProjectItem arriving during
            // the pass then sets a new bit that a later pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, so both getters use the same object for this pass.
        com.selvovel.rokcatalog.model.ProjectItem projectItem = mProjectItem;
        java.lang.String projectItemProjectFor = null;
        java.lang.String projectItemProjectName = null;

        // Example: the first pass sees 0x2, and both 0x2 & 0x3 and 0x2 & 0x2 are nonzero, so fonts
        // and texts are applied. A later setProjectItem gives 0x1, which updates the texts only.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the strings null, which clears the texts.
                if (projectItem != null) {
                    projectItemProjectFor = projectItem.getProjectFor();
                    projectItemProjectName = projectItem.getProjectName();
                }
        }
        // Fonts depend on no variable, so they are set on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            // Font names are resource strings fetched through each view's Resources before
            // BindingUtils applies them.
            BindingUtils.setTextViewFont(this.textViewProjectFor, this.textViewProjectFor.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.textViewProjectHeading, this.textViewProjectHeading.getResources().getString(R.string.font_medium));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the text
            // already shown, so rebinding the same item does no redundant work.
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
