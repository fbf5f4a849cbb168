/*
 * Binds the list-project fragment layout to two variables, a click listener and an item count.
 * Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the instance lock and writes only to the views whose
 * inputs changed. Bit 0x1 tracks the click handler and 0x2 the size. Bit 0x4 means a full rebind:
 * it also covers both variables and applies the fixed fonts and the spinner background. One shared
 * OnClickListenerImpl forwards clicks from five views to the current handler.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentListProjectBindingImpl extends FragmentListProjectBinding {

    /**
     * There are no included sub-layouts, so mapBindings creates no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 to 21 of the bindings array; slots 0 to 9 hold the views that
     * carry binding expressions, which are located by tag rather than by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.layoutTop, 11);
        sViewsWithIds.put(R.id.ic_SearchIcon, 12);
        sViewsWithIds.put(R.id.edtSearchProject, 13);
        sViewsWithIds.put(R.id.msg, 14);
        sViewsWithIds.put(R.id.createmoreLayout, 15);
        sViewsWithIds.put(R.id.layoutTableHeader, 16);
        sViewsWithIds.put(R.id.sortLayout, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.txtLblNoResult, 19);
        sViewsWithIds.put(R.id.linearLayout, 20);
        sViewsWithIds.put(R.id.txtLblMsg, 21);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Receives only the medium font on full rebinds; no variable affects it.
     */
    private final android.widget.TextView mboundView1;
    // cached click listener wrapper
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentListProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the length of the bindings array, one slot per mapped view (indices 0 to 21),
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentListProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false; each null argument leaves that base field without a view, so those fields are
        // null when this layout is used.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , null
            , (android.widget.RelativeLayout) bindings[8]
            , null
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , null
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Spinner) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[5]
            , null
            , (android.widget.TextView) bindings[6]
            , null
            , null
            );
        // Clears the lookup tags on the mapped views now that they are held in fields.
        this.btnCreateProject.setTag(null);
        this.chkeckBoxLbl.setTag(null);
        this.layoutMsg.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.spinnerSort.setTag(null);
        this.txtCreate.setTag(null);
        this.txtLblMoreActions.setTag(null);
        // Unlike the other bound views, this one keeps the tag string "1" instead of null, so
        // anything that reads its tag sees "1".
        this.txtLblProjectName.setTag("1");
        this.txtSort.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass applies fonts, the background, listeners and
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending variable bits, which is harmless
                // because 0x4 passes every mask executeBindings tests (0x5, 0x6 and 0x4). This
                // also replaces the all-ones starting value of mDirtyFlags during construction.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // next pass are applied together from their accumulated bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 belongs to the click handler here, while
            // FragmentListProjectBindingSw600dpImpl uses 0x2 for it, so masks cannot be copied
            // between the two classes.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setSize(int Size) {
        this.mSize = Size;
        synchronized(this) {
            // A size change alone sets only 0x2, so the next pass updates the two visibilities and
            // leaves the listeners and fonts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0, no observed field exists that could trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The result tells a generic caller whether this layout declares the variable id.
        boolean variableSet = true;
            if (BR.clickHandler == variableId) {
                setClickHandler((android.view.View.OnClickListener) variable);
            }
            else if (BR.size == variableId) {
                // Unboxes the argument, so null throws NullPointerException and a non-Integer
                // throws ClassCastException instead of being ignored.
                setSize((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter running during this pass
            // sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickHandlerOnClickListener = null;
        // Both fields are read on every pass; the masks below decide which views are actually
        // written.
        android.view.View.OnClickListener viewModelClickHandler = mClickHandler;
        int viewModelSize = mSize;
        int layoutMsgVisibility = 0;
        int txtCreateVisibility = 0;
        boolean viewModelSizeGreaterThan0 = false;

        // Mask 0x5 is the handler bit or the full-rebind bit. A null handler skips this block,
        // leaving clickHandlerOnClickListener null so that the views' listeners are cleared below.
        if ((dirtyFlags & 0x5L) != 0 && viewModelClickHandler != null) {
            // The wrapper is created once and reused; setValue only swaps its target, so the views
            // keep the same listener object across handler changes.
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickHandlerOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a non-empty list hides the message and shows the create button
            viewModelSizeGreaterThan0 = (viewModelSize) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSizeGreaterThan0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: size 0 gives layoutMsg VISIBLE and txtCreate GONE; size 3 gives GONE and
            // VISIBLE; a negative size counts as empty.
            layoutMsgVisibility = ((viewModelSizeGreaterThan0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            txtCreateVisibility = ((viewModelSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: after setSize(4) alone the flags are 0x2, so this block is skipped and the
        // listeners stay as they were, while the 0x6 block below updates the visibilities.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnCreateProject.setOnClickListener(clickHandlerOnClickListener);
            this.chkeckBoxLbl.setOnClickListener(clickHandlerOnClickListener);
            this.txtCreate.setOnClickListener(clickHandlerOnClickListener);
            this.txtLblMoreActions.setOnClickListener(clickHandlerOnClickListener);
            this.txtSort.setOnClickListener(clickHandlerOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutMsg.setVisibility(layoutMsgVisibility);
            this.txtCreate.setVisibility(txtCreateVisibility);
        }
        // Only a full rebind reaches this block, because the fonts and the caret drawable depend
        // on no variable.
        if ((dirtyFlags & 0x4L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.mboundView1, this.mboundView1.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            // Replaces the spinner's background from the layout with the caret drawable, loaded
            // through AppCompatResources.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.spinnerSort, androidx.appcompat.content.res.AppCompatResources.getDrawable(spinnerSort.getContext(), com.selvovel.rokcatalog.R.drawable.ic_caret_down));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtCreate, this.txtCreate.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblMoreActions, this.txtLblMoreActions.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblProjectName, this.txtLblProjectName.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtSort, this.txtSort.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards each click to whichever listener setValue last stored, so one instance serves all
     * five views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target makes the caller pass null to setOnClickListener,
            // detaching the views rather than wiring up a wrapper with no target.
            return value == null ? null : this;
        }
        public void onClick(android.view.View view) {
                // There is no null check here; executeBindings attaches this wrapper only after
                // storing a non-null target.
                value.onClick(view);
        }
    }
}
