/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app): the part of the earth that the stand-in map's camera shows.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
