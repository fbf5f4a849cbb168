/*
 * Abstract screen that shows a configured product's accessory summary and lets the user add it to
 * a project, edit it, share it or open its documents. When the view is created it either asks the
 * presenter to load configurators for the product CID and the stored user country, or, when
 * caller_id is 3, waits for subclasses to supply a primary-product list through
 * initPrimaryProductSummaryList or onProductDetailsSuccess. Presenter callbacks fill the list
 * through the abstract updateProductListView and reveal the project buttons, while subclasses own
 * the list and supply its accessories, title and count. Adding to a project goes through the
 * project picker or the creation dialog, whose listeners set currentProjectItem and then call the
 * save method that matches caller_id.
 */
package com.selvovel.rokcatalog.products.configurator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentProductConfigBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.WebViewActivity;
import com.selvovel.rokcatalog.followus.WebViewFragment;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDocuments;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.model.ReHydrateResponse;
import com.selvovel.rokcatalog.model.distributorlocations.ReHydrateRequest;
import com.selvovel.rokcatalog.products.ConfigureResultActivity;
import com.selvovel.rokcatalog.products.configurator.adapter.ConfigPresenter;
import com.selvovel.rokcatalog.projects.AccessoryListener;
import com.selvovel.rokcatalog.projects.fragments.AddToAnotherProjectFragment;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.List;

