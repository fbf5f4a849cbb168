/*
 * Stand-in for Google Play services location (absent on the Robolectric host, which lacks the Play
 * services app): receives location updates from LocationServices.FusedLocationApi.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
