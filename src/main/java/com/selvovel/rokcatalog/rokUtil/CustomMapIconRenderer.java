/*
 * Draws distributor items on a clustered map with one shared pin image. On each camera move it
 * shows only the cluster markers whose position lies inside the visible region. It keeps the map
 * and cluster manager passed to the base renderer so the camera callback can reach the projection
 * and the marker collection.
 */
package com.selvovel.rokcatalog.rokUtil;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;

public class CustomMapIconRenderer extends DefaultClusterRenderer<DistributorItem> implements GoogleMap.OnCameraMoveListener {

    private ClusterManager<DistributorItem> mClusterManager;
    private GoogleMap mGoogleMap;
    private Context mContext;


    public CustomMapIconRenderer(Context context, GoogleMap map, ClusterManager<DistributorItem> clusterManager) {
        super(context, map, clusterManager);
        mContext = context;
        mGoogleMap = map;
        mClusterManager = clusterManager;
    }

    @Override
    protected void onBeforeClusterItemRendered(DistributorItem item, MarkerOptions markerOptions) {
        // Every single, unclustered item gets the same map_point_normal bitmap, whatever the item
        // holds.
        markerOptions
                .icon(BitmapDescriptorFactory.fromBitmap(Utils.getBitmapFromResources(mContext, R.drawable.map_point_normal)));
    }

    @Override
    protected void onClusterItemRendered(DistributorItem clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);

    }

    @Override
    public void onCameraMove() {
        LatLngBounds latLngBounds = mGoogleMap.getProjection().getVisibleRegion().latLngBounds;
        // Copies the markers into an array first, so the loop walks a fixed snapshot of the
        // collection. Only cluster markers are checked; single-item markers are left as they are.
        Marker[] markers = mClusterManager.getClusterMarkerCollection().getMarkers().toArray(new Marker[0]);

        for (Marker marker : markers) {
            if (latLngBounds.contains(marker.getPosition())) {
                marker.setVisible(true);
            } else {
                marker.setVisible(false);
            }
        }

    }


}
