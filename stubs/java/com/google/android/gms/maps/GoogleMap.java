/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app). The map draws nothing: it keeps its markers and its camera (target and zoom, kept
 * within the target bounds when set), derives its visible region from the camera (see Projection)
 * and, after each camera move, calls the camera-idle listener on the main looper. Taps have no
 * screen here: performMarkerClick and performInfoWindowClick do what a tap would do.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    static final float MAX_ZOOM = 21;

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private LatLngBounds targetBounds;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap() {
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        /**
         * @return true when the tap is handled, false for the default: centre and open the info
         * window
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /**
     * Gives info windows their views. The stand-in map draws no info window, so it asks for none.
     */
    public interface InfoWindowAdapter {
    }

    public interface CancelableCallback {
        void onFinish();
    }

    /**
     * The stand-in map has no pixels, so padding changes nothing.
     */
    public void setPadding(int left, int top, int right, int bottom) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera);
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /**
     * Moves at once; the callback and the camera-idle listener follow on the main looper.
     */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        CameraPosition next = update.apply(camera);
        camera = new CameraPosition(keepInBounds(next.target),
                Math.max(0, Math.min(MAX_ZOOM, next.zoom)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    private LatLng keepInBounds(LatLng target) {
        if (targetBounds == null || targetBounds.contains(target)) {
            return target;
        }
        LatLng sw = targetBounds.southwest;
        LatLng ne = targetBounds.northeast;
        double lat = Math.max(sw.latitude, Math.min(ne.latitude, target.latitude));
        double lng = target.longitude;
        if (!targetBounds.contains(new LatLng(sw.latitude, lng))) {
            // The nearer of the west and east edges, going round the earth.
            double toWest = ((sw.longitude - lng) % 360 + 360) % 360;
            double fromEast = ((lng - ne.longitude) % 360 + 360) % 360;
            lng = toWest <= fromEast ? sw.longitude : ne.longitude;
        }
        return new LatLng(lat, lng);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Stand-in only: the markers on the map, as a user would see them.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Stand-in only: a tap on a shown marker. Unless the marker-click listener handles it, the
     * camera centres on the marker and its info window opens.
     */
    public void performMarkerClick(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) {
            throw new IllegalStateException("The marker is not shown on the map");
        }
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
        marker.showInfoWindow();
    }

    /**
     * Stand-in only: a tap on a marker's open info window.
     */
    public void performInfoWindowClick(Marker marker) {
        if (!marker.isInfoWindowShown()) {
            throw new IllegalStateException("The marker's info window is not open");
        }
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
