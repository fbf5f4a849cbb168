package com.selvovel.rokcatalog.rLocations;

import com.google.android.gms.maps.model.LatLngBounds;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;

import java.util.List;

// interface for the presenter to send callbacks to the view
public interface LocationView {

    // loading progress states
    void showLoading();

    /**
     * Pairs with showLoading; a presenter may call it more than once per request.
     */
    void hideLoading();

    // to notify network call fails
    void onError(String message);

    // to notify lat/lng bounds fetched successfully
    void onLatLngReceived(final LatLngBounds latLngBounds);

    void onDestributorSuccess(List<DistributorItem> list);

    /**
     * Sales offices use the same DistributorItem type as distributors.
     */
    void onSalesSuccess(List<DistributorItem> list);

    /**
     * Single-point form; LocationPresenter only calls the bounds form.
     */
    void onLatLngReceived(double latitude, double longitude);
}
