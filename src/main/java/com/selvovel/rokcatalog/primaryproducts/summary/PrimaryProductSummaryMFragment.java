/*
 * Shows primary products as accessory rows and lets the user add them all to a project. The rows
 * arrive through updateProductListView, and the adapter also serves getAccessoriesList and
 * getAdapterCount for the base fragment. The chosen project is kept in the "project_selected"
 * preference. Each project path (recent, existing, or newly created) sets that preference and then
 * calls savePrimaryProductsToSelectedProject. refreshUIAfterAddingToProject swaps the "add to"
 * label for the "added" label, and a visible "added" label makes the back action return RESULT_OK.
 * Returning from the project detail screen with request code 299 resets the buttons according to
 * the operation code in the result.
 */
package com.selvovel.rokcatalog.primaryproducts.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.products.configurator.ProductConfigBaseFragment;
import com.selvovel.rokcatalog.products.configurator.ProjectOptionFragment;
import com.selvovel.rokcatalog.products.configurator.adapter.AccessoryMobileAdapter;
import com.selvovel.rokcatalog.projects.ProjectDetailActivity;
import com.selvovel.rokcatalog.projects.fragments.AddToAnotherProjectFragment;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.List;

public class PrimaryProductSummaryMFragment extends ProductConfigBaseFragment implements View.OnClickListener {


    /**
     * Starts empty; its items are the rows that get saved to a project.
     */
    protected AccessoryMobileAdapter adapter;
    /**
     * Handles the three choices offered by ProjectOptionFragment.
     */
    ProjectOptionFragment.ButtonClickListener optionListener = new ProjectOptionFragment.ButtonClickListener() {
        @Override
        public void onNewProjectClick() {
            application.trackWithActionandLabel(R.string.category_product_summary, R.string.ga_action_summary_add_new, " ");
            // The newly created project comes back through operationListener, which saves the
            // products to it.
            Utils.showCRUDProjectScreen(getActivity(), 0L, 3, operationListener);
        }

        @Override
        public void onAddtoAnotherClick() {
            application.trackWithActionandLabel(R.string.category_product_summary, R.string.ga_action_add_existing, " ");
            String title = "";
            AddToAnotherProjectFragment addFragment = AddToAnotherProjectFragment.newInstance(title);
            addFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
            addFragment.setOperationListener(anotherListener);
            addFragment.show(getChildFragmentManager(), "add_dialog");
        }

        @Override
        public void onAddRecentProjectClick(long projectId) {
            application.trackWithActionandLabel(R.string.category_product_summary, R.string.ga_action_add_default, " ");
            // The preference is written first so that currentProjectItem is re-read after the new
            // selection is stored.
            ROKPreference.getInstance(getActivity()).setLong("project_selected", projectId);
            currentProjectItem = getCurrentProjectItem();

            savePrimaryProductsToSelectedProject();
        }
    };

    /**
     * Stores the caller id and accessories text under "caller_id" and "accessories_list" in the
     * fragment arguments.
     */
    public static PrimaryProductSummaryMFragment newInstance(int callerId, String accessoriesInfo) {

        PrimaryProductSummaryMFragment fragment = new PrimaryProductSummaryMFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("caller_id", callerId);
        bundle.putString("accessories_list", accessoriesInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is ignored; mBinding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);

        application = (ROKApplication) getActivity().getApplication();

        mBinding.setClickHandler(this);

        int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
        adapter = new AccessoryMobileAdapter(new ArrayList<>(), true, padding);


        // The loading text is hidden from the start and is never shown again in this class.
        mBinding.tvLoadingInfo.setVisibility(View.GONE);
        mBinding.recyclerViewAccessories.setAdapter(adapter);
        // Row titles are not clickable here, but item clicks still reach this fragment's listener.
        adapter.setTitleClickDisabled(true);
        adapter.setItemClickListener(this);

        initToolBar();

        initPrimaryProductSummaryList();

        return mBinding.getRoot();
    }

