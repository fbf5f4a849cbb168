/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app): a marker on the stand-in GoogleMap. It keeps its position, title, snippet,
 * visibility and whether its info window is open; remove() takes it off the map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> mapMarkers;
    private LatLng position;
    private final String title;
    private final String snippet;
    private boolean visible = true;
    private boolean infoWindowShown;

    /**
     * Made by GoogleMap.addMarker, which passes its own marker list.
     */
    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        this.mapMarkers = mapMarkers;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
    }

    public void remove() {
        infoWindowShown = false;
        mapMarkers.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
    }

    /**
     * Opens this marker's info window and closes any other one on the map.
     */
    public void showInfoWindow() {
        for (Marker marker : mapMarkers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = visible && mapMarkers.contains(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
