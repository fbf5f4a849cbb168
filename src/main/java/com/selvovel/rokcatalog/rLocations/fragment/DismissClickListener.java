/*
 * Dialog button handler that closes the dialog, whichever button was pressed.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
