/*
 * Dialog button handler that opens the system location settings through the activity of the
 * LocationSalesFragment in its fragment field, whichever button fired.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsClickListener implements DialogInterface.OnClickListener{
    LocationSalesFragment fragment;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.getActivity().startActivity(intent);
    }
}
