/*
 * Shows a list of primary-product accessories and lets the user add them to the selected project,
 * create a project, or open the project's detail screen. newInstance packs the caller id and
 * accessory list into the arguments. onCreateView sets up the adapter and back label and then
 * loads the list. updateProductListView fills in the title and rows. Button visibility depends on
 * whether a current project exists and on the database's total project count, and the two listener
 * fields refresh those buttons after project saves, edits and deletes.
 */
package com.selvovel.rokcatalog.primaryproducts.summary;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.primaryproducts.browselist.PPCategoryListFragment;
import com.selvovel.rokcatalog.products.configurator.ProductConfigBaseFragment;
import com.selvovel.rokcatalog.products.configurator.adapter.AccessoryTabletAdapter;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailBaseFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.List;

public class PrimaryProductSummaryTFragment extends ProductConfigBaseFragment implements View.OnClickListener {

    /**
     * Holds the displayed rows; getAccessoriesList, getTitle and getAdapterCount all read from it,
     * so the base class works on exactly what is shown.
     */
    protected AccessoryTabletAdapter adapter;

    /**
     * Set through setOnBackClickListener and cleared in onDetach; while it is null, back taps only
     * reach the base handler.
     */
    private PPCategoryListFragment.OnBackClickEvent mListener = null;

    /**
     * Stores the values under the "caller_id" and "accessories_list" keys.
     */
    public static PrimaryProductSummaryTFragment newInstance(String accessoriesList, int callerId) {

        PrimaryProductSummaryTFragment fragment = new PrimaryProductSummaryTFragment();
        Bundle args = new Bundle();
        args.putInt("caller_id", callerId);
        args.putString("accessories_list", accessoriesList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base call is not used; this method returns mBinding's root
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        int rowCardWidth =getResources().getDimensionPixelSize(R.dimen.dp_35);
        mBinding.setClickHandler(this);
        // The adapter starts empty; rows arrive later through updateProductListView.
        adapter = new AccessoryTabletAdapter(new ArrayList<>(),rowCardWidth);
        mBinding.recyclerViewAccessories.setAdapter(adapter);

        adapter.setItemClickListener(this);
        // A caller id of 3 labels the back button as a return to primary products; any other value
        // labels it as a return to the summary.
        if (callerId == 3) {
            mBinding.lblBack.setText(R.string.action_back_primary_products);
        } else {
            mBinding.lblBack.setText(R.string.action_back_summary);
        }

        // Runs after the adapter exists, because updateProductListView writes into it.
        initPrimaryProductSummaryList();
        return mBinding.getRoot();
    }

    @Override
    public void initButtons() {
    }

    @Override
    public void updateProductListView(List<Accessory> productList, String productName) {
        mBinding.txtProductTitle.setText(productName);
        // A fresh LinearLayoutManager is attached on every update before the items are replaced.
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerViewAccessories.setLayoutManager(listLayoutManager);
        adapter.updateItems(productList);
    }

    @Override
    public void onConfigSuccess(List<ConfigSummery> configSummeryList) {
    }

    @Override
    public void onClick(View view) {
        // Back and home taps fall through to super.onButtonClick after the check below. The added,
        // new-project and add-to-project cases return early and skip the base handler.
        switch (view.getId()) {
            case android.R.id.home:
            case R.id.lblBack: {
                // The back listener is told only once txtAdded is visible, that is, after the
                // items have been added to a project.
                if (mBinding.txtAdded.getVisibility() == View.VISIBLE) {
                    if (mListener != null) {
                        mListener.onBackClicked();
                    }
                }
            }
            break;
            case R.id.txtAdded:
                // Passes projectChangeListener so that edits and deletes made on the detail screen
                // refresh this screen's buttons.
                Utils.showProjectDetailScreen(getActivity(), currentProjectItem.projectId, projectChangeListener, false);
                return;
            case R.id.txtNewProject:
                // With no rows there is nothing to save, so no project screen opens.
                if (adapter.getItemCount() == 0)
                    return;
                // operationListener makes a newly saved project the selected one and then saves
                // the rows into it.
                Utils.showCRUDProjectScreen(getActivity(), 0, 3, operationListener);
                return;
            case R.id.txtAddtoProject:
                savePrimaryProductsToSelectedProject();
                return;
            default:
                break;
        }
        // Ids not handled above, including back and home, reach the base class handler.
        super.onButtonClick(view.getId());
    }

    @Override
    public void onDeleteSwipeButton(long productId, int pos, Accessory accessory, ArrayList<Accessory> listAccessory) {

    }

    public void setOnBackClickListener(PPCategoryListFragment.OnBackClickEvent listener) {
        mListener = listener;
    }

    // Operation listener for Project CRUD action
    CreateProjectFragment.OnOperationListener operationListener = new CreateProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSaved(long projectId, int position) {
            // Reloads the project and stores its id under "project_selected" before saving, so the
            // save goes to the project just created.
            currentProjectItem = DBUtil.getProjectItem(dbHelper, projectId);
            ROKPreference.getInstance(getActivity()).setLong("project_selected", currentProjectItem.projectId);
            savePrimaryProductsToSelectedProject();
        }
    };

