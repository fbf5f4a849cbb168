/*
 * Binds the phone web view fragment's layout. mapBindings gathers eight views: four are found by
 * tag, namely the root and three text views in slots 0 to 3, and four by id in slots 4 to 7. All
 * of them except the root go to the base class. Nothing is observed and no variable exists, so the
 * only work is one pass that sets fonts and the back label's arrow. That pass runs after
 * construction and again after each invalidateAll.
 */
package com.selvovel.rokcatalog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

/**
 * Binding for the phone web view fragment layout. It declares no variables, so a single dirty
 * bit covers all its work.
 */
public class FragmentWebViewBindingImpl extends FragmentWebViewBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to the slots after the tagged ones; for example, R.id.webview lands in
        // bindings[6], which the constructor hands on as the WebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.webview, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        // The tagged views drop the tags that mapBindings matched on, so those views have no data
        // binding tag left.
        this.lblBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        this.txtnoNet.setTag(null);
        setRootTag(root);
        // Field initializers ran before this body, so the all-ones flag becomes 0x1 here and a
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, and the views are updated outside it.
            // An invalidateAll during the pass therefore sets the bit again and leads to another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // The font names come from string resources read through each view's
                    // Resources. lblBack gets the bold font and the left-arrow start drawable,
                    // txtTitle the bold font, and txtnoNet the regular one.
                    BindingUtils.setTextViewFont(this.lblBack, lblBack.getResources().getString(R.string.font_bold));
                TextViewBindingAdapter.setDrawableStart(this.lblBack, AppCompatResources.getDrawable(lblBack.getContext(),R.drawable.ic_arrow_left_blue));
                    BindingUtils.setTextViewFont(this.txtTitle, txtTitle.getResources().getString(R.string.font_bold));
                    BindingUtils.setTextViewFont(this.txtnoNet, txtnoNet.getResources().getString(R.string.font_regular));
        }
    }
    // 0x1: static bindings (fonts and drawables)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
