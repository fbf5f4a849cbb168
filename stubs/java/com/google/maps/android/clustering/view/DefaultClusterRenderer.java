/*
 * Stand-in for android-maps-utils clustering (built on Google Play services maps, absent on the
 * Robolectric host, which lacks the Play services app). It shows a group of at least four items as
 * one cluster marker titled with its size, and each item of a smaller group as its own marker with
 * the item's title and snippet, which subclasses may change before the marker is added.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {

    private static final int MIN_CLUSTER_SIZE = 4;

    private final ClusterManager<T> clusterManager;
    private final Map<Marker, Cluster<T>> clusterByMarker = new HashMap<>();
    private final Map<Marker, T> itemByMarker = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    /**
     * Replaces the markers of the last clustering with those of these clusters.
     */
    public void onClustersChanged(Collection<Cluster<T>> clusters) {
        clusterManager.getMarkerCollection().clear();
        clusterManager.getClusterMarkerCollection().clear();
        clusterByMarker.clear();
        itemByMarker.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                Marker marker = clusterManager.getClusterMarkerCollection().addMarker(
                        new MarkerOptions().position(cluster.getPosition())
                                .title(String.valueOf(cluster.getSize())));
                clusterByMarker.put(marker, cluster);
                continue;
            }
            for (T item : cluster.getItems()) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition())
                        .title(item.getTitle()).snippet(item.getSnippet());
                onBeforeClusterItemRendered(item, options);
                Marker marker = clusterManager.getMarkerCollection().addMarker(options);
                itemByMarker.put(marker, item);
                onClusterItemRendered(item, marker);
            }
        }
    }

    public Cluster<T> getCluster(Marker marker) {
        return clusterByMarker.get(marker);
    }

    public T getClusterItem(Marker marker) {
        return itemByMarker.get(marker);
    }
}
