package com.selvovel.rokcatalog.rLocations;

/**
 * Implemented by whoever draws the map markers; the flag says which tab's data to show.
 */
public interface LocationMarkerUpdater {

    // notify that the location tab has changed, so the markers for the locations data need an update
    void onLocationTabChanged(boolean isDistributorTab);
}