    // Change listener for Project CRUD action
    ProjectDetailBaseFragment.ProjectChangeListener projectChangeListener = new ProjectDetailBaseFragment.ProjectChangeListener() {
        @Override
        public void onProjectEdited() {
            // Re-reads the project so that an edited name appears in the added label, together
            // with the current row count.
            currentProjectItem = DBUtil.getProjectItem(dbHelper, currentProjectItem.projectId);
            refreshUIAfterAddingToProject(adapter.getItemCount(), currentProjectItem.getProjectName());
        }

        @Override
        public void onProjectCopied() {
        }

        @Override
        public void onProjectDeleted() {
            // Storing 0 under "project_selected" clears the selection before the buttons are
            // rebuilt.
            ROKPreference.getInstance(getActivity()).setLong("project_selected", 0L);
            initButtonsForPrimaryProductList();
        }

        @Override
        public void onProductDeleted(String accessoryNumber) {
            initButtonsForPrimaryProductList();
        }
    };

    @Override
    protected void refreshUIAfterAddingToProject(int accessoryCount, String projectName) {
        // After a save, the add button gives way to the added label. With zero projects in the
        // database, the new-project button shows in place of add-another.
        mBinding.txtAddtoProject.setVisibility(View.GONE);
        mBinding.txtAdded.setVisibility(View.VISIBLE);

        if (DBUtil.getTotalProjectCount(dbHelper) == 0) {
            mBinding.txtAddAnotherProject.setVisibility(View.GONE);
            mBinding.txtNewProject.setVisibility(View.VISIBLE);
        } else {
            mBinding.txtAddAnotherProject.setVisibility(View.VISIBLE);
            mBinding.txtNewProject.setVisibility(View.GONE);
        }

        // lbl_added is formatted with the count and the project name, for example 4 and "Lobby",
        // and then rendered as HTML.
        mBinding.txtAdded.setText(Html.fromHtml(String.format(getString(R.string.lbl_added),
                accessoryCount, projectName)));
    }

    @Override
    protected List<Accessory> getAccessoriesList() {
        return adapter.getItems();
    }

    @Override
    protected String getTitle() {
        return adapter.getName();
    }

    @Override
    protected int getAdapterCount() {
        return adapter.getItemCount();
    }

    @Override
    protected void initButtonsForPrimaryProductList() {
        // With no current project, neither the add nor the added label shows. Otherwise the add
        // button shows, labelled with the project's name. The project-count rule matches the one
        // in refreshUIAfterAddingToProject.
        currentProjectItem = getCurrentProjectItem();
        if (currentProjectItem == null) {
            mBinding.txtAddtoProject.setVisibility(View.GONE);
            mBinding.txtAdded.setVisibility(View.GONE);
        } else {
            mBinding.txtAddtoProject.setText(Html.fromHtml(String.format(getString(R.string.lbl_add_to_p), currentProjectItem.getProjectName())));
            mBinding.txtAddtoProject.setVisibility(View.VISIBLE);
            mBinding.txtAdded.setVisibility(View.GONE);
        }

        if (DBUtil.getTotalProjectCount(dbHelper) == 0) {
            mBinding.txtAddAnotherProject.setVisibility(View.GONE);
            mBinding.txtNewProject.setVisibility(View.VISIBLE);
        } else {
            mBinding.txtAddAnotherProject.setVisibility(View.VISIBLE);
            mBinding.txtNewProject.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps it from being held or called after detach.
        mListener = null;
    }
}
