package com.selvovel.rokcatalog.rLocations.fragment;

import android.view.View;

/**
 * Cancel click: tells the listener nothing was chosen, then closes the dialog.
 */
class RegionDialogStateFragment$1 implements View.OnClickListener {
    RegionDialogStateFragment dialog;

    @Override
    public void onClick(View v) {
        dialog.mListener.onCancelled();
        dialog.dismiss();
    }
}
