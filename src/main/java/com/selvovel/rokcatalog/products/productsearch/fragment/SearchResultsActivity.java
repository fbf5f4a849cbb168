/*
 * Runs a product search screen with two modes, keyword and catalog number, and shows the hits in a
 * list. The mode toggle in onClick sets searchId, and a suggestion tap or the keyboard's Search
 * action passes the text to startSearch, which dispatches on that mode. Keyword searches go
 * straight to the presenter. Catalog searches check the network and call loadSearchResults, and
 * onSuccess passes the response's matching entries back to the presenter. Results arrive through
 * the ProductSearchView callbacks and are drawn by fillResultList. A single catalog hit starts a
 * chain of configure screens, linked by request codes in onActivityResult and by the saved mTid
 * and mTitle.
 */
package com.selvovel.rokcatalog.products.productsearch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ActivitySearchResultsBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.ProductSearchItem;
import com.selvovel.rokcatalog.model.SearchResponse;
import com.selvovel.rokcatalog.products.ConfigureResultActivity;
import com.selvovel.rokcatalog.products.ConfigureWebViewActivity;
import com.selvovel.rokcatalog.products.productsearch.ProductSearchPresenter;
import com.selvovel.rokcatalog.products.productsearch.ProductSearchView;
import com.selvovel.rokcatalog.products.productsearch.adapter.ProductSearchKeywordAdapter;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.List;

