/*
 * Shows the categories of one catalog entry and returns the user's pick to the caller. onCreate
 * binds the layout and starts a thread that reads a stored catalog JSON, chosen by two int extras,
 * and builds a CategoryAdapter from it on the UI thread. A pick made in the adapter comes back
 * through onProductSelected, which sets a RESULT_OK intent and finishes.
 */
package com.selvovel.rokcatalog.products.productbrowser.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ActivityProductCategoryBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.model.ProductTabItem;
import com.selvovel.rokcatalog.products.ConfigureResultActivity;
import com.selvovel.rokcatalog.products.productbrowser.adapter.CategoryAdapter;

import java.util.ArrayList;

public class ProductCategoryActivity extends AppCompatActivity implements CategoryAdapter.ItemClickListener {

    private ActivityProductCategoryBinding mBinding;
    /**
     * Entry picked by the background thread; it is null when the position extra falls outside the
     * parsed contents.
     */
    private ProductItem productItem;
    /**
     * Intent extra keys read by the runnable; a missing extra reads as 0, so position 0 of the
     * first catalog is the default.
     */
    public static String EXTRA_CATALOG_POSITION = "catalog_item_position";
    public static String EXTRA_CATALOG_LIB = "catalog_lib_position";
    CategoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_category);
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reading and parsing the stored JSON runs off the main thread, so mAdapter stays null
        // until the posted UI task runs.
        new Thread(runnable).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result under code 199 that carries data is acted on; all of its extras are
        // copied into the intent that starts ConfigureResultActivity.
        if(requestCode == 199 && resultCode == Activity.RESULT_OK){
            if(data != null){
                Intent intent = new Intent(ProductCategoryActivity.this, ConfigureResultActivity.class);
                intent.putExtras(data);
                startActivity(intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int catalogPosition = getIntent().getIntExtra(EXTRA_CATALOG_POSITION,0),
                catalogLib = getIntent().getIntExtra(EXTRA_CATALOG_LIB,0);
            Gson gson = new Gson();
            // A library value of 0 selects the json_rockwell_product entry, and any other value
            // selects json_encompass_product.
            String catalogJson = ROKPreference.getInstance(ProductCategoryActivity.this).getString(catalogLib==0 ? "json_rockwell_product" : "json_encompass_product");
            ProductTabItem productTabItem = gson.fromJson(catalogJson, ProductTabItem.class);
            // An out-of-range position gives null instead of throwing; with three contents, a
            // position of 3 yields null and the adapter gets an empty list.
            productItem = productTabItem.getContents().size() > catalogPosition ? productTabItem.getContents().get(catalogPosition) : null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter = new CategoryAdapter(ProductCategoryActivity.this, productItem != null ? productItem.getContents() : new ArrayList<>(), (changeProduct, productItem) -> onProductSelected(changeProduct,productItem));
                    mBinding.recyclerViewROK.setAdapter(mAdapter);
                }
            });
        }
    };

    @Override
    public void onProductSelected(boolean changeProduct, ProductItem productItem) {
        // The arguments go unused: the result is built from the adapter's current selection, and
        // nothing happens when no item is selected.
        String grpItem = mAdapter.getSelectedGroupItem();
        ProductItem item = mAdapter.getSelectedItem();
        if(item == null) return;
        Intent intent = new Intent();
        intent.putExtra("Header", grpItem);
        intent.putExtra("page_url", item.getId());
        intent.putExtra("page_title", item.getText());
        // The caller receives the group header as Header, the item id as page_url and its text as
        // page_title.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
