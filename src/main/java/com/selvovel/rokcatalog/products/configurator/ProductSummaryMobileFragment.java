/*
 * Shows the configured product's accessories on the phone layout and lets the user put them into a
 * project: the current project, a newly created one, or one picked in a dialog. A popup menu also
 * offers edit and share. The adapter holds the list, and the inherited hooks getAccessoriesList,
 * getTitle and getAdapterCount read it back. The chosen project is kept under the ROKPreference
 * key "project_selected" and mirrored in the inherited currentProjectItem. Changes made in
 * ProjectDetailActivity come back through onActivityResult, and the operation types 1, 4 and 5
 * there redraw the buttons.
 */
package com.selvovel.rokcatalog.products.configurator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.products.configurator.adapter.AccessoryMobileAdapter;
import com.selvovel.rokcatalog.projects.ProjectDetailActivity;
import com.selvovel.rokcatalog.projects.fragments.AddToAnotherProjectFragment;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductSummaryMobileFragment extends ProductConfigBaseFragment implements View.OnClickListener {

    /**
     * Marks ProjectDetailActivity launches from txtAdded, so onActivityResult handles only those
     * results and passes every other code straight to super.
     */
    private static final int REQUEST_CODE_PROJECT_OPERATION = 299;

    /**
     * Created in onCreateView, so the list, title and count hooks below must not run before the
     * view exists.
     */
    protected AccessoryMobileAdapter adapter;


    /**
     * Callback from the "add to another project" dialog. The picked id is stored as the preference
     * first and then re-read into currentProjectItem, so the save that follows targets the picked
     * project. Reversing the steps would save into the previous project.
     */
    AddToAnotherProjectFragment.OnOperationListener anotherListener = new AddToAnotherProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSelected(ProjectItem item) {
            ROKPreference.getInstance(getActivity()).setLong("project_selected", item.projectId);
            currentProjectItem = getCurrentProjectItem();
            saveProductsToSelectedProject();
        }

        @Override
        public void onCreateNewClicked() {
            // Chains to the create screen with operationListener, so a project created from this
            // dialog also receives the products.
            Utils.showCRUDProjectScreen(getActivity(), 0, 3, operationListener);
        }
    };

    /**
     * Loads the newly saved project by its id and saves into it directly; it does not write the
     * "project_selected" preference.
     */
    CreateProjectFragment.OnOperationListener operationListener = new CreateProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSaved(long projectId, int operation) {
            currentProjectItem = DBUtil.getProjectItem(dbHelper, projectId);
            saveProductsToSelectedProject();
        }
    };


    /**
     * caller_id is read later in onClick: the value 3 chooses the primary-product popup menu.
     */
    public static ProductSummaryMobileFragment newInstance(String productCid, int caller) {
        ProductSummaryMobileFragment fragment = new ProductSummaryMobileFragment();
        Bundle args = new Bundle();
        args.putString("product_cid", productCid);
        args.putInt("caller_id", caller);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // mBinding is never assigned in this class, so the superclass call must run before the
        // binding is used below.
        super.onCreateView(inflater, container, savedInstanceState);
        application = (ROKApplication) getActivity().getApplication();
        application.trackScreenNames(getActivity(), getScreenName());
        mBinding.setClickHandler(this);
        int spaceMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Starts empty; updateProductListView fills it. The spacing comes from the dp_10
        // dimension.
        adapter = new AccessoryMobileAdapter(new ArrayList<Accessory>(), true, spaceMargin);
        adapter.setHasStableIds(true);
        // A null item animator turns off RecyclerView's change animations, so items swap in place
        // when the list is refreshed.
        mBinding.recyclerViewAccessories.setItemAnimator(null);
        mBinding.recyclerViewAccessories.setAdapter(adapter);
        adapter.setItemClickListener(this);
        initToolBar();

        return mBinding.getRoot();
    }

    /**
     * Resets the buttons from stored state: the "add to" label appears only when there is a
     * current project, and txtAdded is hidden in both branches, which clears any earlier "added"
     * state. The new-project button shows only when the database holds zero projects.
     */
    @Override
    public void initButtons() {
        currentProjectItem = getCurrentProjectItem();
        if (currentProjectItem == null) {
            mBinding.txtAddtoProject.setVisibility(View.GONE);
            mBinding.txtAdded.setVisibility(View.GONE);
        } else {
            // The formatted string is passed through Html.fromHtml, so markup in lbl_add_to_p
            // renders around the project name.
            mBinding.txtAddtoProject.setText(Html.fromHtml(String.format(getString(R.string.lbl_add_to_p), currentProjectItem.getProjectName())));
            mBinding.txtAddtoProject.setVisibility(View.VISIBLE);
            mBinding.txtAdded.setVisibility(View.GONE);
        }
        if (DBUtil.getTotalProjectCount(dbHelper) == 0)
            mBinding.txtNewProject.setVisibility(View.VISIBLE);
        else
            mBinding.txtNewProject.setVisibility(View.GONE);

    }


    public String getScreenName() {
        return getString(R.string.screen_product_summary);
    }


    /**
     * A new LinearLayoutManager is installed on every call. notifyDataSetChanged then redraws the
     * whole list with the replaced items.
     */
    @Override
    public void updateProductListView(List<Accessory> list, String productName) {
        mBinding.txtProductTitle.setText(productName);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerViewAccessories.setLayoutManager(mLayoutManager);
        adapter.updateItems(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * Swipe-to-delete does nothing on this screen.
     */
    @Override
    public void onDeleteSwipeButton(long id, int position, Accessory accessory, ArrayList<Accessory> adapter) {
    }

    /**
     * Runs after products are saved. It swaps the "add to" label for the "added" label, for
     * example lbl_added formatted with 4 and the project title when four items were saved. It also
     * re-checks whether any project exists, to decide whether the new-project button shows.
     */
    @Override
    protected void refreshUIAfterAddingToProject(int total, String projectTitle) {
        mBinding.txtAddtoProject.setVisibility(View.GONE);
        mBinding.txtAdded.setVisibility(View.VISIBLE);
        if (DBUtil.getTotalProjectCount(dbHelper) == 0)
            mBinding.txtNewProject.setVisibility(View.VISIBLE);
        else
            mBinding.txtNewProject.setVisibility(View.GONE);
        mBinding.txtAdded.setText(Html.fromHtml(String.format(getString(R.string.lbl_added), total, projectTitle)));

    }

    @Override
    protected void initButtonsForPrimaryProductList() {
    }

    @Override
    public void onConfigSuccess(List<ConfigSummery> sumlist) {
    }

    /**
     * Lets the base class read the accessories currently held by the adapter.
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


    /**
     * Acts only on request code 299 with RESULT_OK, non-null data and extras. A null extras bundle
     * returns before super.onActivityResult is called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE_PROJECT_OPERATION) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                Bundle extras = data.getExtras();
                if (extras == null)
                    return;
                // getInt returns 0 when the key is missing, and 0 matches no case, so nothing
                // changes.
                int operationType = extras.getInt("project_operation");
                switch (operationType) {
                    // project updated
                    case 1:
                        // After a project edit, the current project is re-read and the "added"
                        // label is redrawn with the adapter's current item count.
                        currentProjectItem = getCurrentProjectItem();
                        refreshUIAfterAddingToProject(adapter.getItemCount(), currentProjectItem.getProjectName());

                        break;
                    // product removed from the project
                    case 5:
                        String productCID = extras.getString("deleted_product_cid");
                        // Compared case-insensitively. Buttons are reset only when the removed
                        // product is the one shown here.
                        if (this.productCID.equalsIgnoreCase(productCID)) {
                            initButtons();
                        }
                        break;
                    // project deleted
                    case 4:
                        // Clears the stored selection to 0 before reloading the current project
                        // and redrawing the buttons.
                        ROKPreference.getInstance(getActivity()).setLong("project_selected", 0);
                        currentProjectItem = getCurrentProjectItem();
                        initButtons();
                        break;
                }
            }
        }
        // Reached for every request code except the early return on missing extras.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtAdded:
                // Opens the detail screen of the current project with "called" set to 2. Its
                // result returns through REQUEST_CODE_PROJECT_OPERATION.
                Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                intent.putExtra("project_id", currentProjectItem.projectId);
                intent.putExtra("called", 2);
                startActivityForResult(intent, REQUEST_CODE_PROJECT_OPERATION);
                break;
            case R.id.txtAddtoProject:
                saveProductsToSelectedProject();
                break;
            case R.id.imgClose:
                // Hides the soft keyboard before navigating back.
                Utils.hide_keyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.txtNewProject:
                application.trackWithActionandLabel(R.string.category_product_summary, R.string.ga_action_summary_add_new, R.string.label_empty);
                // With zero accessories there is nothing to save, so the create screen is skipped;
                // the tracking call above still runs.
                if (adapter.getItemCount() == 0) return;
                Utils.showCRUDProjectScreen(getActivity(), 0, 3, operationListener);
                break;

            case R.id.txtMoreActions:
                PopupMenu popup = new PopupMenu(getContext(), mBinding.txtMoreActions);
                // When caller_id is missing, the default -1 is not 3, so the standard summary menu
                // is inflated.
                if (getArguments().getInt("caller_id", -1) != 3)
                    popup.getMenuInflater().inflate(R.menu.menu_product_summary, popup.getMenu());
                else
                    popup.getMenuInflater().inflate(R.menu.menu_primaryproduct_summary, popup.getMenu());


                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.action_add_project:
                                application.trackWithActionandLabel(R.string.category_product_summary, R.string.ga_action_add_existing, R.string.label_empty);
                                getTitle();
                                // The dialog title is lbl_add_to_project formatted with the number
                                // of accessories in the adapter.
                                AddToAnotherProjectFragment addToAnotherProjectFragment = AddToAnotherProjectFragment.newInstance(String.format(getString(R.string.lbl_add_to_project), getAdapterCount()));
                                addToAnotherProjectFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
                                addToAnotherProjectFragment.setOperationListener(anotherListener);
                                addToAnotherProjectFragment.show(getChildFragmentManager(), "create_dialog");
                                popup.dismiss();
                                break;
                            case R.id.action_edit:
                                modifyConfiguredProduct();
                                popup.dismiss();
                                break;

                            case R.id.action_share:
                                // While the empty view is showing, sharing is ignored. Returning
                                // true consumes the tap and leaves the popup open.
                                if (mBinding.txtEmpty.getVisibility() == View.VISIBLE) {
                                    return true;
                                }
                                application.trackWithActionandLabel(R.string.category_product_summary, R.string.ga_action_shared, R.string.label_empty);
                                // Mail preparation runs on a background thread only when
                                // checkPermission returns true. The popup is dismissed either way.
                                if (checkPermission())
                                    new Thread(prepareMailRunnable).start();

                                popup.dismiss();
                                break;
                        }
                        return true;
                    }
                });

                popup.show();
                break;
        }
    }


    @Override
    public void startPendingProcess(int processType, int where) {
        // Only delegates to the base implementation.
        super.startPendingProcess(processType, where);
    }

    private void initToolBar() {
    }
}
