/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app). The visible region is centred on the camera target and spans 360 / 2^zoom
 * degrees of longitude and half that of latitude (the whole world at zoom 0).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    public VisibleRegion getVisibleRegion() {
        double lngSpan = 360 / Math.pow(2, camera.zoom);
        double latHalf = lngSpan / 4;
        LatLng target = camera.target;
        double west = lngSpan >= 360 ? -180 : target.longitude - lngSpan / 2;
        double east = lngSpan >= 360 ? 180 : target.longitude + lngSpan / 2;
        return new VisibleRegion(new LatLngBounds(new LatLng(target.latitude - latHalf, west),
                new LatLng(target.latitude + latHalf, east)));
    }
}
