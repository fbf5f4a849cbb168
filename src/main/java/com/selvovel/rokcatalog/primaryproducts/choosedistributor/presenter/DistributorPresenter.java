/*
 * Fetches the distributor list for a country from the API and hands it to the attached view.
 * loadDistributors shows loading, runs the request on a new thread and delivers callbacks on the
 * main thread. A list goes to onSuccess and a failure goes to onError with a message. The
 * subscription is kept in mDisposable so cancelNetWorkCall and detachView can dispose it, after
 * which no further callbacks reach the view.
 */
package com.selvovel.rokcatalog.primaryproducts.choosedistributor.presenter;

import com.selvovel.rokcatalog.model.PPDistributorItem;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.network.ROKApiService;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorContract;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

public class DistributorPresenter extends BasePresenter<DistributorContract.DistributorView> {
    /**
     * Holds only the latest subscription. A second loadDistributors call overwrites it, so
     * cancelling disposes just the most recent request.
     */
    Disposable mDisposable;
    public DistributorPresenter(DistributorContract.DistributorView mView) {
        super.attachView(mView);
    }

    public void loadDistributors(String country, String mToken) {
        mView.showLoading();
        // Utils.getHeaders turns mToken into the request headers, and country is passed through
        // unchanged.
        ApiClient.getClient()
                .create(ROKApiService.class)
                .getPPDistributorsList(country, Utils.getHeaders(mToken))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PPDistributorItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<PPDistributorItem> ppDistributorItems) {
                        // Loading is hidden as soon as the list arrives, before onComplete, so the
                        // result appears without the indicator.
                        mView.hideLoading();
                        mView.onSuccess(ppDistributorItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A detached view gets no callback at all.
                        if (mView == null) {
                            return;
                        }
                        // Only an HTTP 404 gets a message. Any other failure, network errors
                        // included, passes an empty string, so the view has to handle "" itself.
                        String strMessage = "";
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 404) {
                                strMessage = "No Distributors Found";
                            }
                        }
                        mView.hideLoading();
                        mView.onError(strMessage);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    public void cancelNetWorkCall() {
        if(mDisposable!=null)
            mDisposable.dispose();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here stops a pending request from calling back into a view that is no longer
        // attached.
        cancelNetWorkCall();
    }
}
