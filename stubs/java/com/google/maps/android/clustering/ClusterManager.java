/*
 * Stand-in for android-maps-utils clustering (built on Google Play services maps, absent on the
 * Robolectric host, which lacks the Play services app). cluster() groups the items by a grid whose
 * cells are an eighth of the visible width at the current whole zoom level (360 / 2^zoom / 8
 * degrees), and the renderer puts one marker on the map for each group it shows as a cluster and
 * one for each item of the others. As the map's camera-idle listener it groups again when the
 * whole zoom level changes; as its marker and info-window listener it passes taps to the cluster
 * and item listeners.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    private static final int CELLS_PER_WIDTH = 8;

    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    /**
     * Items may be added on another thread than the one that clusters them.
     */
    private final List<T> items = Collections.synchronizedList(new ArrayList<T>());
    private DefaultClusterRenderer<T> renderer;
    private int clusteredZoom = -1;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    private OnClusterItemInfoWindowClickListener<T> clusterItemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        markerManager = new MarkerManager(map);
        markers = markerManager.newCollection();
        clusterMarkers = markerManager.newCollection();
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Groups the items at the current zoom and renders the groups, replacing the markers that the
     * last call put on the map.
     */
    public void cluster() {
        clusteredZoom = (int) map.getCameraPosition().zoom;
        double cell = 360 / Math.pow(2, clusteredZoom) / CELLS_PER_WIDTH;
        Map<String, List<T>> cells = new LinkedHashMap<>();
        synchronized (items) {
            for (T item : items) {
                LatLng position = item.getPosition();
                String key = Math.floor((position.longitude + 180) / cell) + ","
                        + Math.floor((position.latitude + 90) / cell);
                List<T> group = cells.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    cells.put(key, group);
                }
                group.add(item);
            }
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<T> group : cells.values()) {
            clusters.add(new GridCluster<>(group));
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        if ((int) map.getCameraPosition().zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        return item != null && clusterItemClickListener != null
                && clusterItemClickListener.onClusterItemClick(item);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null && clusterItemInfoWindowClickListener != null) {
            clusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        clusterItemInfoWindowClickListener = listener;
    }

    private static class GridCluster<T extends ClusterItem> implements Cluster<T> {

        private final List<T> items;
        private final LatLng position;

        GridCluster(List<T> items) {
            this.items = items;
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            position = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableList(items);
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
