/*
 * Loads distributor and sales office lists from the app's API service and turns a place name into
 * map bounds through a geocoding request, reporting each result to the attached LocationView.
 * Every request runs on a new background thread and delivers its callbacks on the main thread. It
 * shows the loading state before the call and hides it on a result, an error or completion. The
 * distributor and sales subscriptions keep their Disposable handles in two fields so that
 * cancelNetWorkCall, which detachView also runs, can stop them. The geocoding request keeps no
 * handle and instead checks that a view is attached before each callback.
 */
package com.selvovel.rokcatalog.rLocations;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.selvovel.rokcatalog.model.ResultItem;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.network.ROKApiService;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LocationPresenter extends BasePresenter<LocationView> {

    /**
     * Handles for the latest distributor (mDDisposable) and sales office (mSDisposable)
     * subscriptions; each stays null until its request has subscribed, which is why
     * cancelNetWorkCall checks both before disposing.
     */
    Disposable mDDisposable, mSDisposable;


    public LocationPresenter(LocationView locationView) {
        super.attachView(locationView);
    }

    // to fetch list of destributors from API
    public void getDestributors() {
        mView.showLoading();
        ROKApiService apiService = ApiClient.getClient().create(ROKApiService.class);
        apiService.getDistributorsList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DistributorItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A second call to getDestributors overwrites this field with the newer
                        // subscription.
                        mDDisposable = d;
                    }

                    @Override
                    public void onNext(List<DistributorItem> list) {
                        // hideLoading runs here and again in onComplete, so the view has to accept
                        // repeated hide calls.
                        mView.hideLoading();
                        mView.onDestributorSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // getMessage() can be null for exceptions built without a message, so the
                        // view's onError may receive null.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }


    // to fetch list of sales office locations from API
    public void getSalesOffices() {
        mView.showLoading();
        ROKApiService apiService = ApiClient.getClient().create(ROKApiService.class);
        apiService.getSalesOfficeList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DistributorItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSDisposable = d;
                    }

                    @Override
                    public void onNext(List<DistributorItem> list) {
                        mView.hideLoading();
                        mView.onSalesSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }


    // to fetch Lat Lng from country/ state name
    public void getLatLng(String stateName) {
        mView.showLoading();
        ROKApiService apiService = ApiClient.getClient().create(ROKApiService.class);
        // The place name is URL-encoded with Uri.encode before being appended as the address
        // parameter, so spaces and punctuation in names survive the query string.
        apiService.getLatLngFromStateName("http://maps.google.com/maps/api/geocode/json?address=" + Uri.encode(stateName))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultItem>() {
                    // Nothing is stored here, so cancelNetWorkCall and detachView cannot stop this
                    // request; the mView checks below cover a reply arriving when no view is
                    // attached.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultItem response) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // Only the first geocoding result is used; with null or empty results the
                        // loading state is hidden and the view gets neither bounds nor an error.
                        if (response.results != null && response.results.size() > 0) {
                            ResultItem.GeometryItem geometryItem = response.results.get(0).geometry;
                            ResultItem.Bounds boounds = null;

                            // priority1 ->  bounds
                            // priority 2 -> viewport
                            if (geometryItem != null && geometryItem.bounds != null) {
                                boounds = geometryItem.bounds;
                            } else if (geometryItem != null && geometryItem.viewport != null) {
                                boounds = geometryItem.viewport;
                            } else {
                                // With neither box present the method ends without notifying the
                                // view, after the loading state has already been hidden.
                                return;
                            }
                            if (boounds != null) {
                                LatLng northEast = new LatLng(boounds.northeast.lat, boounds.northeast.lng);
                                LatLng southWest = new LatLng(boounds.southwest.lat, boounds.southwest.lng);
                                // LatLngBounds takes the south-west corner first; for example
                                // northeast (40.0, -70.0) and southwest (35.0, -80.0) become
                                // LatLngBounds((35.0, -80.0), (40.0, -70.0)).
                                LatLngBounds latLngBounds = new LatLngBounds(southWest, northEast);
                                mView.onLatLngReceived(latLngBounds);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                    }
                });
    }


    //cancel if any in-process network calls
    public void cancelNetWorkCall() {
        // The null checks cover requests that were never started; disposing a subscription that
        // has already finished has no effect.
        if (mDDisposable != null) mDDisposable.dispose();
        if (mSDisposable != null) mSDisposable.dispose();
    }


    @Override
    public void detachView() {
        // The view is detached through the base class before the pending list requests are
        // disposed.
        super.detachView();
        cancelNetWorkCall();

    }
}
