/*
 * Binds a create-project layout to a click-handler variable and gives two labels their fonts. The
 * public constructor gathers the layout's views into an 11-slot array. The private constructor
 * casts those slots into the typed fields held by the parent class. Setters record a change as a
 * bit in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under
 * the object's lock and touches only the views whose bits are set: value 1 for the click handler
 * and value 4 for the full bind that invalidateAll schedules.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

// This class initializes the views and sub-views of the DataBinding
public class FragmentCreateProjectBindingSw600dpImpl extends FragmentCreateProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by synchronized(this): 1 means the click handler changed, 4
     * means a full bind is due.
     */
    private long mDirtyFlags;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Wrapper kept across rebinds so the same listener object is reused; only the handler stored
     * inside it changes.
     */
    @Nullable
    private FragmentCreateProjectBindingSw600dpImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentCreateProjectBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the slot count mapBindings fills: slots 0 to 5 come from binding tags and
        // slots 6 to 10 from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentCreateProjectBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot that view was mapped to, and the argument order must match
        // the parent constructor's parameters.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[8], (ImageView) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[9], (android.widget.LinearLayout) bindings[6], null, (com.google.android.material.textfield.TextInputLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[1]);
        // Starts with every bit set; invalidateAll below narrows it to 4.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views.
        btnCancel.setTag(null);
        this.btnCreate.setTag(null);
        imgClose.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        txtOptional.setTag(null);
        txtTitle.setTag(null);
        // binding views with root
        setRootTag(root);
        // mark all bindings dirty and request a rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-bind bit 4.
            // Mask 5 in executeBindings includes it, so a full bind also reattaches listeners.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new handler.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // bind schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentCreateProjectBindingSw600dpImpl.OnClickListenerImpl clickHandler = null;
        View.OnClickListener clickHandlerValue = mClickHandler;

        // Mask 5 is handler bit 1 plus full-bind bit 4. If neither bit is set, or the handler is
        // null, clickHandler stays null.
        if ((dirtyFlags & 5) == 0 || clickHandlerValue == null) {
            clickHandler = null;
        } else {

            FragmentCreateProjectBindingSw600dpImpl.OnClickListenerImpl innerClass = this.mClickHandlerOnClickAndroidViewViewOnClickListener;

            if (innerClass != null) {
                clickHandler = innerClass;
            } else {
                innerClass = new FragmentCreateProjectBindingSw600dpImpl.OnClickListenerImpl();
                this.mClickHandlerOnClickAndroidViewViewOnClickListener = innerClass;
                clickHandler = innerClass;
            }

            // setValue returns the wrapper itself because the handler here is non-null.
            clickHandler = clickHandler.setValue(clickHandlerValue);
        }

        // Uses the same mask as the wrapper step, so a null handler attaches a null listener to
        // all three views.
        if ((dirtyFlags & 5) != 0) {
            //Bind the click listener to the view
            this.btnCancel.setOnClickListener(clickHandler);
            this.btnCreate.setOnClickListener(clickHandler);
            this.imgClose.setOnClickListener(clickHandler);

        }

        // Fonts are applied only on a full bind, since no setter ever sets bit 4.
        if ((dirtyFlags & 4) != 0) {
            //Bind font style with the textView
            BindingUtils.setTextViewFont(this.txtOptional, this.txtOptional.getResources().getString(R.string.font_regular));
            BindingUtils.setTextViewFont(this.txtTitle, this.txtTitle.getResources().getString(R.string.font_medium));
        }

    }

    /**
     * Forwards clicks to whatever handler was last passed to setValue, which lets one listener
     * object serve every rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public FragmentCreateProjectBindingSw600dpImpl.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler means executeBindings attaches no wrapper that
            // would forward to nothing.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Called only on a wrapper whose setValue received a non-null handler, because only
            // such a wrapper is attached to views.
            this.value.onClick(view);
        }
    }

    static {
        sIncludes = null;
        // Views found by id rather than by tag, at indices 6 to 10 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutEdit, 6);
        sViewsWithIds.put(R.id.projectTextLayout, 7);
        sViewsWithIds.put(R.id.edtProjectName, 8);
        sViewsWithIds.put(R.id.layeditFor, 9);
        sViewsWithIds.put(R.id.edtProjectFor, 10);
    }
}
