/*
 * Renders the search variables onto the views with three dirty bits: 0x1 for the click handler,
 * 0x2 for the result count and 0x4 for the fixed fonts. Each setter stores a value, sets its bit
 * and requests a rebind; executeBindings takes and clears the bits under the lock and updates only
 * the affected views. The constructor resolves eight tagged slots and three views found by id
 * through mapBindings, clears the tags it read and calls invalidateAll, so the first pass applies
 * listeners, fonts and visibility together.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.BR;
import com.selvovel.rokcatalog.R;

/**
 * Search screen: the mode toggles take the click handler, and size switches between the list and
 * the message panel.
 */
public class ActivitySearchResultsBindingImpl extends ActivitySearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three are found by id in slots 8 to 10 and keep their tags; the other views are
        // tagged in slots 0 to 7.
        sViewsWithIds.put(R.id.imgBack, 8);
        sViewsWithIds.put(R.id.edtSearchKeywordd, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ActivitySearchResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root, 1 rdKeyWord, 2 rdCatalog, 3 the result label, 4 the no-result
        // panel, 5 the no-result label, 6 the try-again label and 7 the list.
        super(bindingComponent, root, 0
                , (android.widget.AutoCompleteTextView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutNoResult.setTag(null);
        this.rdCatalog.setTag(null);
        this.rdKeyWord.setTag(null);
        this.recyclerViewSearch.setTag(null);
        this.txtLblNoResult.setTag(null);
        this.txtLblResult.setTag(null);
        this.txtLblTryagain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the font bit; it also passes the 0x5 and 0x6 masks, so a full pass resets
            // the listeners and the visibility as well.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.size == variableId) {
            setSize((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setSize(int Size) {
        this.mSize = Size;
        synchronized (this) {
            // Bit 0x2 drives only the visibility of the no-result panel and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a setter racing the pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        int size = mSize;
        android.view.View.OnClickListener clickHandlerListener = null;

        // Mask 0x5 is the handler bit or the font bit; a null handler skips the wrapper and leaves
        // clickHandlerListener null.
        if ((dirtyFlags & 0x5L) != 0 && clickHandler != null) {
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue stores the new handler in the one reused wrapper and returns that wrapper.
            clickHandlerListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both toggles share the wrapper, so the handler learns which toggle was clicked only
            // from the view it receives.
            this.rdCatalog.setOnClickListener(clickHandlerListener);
            this.rdKeyWord.setOnClickListener(clickHandlerListener);
        }
        // The fonts come from string resources and depend on no variable, so only the bit from
        // invalidateAll applies them.
        if ((dirtyFlags & 0x4L) != 0) {
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.rdCatalog, this.rdCatalog.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.rdKeyWord, this.rdKeyWord.getResources().getString(R.string.font_medium));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblNoResult, this.txtLblNoResult.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblResult, this.txtLblResult.getResources().getString(R.string.font_semibold));
            com.selvovel.rokcatalog.rokUtil.BindingUtils.setTextViewFont(this.txtLblTryagain, this.txtLblTryagain.getResources().getString(R.string.font_regular));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Size 0 shows the panel and hides the list; size 3, or any other nonzero value with
            // negatives included, does the reverse.
            this.layoutNoResult.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
            this.recyclerViewSearch.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null handler yields null, so the view holds no listener instead of a wrapper
            // around null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4; this initializer
     * runs after the superclass constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
