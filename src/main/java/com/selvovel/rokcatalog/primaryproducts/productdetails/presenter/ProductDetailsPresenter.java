/*
 * Fetches primary-product configuration summaries from the ROK API and hands them to the attached
 * product-detail view, either as one summary for a details dialog or as flattened accessory rows
 * for a list. Both load methods pick the no-distributor or distributor endpoint from the first
 * character of distiID. They subscribe on a new thread, observe on the Android main thread, and
 * keep the subscription in mDisposable, which detachView disposes through cancelNetWorkCall.
 */
package com.selvovel.rokcatalog.primaryproducts.productdetails.presenter;

import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDisplay;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.network.ROKApiService;
import com.selvovel.rokcatalog.primaryproducts.productdetails.PrimaryProductDetailsContract;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsPresenter extends BasePresenter<PrimaryProductDetailsContract.ProductDetailView> {


    /**
     * Holds the subscription of the most recent load, set in onSubscribe; each new load overwrites
     * it.
     */
    Disposable mDisposable;


    /**
     * The load methods call mView directly, starting with showLoading, so a view must be attached
     * before either is called.
     */
    public ProductDetailsPresenter(PrimaryProductDetailsContract.ProductDetailView mProductDetailView) {
        attachView(mProductDetailView);
    }


    /**
     * distiID must be non-null and non-empty, because charAt(0) throws on an empty string.
     * isForDetailsDialog selects whether the result goes to onSuccess as a whole summary or to
     * onSuccessProductList as accessory rows.
     */
    public void loadProductDetails(String catalogNumber, String distiID, final String siteID, final boolean isForDetailsDialog) {
        mView.showLoading();

        // A fresh service proxy is created from the shared client on each call.
        ROKApiService service = ApiClient.getClient().create(ROKApiService.class);

        Observable<ConfigSummery> prodConfig;

        // A distributor id that does not start with a digit means no distributor
        boolean isNoDist = (!Character.isDigit(distiID.charAt(0)));

        if (isNoDist) {
            prodConfig = service.getPrimaryProductDetailNoDist(catalogNumber, siteID);
        } else {
            prodConfig = service.getPrimaryProductDetail(catalogNumber, siteID, distiID);
        }


        // The request runs off the main thread, and results are observed on the main thread so the
        // view callbacks can touch UI.
        prodConfig.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigSummery>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancelNetWorkCall can stop this request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(ConfigSummery configSummery) {
                        mView.hideLoading();
                        // Dialog path: the accessories are filled in only when a summary exists,
                        // then the whole ConfigSummery is passed on unchanged otherwise.
                        if (isForDetailsDialog) {
                            if (configSummery.summary != null) {
                                configSummery.summary.Accessories = Utils.populateAccessoryList(configSummery);
                            }
                            mView.hideLoading();
                            mView.onSuccess(configSummery);
                        } else {
                            List<ConfigSummery> list = new ArrayList<>();
                            if (configSummery.summary != null) {
                                // All accessories of this single product share one group id taken
                                // from the current time in milliseconds.
                                long groupId = System.currentTimeMillis();
                                configSummery.summary.Accessories = Utils.populateAccessoryList(configSummery);
                                for (Accessory a : configSummery.summary.Accessories) {
                                    a.groupId = groupId;
                                    a.IsPrimaryProduct = true;
                                    a.showFLag = true;
                                }
                            }
                            list.add(configSummery);
                            // Without a summary the product adds no rows, as in loadProductDetailsList.
                            mView.onSuccessProductList(configSummery.summary != null ? configSummery.summary.Accessories : new ArrayList<Accessory>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once no view is attached, the error is dropped instead of being
                        // reported.
                        if (mView == null) {
                            return;
                        }

                        mView.hideLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading is also called from onNext, so the view must tolerate
                        // repeated calls.
                        mView.hideLoading();
                    }
                });

    }

    /**
     * List variant: flattens the accessories of every returned product that has a summary into one
     * list. distiID has the same non-empty precondition.
     */
    public void loadProductDetailsList(String catalogNumber, String distiID, final String siteID) {
        mView.showLoading();

        ROKApiService service = ApiClient.getClient().create(ROKApiService.class);

        Observable<List<ConfigSummery>> prodConfig;

        // A distributor id that does not start with a digit means no distributor
        boolean isNoDist = (!Character.isDigit(distiID.charAt(0)));

        if (isNoDist) {
            prodConfig = service.getPrimaryProductDetailListNoDist(catalogNumber, siteID);
        } else {
            prodConfig = service.getPrimaryProductDetailList(catalogNumber, siteID, distiID);
        }


        prodConfig.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ConfigSummery>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<ConfigSummery> tempList) {

                        List<Accessory> list = new ArrayList<>();
                        // Counts only products that have a summary, so group ids stay consecutive.
                        // For example, at time T, three products where the second has no summary
                        // get group ids T and T+1.
                        int count = 0;
                        for (ConfigSummery configSummery : tempList) {
                            if (configSummery.summary != null) {
                                configSummery.summary.Accessories = Utils.populateAccessoryList(configSummery);

                                // Each product gets its own group id
                                long groupId = System.currentTimeMillis() + count;

                                for (Accessory a : configSummery.summary.Accessories) {
                                    a.IsPrimaryProduct = true;
                                    a.showFLag = true;
                                    a.groupId = groupId;
                                    list.add(a);
                                }

                                count++;
                            }
                        }


                        // An empty response, or one where no product has a summary, sends an empty
                        // list.
                        mView.onSuccessProductList(list);
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Disposing after detaching means a pending request is stopped once the view goes away.
     */
    @Override
    public void detachView() {
        super.detachView();
        cancelNetWorkCall();
    }

    /**
     * Does nothing before any load has subscribed. Disposing an already disposed subscription has
     * no further effect in RxJava.
     */
    public void cancelNetWorkCall() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

}
