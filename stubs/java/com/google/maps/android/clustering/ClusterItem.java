/*
 * Stand-in for android-maps-utils clustering (built on Google Play services maps, absent on the
 * Robolectric host, which lacks the Play services app): an item that ClusterManager places on the
 * map, alone or in a cluster.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
