/*
 * Full-width dialog that shows one accessory, passed in as JSON, as the primary product. It shows
 * a title row, a short description taken from preferences, the price, and a one-column list of
 * documents that open in WebViewActivity. onCreate parses the JSON with Gson, and onCreateView
 * fills the binding through getSavedProjects.
 */
package com.selvovel.rokcatalog.projects.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentConfigDetailBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.WebViewActivity;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDocuments;
import com.selvovel.rokcatalog.products.configurator.adapter.DocumentAdapter;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

public class ProductDetailMDialogFragment extends BaseDialogFragment {
    private Accessory accessory;
    FragmentConfigDetailBinding mBinding;
    public ProductDetailMDialogFragment() {
        // Required empty public constructor
    }
    /**
     * The caller serializes the accessory to JSON, and onCreate parses it back.
     */
    public static ProductDetailMDialogFragment newInstance(String productJson) {
        ProductDetailMDialogFragment fragment = new ProductDetailMDialogFragment();
        Bundle args = new Bundle();
        args.putString("accessory", productJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume, once the dialog window exists: the full-screen animation and horizontal
        // fill.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.full_screen_dialog;
        getDialog().getWindow().getAttributes().gravity = Gravity.FILL_HORIZONTAL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = getArguments().getString("accessory","");
        // A missing argument gives an empty string, which Gson parses to null; getSavedProjects
        // then leaves the layout unfilled.
        accessory = new Gson().fromJson(value, Accessory.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_detail, container, false);
        getSavedProjects();
        return mBinding.getRoot();
    }

    /**
     * Fills the bound layout from the parsed accessory and returns early when parsing gave null.
     */
    public void getSavedProjects() {
        if(accessory==null){
            return;
        }
        mBinding.setAccessory(accessory);
        // The short description comes from the stored primary product name, not from the
        // accessory.
        String name = ROKPreference.getInstance(getActivity()).
                getString("primary_product_name");
        mBinding.productDescShort.setText(name);
        // In this dialog the title row always shows the star and the primary-product label.
        mBinding.txtProductTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_filled, 0, 0, 0);
        mBinding.txtProductTitle.setVisibility(View.VISIBLE);
        mBinding.txtProductTitle.setText(R.string.lbl_primary_product);
        // Only the text before the first "(" is shown, so "$120.00 (USD)" becomes "$120.00 "; a
        // price without "(" is kept whole.
        String []price = accessory.ListPriceFormatted.split("\\(");
        mBinding.txtPrice.setText(price[0]);
        mBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(llm);
        DocumentAdapter adapter = new DocumentAdapter(accessory.Documents,
                new DocumentAdapter.RegionClickListener() {
                    @Override
                    public void onDocSelected(ConfigDocuments document, int position) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        // The web view receives the document's address and title under the keys it
                        // reads.
                        intent.putExtra("page_url", document.Document);
                        intent.putExtra("page_title", document.Title);
                        startActivity(intent);
                    }
                });
        mBinding.recyclerView.setAdapter(adapter);
        // The documents heading is hidden when the accessory has no documents to list.
        if(adapter.getItemCount()==0){
            mBinding.txtLblDoc.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
