/*
 * Callback for a picked country, including whether states should be shown next.
 */
package com.selvovel.rokcatalog.rLocations.listeners;

public interface OnCountrySelectedListener {

    void onCountrySelected(String countryName, boolean countryHasState);


}