public class SearchResultsActivity extends AppCompatActivity implements View.OnClickListener,
        ProductSearchView, ProductSearchKeywordAdapter.ItemClick {

    /**
     * Every configure screen this activity opens gets this as "caller_id".
     */
    private static final int CONFIG_FROM_PRODUCTS_SEARCH = 0;
    /**
     * This and CONFIGURE_REQ_CODE are the request codes that onActivityResult tells apart to
     * continue the configure chain.
     */
    private static final int RESPONSE_CATALOG_COMPLETE = 199;
    private static final int CONFIGURE_REQ_CODE = 789;
    /**
     * Preference key for the country used to build configure URLs, read in onConfigureClick and
     * onActivityResult.
     */
    private static final String USER_COUNTRY = "user_contry";

    /**
     * Set only by fillKeyWordAdapter and kept here so keyword mode can reattach it after catalog
     * mode removed it; it stays null until the presenter delivers it.
     */
    ArrayAdapter<String> mKeyWordAdapter;
    /**
     * Current search mode; it starts as keyword to match the rdKeyWord selection in initSearchBox,
     * and startSearch dispatches on it.
     */
    int searchId = R.id.rdKeyWord;
    ProductSearchPresenter mPresenter;
    ActivitySearchResultsBinding mBinding;
    /**
     * mTid and mTitle hold the single catalog hit from onCatalogSearchSuccess until the
     * CONFIGURE_REQ_CODE result needs them to open the web view.
     */
    String mTid;
    String mTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_results);

        // The presenter receives this activity both as its context and as the view it reports to.
        mPresenter = new ProductSearchPresenter(this, this);
        mBinding.setClickHandler(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerViewSearch.setLayoutManager(layoutManager);

        initSearchBox();
        // Keeps the soft keyboard open when the screen appears, so the user can type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initSearchBox() {
        // Suggestions arrive later through fillKeyWordAdapter, not as a return value.
        mPresenter.fillKeyWordAutocomplete();
        mBinding.edtSearchKeywordd.setOnItemClickListener(itemClickListener);
        mBinding.edtSearchKeywordd.setOnEditorActionListener(actionSearchListener);

        // Size 0 with the search_init text is the starting state; a tap on the clear icon restores
        // this same state.
        mBinding.setSize(0);
        mBinding.txtLblNoResult.setText(R.string.search_init);

        mBinding.edtSearchKeywordd.addTextChangedListener(
                BindingUtils.getTextWatcherForsearchActivity(mBinding.edtSearchKeywordd));

        mBinding.edtSearchKeywordd.setOnTouchListener(getTouchListenerForSearch());

        mBinding.rdKeyWord.setSelected(true);

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hide_keyboard(SearchResultsActivity.this);
                finish();
            }
        });
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
            String selection = mKeyWordAdapter.getItem(position);
            Utils.hide_keyboard(SearchResultsActivity.this);
            startSearch(searchId, selection);
        }
    };

    TextView.OnEditorActionListener actionSearchListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int action, KeyEvent event) {
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                startSearch(searchId, view.getText().toString());
                return true;
            }
            return false;
        }
    };

    public View.OnTouchListener getTouchListenerForSearch() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AutoCompleteTextView editText = (AutoCompleteTextView) view;
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the icon
                // drawn at the right end of the field.
                Drawable drawableEnd = editText.getCompoundDrawables()[2];

                if (editText.getCompoundDrawables()[2] == null) {
                    return false;
                }

                // Acting only on ACTION_UP makes one tap clear the field once, not on both press
                // and release.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // A tap on the end drawable clears the search and its results
                if (motionEvent.getX() >
                        editText.getWidth() - editText.getPaddingRight() - drawableEnd.getIntrinsicWidth()) {
                    // The hit area is the icon's width inside the right padding: width 600,
                    // padding 16 and icon 48 give a clear only when x > 536.
                    mBinding.recyclerViewSearch.setAdapter(null);
                    mBinding.edtSearchKeywordd.setText("");
                    mBinding.setSize(0);
                    mBinding.txtLblNoResult.setText(R.string.search_init);
                    mBinding.txtLblTryagain.setText("");
                    mBinding.txtLblResult.setText("");
                }

                // Returns false even after clearing so the field still handles the touch for focus
                // and cursor placement.
                return false;
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Catalog mode removes the suggestion adapter, so no keyword dropdown appears; keyword
        // mode puts the saved adapter back.
        switch (v.getId()) {
            case R.id.rdCatalog:
                mBinding.edtSearchKeywordd.setHint(R.string.lbl_search_catalog);
                searchId = R.id.rdCatalog;
                mBinding.rdKeyWord.setSelected(false);
                mBinding.rdCatalog.setSelected(true);
                mBinding.edtSearchKeywordd.setAdapter(null);
                break;
            case R.id.rdKeyWord:
                mBinding.edtSearchKeywordd.setHint(R.string.lbl_search_keyword);
                searchId = R.id.rdKeyWord;
                mBinding.edtSearchKeywordd.setAdapter(mKeyWordAdapter);
                mBinding.rdKeyWord.setSelected(true);
                mBinding.rdCatalog.setSelected(false);
                break;
        }
    }

    private void startSearch(int vId, String searchKey) {
        // Size 1 moves the binding out of the starting size-0 state; fillResultList later sets the
        // real count.
        mBinding.setSize(1);
        switch (vId) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.rdCatalog:
                // An empty key starts no search; otherwise the old count label and list are
                // cleared first.
                if (searchKey.isEmpty()) return;
                mBinding.txtLblResult.setText("");
                mBinding.recyclerViewSearch.setAdapter(null);
                if (Utils.isConnectionAvailable(SearchResultsActivity.this)) {
                    getSearchResults(searchKey);
                } else {
                    Toast.makeText(SearchResultsActivity.this,
                            getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rdKeyWord:
                if (searchKey.isEmpty()) return;
                mBinding.txtLblResult.setText("");
                mBinding.recyclerViewSearch.setAdapter(null);
                // Keyword filtering goes to the presenter with no connection check here.
                mPresenter.filterProductsBasedOnKeyword(searchKey);
                // Closes any open suggestion list once the search has started.
                mBinding.edtSearchKeywordd.dismissDropDown();
                break;
        }
    }

    private void getSearchResults(String key) {
        // Repeats the empty and network checks so the method holds its own preconditions.
        if (key.isEmpty()) return;

        if (Utils.isConnectionAvailable(SearchResultsActivity.this)) {
            Utils.hide_keyboard(this);
            mBinding.recyclerViewSearch.setAdapter(null);
            mBinding.setSize(1);
            mPresenter.loadSearchResults(key);
        } else {
            Toast.makeText(SearchResultsActivity.this,
                    getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
        }
    }

    private void fillResultList(List<ProductSearchItem> listItems) {
        // A new adapter is built for each result set, with this activity passed as its click
        // callback.
        ProductSearchKeywordAdapter mAdapter = new ProductSearchKeywordAdapter(listItems, this);
        mBinding.recyclerViewSearch.setAdapter(mAdapter);
        mBinding.setSize(listItems.size());
        String resultTxt;
        // Only counts above 1 use the plural text: 3 hits use placeholder_search_result with "3",
        // while 0 or 1 use the single form.
        if (listItems.size() > 1)
            resultTxt = String.format(getString(R.string.placeholder_search_result),
                    String.valueOf(listItems.size()));
        else
            resultTxt = String.format(getString(R.string.placeholder_search_result_single),
                    String.valueOf(listItems.size()));

        mBinding.txtLblResult.setText(resultTxt);
        // Both no-result texts replace the search_init prompt after any search, whatever the
        // count.
        mBinding.txtLblTryagain.setText(R.string.msg_no_result_try_again);
        mBinding.txtLblNoResult.setText(R.string.msg_no_result);
        Utils.hide_keyboard(this);
    }

    @Override
    public void onCatalogSearchSuccess(List<ProductSearchItem> listResult,
                                       boolean isExactMatch, String tid, String title) {
        String result = String.format(
                getString(R.string.label_searched_catalognumbers),
                mBinding.edtSearchKeywordd.getText().toString());
        fillResultList(listResult);

        // Exactly one hit goes straight to ConfigureResultActivity with the typed text as
        // "product_cid"; its tid and title are kept for the follow-up web view.
        if (listResult.size() == 1) {
            mTitle = title;
            mTid = tid;
            Intent intent = new Intent(this, ConfigureResultActivity.class);
            intent.putExtra("caller_id", CONFIG_FROM_PRODUCTS_SEARCH);
            intent.putExtra("product_cid", mBinding.edtSearchKeywordd.getText().toString());
            startActivityForResult(intent, CONFIGURE_REQ_CODE);
        }
    }

    @Override
    public void onKeyWordSearchSuccess(List<ProductSearchItem> listResult) {
        String result = String.format(
                getString(R.string.label_searched_keywords),
                mBinding.edtSearchKeywordd.getText().toString());
        fillResultList(listResult);
    }

    @Override
    public void onSuccess(SearchResponse response) {
        // Passes the server's matching entries to the presenter for catalog filtering.
        mPresenter.filterProductsBasedOnCatalogId(response.getMatching());
    }

    @Override
    public void fillKeyWordAdapter(ArrayAdapter<String> adapter) {
        // Stored so that a later switch back to keyword mode in onClick can reattach it.
        mKeyWordAdapter = adapter;
        mBinding.edtSearchKeywordd.setAdapter(adapter);
    }

    @Override
    public void onError(String error) {
        // Every error shows the no-network message; the error text is not shown.
        Toast.makeText(this, getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onConfigureClick(String tid, String title) {
        // Builds the configure URL from the tapped item's tid and the stored country, then waits
        // for a RESPONSE_CATALOG_COMPLETE result.
        String url = Utils.getConfigUrl(tid,
                ROKPreference.getInstance(this).getString(USER_COUNTRY));
        Intent intent = new Intent(this, ConfigureWebViewActivity.class);
        intent.putExtra("page_url", url);
        intent.putExtra("page_title", title);
        intent.putExtra("caller_id", CONFIG_FROM_PRODUCTS_SEARCH);
        startActivityForResult(intent, RESPONSE_CATALOG_COMPLETE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the web view returns OK with data, its extras are passed unchanged to
        // ConfigureResultActivity, which is not started for a result.
        if (requestCode == RESPONSE_CATALOG_COMPLETE && resultCode == Activity.RESULT_OK
                && data != null) {
            Intent intent = new Intent(this, ConfigureResultActivity.class);
            intent.putExtras(data);
            startActivity(intent);
        } else if (requestCode == CONFIGURE_REQ_CODE
                && resultCode == Activity.RESULT_OK) {
            // When ConfigureResultActivity returns OK, the web view opens for the saved mTid and
            // mTitle, and its own result then comes back to the first branch.
            ROKPreference appPreference = ROKPreference.getInstance(this);
            String country = appPreference.getString(USER_COUNTRY);
            String url = Utils.getConfigUrl(mTid, country);
            Intent intent = new Intent(this, ConfigureWebViewActivity.class);
            intent.putExtra("page_url", url);
            intent.putExtra("page_title", mTitle);
            intent.putExtra("caller_id", CONFIG_FROM_PRODUCTS_SEARCH);
            startActivityForResult(intent, RESPONSE_CATALOG_COMPLETE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
