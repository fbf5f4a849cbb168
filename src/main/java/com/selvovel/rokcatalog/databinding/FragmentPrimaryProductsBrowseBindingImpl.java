/*
 * Connects a coordinator-layout screen's views to one click-handler variable and applies a font to
 * its empty-state text. The constructor maps the inflated hierarchy into a bindings array, hands
 * the views to the superclass, then calls invalidateAll. setClickHandler or setVariable set dirty
 * bits and request a rebind. executeBindings later reads and clears those bits under the object's
 * lock and applies only the parts they select. One OnClickListenerImpl is kept and re-pointed at
 * each new handler, so the retry button and the distributor text share it.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

public class FragmentPrimaryProductsBrowseBindingImpl extends FragmentPrimaryProductsBrowseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id that has no binding expression to slots 4 to 8 of the bindings
        // array, leaving 0 to 3 for the root and the views cast from them in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.categoryExpandableList, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.layoutEmpty, 8);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Created lazily in executeBindings and then kept; setValue changes which handler it forwards
     * to.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // holds the current changed property
    private long mDirtyFlags = -1L;

    public FragmentPrimaryProductsBrowseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots is the highest index, 8, plus one; mapBindings fills the array from the root
        // view before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPrimaryProductsBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which matches onFieldChange returning
        // false; slot 3 is the retry button, and slots 1 and 2 are the two text views.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ExpandableListView) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
        );
        this.btnTryAgain.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSelectedDistributor.setTag(null);
        this.txtEmpty.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidation bit, so the first executeBindings applies both the
        // font and the current, possibly null, listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 0x2 alone already selects every step in
            // executeBindings: it also passes the 0x3 listener test.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell that this layout does
        // not declare that variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Only bit 0x1 is added, so the next executeBindings re-wires the listeners but skips
            // the font step, which tests 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed inside the lock, so bits set by a concurrent setter
            // after this point start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Example: after setClickHandler(h) the flags are 0x1; 0x1 & 0x3 is nonzero and h is
        // non-null, so the stub wraps h. With a null handler the local stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            // reuse the listener stub, creating it on first use
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any earlier listener, which is how clearing the handler
            // reaches both views.
            this.btnTryAgain.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvSelectedDistributor.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Runs only on full invalidation; the font name is read from string resources on each such
        // pass.
        if ((dirtyFlags & 0x2L) != 0) {
            java.lang.String txtEmptyAndroidStringFontRegular = this.txtEmpty.getResources().getString(R.string.font_regular);
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtEmpty, txtEmptyAndroidStringFontRegular);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, so views get no listener at all rather than a stub
            // that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the stored handler; executeBindings installs this stub only after
            // setValue has received a non-null one.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
