/*
 * Tablet form of the product summary: it lists the configured accessories and adds them to the
 * current project or to a newly created one. Project changes made in the detail screen come back
 * through projectChangeListener, which is passed to Utils.showProjectDetailScreen, instead of
 * through an activity result. layoutButton and txtNewProject are toggled opposite each other by
 * the total project count. Click ids not handled here go to the inherited onButtonClick.
 */
package com.selvovel.rokcatalog.products.configurator;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.products.configurator.adapter.AccessoryTabletAdapter;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailBaseFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductSummaryTabletFragment extends ProductConfigBaseFragment implements View.OnClickListener {

    protected AccessoryTabletAdapter adapter;

    public static ProductSummaryTabletFragment newInstance(String productCid, int caller) {
        ProductSummaryTabletFragment fragment = new ProductSummaryTabletFragment();
        Bundle args = new Bundle();
        args.putString("product_cid", productCid);
        args.putInt("caller_id", caller);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Item spacing comes from the dp_35 dimension and is handed to the tablet adapter.
        int spaceMargin = getResources().getDimensionPixelSize(R.dimen.dp_35);
        application = (ROKApplication) getActivity().getApplication();
        mBinding.setClickHandler(this);
        adapter = new AccessoryTabletAdapter(new ArrayList<Accessory>(), spaceMargin);
        mBinding.recyclerViewAccessories.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // callerId is inherited. Any nonzero caller changes the back label to the "back to
        // product" text.
        if (callerId != 0) {
            mBinding.lblBack.setText(R.string.action_back_product);

        }
        application.trackScreenNames(getActivity(), getScreenName());
        return mBinding.getRoot();
    }


    public String getScreenName() {
        return getString(R.string.screen_product_summary);
    }

    /**
     * Shows "add to" with the current project's name when one exists, and hides txtAdded in both
     * branches. With zero projects, layoutButton is hidden and only the new-project button shows;
     * otherwise the reverse.
     */
    @Override
    public void initButtons() {
        currentProjectItem = getCurrentProjectItem();
        if (currentProjectItem == null) {
            mBinding.txtAddtoProject.setVisibility(View.GONE);
            mBinding.txtAdded.setVisibility(View.GONE);
        } else {
            mBinding.txtAddtoProject.setText(Html.fromHtml(String.format(getString(R.string.lbl_add_to), currentProjectItem.getProjectName())));
            mBinding.txtAddtoProject.setVisibility(View.VISIBLE);
            mBinding.txtAdded.setVisibility(View.GONE);
        }
        int totalProjects = DBUtil.getTotalProjectCount(dbHelper);
        if (totalProjects == 0) {
            mBinding.layoutButton.setVisibility(View.GONE);
            mBinding.txtNewProject.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutButton.setVisibility(View.VISIBLE);
            mBinding.txtNewProject.setVisibility(View.GONE);
        }
    }


    /**
     * Installs a fresh linear layout manager on every call, then hands the list to the adapter.
     */
    @Override
    public void updateProductListView(List<Accessory> list, String productName) {
        mBinding.txtProductTitle.setText(productName);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerViewAccessories.setLayoutManager(mLayoutManager);
        adapter.updateItems(list);
    }

    /**
     * Swipe deletion is ignored here.
     */
    @Override
    public void onDeleteSwipeButton(long id, int position, Accessory accessory, ArrayList<Accessory> adapter) {
    }

    /**
     * Passed to the project detail screen so its edits, deletions and product removals update this
     * summary.
     */
    ProjectDetailBaseFragment.ProjectChangeListener projectChangeListener = new ProjectDetailBaseFragment.ProjectChangeListener() {
        @Override
        public void onProjectEdited() {
            // Reloads the project by the id already held, so currentProjectItem must be set. That
            // holds because txtAdded, which opens the screen, is shown only after a save.
            currentProjectItem = DBUtil.getProjectItem(dbHelper, currentProjectItem.projectId);
            refreshUIAfterAddingToProject(adapter.getItemCount(), currentProjectItem.getProjectName());
        }

        @Override
        public void onProjectDeleted() {
            // Clears the stored selection to 0, then initButtons re-reads the current project and
            // redraws the buttons.
            ROKPreference.getInstance(getActivity()).setLong("project_selected", 0);
            initButtons();
        }

        @Override
        public void onProjectCopied() {

        }

        @Override
        public void onProductDeleted(String productCID) {
            // The outer class name is needed because the parameter shadows the fragment's
            // productCID field. The match is case-insensitive.
            if (ProductSummaryTabletFragment.this.productCID.equalsIgnoreCase(productCID)) {
                initButtons();
            }
        }


    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtAdded:
                // Has no break, so execution falls into default and the same id is also passed to
                // onButtonClick.
                Utils.showProjectDetailScreen(getActivity(), currentProjectItem.projectId, projectChangeListener, false);
            default:
                super.onButtonClick(v.getId());
                break;
            case R.id.txtAddtoProject:
                application.trackWithActionandLabel(R.string.category_product_summary, R.string.ga_action_add_default, R.string.label_empty);
                saveProductsToSelectedProject();
                break;


            case R.id.txtNewProject:
                application.trackWithActionandLabel(R.string.category_product_summary, R.string.ga_action_summary_add_new, R.string.label_empty);
                // An empty adapter means nothing to save, so the create screen is not opened; the
                // tracking event is still recorded.
                if (adapter.getItemCount() == 0) return;
                Utils.showCRUDProjectScreen(getActivity(), 0, 3, operationListener);
                break;


        }

    }

    /**
     * After creation, loads the new project by id and saves the products into it.
     */
    CreateProjectFragment.OnOperationListener operationListener = new CreateProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSaved(long projectId, int operation) {
            currentProjectItem = DBUtil.getProjectItem(dbHelper, projectId);
            saveProductsToSelectedProject();
        }
    };


    /**
     * Switches to the "added" label, formatted with the saved item count and the project title,
     * and re-evaluates the project-count-dependent buttons.
     */
    @Override
    protected void refreshUIAfterAddingToProject(int total, String projectTitle) {
        mBinding.txtAddtoProject.setVisibility(View.GONE);
        mBinding.txtAdded.setVisibility(View.VISIBLE);
        int totalProjects = DBUtil.getTotalProjectCount(dbHelper);
        if (totalProjects == 0) {
            mBinding.layoutButton.setVisibility(View.GONE);
            mBinding.txtNewProject.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutButton.setVisibility(View.VISIBLE);
            mBinding.txtNewProject.setVisibility(View.GONE);
        }
        mBinding.txtAdded.setText(Html.fromHtml(String.format(getString(R.string.lbl_added), total, projectTitle)));
    }

    @Override
    protected void initButtonsForPrimaryProductList() {
    }

    @Override
    public void onConfigSuccess(List<ConfigSummery> sumlist) {
    }

    /**
     * Hook through which the base class reads the accessories currently held by the adapter.
     */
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


}
