/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app): told when SupportMapFragment's map can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
