/*
 * Loads product details for ids passed in its Intent and returns them to the caller as JSON.
 * onCreate reads the extras. If the device is connected, it shows loading and starts
 * fetchDetailsTask, which posts getProductDetailsFromServer to the UI thread. That method calls
 * the presenter's list or single-product load, depending on flag_multiple_pids, and passes the
 * "user_contry" preference. A successful result is stored under "product_details", the activity
 * sets RESULT_OK and then finishes. An error or missing connection shows the retry layout instead.
 */
package com.selvovel.rokcatalog.primaryproducts.productdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ActivityProductDetailsBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.primaryproducts.productdetails.presenter.ProductDetailsPresenter;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.List;

public class PrimaryProductDetailsActivity extends AppCompatActivity implements View.OnClickListener, PrimaryProductDetailsContract.ProductDetailView {
    ActivityProductDetailsBinding mBinding;
    private ProductDetailsPresenter mPresenter;
    /**
     * The first flag is forwarded to the presenter only on the single-product path. The second
     * flag picks which presenter method runs.
     */
    private boolean mIsRequestForDisplayDetails,mIsRequestForMultipleProducts;
    private String mDistributorID, mProductID;
    /**
     * Set when fetchDetailsTask starts a request and cleared only in onError, so a task started
     * during a load returns early. The success paths finish the activity instead of clearing it.
     */
    private boolean isLoading = false;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_details);
        mBinding.setClickHandler(this);
        mBinding.setNoNetwork(false);
        mPresenter = new ProductDetailsPresenter(this);
        mContext = this;
        // The Intent must carry extras. An absent boolean key reads as false and an absent string
        // key reads as null.
        mIsRequestForDisplayDetails = getIntent().getExtras().getBoolean("product_details_dialog");
        mIsRequestForMultipleProducts = getIntent().getExtras().getBoolean("flag_multiple_pids");
        mDistributorID = getIntent().getExtras().getString("distributorid");
        mProductID = getIntent().getExtras().getString("projectid");
        if (Utils.isConnectionAvailable(PrimaryProductDetailsActivity.this)) {
            showLoading();
            new Thread(fetchDetailsTask).start();
        } else {
            onNoNetwork();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                closeActivity();
                break;
            case R.id.btnTryAgain:
                // Without a connection, Try Again does nothing and the retry layout stays visible.
                if (Utils.isConnectionAvailable(PrimaryProductDetailsActivity.this)) {
                    showLoading();
                    new Thread(fetchDetailsTask).start();
                }
                break;
        }
    }

    @Override
    public void onSuccess(ConfigSummery mConfigSummery) {
        if (mContext == null) {
            return;
        }
        // When summary is null, no result is set and the activity stays open.
        if (mConfigSummery.summary != null) {
            Intent mIntent = new Intent();
            // Utils.getParentAccessory builds the object that Gson serializes, and the caller
            // reads it from "product_details".
            mIntent.putExtra("product_details", new Gson().toJson(Utils.getParentAccessory(mConfigSummery)));
            setResult(RESULT_OK, mIntent);
            closeActivity();
        }
    }

    @Override
    public void onSuccessProductList(List<Accessory> parentAccessories) {
        if (mContext == null) {
            return;
        }
        Intent mIntent = new Intent();
        // Uses the same key as onSuccess, so the caller must know which kind of request it made to
        // parse the JSON.
        mIntent.putExtra("product_details", new Gson().toJson(parentAccessories));
        setResult(RESULT_OK, mIntent);
        closeActivity();
    }

    @Override
    public void onError(String message) {
        if (mContext == null) {
            return;
        }
        // Clearing the flag lets the retry button start a new fetch.
        isLoading = false;
        onNoNetwork();

    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        mBinding.layoutLoading.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        mBinding.layoutLoading.setVisibility(View.GONE);

    }

    /**
     * The background thread only checks and sets isLoading. The request itself is posted to the UI
     * thread because getProductDetailsFromServer touches binding views.
     */
    private Runnable fetchDetailsTask = new Runnable() {
        @Override
        public void run() {
            if (mContext == null)
                return;
            if (isLoading) {
                return;
            }
            isLoading = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getProductDetailsFromServer();
                }
            });
        }
    };

    @Override
    public void getProductDetailsFromServer() {
        // Hides the retry UI before each attempt so a retry starts from a clean screen.
        mBinding.setNoNetwork(false);
        mBinding.layoutRetry.setVisibility(View.GONE);
        // Connectivity is checked again because it may drop between starting the task and running
        // it.
        if (Utils.isConnectionAvailable(PrimaryProductDetailsActivity.this)) {
            if(mIsRequestForMultipleProducts){
                mPresenter.loadProductDetailsList(mProductID, mDistributorID, ROKPreference.getInstance(this).getString("user_contry"));
            }else{
                mPresenter.loadProductDetails(mProductID, mDistributorID, ROKPreference.getInstance(this).getString("user_contry"), mIsRequestForDisplayDetails);

            }
        } else {
            onNoNetwork();
        }
    }

    @Override
    public void onNoNetwork() {
        hideLoading();
        mBinding.setNoNetwork(true);
        mBinding.layoutRetry.setVisibility(View.VISIBLE);
    }
}
