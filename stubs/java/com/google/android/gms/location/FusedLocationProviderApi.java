/*
 * Stand-in for Google Play services location (absent on the Robolectric host, which lacks the Play
 * services app). The device's position comes from the system property rok.location, "latitude,longitude"
 * in degrees (for example -Drok.location=40.7128,-74.0060). Each request hands that position to
 * its listener once, on the main looper, unless the listener was removed first; with the property
 * unset there is no fix and nothing is handed over.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class FusedLocationProviderApi {

    public static final String LOCATION_PROPERTY = "rok.location";

    private final Set<LocationListener> listeners =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                       final LocationListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            Location location = currentLocation();
            if (location != null && listeners.contains(listener)) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        listeners.remove(listener);
    }

    private static Location currentLocation() {
        String setting = System.getProperty(LOCATION_PROPERTY, "").trim();
        if (setting.isEmpty()) {
            return null;
        }
        String[] latLng = setting.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