    /**
     * Enables the options menu and shows the home button with a clear icon and no title.
     */
    private void initToolBar() {
        setHasOptionsMenu(true);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_clear_mobile);
        }

    }


    /**
     * txtAdded is always hidden here, and txtAddtoProject is shown only when a current project
     * exists. With zero projects, the option layout is replaced by the single new-project button.
     */
    @Override
    public void initButtonsForPrimaryProductList() {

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
            mBinding.optionLayout.setVisibility(View.GONE);
            mBinding.txtNewProject.setVisibility(View.VISIBLE);
        } else {
            mBinding.optionLayout.setVisibility(View.VISIBLE);
            mBinding.txtNewProject.setVisibility(View.GONE);
        }
    }


    @Override
    public void initButtons() {

    }

    /**
     * Reuses the shared configurator menu but drops its edit and share actions.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_config_product, menu);
        menu.removeItem(R.id.action_edit);
        menu.removeItem(R.id.action_share);

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.lblBack:
                Utils.hide_keyboard(getActivity());
                // A visible "added" label means products were saved, so the caller gets RESULT_OK
                // before the back action runs.
                if (mBinding.txtAdded.getVisibility() == View.VISIBLE) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                getActivity().onBackPressed();
                break;
            case R.id.action_folder:

                // With no rows there is nothing to add, so the folder action does nothing.
                if (adapter.getItemCount() == 0) {
                    break;
                }
                // With no projects, the create screen opens directly. Otherwise the user picks
                // new, existing or recent in the option dialog.
                if (DBUtil.getTotalProjectCount(dbHelper) == 0) {
                    Utils.showCRUDProjectScreen(getActivity(), 0L, 3, operationListener);
                } else {
                    ProjectOptionFragment fragment = ProjectOptionFragment.newInstance("");
                    fragment.setButtonClickListener(optionListener);
                    fragment.show(getChildFragmentManager(), "list_dialog");
                }

                break;
            default:
                onButtonClick(item.getItemId());
                break;
        }

        // super is called for every item, including the ones handled above, and its value is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new LinearLayoutManager is set on each call, then the adapter's items are replaced and
     * redrawn.
     */
    @Override
    public void updateProductListView(List<Accessory> productList, String title) {
        mBinding.txtProductTitle.setText(title);
        RecyclerView recyclerView = mBinding.recyclerViewAccessories;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter.updateItems(productList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same zero-project rule as initButtonsForPrimaryProductList, but this shows the "added" label
     * in place of the "add to" label.
     */
    @Override
    protected void refreshUIAfterAddingToProject(int accessoryCount, String projectTitle) {
        mBinding.txtAddtoProject.setVisibility(View.GONE);
        mBinding.txtAdded.setVisibility(View.VISIBLE);

        if (DBUtil.getTotalProjectCount(dbHelper) == 0) {
            mBinding.optionLayout.setVisibility(View.GONE);
            mBinding.txtNewProject.setVisibility(View.VISIBLE);
        } else {
            mBinding.optionLayout.setVisibility(View.VISIBLE);
            mBinding.txtNewProject.setVisibility(View.GONE);
        }

        // For example, accessoryCount 3 and projectTitle "Plant" are formatted into lbl_added as
        // HTML.
        mBinding.txtAdded.setText(Html.fromHtml(String.format(getString(R.string.lbl_added), accessoryCount, projectTitle)));
    }

    /**
     * Picking an existing project stores its id and saves to it. Choosing create opens the same
     * screen as a new project.
     */
    AddToAnotherProjectFragment.OnOperationListener anotherListener = new AddToAnotherProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSelected(ProjectItem mSelectedProject) {
            ROKPreference.getInstance(getActivity()).setLong("project_selected", mSelectedProject.projectId);
            currentProjectItem = getCurrentProjectItem();
            savePrimaryProductsToSelectedProject();
        }

        @Override
        public void onCreateNewClicked() {
            Utils.showCRUDProjectScreen(getActivity(), 0L, 3, operationListener);
        }
    };

    /**
     * The saved project is loaded from the database by its returned id, and that id becomes the
     * selected project before saving.
     */
    CreateProjectFragment.OnOperationListener operationListener = new CreateProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSaved(long projectId, int operation) {
            currentProjectItem = DBUtil.getProjectItem(dbHelper, projectId);

            ROKPreference.getInstance(getActivity()).setLong("project_selected", currentProjectItem.projectId);

            savePrimaryProductsToSelectedProject();
        }
    };

    /**
     * Rows for the base fragment come straight from the adapter's current items.
     */
    @Override
    protected List<Accessory> getAccessoriesList() {
        return adapter.getItems();
    }

    @Override
    protected int getAdapterCount() {
        return adapter.getItemCount();
    }

    @Override
    public void onConfigSuccess(List<ConfigSummery> configSummeryArrayList) {

    }

    @Override
    protected String getTitle() {
        return "";
    }


    @Override
    public void startPendingProcess(int requestCode, int result) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // 299 matches the request started when txtAdded is tapped. A missing extras bundle ends
        // handling before super is called.
        if (requestCode == 299 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            int operationId = bundle.getInt("project_operation");
            switch (operationId) {
                case 1:
                    // Code 1 re-reads the selected project and shows the "added" label using the
                    // current row count.
                    currentProjectItem = getCurrentProjectItem();
                    refreshUIAfterAddingToProject(adapter.getItemCount(), currentProjectItem.getProjectName());
                    break;

                case 4:
                    // Code 4 resets the stored selection to 0 before re-reading it, then rebuilds
                    // the buttons.
                    ROKPreference.getInstance(getActivity()).setLong("project_selected", 0L);
                    currentProjectItem = getCurrentProjectItem();
                    initButtonsForPrimaryProductList();
                    break;

                case 5:
                    // Code 5 only rebuilds the buttons from the current selection and project
                    // count.
                    initButtonsForPrimaryProductList();
                    break;
            }
        }
        // Every result other than 299 with RESULT_OK and data, as well as those handled above, is
        // also passed to super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDeleteSwipeButton(long accessoryId, int adapterPosition, Accessory deletedAccessory, ArrayList<Accessory> deletedAccessoryList) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                Utils.hide_keyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.txtAdded:
                Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                // Opens the details of the project just added to, and its result returns to
                // onActivityResult under 299.
                intent.putExtra("project_id", currentProjectItem.projectId);
                startActivityForResult(intent, 299);
                break;
            case R.id.txtAddAnotherProject:
                application.trackWithActionandLabel(R.string.category_product_summary, R.string.ga_action_add_existing, R.string.label_empty);
                // The dialog title is lbl_add_to_project formatted with the row count.
                String title = String.format(getString(R.string.lbl_add_to_project), getAdapterCount());
                getTitle();
                AddToAnotherProjectFragment addFragment = AddToAnotherProjectFragment.newInstance(title);
                addFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
                addFragment.setOperationListener(anotherListener);
                addFragment.show(getChildFragmentManager(), "create_dialog");
                break;
            case R.id.txtAddtoProject:
                // Saves to the project already named on the "add to" label.
                savePrimaryProductsToSelectedProject();
                break;

            case R.id.txtNewProject:
                // As with the folder action, an empty list blocks creating a project from here.
                if (adapter.getItemCount() == 0) {
                    break;
                }
                Utils.showCRUDProjectScreen(getActivity(), 0L, 3, operationListener);
                break;
        }
    }
}