public abstract class ProductConfigBaseFragment extends BaseFragment<ConfigPresenter> implements
        ConfigatorView, AccessoryListener {

    /**
     * Inflated in onCreateView, so any method that touches views needs onCreateView to have run
     * first.
     */
    protected FragmentProductConfigBinding mBinding;
    /**
     * Optional and only read by onError when caller_id is 0 and the host is not
     * ConfigureResultActivity, so a null value is tolerated.
     */
    private SummaryListener mListener;
    protected DBHelper dbHelper = null;
    /**
     * Target project of the current save; the picker and creation listeners set it before saving,
     * and onRawJsonReceived skips storage while it is still null.
     */
    protected ProjectItem currentProjectItem = null;
    /**
     * Cached from the arguments, with -1 when the key is absent, but the branches below read
     * caller_id from the arguments again rather than from this field.
     */
    protected int callerId = -1;
    protected String productCID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here and in every later branch on caller_id, so the
        // fragment has to be created with an arguments bundle.
        callerId = getArguments().getInt("caller_id", -1);
        if (getArguments().getString("product_cid") != null) {
            productCID = getArguments().getString("product_cid");
        }
    }

    public void setSummaryListener(SummaryListener listener) {
        mListener = listener;
    }

    @Override
    protected ConfigPresenter createPresenter() {
        return new ConfigPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inherited application field is set here, before any click handler calls its tracking
        // methods.
        application = (ROKApplication) getActivity().getApplication();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_config, container, false);
        dbHelper = ((ROKApplication) getActivity().getApplication()).getHelper();

        // Any caller_id other than 3, including the default -1, loads configurators immediately;
        // caller_id 3 shows only the add-to-project action and leaves filling the list to the
        // subclass.
        if (getArguments().getInt("caller_id", -1) != 3) {
            mBinding.txtMoreActions.setVisibility(View.VISIBLE);
            mBinding.txtAddAnotherProject.setVisibility(View.GONE);
            String userCountryLabel = ROKPreference.getInstance(getActivity()).getString("user_contry");
            // Results come back through onConfigSuccess or onError; the same "user_contry" key is
            // read again in acceptClickListener, modifyConfiguredProduct and
            // saveProductsToSelectedProject.
            mPresenter.loadConfigurators(productCID, userCountryLabel);
        } else {
            mBinding.txtMoreActions.setVisibility(View.GONE);
            mBinding.txtAddAnotherProject.setVisibility(View.VISIBLE);
        }
        return mBinding.getRoot();
    }

    /**
     * Rebuilds the list from the "accessories_list" argument, a JSON array deserialized through a
     * TypeToken so Gson keeps Accessory as the element type; the title is fixed to "Summary".
     */
    protected void initPrimaryProductSummaryList() {
        String listString = getArguments().getString("accessories_list");
        Gson gson = new Gson();
        List<Accessory> accessories = gson.fromJson(listString, new TypeToken<List<Accessory>>() {
        }.getType());
        updateProductListView(accessories, "Summary");
        initButtonsForPrimaryProductList();
        mBinding.projectbuttonLayout.setVisibility(View.VISIBLE);
    }

    protected abstract void initButtonsForPrimaryProductList();

    /**
     * Picks the project for primary-product saves: the id stored under "project_selected" when it
     * is non-zero, otherwise the most recent project in the database. For example, a stored 42
     * loads project 42, while 0 falls back to the recent one.
     */
    protected ProjectItem getCurrentProjectItem() {
        long activeProjectId = ROKPreference.getInstance(getActivity()).getLong("project_selected");
        if (activeProjectId != 0) {
            return DBUtil.getProjectItem(dbHelper, activeProjectId);
        }
        return DBUtil.getRecentProjectItem(dbHelper);
    }


    public abstract void initButtons();

    /**
     * Dispatches clicks on the screen's views by view id; ids not listed here are ignored.
     */
    public void onButtonClick(int id) {
        switch (id) {
            case R.id.txtMoreActions:
                PopupMenu popup = new PopupMenu(getContext(), mBinding.txtMoreActions);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_product_summary, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.action_add_project:
                                application.trackWithActionandLabel(R.string.category_product_summary,
                                        R.string.ga_action_add_existing, R.string.label_empty);
                                String title = getTitle();

                                AddToAnotherProjectFragment myFragment = AddToAnotherProjectFragment.newInstance(
                                        String.format(getString(R.string.lbl_add_to_project),
                                                getAdapterCount()));
                                myFragment.setOperationListener(anotherListener);
                                myFragment.show(getChildFragmentManager(), "create_dialog");
                                popup.dismiss();
                                break;
                            case R.id.action_edit:
                                modifyConfiguredProduct();
                                popup.dismiss();
                                break;
                            case R.id.action_share:
                                // While the empty-state view is showing there is nothing to share,
                                // so the action is consumed without tracking, sending or
                                // dismissing the popup.
                                if (mBinding.txtEmpty.getVisibility() == View.VISIBLE)
                                    return true;
                                application.trackWithActionandLabel(R.string.category_product_summary,
                                        R.string.ga_action_shared, R.string.label_empty);

                                // Mail contents are prepared on a worker thread, and onShareClick
                                // posts only the send back to the UI thread. When checkPermission
                                // returns false nothing starts here; startPendingProcess starts
                                // the same runnable.
                                if (checkPermission()) {
                                    new Thread(prepareMailRunnable).start();
                                }
                                popup.dismiss();
                                break;
                        }
                        return true;
                    }
                });
                popup.show();
                break;

            // Same picker flow as the popup's add action, reached directly when caller_id is 3 and
            // this button is the visible one.
            case R.id.txtAddAnotherProject:
                application.trackWithActionandLabel(R.string.category_product_summary,
                        R.string.ga_action_add_existing, R.string.label_empty);
                String title = getTitle();
                AddToAnotherProjectFragment myFragment = AddToAnotherProjectFragment.newInstance(
                        String.format(getString(R.string.lbl_add_to_project),
                                getAdapterCount()));
                myFragment.setOperationListener(anotherListener);
                myFragment.show(getChildFragmentManager(), "create_dialog");
                break;

            // Back and close share one path that hides the soft keyboard before delegating to the
            // activity's back handling.
            case R.id.lblBack:
            case R.id.imgClose:
                Utils.hide_keyboard(getActivity());
                getActivity().onBackPressed();
                break;

        }
    }

    /**
     * Receives the picker's choice, and both branches reload the project from the database by id.
     * For caller_id 3 the selection is stored first because savePrimaryProductsToSelectedProject
     * reads its target through getCurrentProjectItem, which reads that preference.
     */
    AddToAnotherProjectFragment.OnOperationListener anotherListener = new AddToAnotherProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSelected(ProjectItem projectItem) {
            if (getArguments().getInt("caller_id", -1) != 3) {
                currentProjectItem = DBUtil.getProjectItem(dbHelper, projectItem.projectId);
                saveProductsToSelectedProject();
            } else {
                ROKPreference.getInstance(getActivity()).setLong("project_selected", projectItem.projectId);
                currentProjectItem = DBUtil.getProjectItem(dbHelper, projectItem.projectId);
                savePrimaryProductsToSelectedProject();
            }
        }

        @Override
        public void onCreateNewClicked() {
            // Opens project creation; the new project comes back through operationListener below.
            Utils.showCRUDProjectScreen(getActivity(), 0, 3, operationListener);
        }
    };

    /**
     * Mirrors anotherListener for a newly created project, and in the caller_id 3 branch it writes
     * the preference before saving for the same reason.
     */
    CreateProjectFragment.OnOperationListener operationListener = new CreateProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSaved(long projectId, int message) {
            if (getArguments().getInt("caller_id", -1) != 3) {
                currentProjectItem = DBUtil.getProjectItem(dbHelper, projectId);
                saveProductsToSelectedProject();
            } else {
                currentProjectItem = DBUtil.getProjectItem(dbHelper, projectId);
                ROKPreference.getInstance(getActivity()).setLong("project_selected", currentProjectItem.projectId);
                savePrimaryProductsToSelectedProject();
            }
        }
    };

    /**
     * Fires after the user accepts in the modify web view. The work is posted to the UI thread,
     * where it pops the web screen and reloads the configurators so the summary reflects the edit.
     */
    WebViewFragment.AcceptClickListener acceptClickListener = new WebViewFragment.AcceptClickListener() {
        @Override
        public void onAcceptClick(String msg) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getActivity().onBackPressed();
                    String userCountryLabel = ROKPreference.getInstance(getActivity()).getString("user_contry");
                    mPresenter.loadConfigurators(productCID, userCountryLabel);
                }
            });
        }
    };

    protected abstract int getAdapterCount();

    protected abstract String getTitle();

    /**
     * Opens the modify URL built from productCID and the stored country only when a connection is
     * available, otherwise it shows a long no-network toast. Acceptance returns through
     * acceptClickListener.
     */
    protected void modifyConfiguredProduct() {
        String userCountryLabel = ROKPreference.getInstance(getActivity()).getString("user_contry");
        application.trackWithActionandLabel(R.string.category_product_summary,
                R.string.ga_action_summary_modify, R.string.label_modify_tap);

        if (Utils.isConnectionAvailable(getActivity())) {
            String url = Utils.getMofiyUrl(productCID, userCountryLabel);
            Utils.onConfigureProductClick(getActivity(), url, "Modify", acceptClickListener, 2);
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the configured accessories in currentProjectItem, which one of the listeners must set
     * beforehand. The current time in milliseconds serves as the row id and is also passed to the
     * presenter as the request id; onRawJsonReceived stores the raw configuration it receives
     * under the request id it is given.
     */
    protected void saveProductsToSelectedProject() {
        long rowId = System.currentTimeMillis();

        List<Accessory> accessoriesList = getAccessoriesList();

        if (DBUtil.saveConfigureProductToProject(dbHelper, currentProjectItem.projectId,
                rowId, accessoriesList, productCID)) {
            // These steps run only after a successful save: the project's modified date is bumped,
            // the project is remembered as selected, the UI shows the count and project name, and
            // raw data is requested.
            DBUtil.updateProjectModifiedDate(dbHelper, currentProjectItem.projectId);
            ROKPreference.getInstance(getActivity()).setLong("project_selected", currentProjectItem.projectId);
            refreshUIAfterAddingToProject(accessoriesList.size(), currentProjectItem.getProjectName());
            String userCountryLabel = ROKPreference.getInstance(getActivity()).getString("user_contry");
            mPresenter.getRawDataToRefresh(productCID, userCountryLabel, rowId);
        } else {
            Toast.makeText(getContext(), "Unable to Save products", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requires a non-empty accessories list, because the first entry's Product fills the tracking
     * label and get(0) throws on an empty list.
     */
    protected void savePrimaryProductsToSelectedProject() {
        List<Accessory> accessoriesList = getAccessoriesList();
        String msg = String.format(getString(R.string.label_primaryproduct_selectedcatalog), accessoriesList.get(0).Product);
        application.trackWithActionandLabel(R.string.category_primary_products, R.string.ga_action_primaryproduct_added, msg);

        // The save target comes from the stored selection, which both listeners write just before
        // calling this method.
        ProjectItem projectItem = getCurrentProjectItem();
        if (DBUtil.savePrimaryProductToProject(dbHelper, projectItem.projectId,
                accessoriesList)) {

            DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
            ROKPreference.getInstance(getActivity()).setLong("project_selected", currentProjectItem.projectId);
            refreshUIAfterAddingToProject(accessoriesList.size(), currentProjectItem.getProjectName());
        } else {
            Toast.makeText(getContext(), "Unable to Save products", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Tapping a list title behaves like the popup's edit action.
     */
    @Override
    public void onTitleClick(Accessory catalogData) {
        modifyConfiguredProduct();
    }

    @Override
    public void onConfigSuccess(ConfigSummery response) {
        // A null response, or one without a summary, shows the empty state and hides the child
        // layout. Otherwise the accessories and product name fill the list, with "Product Group"
        // as the title when the name is null.
        if (response == null || response.summary == null) {
            mBinding.txtEmpty.setVisibility(View.VISIBLE);
            mBinding.layoutChild.setVisibility(View.GONE);
        } else {
            List<Accessory> mAccessories = response.summary.Accessories;
            String title = response.summary.ProductName;
            if (title == null) {
                title = "Product Group";
            }
            updateProductListView(mAccessories, title);
            initButtons();
            mBinding.projectbuttonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps as initPrimaryProductSummaryList, but the accessories come from the presenter
     * instead of the arguments.
     */
    @Override
    public void onProductDetailsSuccess(List<Accessory> accessories) {
        updateProductListView(accessories, "Summary");
        initButtonsForPrimaryProductList();
        mBinding.projectbuttonLayout.setVisibility(View.VISIBLE);
    }

    protected abstract List<Accessory> getAccessoriesList();

    protected abstract void refreshUIAfterAddingToProject(int totalProducts, String projName);

    public abstract void updateProductListView(List<Accessory> accessories, String title);

    @Override
    public void onDelete(long requestId, int position) {

    }

    /**
     * Rehydration responses are ignored by this screen.
     */
    @Override
    public void onRehydrateReceived(ReHydrateResponse response) {

    }

    @Override
    public void onRawJsonReceived(ReHydrateRequest request, long requestId) {
        // Raw configuration is stored only after a project has been chosen; before any save
        // currentProjectItem is null and the data is dropped.
        if (currentProjectItem != null)
            DBUtil.saveRawConfiguration(dbHelper, request, currentProjectItem.projectId, requestId);
    }

    @Override
    public void onError(String message) {
        // Returns early when the fragment is no longer attached to a context as the error arrives.
        if (getContext() == null) return;
        // For caller_id 0 an error means leaving the screen: inside ConfigureResultActivity it
        // finishes with RESULT_OK, otherwise it notifies the summary listener if one is set.
        // caller_id 3 shows a primary-product message, and any other id just shows the empty
        // state.
        if (getArguments().getInt("caller_id", -1) == 0) {
            if (getActivity() instanceof ConfigureResultActivity) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else if (mListener != null) {
                mListener.onSummaryFailed();
            }
        } else if (getArguments().getInt("caller_id", -1) == 3) {
            mBinding.tvErrorMsg.setText(R.string.error_no_pp_details);
            mBinding.txtEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.txtEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // The options menu is hidden while loading and restored in hideLoading.
        setHasOptionsMenu(false);
        mBinding.layoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        setHasOptionsMenu(true);
        mBinding.layoutLoading.setVisibility(View.GONE);
    }

    /**
     * Runs on the worker thread started through prepareMailRunnable. It builds the mail contents
     * from the title, the accessories and the stored currency label, then posts only the send to
     * the UI thread. The second entry of the prepared list becomes the mail text, so the list
     * needs at least two entries.
     */
    private void onShareClick() {
        String currencyLabel = ROKPreference.getInstance(getActivity()).getString("user_currency_label");
        final List<String> data = Utils.prepareMailContentsFroSummary(getContext(), getTitle(), getAccessoriesList(),
                currencyLabel);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.shareViaMail(getActivity(), "Summary for " + getTitle(), data.get(1), null);
            }
        });
    }

    /**
     * Shared by the share action and startPendingProcess, so both paths build and send the mail
     * the same way.
     */
    protected Runnable prepareMailRunnable = new Runnable() {
        public void run() {
            onShareClick();
        }
    };


    @Override
    public void onDocSelected(ConfigDocuments option, int position) {
        // Documents without a title are ignored; otherwise the title is tracked and the document
        // URL opens in WebViewActivity with the title as page title.
        if (option.Title == null)
            return;

        String label = String.format(getString(R.string.ga_action_document_clicked), option.Title);
        application.trackWithActionandLabel(R.string.category_product_summary, label, R.string.label_empty);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("page_url", option.Document);
        intent.putExtra("page_title", option.Title);
        startActivity(intent);
    }

    /**
     * Quantity changes only record a tracking event here, and the accessory argument is not used.
     */
    @Override
    public void onQtyIncreased(Accessory accessory) {
        application.trackWithActionandLabel(R.string.category_product_summary,
                R.string.ga_action_summary_qty_change, R.string.label_qty_increase);
    }

    @Override
    public void onQtyDecreased(Accessory accessory) {
        application.trackWithActionandLabel(R.string.category_product_summary,
                R.string.ga_action_summary_qty_change, R.string.label_qty_decrease);
    }

    /**
     * Starts mail preparation on a new thread regardless of moduleId and position.
     */
    @Override
    public void startPendingProcess(int moduleId, int position) {
        new Thread(prepareMailRunnable).start();
    }

    @Override
    public void onInfoClick(Accessory accessory) {

    }

    /**
     * Lets a host other than ConfigureResultActivity learn that loading failed when caller_id is
     * 0.
     */
    public interface SummaryListener {
        void onSummaryFailed();
    }
}
