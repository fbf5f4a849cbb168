package com.selvovel.rokcatalog.rLocations.fragment;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.selvovel.rokcatalog.rLocations.LocationMarkerUpdater;

/**
 * The offices map under its earlier name: MapMobileFragment draws it. Location fixes come from
 * FusedLocationManager, which the locations screen runs, so the client callbacks have nothing left
 * to do here.
 */
public class LocationSalesFragment extends MapMobileFragment implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, ResultCallback<LocationSettingsResult>, LocationMarkerUpdater {

    /**
     * Called once map markers are set up. LocationTabletFragment overrides it with an empty body.
     */
    public interface MarkerDisplayListener {
        void onMarkerSetup();
    }

    @Override
    public void onLocationTabChanged(boolean isDistributorTab) {
        updateLocations(isDistributorTab ? 0 : 1);
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
    }
}
