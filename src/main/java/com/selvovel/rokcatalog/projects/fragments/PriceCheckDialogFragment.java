/*
 * Progress dialog that refreshes the list prices of a project's accessories in batches of at most
 * five product values and writes each returned price back to the database. Half a second after the
 * view is created it loads the accessories, then startRefresh sends the first batch through
 * ConfigPresenter. Each success or error callback calls startRefresh again, so batches run one
 * after another. When the list runs out, the listener's onRefreshComplete runs and the dialog
 * dismisses. currentIndex and currentRefreshList are shared between the batching method and the
 * callbacks, and isSearchCancelled, set on cancel or dismiss, makes the next callback report
 * completion instead of continuing.
 */
package com.selvovel.rokcatalog.projects.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.DialogPriceBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDisplay;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.model.PriceRequest;
import com.selvovel.rokcatalog.model.ReHydrateResponse;
import com.selvovel.rokcatalog.model.distributorlocations.ReHydrateRequest;
import com.selvovel.rokcatalog.products.configurator.ConfigatorView;
import com.selvovel.rokcatalog.products.configurator.adapter.ConfigPresenter;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceCheckDialogFragment extends BaseDialogFragment implements ConfigatorView {

    private DialogPriceBinding mBinding;
    /**
     * Project whose accessories are priced, read from the arguments in onCreate.
     */
    private long projectId;
    protected DBHelper dbHelper = null;
    private OnOperationListener mListener;
    /**
     * Set by the cancel button and by onDismiss; checked by both onConfigSuccess variants and by
     * onError.
     */
    private boolean isSearchCancelled=false;
    ConfigPresenter mPresenter;
    Map<String, ConfigDisplay> mapPrices=new HashMap<>();
    /**
     * Full accessory list from prepareData; it is null until the delayed runnable has run.
     */
    List<Accessory> summaryItems;
    /**
     * Batch currently waiting for a response; the callbacks match results against it.
     */
    List<Accessory> currentRefreshList=new ArrayList<>();
    /**
     * Country preference sent with every price request; read once per view creation.
     */
    String country;
    /**
     * Position of the first accessory not yet sent; it moves forward by up to five per batch.
     */
    int currentIndex=0;
    public PriceCheckDialogFragment() {
        // Required empty public constructor
    }

    public static PriceCheckDialogFragment newInstance(long projectId) {
        PriceCheckDialogFragment fragment = new PriceCheckDialogFragment();
        Bundle args = new Bundle();
        args.putLong("project_id", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectId = getArguments().getLong("project_id");
    }

    public void setListener(final OnOperationListener listener) {
        mListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = getResources().getDimensionPixelSize(R.dimen.layout_price_width);
        final int height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_price, container, false);
        country= ROKPreference.getInstance(getActivity()).getString("user_contry");
        dbHelper = ((ROKApplication) getActivity().getApplication()).getHelper();
        mPresenter=new ConfigPresenter(this);
        final RotateAnimation anim = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        // A local HTML spinner in the web view serves as the progress indicator.
        mBinding.webview.loadUrl("file:///android_asset/spinner.html");
        Handler handler = new Handler();
        // Loading the list and sending the first request start 500 ms after the view is created.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is loaded or requested once the dialog was cancelled or dismissed.
                if (getContext() == null) {
                    return;
                }
                prepareData();
                startRefresh();
            }
        }, 500);
        mBinding.txtlblGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismissing so that a response already in flight ends the
                // loop instead of starting another batch.
                isSearchCancelled=true;
                mBinding.txtlblGo.setText(R.string.lbl_cancelling);
                dismiss();
            }
        });


        return mBinding.getRoot();
    }

    private void prepareData() {
         summaryItems = DBUtil.getAccessoriesList(dbHelper, projectId,getContext());
    }

    /**
     * With 12 items, successive calls return items 0-4 (index 5), then 5-9 (index 10), then 10-11
     * with the index set to 12, and after that an empty list. With exactly 10 items, the second
     * call takes the else branch and sets the index to 10.
     */
    private List<Accessory> get5ItemsToRefresh(){
        List summaryItemList=new ArrayList<>();
        if(currentIndex>=summaryItems.size()){
            return new ArrayList<>();
        }
        int maxLen=currentIndex+5;
        if(maxLen<summaryItems.size()){
            for(int i=currentIndex;i<maxLen;i++){
                summaryItemList.add(summaryItems.get(i));
            }
            currentIndex+=5;
        }else{
            for(int i=currentIndex;i<summaryItems.size();i++){
                summaryItemList.add(summaryItems.get(i));
            }
            currentIndex=summaryItems.size();
        }
        return summaryItemList;
    }

    private void startRefresh(){
        currentRefreshList=get5ItemsToRefresh();//should get items to refresh
        // Shows items sent so far over the total; it is set after the batch is taken, so it reads
        // "5/12" while the first batch is pending.
        mBinding.txtMsgs.setText(currentIndex+"/"+summaryItems.size());
        // An empty batch means every item has been sent, so completion is reported and the dialog
        // closes.
        if(currentRefreshList.size()==0){
            mListener.onRefreshComplete();
            dismiss();
            return;
        }
        PriceRequest priceRequest=new PriceRequest();
        priceRequest.pids=new ArrayList<>();
        for(Accessory item:currentRefreshList){
            priceRequest.pids.add(item.Product);
        }
        // Whichever call is used, the next batch starts only when one of the callbacks below calls
        // startRefresh.
        if(priceRequest.pids.size()==1){
            mPresenter.getPrice(priceRequest,country );
        }else {
            mPresenter.getPrices(priceRequest, country);
        }
    }

    @Override
    public void onConfigSuccess(ConfigSummery configSummery) {
        // A response that arrives after the fragment is detached is dropped without touching the
        // views or the listener.
        if(getContext()==null){
            return;
        }
        // After cancellation the loop stops here and the host is told the refresh has ended.
        if(isSearchCancelled){
            mListener.onRefreshComplete();
            return;
        }
        // The single summary is applied to the first item of the batch, which is the only item
        // when one value was sent.
        if(currentRefreshList.size()>0&&configSummery!=null&&configSummery.summary!=null) {
            Accessory item=currentRefreshList.get(0);
            item.ListPrice=configSummery.summary.ListPrice;
            item.ListPriceFormatted=configSummery.summary.ListPriceFormatted;
            DBUtil.updateConfigProductItem(dbHelper,item);
        }

        // The loop moves on even when the response carried no summary, so that item keeps its
        // stored price.
        startRefresh();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onProductDetailsSuccess(List<Accessory> accessories) {

    }

    @Override
    public void onRehydrateReceived(ReHydrateResponse rehydrateResponse) {

    }

    @Override
    public void onRawJsonReceived(ReHydrateRequest rehydrateRequest, long configId) {

    }

    @Override
    public void onConfigSuccess(List<ConfigSummery> configSummaries) {
        if(getContext()==null){
            return;
        }
        if(isSearchCancelled){
            mListener.onRefreshComplete();
            return;
        }
        // Each batch item is compared with every returned summary by Product, ignoring case; each
        // match copies the price and saves the row, and items with no match keep their old price.
        for(int i=0;i<currentRefreshList.size();i++){
            Accessory item=currentRefreshList.get(i);
            for(int j=0;j<configSummaries.size();j++){
                ConfigSummery configSummery=configSummaries.get(j);
                if(configSummery!=null&&configSummery.summary!=null) {
                    if(item.Product.equalsIgnoreCase(configSummery.summary.Product)){
                        item.ListPrice=configSummery.summary.ListPrice;
                        item.ListPriceFormatted=configSummery.summary.ListPriceFormatted;
                        DBUtil.updateConfigProductItem(dbHelper,item);
                    }
                }
            }
        }

        startRefresh();

    }

    /**
     * An error skips the failed batch: its items keep their stored prices and the next batch is
     * requested.
     */
    @Override
    public void onError(String error) {
        if(isSearchCancelled){
            mListener.onRefreshComplete();
            return;
        }


        startRefresh();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Marking every dismissal as a cancel, including the one startRefresh makes at completion,
        // keeps a late response from restarting the loop.
        isSearchCancelled=true;
        super.onDismiss(dialog);
    }

    @Override
    public void showLoading() {

    }



    /**
     * onRefreshComplete is called both when the list is exhausted and after a cancel.
     */
    public interface OnOperationListener {
        void onRefreshComplete();
        void onRefreshCancel();
    }
}
