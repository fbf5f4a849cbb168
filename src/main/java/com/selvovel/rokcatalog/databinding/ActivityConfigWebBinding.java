package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the screen that holds the configurator page or the summary.
 */
public abstract class ActivityConfigWebBinding extends ViewDataBinding {

    public final FrameLayout layoutContainer;

    protected ActivityConfigWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout layoutContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
    }
}
