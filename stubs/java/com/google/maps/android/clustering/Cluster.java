/*
 * Stand-in for android-maps-utils clustering (built on Google Play services maps, absent on the
 * Robolectric host, which lacks the Play services app): items that lie close together at the
 * current zoom, placed at their mean position.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
