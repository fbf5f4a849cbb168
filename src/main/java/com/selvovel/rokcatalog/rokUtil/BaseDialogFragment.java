package com.selvovel.rokcatalog.rokUtil;

import androidx.fragment.app.DialogFragment;

import com.selvovel.rokcatalog.home.ROKApplication;

/**
 * Base of the app's dialogs. Subclasses that report analytics set application from their
 * activity before they use it.
 */
public class BaseDialogFragment extends DialogFragment {
    public ROKApplication application;
}
