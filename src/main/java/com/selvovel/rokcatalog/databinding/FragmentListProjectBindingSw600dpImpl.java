/*
 * Binds the sw600dp list-project layout to the same two variables as
 * FragmentListProjectBindingImpl, a click listener and an item count, but with different bits: 0x1
 * is the size, 0x2 the click handler and 0x4 a full rebind. Each setter records its value, sets
 * its bit and requests a rebind. executeBindings snapshots and clears the bits under the lock and
 * reads each variable only when its mask matches. One shared OnClickListenerImpl forwards clicks
 * from seven views, the size toggles two visibilities, and a full rebind applies fonts to eight
 * text views.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentListProjectBindingSw600dpImpl extends FragmentListProjectBinding {

    /**
     * There are no included sub-layouts, so no child bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 24; slots 0 to 12 are the views with binding expressions,
     * located by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 13);
        sViewsWithIds.put(R.id.ic_SearchIcon, 14);
        sViewsWithIds.put(R.id.edtSearchProject, 15);
        sViewsWithIds.put(R.id.layoutTopTwo, 16);
        sViewsWithIds.put(R.id.layoutCreateMoreActions, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.layoutTableHeader, 19);
        sViewsWithIds.put(R.id.txtLblSortProjectName, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.linearLayout, 22);
        sViewsWithIds.put(R.id.txtLblMsg, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // cached click listener wrapper
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentListProjectBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the length of the bindings array, indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentListProjectBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions match the call in FragmentListProjectBindingImpl, but different slots
        // are filled, so a base field that holds a view in one layout may be null in the other,
        // and the reverse.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , null
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , null
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , null
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[18]
            );
        // Clears the lookup tags on the mapped views now that they are held in fields.
        this.btnCreateProject.setTag(null);
        this.chkeckBoxLbl.setTag(null);
        this.layoutMsg.setTag(null);
        // Four views keep the tag "1" here (layoutProjectName, txtLblProjecShared,
        // txtLblProjectFor and txtLblProjectModified), while the rest are set to null.
        this.layoutProjectName.setTag("1");
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCreate.setTag(null);
        this.txtLblMoreActions.setTag(null);
        this.txtLblNoResult.setTag(null);
        this.txtLblProjecShared.setTag("1");
        this.txtLblProjectFor.setTag("1");
        this.txtLblProjectModified.setTag("1");
        this.txtLblProjectName.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full pass so that fonts, listeners and visibilities are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops pending variable bits, but 0x4 passes the 0x5, 0x6 and 0x4
                // masks, so nothing is skipped; it also replaces the all-ones starting value
                // during construction.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSize(int Size) {
        this.mSize = Size;
        synchronized(this) {
            // Size uses bit 0x1 in this class, not 0x2 as in the other list-project binding.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change listeners, then the rebind is scheduled.
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 marks the handler, so a handler change alone rewires listeners without
            // touching visibility or fonts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (field count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than size or clickHandler.
        boolean variableSet = true;
            if (BR.size == variableId) {
                // Unboxes the argument: null throws NullPointerException and a non-Integer throws
                // ClassCastException.
                setSize((int) variable);
            }
            else if (BR.clickHandler == variableId) {
                setClickHandler((android.view.View.OnClickListener) variable);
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
            // Snapshotting and zeroing under the lock lets a setter that runs mid-pass set new
            // bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand until a mask matches, because each field is read only inside its
        // own block below.
        int viewModelSize = 0;
        android.view.View.OnClickListener viewModelClickHandler = null;
        OnClickListenerImpl clickHandlerOnClickListener = null;
        int layoutMsgVisibility = 0;
        int txtCreateVisibility = 0;
        boolean viewModelSizeGreaterThan0 = false;

        // Mask 0x5 is the size bit or the full bit. Example: size 0 gives layoutMsg VISIBLE and
        // txtCreate GONE; size 12 gives GONE and VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            viewModelSize = mSize;
            // a non-empty list hides the message and shows the create button
            viewModelSizeGreaterThan0 = (viewModelSize) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelSizeGreaterThan0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            layoutMsgVisibility = ((viewModelSizeGreaterThan0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            txtCreateVisibility = ((viewModelSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x6 is the handler bit or the full bit; a null handler leaves the local null, which
        // clears the seven listeners below.
        if ((dirtyFlags & 0x6L) != 0) {
            viewModelClickHandler = mClickHandler;
            if (viewModelClickHandler != null) {
                // One wrapper is created lazily and reused; later passes only change its target.
                if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                clickHandlerOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(viewModelClickHandler);
            }
        }
        // Example: setClickHandler(h) alone leaves the flags at 0x2, so the listeners are rewired
        // here while the 0x5 visibility block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCreateProject.setOnClickListener(clickHandlerOnClickListener);
            this.chkeckBoxLbl.setOnClickListener(clickHandlerOnClickListener);
            this.layoutProjectName.setOnClickListener(clickHandlerOnClickListener);
            this.txtCreate.setOnClickListener(clickHandlerOnClickListener);
            this.txtLblMoreActions.setOnClickListener(clickHandlerOnClickListener);
            this.txtLblProjecShared.setOnClickListener(clickHandlerOnClickListener);
            this.txtLblProjectModified.setOnClickListener(clickHandlerOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutMsg.setVisibility(layoutMsgVisibility);
            this.txtCreate.setVisibility(txtCreateVisibility);
        }
        // Reached only on a full rebind; txtLblNoResult gets the regular font and the other seven
        // get the medium one.
        if ((dirtyFlags & 0x4L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtCreate, this.txtCreate.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblMoreActions, this.txtLblMoreActions.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblNoResult, this.txtLblNoResult.getResources().getString(com.selvovel.rokcatalog.R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblProjecShared, this.txtLblProjecShared.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblProjectFor, this.txtLblProjectFor.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblProjectModified, this.txtLblProjectModified.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblProjectName, this.txtLblProjectName.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtTitle, this.txtTitle.getResources().getString(com.selvovel.rokcatalog.R.string.font_medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards each click to the listener that setValue last stored, so seven views share one
     * instance.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null target yields null, so the views end up with no listener instead of a wrapper
            // with no target.
            return value == null ? null : this;
        }
        public void onClick(android.view.View view) {
                // executeBindings attaches this wrapper only after storing a non-null target, so
                // value is set when this runs.
                value.onClick(view);
        }
    }
}
