/*
 * Shows one stored project on a phone layout (name, description, pricing date, product list and
 * total price) and lets the user edit, copy, delete or share it, or add products. onCreateView
 * fills the header if the base class field projectItem is set after super.onCreateView, and
 * products arrive later through updateProductsList, which rebinds the adapter and refreshes the
 * price. Quantity changes from the adapter write the item back to the database, recompute the
 * total and stamp the project's modified date. Edit, copy and delete finish in dialog callbacks
 * that reset totalPrice, call updateScreen and report to a ProjectChangeListener taken from the
 * host activity or from setChangeListener.
 */
package com.selvovel.rokcatalog.projects.projectdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDocuments;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.projects.AccessoryListener;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.projects.fragments.DeleteProjectFragment;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectDetailMobileFragment extends ProjectDetailBaseFragment implements View.OnClickListener, AccessoryListener {


    protected ProjectProductMobileAdapter mAdapter;
    private ProjectChangeListener mChangeListener;

    /**
     * The id and caller flag go into the arguments bundle rather than fields, so the framework
     * restores them if it recreates the fragment.
     */
    public static ProjectDetailMobileFragment newInstance(long projectId, boolean isCaller) {
        ProjectDetailMobileFragment fragment = new ProjectDetailMobileFragment();
        Bundle args = new Bundle();
        args.putLong("project_id", projectId);
        args.putBoolean("project_detail_caller_id", isCaller);
        fragment.setArguments(args);
        return fragment;
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This static flag is shared app-wide and is cleared every time this view is built.
        ROKConstant.sAlertMessageShown = false;
        application = (ROKApplication) getActivity().getApplication();
        // With no project, only a toast is shown and the root view is returned with its header and
        // list left unfilled.
        if (projectItem == null) {
            Toast.makeText(getActivity(), "Project Not Found!!", Toast.LENGTH_LONG).show();
        } else {
            updateProjectDetails();
            updateProductsDetails();
        }
        return mBinding.getRoot();
    }

    /**
     * For hosts that do not implement ProjectChangeListener; the delete and save callbacks call it
     * directly, so a listener must be set before those dialogs complete.
     */
    public void setChangeListener(ProjectDetailBaseFragment.ProjectChangeListener mChangeListener) {
        this.mChangeListener = mChangeListener;
    }

    /*
     * Override this method to populates all the item that are added to action bar.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_project_detail, menu);
    }

    /**
     * This hook is called whenever an item in your options menu is selected
     *
     * @param item Menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Operation codes passed to the base class helpers: 1 edits, 2 copies and 4 deletes the
        // project; 1 and 2 come back in operationListener.onProjectSaved.
        switch (item.getItemId()) {
            case R.id.action_edit:
                onCreateOrEDitProjectClick(1, operationListener);
                break;
            case R.id.action_delete:
                onDeleteProjectClick(new long[]{projectItem.projectId}, 4, deleteListner);
                break;
            case R.id.action_copy:
                onCreateOrEDitProjectClick(2, operationListener);
                break;
            case R.id.action_share:
                // Sharing starts prepareMailRunnable on a new background thread only when
                // checkPermission() returns true; otherwise the tap does nothing here.
                if (checkPermission()) {
                    Thread prepareMailThread = new Thread(prepareMailRunnable);
                    prepareMailThread.start();
                }
                break;

            // Home falls into default, which only breaks, so the super call below still runs after
            // back is pressed.
            case android.R.id.home:
                getActivity().onBackPressed();
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void updateProjectDetails() {
        mBinding.txtProjectName.setText(projectItem.getProjectName());

        if (TextUtils.isEmpty(projectItem.getProjectFor())) {
            mBinding.txtProjectDescription.setVisibility(View.GONE);
        } else {
            mBinding.txtProjectDescription.setVisibility(View.VISIBLE);
            mBinding.txtProjectDescription.setText(projectItem.getProjectFor());

        }

        // A refreshcount of 1 means prices were just refreshed, so today's date is shown and
        // written to the project as its modified date; any other value shows the stored
        // lastModified time.
        if (refreshcount == 1) {
            mBinding.txtPricingRefresh.setText(getString(R.string.lbl_list_pricing, Utils.getLocaleDateFormat(getContext(), new Date(System.currentTimeMillis())))); //setting current dat after refresh
            DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
        } else {
            mBinding.txtPricingRefresh.setText(getString(R.string.lbl_list_pricing, Utils.getLocaleDateFormat(getContext(), new Date(projectItem.getLastModified())))); //getting data from DB
        }

        mBinding.setClickHandler(this);
        mBinding.setSize(1);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        // Every call builds a fresh, empty adapter, so products appear only after
        // updateProductsList runs again.
        mAdapter = new ProjectProductMobileAdapter(new ArrayList<Accessory>(), true);
        mAdapter.setListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements the interface replaces any listener set earlier through
        // setChangeListener.
        if (context instanceof ProjectChangeListener) {
            mChangeListener = (ProjectChangeListener) context;
        }
        if (context instanceof AddProductListener) {
            AddProductListener addProductListener = (AddProductListener) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public void updateProductCount() {

        // Counts above 1 pick the plural resource and 0 or 1 use the singular one; for example, 3
        // items formats lbl_product_count with 3.
        String productString = String.format(getString(mAdapter.getItemCount() > 1 ? R.string.lbl_product_count : R.string.lbl_product_count_one), mAdapter.getItemCount());
    }

    @Override
    public List<Accessory> getAccessoriesList() {
        // The adapter's list is the source for the quantity callbacks' total recalculation.
        return mAdapter.getList();
    }

    @Override
    public void updateProductsList(List<Accessory> accessories) {
        // The binding gets the new size first, then the adapter data is swapped and fully rebound,
        // and price and count are recomputed from it.
        mBinding.setSize(accessories.size());
        mAdapter.updateItems(accessories);
        mAdapter.notifyDataSetChanged();
        setPrice();
        updateProductCount();


    }

    private void setPrice() {

        // The text comes from getPrice(), while the raw totalPrice double is kept as the view's
        // tag, so the numeric total can be read back without parsing the formatted text.
        mBinding.txtProjectPrice.setText(getPrice());
        mBinding.txtProjectPrice.setTag(totalPrice);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddProducts:
                // The project id is saved in preferences under "project_selected" before
                // HomeActivity opens, so the choice persists beyond this fragment.
                ROKPreference.getInstance(getActivity()).setLong("project_selected", projectItem.projectId);
                Intent homeIntent = new Intent(getContext(), HomeActivity.class);
                // CLEAR_TOP reuses an existing HomeActivity and finishes activities above it; the
                // primary-products route below omits the flag and adds "isPrimaryProduct" instead.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                break;
            case R.id.btnAddPrimaryProducts:
                ROKPreference.getInstance(getActivity()).setLong("project_selected", projectItem.projectId);
                Intent primaryProductsIntent = new Intent(getContext(), HomeActivity.class);
                primaryProductsIntent.putExtra("isPrimaryProduct", true);
                startActivity(primaryProductsIntent);
                break;

            case R.id.action_edit:
                onCreateOrEDitProjectClick(1, operationListener);
                break;
            case R.id.imgRefresh:
                onRefreshClick();
                break;
            case R.id.imgClose:
                getActivity().onBackPressed();
                break;

            case R.id.txtLblMoreActions:
                // The wrapper applies the PopupMenu style to the popup, which is anchored to the
                // label and repeats the options menu's delete, copy and share actions, dismissing
                // itself after each.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.PopupMenu);
                final PopupMenu popup = new PopupMenu(wrapper, mBinding.txtLblMoreActions);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.menu_project_list, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_delete:
                                onDeleteProjectClick(new long[]{projectItem.projectId}, 4, deleteListner);
                                popup.dismiss();
                                break;
                            case R.id.action_copy:
                                onCreateOrEDitProjectClick(2, operationListener);
                                popup.dismiss();
                                break;
                            case R.id.action_share:
                                if (checkPermission()) {
                                    Thread prepareMailThread = new Thread(prepareMailRunnable);
                                    prepareMailThread.start();
                                }
                                popup.dismiss();
                                break;

                            default:
                                break;
                        }
                        // True is returned for every item, so the click counts as handled even for
                        // ids not matched above.
                        return true;
                    }
                });
                popup.show();
                break;
        }
    }

    @Override
    public void onInfoClick(Accessory accessory) {

    }

    @Override
    public void onDelete(long groupId, int position) {
        // Code 5 deletes products; the single group id is wrapped in an array because the helper
        // takes many ids, and completion comes back through deleteListner.onProductDeleted.
        onDeleteProductClick(new long[]{groupId}, 5, projectItem.projectId, deleteListner);
    }

    @Override
    public void onQtyIncreased(Accessory accessory) {
        // The adapter has already changed this accessory's quantity; it is saved, then the total
        // is recomputed over the whole list, not just this item, and the project's modified date
        // is updated.
        DBUtil.updateConfigProductItem(dbHelper, accessory);
        totalPrice = DBUtil.getTotalPrice(mAdapter.getList());
        setPrice();
        DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
    }

    @Override
    public void onQtyDecreased(Accessory accessory) {
        // Same steps as an increase: save the changed item, total the full list, show it and stamp
        // the modified date.
        DBUtil.updateConfigProductItem(dbHelper, accessory);
        totalPrice = DBUtil.getTotalPrice(mAdapter.getList());
        setPrice();
        DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
    }

    @Override
    public void onTitleClick(Accessory accessory) {
        onProjectTitleClick(accessory);
    }

    @Override
    public void onDeleteSwipeButton(long accessoryId, int position, Accessory accessory, ArrayList<Accessory> rokAccessories) {

    }

    @Override
    public void onDocSelected(ConfigDocuments configDocuments, int position) {

    }

    @Override
    public void onConfigSuccess(List<ConfigSummery> configSummeryList) {

    }

    @Override
    public void onProductDetailsSuccess(List<Accessory> accessories) {

    }

    DeleteProjectFragment.OnOperationListener deleteListner = new DeleteProjectFragment.OnOperationListener() {
        @Override
        public void onProjectDeleted() {
            // Deleting the project itself only notifies the host, which decides what to show next.
            mChangeListener.onProjectDeleted();
        }

        @Override
        public void onProductDeleted(String cid) {
            mChangeListener.onProductDeleted(cid);
            // The total is reset before updateScreen so the old amount does not carry into the
            // reloaded screen, and the modified date is stamped afterwards.
            totalPrice = 0.00d;
            updateScreen();
            DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
        }
    };

    CreateProjectFragment.OnOperationListener operationListener = new CreateProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSaved(long projectId, int operation) {
            totalPrice = 0.00d;
            switch (operation) {
                // edit
                case 1:
                    // An edit reloads the project by the returned id, notifies the host, refreshes
                    // the screen and stamps the modified date.
                    projectItem = DBUtil.getProjectItem(dbHelper, projectId);
                    mChangeListener.onProjectEdited();
                    updateScreen();
                    DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
                    break;
                // copy
                case 2:
                    // A copy loads whatever project id the dialog returns, so the screen then
                    // shows that project; unlike an edit, it does not stamp the modified date.
                    projectItem = DBUtil.getProjectItem(dbHelper, projectId);
                    mChangeListener.onProjectCopied();
                    updateScreen();
                    break;
            }
        }
    };
}
