/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app): where the stand-in map's camera looks, its target and zoom level.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
