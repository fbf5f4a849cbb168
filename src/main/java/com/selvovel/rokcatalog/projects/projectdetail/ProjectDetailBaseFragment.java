/*
 * Shared base for a project's detail screen. It reads the project and its accessories from the
 * local database and shows them through abstract hooks. It also lets the user share, refresh
 * prices, edit or delete the project, and reconfigure products. Products load on a worker thread
 * that sums their prices into totalPrice, then posts the list to updateProductsList on the UI
 * thread. Modifying a product goes through the ConfigPresenter: onProjectTitleClick sends a stored
 * configuration for rehydration, and onRehydrateReceived opens the configurator, as an activity on
 * mobile and in-app otherwise. The accepted result is loaded again and arrives at onConfigSuccess,
 * which swaps in the new product and requests its raw data. onCreateView must run before the other
 * members, because it sets mBinding, dbHelper and projectItem.
 */
package com.selvovel.rokcatalog.projects.projectdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentDetailProjecttBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.WebViewFragment;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.model.RawConfigItem;
import com.selvovel.rokcatalog.model.ReHydrateResponse;
import com.selvovel.rokcatalog.model.distributorlocations.ReHydrateRequest;
import com.selvovel.rokcatalog.products.ConfigureWebViewActivity;
import com.selvovel.rokcatalog.products.configurator.ConfigatorView;
import com.selvovel.rokcatalog.products.configurator.adapter.ConfigPresenter;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.projects.fragments.DeleteProjectFragment;
import com.selvovel.rokcatalog.projects.fragments.PriceCheckDialogFragment;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ProjectDetailBaseFragment extends BaseFragment<ConfigPresenter> implements ConfigatorView {
    /**
     * Set in onCreateView; the loading overlay and the product list are all updated through it, so
     * those callbacks need the view to exist.
     */
    protected FragmentDetailProjecttBinding mBinding;
    /**
     * Read from the database in onCreateView using the project_id argument; nearly every action
     * uses its projectId.
     */
    protected ProjectItem projectItem;
    /**
     * Read from the arguments in onCreate, and false when the key is absent.
     */
    protected boolean isCalledBySearch = false;
    /**
     * Application-wide database helper taken in onCreateView and passed to every DBUtil call here.
     */
    protected DBHelper dbHelper = null;
    /**
     * The accessory being reconfigured: onProjectTitleClick sets it and onError clears it; while
     * it is non-null, onConfigSuccess deletes it before saving the new configuration.
     */
    protected Accessory modifyAccessory;
    /**
     * Written by loadProductsRunnable and read by getPrice, so it holds the sum from the latest
     * load.
     */
    protected double totalPrice = 0;
    /**
     * 1 once the prices were refreshed: the "list pricing" date then shows the refresh time.
     */
    protected int refreshcount = 0;

    /**
     * Started on a new thread by startPendingProcess once request 59 is granted, so onShareClick
     * builds the mail contents off the UI thread.
     */
    Runnable prepareMailRunnable = new Runnable() {
        @Override
        public void run() {
            onShareClick();
        }
    };

    /**
     * Runs on the worker thread started by updateProductsDetails: the database is read here and UI
     * changes are posted back.
     */
    Runnable loadProductsRunnable = new Runnable() {
        @Override
        public void run() {
            final List<Accessory> accessories = DBUtil.getAccessoriesList(dbHelper, projectItem.projectId, getContext());
            // Assigned before the context check, so the total is updated even if the fragment
            // detached during the read.
            totalPrice = DBUtil.getTotalPrice(accessories);
            // A detached fragment has no context or activity, so nothing is posted to the UI.
            if (getContext() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Primary products are enabled only when the stored primary_products
                    // preference equals the ENABLED feature value.
                    mBinding.setIsPrimaryProductEnabled(ROKConstant.PrimaryProductFeature.ENABLED.getValue() == ROKPreference.getInstance(getContext()).getInt("primary_products"));
                    mBinding.setSize(accessories.size());
                    updateProductsList(accessories);
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here, so the fragment has to be created with an arguments
        // bundle that also holds project_id.
        isCalledBySearch = getArguments().getBoolean("project_detail_caller_id", false);
    }

    @Override
    protected ConfigPresenter createPresenter() {
        return new ConfigPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        application = (ROKApplication) getActivity().getApplication();
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_projectt, container, false);
        dbHelper = ((ROKApplication) getActivity().getApplication()).getHelper();
        // Loaded synchronously on the UI thread.
        projectItem = DBUtil.getProjectItem(dbHelper, getArguments().getLong("project_id"));
        return mBinding.getRoot();
    }

    /**
     * Refreshes the header details first, then restarts the background product load; it is called
     * after a price refresh or cancel and after raw config data is saved.
     */
    protected void updateScreen() {
        updateProjectDetails();
        updateProductsDetails();
    }

    protected void updateProductsDetails() {
        // Each call starts a new thread, so the database read never blocks the UI thread.
        new Thread(loadProductsRunnable).start();
    }

    /**
     * Called by onShareClick on the worker thread to build the mail contents.
     */
    public abstract List<Accessory> getAccessoriesList();

    public abstract void updateProjectDetails();

    public interface ProjectChangeListener {
        void onProjectEdited();

        void onProjectDeleted();

        void onProjectCopied();

        void onProductDeleted(String cid);
    }

    /**
     * Handed to Utils.onConfigureProductClick when the configurator is not opened as a separate
     * activity; it receives the accepted product JSON.
     */
    WebViewFragment.AcceptClickListener acceptClickListener = new WebViewFragment.AcceptClickListener() {
        @Override
        public void onAcceptClick(final String productJson) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This already runs on the UI thread, so runOnUiThread executes it at once.
                    // The configurator is closed before loading starts: its entry is popped, since
                    // Back on the tablet's detail goes to the project list and would drop this
                    // detail.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    });
                    // The accepted product is loaded for the user's stored country, and the
                    // outcome comes back through this view's callbacks.
                    String countryCode = ROKPreference.getInstance(getActivity()).getString("user_contry");
                    mPresenter.loadConfigurators(productJson, countryCode);
                }
            });
        }
    };

    /**
     * Formats with US grouping whatever the device locale, so 1234.5 becomes 1,234.5. With symbol
     * S and label L, the result is "S1,234.5 L".
     */
    protected String getPrice() {
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        String totalPriceString = format.format(totalPrice);
        return ROKPreference.getInstance(getActivity()).getString("user_currency") + totalPriceString + " " + ROKPreference.getInstance(getActivity()).getString("user_currency_label");
    }

    private void onShareClick() {
        // Runs on the worker thread: the activity is taken once, and nothing is shared if the
        // fragment has already detached.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final String currencySymbol = ROKPreference.getInstance(activity).getString("user_currency_label");
        // Indexes 0 and 2 go to createCSVFile and index 1 to shareViaMail.
        final List<String> data = Utils.prepareMailContents(activity, projectItem.getProjectName(), getAccessoriesList());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getContext() == null) {
                    return;
                }
                // The CSV and the share run on the UI thread, and each checks the fragment again
                // because it may have detached while the contents were being built.
                Uri uri = Utils.createCSVFile(getActivity(), data.get(2), data.get(0), currencySymbol);
                ArrayList<Uri> files = new ArrayList<>();
                files.add(uri);
                Utils.shareViaMail(getActivity(), projectItem.getProjectName(), data.get(1), files);
                // The last-shared date is updated right after shareViaMail is called.
                DBUtil.updateLastShared(dbHelper, projectItem.projectId);
            }
        });
    }

    /**
     * Starts modifying an accessory: its raw configuration is looked up by project id and group
     * id, then sent through the presenter for rehydration, and the answer arrives in
     * onRehydrateReceived.
     */
    protected void onProjectTitleClick(Accessory accessory) {
        this.modifyAccessory = accessory;
        RawConfigItem configItem = DBUtil.getRawConfiguration(dbHelper, projectItem.projectId, accessory.groupId);
        if (configItem != null) {
            // Both a connection and a stored cid are needed; a missing cid also shows the
            // no-network message.
            if (Utils.isConnectionAvailable(getActivity()) && configItem.cid != null) {
                ReHydrateRequest request = new ReHydrateRequest();
                request.cid = configItem.cid;
                request.pid = configItem.pid;
                request.config = configItem.config;
                String countryCode = ROKPreference.getInstance(getActivity()).getString("user_contry");
                mPresenter.reHydrateConfiguration(request, countryCode);
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), "Unable to modify this product configuration.", Toast.LENGTH_LONG).show();
        }
    }

    protected void onRefreshClick() {
        // Completion and cancel both reload the screen and dismiss the dialog; only completion
        // sets refreshcount to 1.
        final PriceCheckDialogFragment dialogFragment = PriceCheckDialogFragment.newInstance(projectItem.projectId);
        dialogFragment.setListener(new PriceCheckDialogFragment.OnOperationListener() {
            @Override
            public void onRefreshComplete() {
                refreshcount = 1;
                updateScreen();
                dialogFragment.dismiss();
            }

            @Override
            public void onRefreshCancel() {
                updateScreen();
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(getChildFragmentManager(), "price_dialog");
    }

    protected void onCreateOrEDitProjectClick(int mode, CreateProjectFragment.OnOperationListener onOperationListener) {
        Utils.showCRUDProjectScreen(getActivity(), projectItem.projectId, mode, onOperationListener);
        // The modified date is updated as soon as the create/edit screen is shown, before anything
        // is saved.
        DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
    }

    protected void onDeleteProjectClick(long[] projectIds, int mode, DeleteProjectFragment.OnOperationListener onOperationListener) {
        // Portrait-only devices show a full-screen dialog on the activity's fragment manager;
        // other layouts show a normal dialog owned by this fragment's child manager.
        if (getActivity().getResources().getBoolean(R.bool.portrait_only)) {
            DeleteProjectFragment dialogFragment = DeleteProjectFragment.newInstance(projectIds, mode);
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
            dialogFragment.setOperationListener(onOperationListener);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "crud_dialog");
        } else {
            DeleteProjectFragment dialogFragment = DeleteProjectFragment.newInstance(projectIds, mode);
            dialogFragment.setOperationListener(onOperationListener);
            dialogFragment.show(getChildFragmentManager(), "crud_dialog");
        }
    }

    public abstract void updateProductsList(List<Accessory> accessories);

    protected void onDeleteProductClick(long[] groupIds, int mode, long projectId, DeleteProjectFragment.OnOperationListener onOperationListener) {
        // The dialog is placed the same way as in onDeleteProjectClick: full screen on
        // portrait-only devices, and a child dialog otherwise.
        if (getActivity().getResources().getBoolean(R.bool.portrait_only)) {
            DeleteProjectFragment dialogFragment = DeleteProjectFragment.newInstance(groupIds, mode, projectId);
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
            dialogFragment.setOperationListener(onOperationListener);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "crud_dialog");
        } else {
            DeleteProjectFragment dialogFragment = DeleteProjectFragment.newInstance(groupIds, mode, projectId);
            dialogFragment.setOperationListener(onOperationListener);
            dialogFragment.show(getChildFragmentManager(), "crud_dialog");
        }
        // Updated when the dialog is shown, whether or not the deletion is then confirmed.
        DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
    }

    @Override
    public void onError(String message) {
        mBinding.layoutLoading.setVisibility(View.GONE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Clearing this means a later onConfigSuccess adds a product without deleting the one that
        // was being modified.
        modifyAccessory = null;
    }

    @Override
    public void onRawJsonReceived(ReHydrateRequest request, long configId) {
        if (projectItem != null) {
            try {
                RawConfigItem configItem = new RawConfigItem();
                configItem.cid = request.cid;
                configItem.pid = request.pid;
                configItem.config = request.config;
                configItem.groupId = configId;
                configItem.projectId = projectItem.projectId;
                // Inserts the row or overwrites it; on SQLException the stack trace is printed and
                // the screen is not reloaded.
                dbHelper.createOrUpdate(configItem);
                if (getContext() == null) {
                    return;
                }
                updateScreen();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRehydrateReceived(ReHydrateResponse reHydrateResponse) {
        if (getContext() == null) {
            return;
        }
        String countryCode = ROKPreference.getInstance(getActivity()).getString("user_contry");
        // A missing response or a missing cid ends here with nothing opened.
        if (reHydrateResponse != null && reHydrateResponse.cid != null) {
            // The mobile subclass opens ConfigureWebViewActivity and waits for request 199 in
            // onActivityResult; other subclasses open the configurator in-app with
            // acceptClickListener.
            if (this instanceof ProjectDetailMobileFragment) {
                String modifyUrl = Utils.getMofiyUrl(reHydrateResponse.cid, countryCode);
                Intent intent = new Intent(getActivity(), ConfigureWebViewActivity.class);
                intent.putExtra("page_url", modifyUrl);
                intent.putExtra("page_title", "Modify");
                intent.putExtra("caller_id", 1);
                startActivityForResult(intent, 199);
            } else {
                String modifyUrl = Utils.getMofiyUrl(reHydrateResponse.cid, countryCode);
                Utils.onConfigureProductClick(getActivity(), modifyUrl, "Modify", acceptClickListener, 1);
            }
        }
    }

    public interface AddProductListener {
        void onAddProductClicked();

        void onAddPrimaryProductClicked();
    }

    @Override
    public void showLoading() {
        mBinding.layoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mBinding.layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void startPendingProcess(int type, int grantResult) {
        // Only request type 59 is handled: a grant starts the share on a new thread, and any other
        // result shows the permission message.
        if (type == 59) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                new Thread(prepareMailRunnable).start();
            } else {
                Toast.makeText(getActivity(), R.string.permission_requires, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onConfigSuccess(ConfigSummery summery) {
        if (getContext() == null) {
            return;
        }

        // In modify mode the old product is removed before the new summary is checked.
        if (modifyAccessory != null) {
            DBUtil.deleteProductById(dbHelper, modifyAccessory.groupId, projectItem.projectId);
            if (summery == null || summery.summary == null) {
                return;
            }
        }
        // One timestamp is passed both to the save and to getRawDataToRefresh, so both calls see
        // the same value.
        long timeStamp = System.currentTimeMillis();
        boolean isSaved = DBUtil.saveConfigureProductToProject(dbHelper, projectItem.projectId, timeStamp, summery.summary.Accessories, summery.cid);
        if (isSaved) {
            DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
            // Raw data is requested only when the product was saved and has a cid.
            if (summery.cid != null) {
                String countryCode = ROKPreference.getInstance(getActivity()).getString("user_contry");
                mPresenter.getRawDataToRefresh(summery.cid, countryCode, timeStamp);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the configurator activity started with request 199: with RESULT_OK and data
        // present, the product_cid extra is loaded through the presenter for the stored country.
        if (requestCode == 199) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String countryCode = ROKPreference.getInstance(getActivity()).getString("user_contry");
                    String rawJsonUrl = data.getStringExtra("product_cid");
                    mPresenter.loadConfigurators(rawJsonUrl, countryCode);
                }
            }
        }
        // super runs for every request code, including 199.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
