/*
 * Stand-in for ClusterItem (android-maps-utils), which needs Google Play services maps that the
 * host lacks: an item that the map clusters with its neighbours.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
