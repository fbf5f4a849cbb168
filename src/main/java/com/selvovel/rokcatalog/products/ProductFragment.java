/*
 * Container fragment that inflates fragment_product and, each time its view is created, puts a new
 * ProductBrowseTabletFragment into the child container.
 */
package com.selvovel.rokcatalog.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentProductBinding;
import com.selvovel.rokcatalog.products.productbrowser.fragment.ProductBrowseTabletFragment;

public class ProductFragment extends Fragment {

    FragmentProductBinding mBinding;

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_product, container, false);
        // Runs on every view creation, so a recreated view gets a new browser that replaces any
        // child already in the container.
        showFragment();
        return mBinding.getRoot();
    }

    /**
     * Adds nothing beyond the base onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    public void showFragment() {
        ProductBrowseTabletFragment fragment = ProductBrowseTabletFragment.newInstance();
        // The transaction goes through this fragment's child manager, so the browser is restored
        // with this fragment and lives no longer than it.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.layoutChildContainer, fragment);
        // The commit is asynchronous; the browser appears once the child manager runs the
        // transaction.
        ft.commit();
    }
}
