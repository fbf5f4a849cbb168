/*
 * Runs the country configuration request for a CountryRoleView and hands the result back to it.
 * loadCountries shows loading, subscribes on a new thread and delivers callbacks on the main
 * thread, where both success and error first hide loading. cancelNetWorkCall disposes the
 * subscription kept from onSubscribe.
 */
package com.selvovel.rokcatalog.settings;

import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.network.ROKApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CountryRolePresenter {

    CountryRoleView mView;
    Disposable mDisposable;

    public CountryRolePresenter(CountryRoleView mView) {
        this.mView = mView;
    }

    /**
     * load countries from server
     */
    public void loadCountries() {
        mView.showLoading();
        ROKApiService apiService =
                ApiClient.getClient().create(ROKApiService.class);
        apiService.getCountryList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Configuration>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Holds the latest subscription, which cancelNetWorkCall disposes.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Configuration configuration) {
                        mView.hideLoading();
                        // Results arrive on the main thread, so the view can update its widgets
                        // directly.
                        mView.fillCountryList(configuration);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Terminate country list network call
     */
    public void cancelNetWorkCall() {
        // Before any loadCountries call there is nothing to dispose, and the null check makes the
        // call do nothing.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
