/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app): a camera move, either to a target and zoom or to fit a rectangle.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /**
     * The camera after this move. Fitting a rectangle takes the largest zoom whose visible region
     * (see Projection) still spans it; padding in pixels is ignored, the stand-in map has none.
     */
    CameraPosition apply(CameraPosition current) {
        if (bounds == null) {
            return new CameraPosition(target, zoom);
        }
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        double span = Math.max(lngSpan, 2 * (bounds.northeast.latitude - bounds.southwest.latitude));
        float fit = span > 0 ? (float) (Math.log(360 / span) / Math.log(2)) : GoogleMap.MAX_ZOOM;
        return new CameraPosition(bounds.getCenter(), fit);
    }
}
