/*
 * Fixed-width dialog that shows one accessory, passed in as JSON: its Product value as the title,
 * a description, the price, a status line, and a two-column grid of documents that open in
 * WebViewActivity. onCreate parses the JSON with Gson, and onCreateView fills the binding through
 * getSavedProjects. The status line takes the first matching case: primary-product star, preferred
 * flag, or the message from Utils.makeVisible.
 */
package com.selvovel.rokcatalog.projects.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentConfigDetailBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.WebViewActivity;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDocuments;
import com.selvovel.rokcatalog.products.configurator.adapter.DocumentAdapter;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

public class ProductDetailTDialogFragment extends BaseDialogFragment {
    private Accessory accessory;
    FragmentConfigDetailBinding mBinding;
    public ProductDetailTDialogFragment() {
        // Required empty public constructor
    }
    public static ProductDetailTDialogFragment newInstance(String productJson) {
        ProductDetailTDialogFragment fragment = new ProductDetailTDialogFragment();
        Bundle args = new Bundle();
        args.putString("accessory", productJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The width comes from layout_width_detail and the height wraps the content, on every
        // configuration.
        int width = getResources().getDimensionPixelSize(R.dimen.layout_width_detail);
        int height =  WindowManager.LayoutParams.WRAP_CONTENT;

        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = getArguments().getString("accessory","");
        // A missing argument gives an empty string, which Gson parses to null, and
        // getSavedProjects then leaves the layout unfilled.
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

    public void getSavedProjects() {

        if(accessory==null){
            return;
        }

        // The title is the Product field, the same value PriceCheckDialogFragment sends in price
        // requests.
        mBinding.txtProductTitle.setText(accessory.Product);

        String name = ROKPreference.getInstance(getActivity()).
                getString("primary_product_name");
        mBinding.productDescShort.setText(name);
        mBinding.setAccessory(accessory);

        // The star is shown only when the accessory is primary and showFLag is set; a primary
        // accessory without the flag falls through to the preferred and message checks.
        if (accessory.IsPrimaryProduct&&accessory.showFLag) {
            mBinding.txtSubTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_filled, 0, 0, 0);
            mBinding.txtSubTitle.setVisibility(View.VISIBLE);
            mBinding.txtSubTitle.setText(R.string.lbl_primary_product);
        }else if(Utils.isPreferred(accessory)) {
            mBinding.txtSubTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flag_filled, 0, 0, 0);
            mBinding.txtSubTitle.setVisibility(View.VISIBLE);
            mBinding.txtSubTitle.setText(R.string.lbl_preferred_available);
        }else{
            String msg=Utils.makeVisible(accessory);
            if(msg!=null){
                // The message is shown as the status line. GONE, used when there is no message,
                // collapses the line.
                mBinding.txtSubTitle.setVisibility(View.VISIBLE);
                mBinding.txtSubTitle.setText(msg);
            }else{
                mBinding.txtSubTitle.setText("");
                mBinding.txtSubTitle.setVisibility(View.GONE);
            }
        }

        // A list price of exactly 0.0 shows lbl_not_app instead; otherwise the formatted price is
        // shown whole, including any part in parentheses.
        if(accessory.ListPrice==0.0){
            mBinding.txtPrice.setText(getActivity().getString(R.string.lbl_not_app));
        }else{
            mBinding.txtPrice.setText(accessory.ListPriceFormatted);
        }
        // The cancel icon only closes the dialog.
        mBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Documents are laid out in two columns.
        GridLayoutManager llm = new GridLayoutManager(getActivity(), 2);
        mBinding.recyclerView.setLayoutManager(llm);
        mBinding.txtDes.setText(accessory.Description);
        DocumentAdapter adapter = new DocumentAdapter(accessory.Documents,
                new DocumentAdapter.RegionClickListener() {
                    @Override
                    public void onDocSelected(ConfigDocuments document, int position) {
                        // The web view receives the document's address and title under the keys it
                        // reads.
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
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
}
