/*
 * Fetches the country configuration for a DistributorCounterView. loadCountries shows the loading
 * state, runs the request on a new thread and delivers results on the Android main thread. On
 * success it hides loading and hands the configuration to the view; on error it only hides
 * loading.
 */
package com.selvovel.rokcatalog.primaryproducts;

import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.network.ROKApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DistributorCountPresenter {
    DistributorCounterView mView;
    Disposable mDisposable;

    public DistributorCountPresenter(DistributorCounterView view) {
        mView = view;
    }

    /**
     * The view must already be able to show its loading layout, because showLoading runs before
     * the request starts.
     */
    public void loadCountries() {
        mView.showLoading();
        ApiClient.getClient().create(ROKApiService.class).getCountryList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Configuration>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each loadCountries call replaces the stored subscription.
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(Configuration configuration) {
                        mView.hideLoading();
                        mView.fillCountryList(configuration);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The view gets no error callback, so after a failure only the loading
                        // indicator is removed and nothing else changes.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
