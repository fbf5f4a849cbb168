/*
 * Shows one project on a tablet: a header with description, price and pricing date, and a
 * reorderable list of its accessories. onCreateView runs the inherited setup, then
 * updateProjectDetails builds the adapter and drag helper, which updateProductsList later fills
 * with the products. Quantity changes save the accessory, recompute totalPrice over the whole
 * adapter list, refresh the price label and touch the project's modified date. Edit, copy and
 * delete dialogs report back through operationListener and deleteListner, which reload or reset
 * state and notify mChangeListener.
 */
package com.selvovel.rokcatalog.projects.projectdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import com.selvovel.rokcatalog.projects.fragments.ProductDetailTDialogFragment;
import com.selvovel.rokcatalog.projects.helper.OnStartDragListener;
import com.selvovel.rokcatalog.projects.helper.SimpleItemTouchHelperCallback;
import com.selvovel.rokcatalog.projects.projectlist.ProjectListTabletFragment;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectDetailTabletFragment extends ProjectDetailBaseFragment implements View.OnClickListener, AccessoryListener, OnStartDragListener {
    /**
     * Created only in updateProjectDetails, so updateProductsList, updateProductCount and
     * getAccessoriesList need that call first; onCreateView makes it only when projectItem is
     * non-null.
     */
    private ProjectProductTabletAdapter mAdapter;
    /**
     * Wraps a SimpleItemTouchHelperCallback around mAdapter; onStartDrag forwards manual drags to
     * it.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Dereferenced without a null check in the delete and save callbacks, so setChangeListener
     * must be called before those dialogs report back.
     */
    private ProjectChangeListener mChangeListener;
    /**
     * Set in onAttach only when the host implements AddProductListener and cleared in onDetach;
     * both add-product buttons call it.
     */
    private AddProductListener mListener;

    /**
     * The project id and search flag go into the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static ProjectDetailTabletFragment newInstance(long projectId, boolean isCalledBySearch) {
        ProjectDetailTabletFragment fragment = new ProjectDetailTabletFragment();
        Bundle args = new Bundle();
        args.putLong("project_id", projectId);
        args.putBoolean("project_detail_caller_id", isCalledBySearch);
        fragment.setArguments(args);
        return fragment;
    }

    //region override
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base call comes first because every later step reads inherited state such as
        // mBinding and projectItem.
        super.onCreateView(inflater, container, savedInstanceState);
        application = (ROKApplication) getActivity().getApplication();
        // Resets a static flag shared through ROKConstant each time this view is built.
        ROKConstant.sAlertMessageShown = false;
        // When opened from search, the home selection is left unchanged; otherwise it is set to
        // index 2.
        if (!isCalledBySearch)
            ((HomeActivity) getActivity()).setCurrentSelec(2);

        // With no project, only a toast is shown and mAdapter is never created.
        if (projectItem == null) {
            Toast.makeText(getActivity(), "Project Not Found!!", Toast.LENGTH_LONG).show();
        } else {
            updateProjectDetails();
            updateProductsDetails();
        }
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when it is destroyed; back always opens a fresh
        // project list instead of popping the stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(
                true // default to enabled
        ) {
            @Override
            public void handleOnBackPressed() {
                Utils.showHomeProjectFragment(getActivity(), ProjectListTabletFragment.newInstance());
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this,callback);
        return mBinding.getRoot();
    }

    @Override
    public void updateProductsList(List<Accessory> products) {
        // The size binding, list contents, count label and price are refreshed together from the
        // same products list.
        mBinding.setSize(products.size());
        mAdapter.updateItems(products);
        updateProductCount();
        setPrice();
    }

    //endregion override
    //region public method

    private void setPrice() {
        // The label shows getPrice's formatted text, while its tag keeps the numeric totalPrice
        // beside it.
        mBinding.txtProjectPrice.setText(getPrice());
        mBinding.txtProjectPrice.setTag(totalPrice);
    }

    public void setChangeListener(ProjectChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    @Override
    public void updateProjectDetails() {
        // The loading overlay shown here is hidden only by updateProductCount, so it stays up
        // until the products arrive.
        mBinding.layoutLoading.setVisibility(View.VISIBLE);
        mBinding.txtProjectDescription.setText(projectItem.getProjectFor());
        // String.format of "0.0" gives "0.0", so the label reads 0.0 plus the stored currency
        // label until setPrice overwrites it.
        mBinding.txtProjectPrice.setText(String.format(String.valueOf(0.0)) + " " + ROKPreference.getInstance(getActivity()).getString("user_currency_label"));

        mBinding.lblBack.setText(isCalledBySearch ?
                R.string.action_back_search : R.string.action_back_project);
        //set last updated date
        if (refreshcount == 1) {
            mBinding.txtPricingRefresh.setText(getString(R.string.lbl_list_pricing,
                    Utils.getLocaleDateFormat(getContext(), new Date(System.currentTimeMillis()))));
            DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
        } else {
            mBinding.txtPricingRefresh.setText(getString(R.string.lbl_list_pricing,
                    Utils.getLocaleDateFormat(getContext(), new Date(projectItem.getLastModified()))));
        }

        mBinding.setClickHandler(this);
        // A starting size of 1 until updateProductsList sets the real product count.
        mBinding.setSize(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        // The dp_60 dimension is converted to pixels for the adapter's image width; the adapter
        // starts with an empty list.
        int widthOfImage = getResources().getDimensionPixelSize(R.dimen.dp_60);
        mAdapter = new ProjectProductTabletAdapter(new ArrayList<Accessory>(), widthOfImage, this);
        mAdapter.setListener(this);
        mAdapter.setAccessoryUpdateCallback(accessoryUpdateCallback);
        mBinding.recyclerView.setAdapter(mAdapter);
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
    }


    /**
     * Only counts above 1 use the plural string, so 0 and 1 both use the singular one; for
     * example, 3 items give lbl_product_count formatted with 3.
     */
    public void updateProductCount() {
        String productText = String.format(
                getString(mAdapter.getItemCount() > 1 ? R.string.lbl_product_count :
                        R.string.lbl_product_count_one), mAdapter.getItemCount());
        mBinding.txtProjectName.setText(projectItem.getProjectName() + " " + productText);
        mBinding.layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public List<Accessory> getAccessoriesList() {
        // Returns the adapter's own list, the same list the quantity handlers total.
        return mAdapter.getList();
    }
    //endregion public method

    //region override

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AddProductListener) {
            mListener = (AddProductListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Given to the adapter so it can save a changed accessory row through dbHelper.
     */
    private ProjectProductTabletAdapter.UpdateDBAccessories accessoryUpdateCallback = new ProjectProductTabletAdapter.UpdateDBAccessories() {
        @Override
        public void updateAccessory(Accessory accessory) {
            DBUtil.updateConfigProductItem(dbHelper, accessory);
        }
    };

    //region handle click
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddProducts:
                // The project id is saved under project_selected before the host is told to add
                // products.
                ROKPreference.getInstance(getActivity()).setLong("project_selected", projectItem.projectId);
                mListener.onAddProductClicked();
                break;
            case R.id.btnAddPrimaryProducts:
                ROKPreference.getInstance(getActivity()).setLong("project_selected", projectItem.projectId);
                mListener.onAddPrimaryProductClicked();
                break;
            case R.id.lblBack:
                Utils.showHomeProjectFragment(getActivity(), ProjectListTabletFragment.newInstance());
                break;
            case R.id.imgRefresh:
                onRefreshClick();
                break;
            case R.id.action_edit:
                // Mode 1 comes back unchanged in operationListener.onProjectSaved, which selects
                // the edit branch; mode 2 below selects the copy branch.
                onCreateOrEDitProjectClick(1, operationListener);
                break;
            case R.id.txtLblMoreActions:
                // The themed wrapper makes the popup use the PopupMenu style.
                Context wrapper = new ContextThemeWrapper(getContext(), R.style.PopupMenu);
                final PopupMenu popup = new PopupMenu(wrapper, mBinding.txtLblMoreActions);
                popup.getMenuInflater().inflate(R.menu.menu_project_list, popup.getMenu());
                popup.getMenu().getItem(0).getTitle().toString();
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_share:
                                // Sharing goes ahead only when checkPermission passes, and
                                // prepareMailRunnable runs on a new background thread; the popup
                                // is dismissed either way.
                                if (checkPermission()) {
                                    Thread t = new Thread(prepareMailRunnable);
                                    t.start();
                                }
                                popup.dismiss();
                                break;
                            case R.id.action_copy:
                                onCreateOrEDitProjectClick(2, operationListener);
                                popup.dismiss();
                                break;
                            case R.id.action_delete:
                                // The current project id is passed as a one-element array.
                                onDeleteProjectClick(new long[]{projectItem.projectId}, 4, deleteListner);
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

    /**
     * onProjectDeleted notifies the listener, then triggers back, which the callback from
     * onCreateView turns into the project list.
     */
    DeleteProjectFragment.OnOperationListener deleteListner = new DeleteProjectFragment.OnOperationListener() {
        @Override
        public void onProjectDeleted() {
            mChangeListener.onProjectDeleted();
            getActivity().onBackPressed();
        }

        @Override
        public void onProductDeleted(String cid) {
            mChangeListener.onProductDeleted(cid);
            // totalPrice is zeroed before updateScreen so the screen starts again from zero.
            totalPrice = 0;
            updateScreen();
            DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
        }
    };

    CreateProjectFragment.OnOperationListener operationListener = new CreateProjectFragment.OnOperationListener() {
        @Override
        public void onProjectSaved(long projectId, int operationMode) {
            totalPrice = 0;
            if (operationMode == 1) {
                projectItem = DBUtil.getProjectItem(dbHelper, projectId);
                updateScreen();
                DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
                mChangeListener.onProjectEdited();
            } else if (operationMode == 2) {
                projectItem = DBUtil.getProjectItem(dbHelper, projectId);
                updateScreen();
                DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
                mChangeListener.onProjectCopied();
            }
        }
    };

    //endregion handle click
    @Override
    public void onDelete(long groupId, int position) {
        // Deletes by groupId, the whole group at that row.
        onDeleteProductClick(new long[]{groupId},
                5,
                projectItem.projectId, deleteListner);
    }

    @Override
    public void onDeleteSwipeButton(long swipeCurrentItemId, int swipePosition, Accessory item, ArrayList<Accessory> filterList) {
        // The loop does not break, so every entry with the swiped groupId is checked. Example:
        // group 7 with childCount 1 deletes {7}; with childCount 3 and item.configSummaryId 12,
        // only the entry whose configSummaryId is 12 deletes {12}.
        for (int i = 0; i < filterList.size(); i++) {
            if (filterList.get(i).groupId == swipeCurrentItemId) {
                if (filterList.get(i).childCount == 1) {
                    onDeleteProductClick(new long[]{swipeCurrentItemId},
                            5,
                            projectItem.projectId, deleteListner);
                    DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
                } else {
                    if (filterList.get(i).configSummaryId == item.configSummaryId) {
                        onDeleteProductClick(new long[]{item.configSummaryId},
                                5,
                                projectItem.projectId, deleteListner);
                        DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
                    }
                }
            }
        }
    }

    @Override
    public void onQtyIncreased(Accessory accessory) {
        DBUtil.updateConfigProductItem(dbHelper, accessory);
        totalPrice = DBUtil.getTotalPrice(mAdapter.getList());
        setPrice();
        DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
    }

    @Override
    public void onQtyDecreased(Accessory accessory) {
        DBUtil.updateConfigProductItem(dbHelper, accessory);
        totalPrice = DBUtil.getTotalPrice(mAdapter.getList());
        setPrice();
        DBUtil.updateProjectModifiedDate(dbHelper, projectItem.projectId);
    }

    @Override
    public void onInfoClick(Accessory accessory) {
        // The accessory is sent to the dialog as Gson JSON and shown in the child fragment manager
        // under the tag detail_dialog.
        ProductDetailTDialogFragment pdf = ProductDetailTDialogFragment.newInstance(new Gson().toJson(accessory));
        pdf.show(getChildFragmentManager(), "detail_dialog");
    }

    @Override
    public void onTitleClick(Accessory accessory) {
        // Handled by the base class's onProjectTitleClick.
        onProjectTitleClick(accessory);
    }

    /**
     * No action on this screen.
     */
    @Override
    public void onConfigSuccess(List<ConfigSummery> configSummeryList) {
    }

    /**
     * No action on this screen.
     */
    @Override
    public void onDocSelected(ConfigDocuments doc, int position) {
    }
    //endregion

    //region working with swipe
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Starts a manual drag of the given row through the helper attached in
        // updateProjectDetails.
        mItemTouchHelper.startDrag(holder);
    }

    /**
     * No action on this screen.
     */
    @Override
    public void onProductDetailsSuccess(List<Accessory> accessories) {

    }//endregion
}
