/*
 * Callback for a picked region name, or for cancelling the picker.
 */
package com.selvovel.rokcatalog.rLocations.listeners;

public interface OnRegionClickListener {

    void onRegionClicked(String regionName);

    void onCancelled();


}
