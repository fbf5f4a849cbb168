package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The sw600dp layout holds the same views in the same slots as the phone one, so it binds alike.
 */
public class DialogPriceBindingSw600dpImpl extends DialogPriceBindingImpl {

    public DialogPriceBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
