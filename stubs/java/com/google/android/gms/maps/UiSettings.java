/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app): the map's control settings. The stand-in map shows no controls, so they are only
 * kept.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
