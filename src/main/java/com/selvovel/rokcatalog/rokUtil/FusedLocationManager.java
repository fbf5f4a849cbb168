/*
 * Gets repeated high-accuracy location fixes through Google Play services for one activity. The
 * constructor builds the request and the client but does not connect. After connect(), onConnected
 * checks the device's location settings, and only on success does getCurrentLocation register the
 * listener. If the settings need a change, the system resolution dialog is launched on the
 * activity with request code 1. disconnect removes updates before closing the client.
 */
package com.selvovel.rokcatalog.rokUtil;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class FusedLocationManager implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Both intervals are in milliseconds: updates come about every 120000 ms (2 minutes) and never
     * faster than every 30000 ms (30 seconds).
     */
    private static int UPDATE_INTERVAL = 10000 * 12;

    private static int FASTEST_INTERVAL = 10000 * 3;

    /**
     * Counts reconnect attempts after connection failures. It is never reset, so at most three
     * happen over the object's life.
     */
    private int retry = 0;

    private LocationRequest locationRequest;

    private LocationSettingsRequest.Builder locationBuilder;

    private GoogleApiClient googleApiClient;

    LocationListener listener;

    private Activity activity;

    public FusedLocationManager(@NonNull Activity activity, @NonNull LocationListener listener) {
        this.activity = activity;

        this.listener = listener;

        init();
    }

    public void init() {
        createLocationRequest();

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);

        builder.addApi(LocationServices.API);

        builder.addConnectionCallbacks(this);

        builder.addOnConnectionFailedListener(this);

        googleApiClient = builder.build();
    }

    private void createLocationRequest() {
        locationRequest = new LocationRequest();

        locationRequest.setInterval(UPDATE_INTERVAL);

        locationRequest.setFastestInterval(FASTEST_INTERVAL);

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (retry < 3) {
            retry++;

            // Skips the call while a connection is already in progress, so a failure that arrives
            // mid-connect does not start a second attempt.
            if (googleApiClient != null && !googleApiClient.isConnecting())
                googleApiClient.connect();
        }
    }

    /**
     * The settings check runs asynchronously. Statuses other than success and resolution-required,
     * such as settings that cannot be changed, fall through, and nothing is requested.
     */
    public void checkCurrentLocationSettings() {
        PendingResult<LocationSettingsResult> pendingResult =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationBuilder.build());

        pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getCurrentLocation();
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The user's answer comes back to the activity's onActivityResult with
                            // request code 1. Nothing here re-requests updates after approval, so
                            // getCurrentLocation has to be called again from outside.
                            status.startResolutionForResult(activity, 1);
                        } catch (IntentSender.SendIntentException e) {
                            // Do nothing.
                        }
                        break;
                }
            }
        });
    }

    public void connect() {
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkCurrentLocationSettings();
    }

    public void getCurrentLocation() {

        // Both checks are needed: requestLocationUpdates needs a connected client, and without the
        // fine-location grant no updates are requested at all, with no callback to say so.
        if (googleApiClient.isConnected() && ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, listener);

        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    public void stopLocationUpdate() {
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, listener);

        }
    }

    public void disconnect() {
        // Updates are removed first because removal needs a connected client.
        stopLocationUpdate();

        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();

        }
    }


}
