/*
 * Fetches the primary-product category list for a country and distributor and passes the result to
 * the attached CategoryView. The request is built through ApiClient's Retrofit client with headers
 * from Utils, runs on a new thread and reports on the main thread. The Disposable is kept so that
 * cancelNetWorkCall and detachView can stop an active request. Errors become a message string: a
 * 404 gives fixed text, a NetworkErrorException gives its own message, and anything else gives an
 * empty string.
 */
package com.selvovel.rokcatalog.primaryproducts.browselist.presenter;

import android.accounts.NetworkErrorException;

import com.selvovel.rokcatalog.model.CategoryItem;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.network.ROKApiService;
import com.selvovel.rokcatalog.primaryproducts.browselist.CategoryListContract;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.HttpException;

public class CategoryListPresenter extends BasePresenter<CategoryListContract.CategoryView> {
    private Disposable mDisposable;

    public CategoryListPresenter(CategoryListContract.CategoryView view) {
        super.attachView(view);
    }

    public void loadCategoryLists(String country, String distributorId) {
        // The loader appears before the request and is hidden again in onNext, onError or
        // onComplete.
        mView.showLoading();
        ROKApiService rokApiService = ApiClient.getClient().create(ROKApiService.class);
        rokApiService.getPrimaryProductsList(country, distributorId, Utils.getHeaders(distributorId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CategoryItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only the latest subscription is kept; a second load overwrites it, so only the
                // newest request can then be cancelled.
                mDisposable = d;
            }

            @Override
            public void onNext(List<CategoryItem> pPCategoryItems) {
                // The list reaches the view exactly as received; onComplete hides the loader a
                // second time.
                mView.onSuccess(pPCategoryItems);
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Skips all UI work once no view is attached.
                if (mView == null) {
                    return;
                }
                e.printStackTrace();
                // The message stays empty for any other status code or exception type, for example
                // an HTTP 500, and the view receives the empty string.
                String errorString = "";
                if (e instanceof HttpException) {
                    int statusCode = ((HttpException) e).code();
                    if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        errorString = "No Primary Products found for this distributor.";
                    }

                } else if (e instanceof NetworkErrorException) {
                    e.printStackTrace();
                    errorString = e.getMessage();
                }
                mView.hideLoading();
                mView.onError(errorString);
            }

            @Override
            public void onComplete() {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
            }
        });

    }

    /**
     * Does nothing if no request has been subscribed yet.
     */
    public void cancelNetWorkCall() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        // The view is detached first, and then any active request is disposed.
        super.detachView();
        cancelNetWorkCall();
    }

}
