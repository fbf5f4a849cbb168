/*
 * Runs the configurator's network requests and reports their results to the attached
 * ConfigatorView. Each public method shows the loading state, builds a service from ApiClient and
 * sends headers made by Utils.getHeaders from the given token. The call runs on a new thread and
 * is delivered on the main thread, where loading is hidden and the view gets either the result or
 * the error message. Every subscription goes into one CompositeDisposable, which detachView
 * disposes after detaching the view. The view is attached in the constructor and is used at the
 * start of every request.
 */
package com.selvovel.rokcatalog.products.configurator.adapter;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;
import com.selvovel.rokcatalog.model.ConfigDisplay;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.model.PriceRequest;
import com.selvovel.rokcatalog.model.ReHydrateResponse;
import com.selvovel.rokcatalog.model.distributorlocations.ReHydrateRequest;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.network.ROKApiService;
import com.selvovel.rokcatalog.products.configurator.ConfigatorView;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class ConfigPresenter extends BasePresenter<ConfigatorView> {

    /**
     * Holds every request's subscription, so cancelNetWorkCall disposes all that still run.
     */
    CompositeDisposable mDisposable = new CompositeDisposable();

    public ConfigPresenter(ConfigatorView mView) {
        super.attachView(mView);
    }

    /**
     * Fetches the summary for configId with the "refresh" argument.
     */
    public void loadConfigurators(final String configId, String token) {
        mView.showLoading();
        ApiClient.getClient()
                .create(ROKApiService.class)
                .getConfigSummery(configId, "refresh", Utils.getHeaders(token))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigSummery>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets cancelNetWorkCall stop this request if the
                        // view detaches first.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ConfigSummery configSummery) {
                        ConfigDisplay configDisplay = configSummery.summary;
                        // Accessories are rebuilt by Utils.populateAccessoryList before the view
                        // sees the summary; a response with no summary is passed on unchanged.
                        if (configDisplay != null) {
                            configDisplay.Accessories = Utils.populateAccessoryList(configSummery);
                        }
                        mView.hideLoading();
                        mView.onConfigSuccess(configSummery);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // e.getMessage() can be null for exceptions built without a message, so
                        // the view's onError can receive null.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the request with the "rehydrate" argument and hands the response straight to
     * onRehydrateReceived.
     */
    public void reHydrateConfiguration(ReHydrateRequest request, String accessToken) {
        mView.showLoading();
        ApiClient
                .getClient()
                .create(ROKApiService.class)
                .reHydrateConfiguration(request, "rehydrate", Utils.getHeaders(accessToken))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReHydrateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ReHydrateResponse reHydrateResponse) {
                        mView.hideLoading();
                        mView.onRehydrateReceived(reHydrateResponse);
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
     * Unlike getPrice, the response is a list of summaries, passed to the list form of
     * onConfigSuccess.
     */
    public void getPrices(PriceRequest priceRequest, String accessToken) {
        mView.showLoading();
        ROKApiService apiServices = ApiClient.getClient().create(ROKApiService.class);
        Map<String, String> header = Utils.getHeaders(accessToken);
        // Content-Length is the character count of the request's Gson JSON; for {"a":1} that is 7.
        // The put also needs getHeaders to return a mutable map.
        String jsonObj = new Gson().toJson(priceRequest);
        header.put("Content-Length", String.valueOf(jsonObj.length()));
        apiServices.getPricing(priceRequest, header)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ConfigSummery>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ConfigSummery> resultValue) {
                        mView.hideLoading();
                        mView.onConfigSuccess(resultValue);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed for every failure, while the view gets only
                        // the message.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                        } else if (e instanceof NetworkErrorException) {
                            NetworkErrorException networkErrorException = (NetworkErrorException) e;
                            networkErrorException.printStackTrace();

                        }
                        mView.hideLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as getPrices, but without the Content-Length header and with a single
     * ConfigSummery as the result.
     */
    public void getPrice(final PriceRequest priceRequest, String accessToken) {
        mView.showLoading();
        ROKApiService apiServices = ApiClient.getClient().create(ROKApiService.class);

        apiServices.getPrice(priceRequest, Utils.getHeaders(accessToken))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ConfigSummery>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(ConfigSummery resultValue) {
                mView.hideLoading();
                mView.onConfigSuccess(resultValue);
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
     * AccessoryGroupID is not sent to the server; the callback captures it and passes it to
     * onRawJsonReceived with the downloaded request.
     */
    public void getRawDataToRefresh(String configNumber, String accessToken, long AccessoryGroupID) {
        mView.showLoading();
        ApiClient.getClient().create(ROKApiService.class)
                .getJsonToRefreshConfiguration(configNumber, Utils.getHeaders(accessToken))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReHydrateRequest>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(ReHydrateRequest request) {

                mView.hideLoading();
                mView.onRawJsonReceived(request, AccessoryGroupID);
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
     * Disposing cancels every request still running. RxJava keeps a disposed CompositeDisposable
     * disposed and disposes anything added later at once, so a request started after this call is
     * cancelled as soon as it subscribes.
     */
    public void cancelNetWorkCall() {
        if (mDisposable != null)
            mDisposable.dispose();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here stops any running request from delivering to the view after detach.
        cancelNetWorkCall();
    }
}
