/*
 * Binds one click handler, fixed fonts and one start drawable to a set of views. The constructor
 * receives a 20-slot view array from mapBindings and passes the slots to the base constructor by
 * position. It then resets view tags and calls invalidateAll to schedule the first bind.
 * setClickHandler and invalidateAll record pending work as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and applies only
 * the matching blocks. The OnClickListenerImpl wrapper is cached in a field and reused, so each
 * rebind retargets it rather than building a new listener.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentProductConfigBindingSw600dpImpl extends FragmentProductConfigBinding {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 12 to 19 for views that executeBindings never updates; slots 0
     * to 11 hold the root and the views it does update.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 12);
        sViewsWithIds.put(R.id.layoutChild, 13);
        sViewsWithIds.put(R.id.projectbuttonLayout, 14);
        sViewsWithIds.put(R.id.optionLayout, 15);
        sViewsWithIds.put(R.id.layoutButton, 16);
        sViewsWithIds.put(R.id.recyclerViewAccessories, 17);
        sViewsWithIds.put(R.id.txtEmpty, 18);
        sViewsWithIds.put(R.id.prg, 19);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Views in slots 11 and 9 that receive only a font; unlike the others they are held privately
     * by this class.
     */
    private final android.widget.TextView labelView11;
    private final android.widget.TextView labelView9;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickListener;

    /**
     * Bit 0x1 means the click handler changed and bit 0x2 means a full refresh of fixed resources.
     * It starts at -1 (all bits), and the constructor's call to invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductConfigBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 20 must exceed the highest slot used, 19 for prg, or storing that view
        // would index out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentProductConfigBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to the base constructor by position, so each slot index and cast
        // must line up with its parameter. A shifted index would throw ClassCastException or wire
        // the wrong view. The null arguments leave those parameters empty for this layout.
        super(bindingComponent, root, 0
                , null
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.ProgressBar) bindings[19]
                , null
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , null
                , null
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , null
        );
        // Tags are reset on the root and on each view that executeBindings updates, after
        // mapBindings has already placed them in the array.
        this.layoutLoading.setTag(null);
        this.layoutMsg.setTag(null);
        this.lblBack.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView11 = (android.widget.TextView) bindings[11];
        this.labelView11.setTag(null);
        this.labelView9 = (android.widget.TextView) bindings[9];
        this.labelView9.setTag(null);
        this.txtAddAnotherProject.setTag(null);
        this.txtAdded.setTag(null);
        this.txtAddtoProject.setTag(null);
        this.txtMoreActions.setTag(null);
        this.txtNewProject.setTag(null);
        this.txtProductTitle.setTag(null);
        // Stores this binding on the root view. invalidateAll then sets bit 0x2, so the first pass
        // applies fonts, the drawable and the current listener, which is null until
        // setClickHandler runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. A pending 0x1 is still handled, because the listener block
        // tests the 0x3 mask, which includes 0x2.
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
        // True while any bit is set, that is, between a setter or invalidateAll and the next
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the handler and marks bit 0x1. Passing null later makes executeBindings remove the
     * listener from all seven clickable views.
     */
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of clickHandler are told first; the rebind itself runs later.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass gets the same listener even if the field is
        // replaced meanwhile.
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickListener = null;

        // Example: after only setClickHandler the snapshot is 1, so 1 & 0x3 rebinds listeners
        // while 1 & 0x2 is 0 and fonts are skipped. After invalidateAll the snapshot is 2 and both
        // blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickHandler != null) {
                // read clickHandler::onClick, reusing the cached wrapper
                clickHandlerOnClickListener = (((mClickHandlerOnClickListener == null) ? (mClickHandlerOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickListener).setValue(clickHandler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One shared listener serves seven views; the handler receives the clicked view and
            // must tell them apart from it.
            this.layoutLoading.setOnClickListener(clickHandlerOnClickListener);
            this.lblBack.setOnClickListener(clickHandlerOnClickListener);
            this.txtAddAnotherProject.setOnClickListener(clickHandlerOnClickListener);
            this.txtAdded.setOnClickListener(clickHandlerOnClickListener);
            this.txtAddtoProject.setOnClickListener(clickHandlerOnClickListener);
            this.txtMoreActions.setOnClickListener(clickHandlerOnClickListener);
            this.txtNewProject.setOnClickListener(clickHandlerOnClickListener);
        }
        // Runs only on a full refresh. Font names are read from string resources, and the back
        // label gets its start drawable through AppCompatResources.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.layoutMsg, this.layoutMsg.getResources().getString(R.string.font_italic));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.lblBack, this.lblBack.getResources().getString(R.string.font_bold));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.lblBack, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lblBack.getContext(), R.drawable.ic_arrow_left_blue));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.labelView11, this.labelView11.getResources().getString(R.string.font_regular));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.labelView9, this.labelView9.getResources().getString(R.string.font_regular));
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
            /**
             * Target that onClick forwards to; replaced on each rebind through setValue.
             */
            private android.view.View.OnClickListener value;
            /**
             * Returns this for a non-null value and null otherwise, so the result can go straight
             * to setOnClickListener and a null clears it.
             */
            public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // Delegates the click to the handler stored at the last rebind.
                this.value.onClick(view);
            }
        }
}
