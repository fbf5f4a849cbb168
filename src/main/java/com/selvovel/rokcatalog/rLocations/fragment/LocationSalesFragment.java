package com.selvovel.rokcatalog.rLocations.fragment;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.selvovel.rokcatalog.rLocations.LocationMarkerUpdater;

public class LocationSalesFragment extends Fragment implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, ResultCallback<LocationSettingsResult>, LocationMarkerUpdater {

    /**
     * Called once map markers are set up. LocationTabletFragment overrides it with an empty body.
     */
    public interface MarkerDisplayListener {
        void onMarkerSetup();
    }

}
