/*
 * Shows a web page inside a fragment, with a back label whose text depends on which screen opened
 * it. The page runs through the package's own WebViewClient, which toggles the progress bar and,
 * on configurator summary pages, calls the page's HtmlViewer bridge. That bridge delivers a
 * response to the AcceptClickListener set by the owner. The page loads with request headers built
 * from the stored country and is never served from cache. A connectivity receiver shows an offline
 * banner when the network drops and reloads the page when it returns.
 */
package com.selvovel.rokcatalog.followus;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentWebViewBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.MyJavaScriptInterface;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.Map;

public class WebViewFragment extends BaseFragment {
    private NetworkChangeReceiver mNetworkChangeReceiver;
    private FragmentWebViewBinding mBinding;
    private String mUrl;
    private String title;
    private AcceptClickListener mListener;

    public WebViewFragment() {
        // Required empty public constructor
    }

    /**
     * callerScreenId picks the back label: 0 for search, 1 for projects, any other value for
     * product.
     */
    public static WebViewFragment newInstance(String url, String title, int callerScreenId) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("page_url", url);
        args.putString("page_title", title);
        args.putInt("caller_id", callerScreenId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAcceptListener(AcceptClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mUrl and title stay null, so the fragment is meant to be created
        // through newInstance.
        if (getArguments() != null) {
            mUrl = getArguments().getString("page_url");
            title = getArguments().getString("page_title");
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBinding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mBinding.webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mBinding.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // This is the package's own WebViewClient, not the framework one, so page start and finish
        // drive progressBar and summary pages feed the bridge.
        mBinding.webview.setWebViewClient(new WebViewClient(mBinding.progressBar, mBinding.txtnoNet, getActivity()));
        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.getSettings().setDomStorageEnabled(true);
        mBinding.webview.getSettings().setLoadsImagesAutomatically(true);
        mBinding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Every load bypasses the cache, so a reload after reconnecting fetches the page again
        // from the network.
        mBinding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mBinding.webview.getSettings().setAllowFileAccess(true);
        mBinding.lblBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back to the activity, so the back label behaves like the system back key.
                getActivity().onBackPressed();
            }
        });

        // Exposed to page script as window.HtmlViewer; responses go to mListener without a null
        // check, so setAcceptListener must be called before the page can use the bridge.
        mBinding.webview.addJavascriptInterface(new MyJavaScriptInterface(new MyJavaScriptInterface.ResponseListener() {
            @Override
            public void onGotResponse(String response) {
                mListener.onAcceptClick(response);
            }
        }), "HtmlViewer");

        mBinding.txtTitle.setText(title);

        // Read with a default of 0, so a missing caller id falls back to the search label.
        int caller = getArguments().getInt("caller_id", 0);
        if (caller == 0)
            mBinding.lblBack.setText(R.string.action_back_search);
        else if (caller == 1)
            mBinding.lblBack.setText(R.string.action_back_projects);
        else
            mBinding.lblBack.setText(R.string.action_back_product);

        application = (ROKApplication) getActivity().getApplication();
        loadURL();
        registerNetStatusReceiver();
        return mBinding.getRoot();
    }

    /**
     * Load Webview with URL
     */
    private void loadURL() {
        // The country saved under "user_contry" selects the headers; removing "Accept" leaves the
        // WebView's own Accept header on the page request.
        ROKPreference prefs = ROKPreference.getInstance(getActivity());
        String countryCode = prefs.getString("user_contry");
        Map<String, String> extraHeaders = Utils.getHeaders(countryCode);
        extraHeaders.remove("Accept");
        mBinding.webview.loadUrl(mUrl, extraHeaders);
    }

    /**
     * register Receiver to detect network connectivity
     */
    private void registerNetStatusReceiver() {
        // Created once and then reused, so unregistering later removes the same instance that was
        // registered.
        if (mNetworkChangeReceiver == null)
            mNetworkChangeReceiver = new NetworkChangeReceiver();
        // Registered on the activity, not the fragment, so it keeps receiving broadcasts until
        // unRegisterNetStatusReceiver runs in onDestroy.
        getActivity().registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }


    /**
     * Unregister Receiver
     */
    private void unRegisterNetStatusReceiver() {
        // Skipped when the fragment is detached, because there is no activity to unregister from.
        if (mNetworkChangeReceiver != null && getActivity() != null)
            getActivity().unregisterReceiver(mNetworkChangeReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterNetStatusReceiver();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void startPendingProcess(int requestCode, int result) {

    }

    public interface AcceptClickListener {
        void onAcceptClick(String body);
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null active network counts as offline; a connected network hides the banner and
            // reloads the current page.
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected;
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();

            if (!isConnected) {
                mBinding.txtnoNet.setVisibility(View.VISIBLE);
            } else {
                mBinding.txtnoNet.setVisibility(View.GONE);
                mBinding.webview.reload();
            }
        }
    }
}
