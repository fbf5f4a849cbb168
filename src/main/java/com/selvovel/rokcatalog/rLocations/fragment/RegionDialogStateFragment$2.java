package com.selvovel.rokcatalog.rLocations.fragment;

import android.view.View;

/**
 * Confirms the current stateName as the selection, then closes the dialog.
 */
class RegionDialogStateFragment$2 implements View.OnClickListener {
    RegionDialogStateFragment dialog;

    @Override
    public void onClick(View v) {

        //Report the selected state
        dialog.mListener.onRegionClicked(dialog.stateName);
        dialog.dismiss();
    }
}
