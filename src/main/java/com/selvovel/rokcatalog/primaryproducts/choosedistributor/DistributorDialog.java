/*
 * A dialog that lets the user pick a distributor from a server list, saves the choice to
 * ROKPreference and reports RESULT_OK to its target fragment. When it opens, it requests the list
 * if a connection is available and shows the no-network panel if not. An empty adapter is
 * installed first and replaced once onSuccess delivers the list. The select button (btnCreate) is
 * enabled once a row is picked or a saved id exists. isSelectionComplete decides whether
 * dismissing cancels the pending request.
 */
package com.selvovel.rokcatalog.primaryproducts.choosedistributor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentDistributordialogBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.PPDistributorItem;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.adapters.DistributorAdapter;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.presenter.DistributorPresenter;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.List;

public class DistributorDialog extends BaseDialogFragment implements View.OnClickListener, DistributorContract.DistributorView, DistributorAdapter.ItemClickListener {

    private boolean isLoading = false;
    /**
     * Set only by the select button; if it is still false when the dialog is dismissed, the
     * pending request is cancelled.
     */
    private boolean isSelectionComplete = false;
    public DistributorAdapter mAdapter;
    FragmentDistributordialogBinding mBinding;
    /**
     * Filled from a tapped row and null until then; in that case the select button falls back to
     * the saved preferences.
     */
    String distributorId;
    String distributorName;

    private DistributorPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_distributordialog, container, false);
        // The dialog closes only through its buttons, not by tapping outside.
        getDialog().setCanceledOnTouchOutside(false);
        // Starts disabled; init or a row tap enables it.
        mBinding.btnCreate.setEnabled(false);
        mBinding.setClickHandler(this);
        // Removing the key listener stops the field from being typed into, so it changes only
        // through selection.
        mBinding.rvDistributorsList.setKeyListener(null);
        // The presenter must exist before getDistributorsFromServer runs just below.
        mPresenter = new DistributorPresenter(this);
        if (Utils.isConnectionAvailable(getActivity())) {
            showLoading();
            getDistributorsFromServer();
        } else {
            onNoNetwork();
        }
        // init installs an empty adapter so the list has one before data arrives; onSuccess later
        // replaces it.
        init();
        // on item list clicked
        mBinding.rvDistributorsList.setOnItemClickListener((parent, view, position, id) -> {
            // Id and name are taken only when the adapter reports a non-negative selected position
            // after the tap.
            mAdapter.setSelectedRowPosition(position);
            if (mAdapter.getSelectedIntPosition() >= 0) {
                distributorId = mAdapter.getItem(position).id;
                distributorName = mAdapter.getItem(position).name;
                mBinding.rvDistributorsList.clearFocus();
                enableSelectButton();
            }
        });
        return mBinding.getRoot();
    }

    private void init() {
        mAdapter = new DistributorAdapter(getActivity(), new ArrayList<PPDistributorItem>(), this);
        mBinding.rvDistributorsList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Prefills a saved choice: if an id is stored, the stored name is shown and the button is
        // enabled without any tap.
        if (!ROKPreference.getInstance(getContext()).getString("distributor_selected_id").isEmpty()) {
            mBinding.rvDistributorsList.setText(ROKPreference.getInstance(getContext()).getString("distributor_selected_name"));
            enableSelectButton();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                dismiss();
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnCreate:
                // Marked complete before dismiss so that onDismiss does not cancel anything.
                isSelectionComplete = true;
                // If no row was tapped in this session, the saved values are read back and written
                // again unchanged.
                if (distributorId != null && distributorName != null) {
                    ROKPreference.getInstance(getActivity()).setString("distributor_selected_id", distributorId);
                    ROKPreference.getInstance(getActivity()).setString("distributor_selected_name", distributorName);
                } else {
                    distributorId = ROKPreference.getInstance(getActivity()).getString("distributor_selected_id");
                    distributorName = ROKPreference.getInstance(getActivity()).getString("distributor_selected_name");
                    ROKPreference.getInstance(getActivity()).setString("distributor_selected_id", distributorId);
                    ROKPreference.getInstance(getActivity()).setString("distributor_selected_name", distributorName);
                }
                // The target is notified only when a non-empty id is saved; the Intent carries no
                // extras, so the target reads the choice from preferences.
                if (!ROKPreference.getInstance(getActivity()).getString("distributor_selected_id").isEmpty()) {
                    Intent data = new Intent();
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                }
                dismiss();
                break;
            case R.id.btnTryAgain:
                getDistributorsFromServer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(List<PPDistributorItem> ppDistributorItemsList) {
        // Returns early when the fragment is no longer attached to a context.
        if (getContext() == null) {
            return;
        }

        // A new adapter holding the server list replaces the empty one set up by init.
        mAdapter = new DistributorAdapter(getActivity(), ppDistributorItemsList, DistributorDialog.this);
        mBinding.rvDistributorsList.setAdapter(mAdapter);
        // The button state depends on whether a choice was saved earlier, not on any row in the
        // new list.
        if (ROKPreference.getInstance(getContext()).getString("distributor_selected_id").isEmpty()) {
            isLoading = false;
            mBinding.btnCreate.setSelected(false);
            mBinding.btnCreate.setEnabled(false);
        } else {
            isLoading = true;
            mBinding.btnCreate.setSelected(true);
            mBinding.btnCreate.setEnabled(true);
        }

    }

    @Override
    public void onError(String errorMessage) {

        if (getContext() == null) {
            return;
        }

        isLoading = false;
        // A non-empty message, such as the presenter's 404 text, is shown in the empty panel with
        // retry hidden; an empty message is treated as no network and also shows a toast.
        if (!errorMessage.isEmpty()) {
            mBinding.txtEmpty.setText(errorMessage);
            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
            mBinding.btnCreate.setSelected(false);
            mBinding.btnCreate.setEnabled(false);
            mBinding.layoutNoNetwork.setVisibility(View.VISIBLE);
            mBinding.btnTryAgain.setVisibility(View.GONE);
        } else {
            onNoNetwork();
            Toast.makeText(getActivity(), R.string.error_no_network_pp_distributor, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLoading() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getDistributorsFromServer() {
        // Both panels are hidden before each attempt, including retries from btnTryAgain.
        mBinding.layoutEmpty.setVisibility(View.GONE);
        mBinding.layoutNoNetwork.setVisibility(View.GONE);
        if (Utils.isConnectionAvailable(getActivity())) {
            mBinding.outlinedTextField.setVisibility(View.VISIBLE);
            mBinding.btnLayout.setVisibility(View.VISIBLE);
            mPresenter.loadDistributors(ROKPreference.getInstance(getActivity()).getString("user_contry"), ROKPreference.getInstance(getActivity()).getString("user_contry"));
        } else {
            onNoNetwork();
        }
    }

    @Override
    public void onNoNetwork() {
        hideLoading();
        // When portrait_only is false, the field and buttons are removed from the layout; when it
        // is true, they become invisible but keep their space.
        if (!getActivity().getResources().getBoolean(R.bool.portrait_only)) {
            mBinding.outlinedTextField.setVisibility(View.GONE);
            mBinding.btnLayout.setVisibility(View.GONE);
        } else {
            mBinding.outlinedTextField.setVisibility(View.INVISIBLE);
            mBinding.btnLayout.setVisibility(View.INVISIBLE);
        }

        mBinding.txtEmpty.setText(R.string.error_no_network_pp_distributor);
        mBinding.layoutEmpty.setVisibility(View.VISIBLE);
        mBinding.layoutNoNetwork.setVisibility(View.VISIBLE);
        mBinding.btnCreate.setSelected(false);
        mBinding.btnCreate.setEnabled(false);
    }


    private void enableSelectButton() {
        mBinding.btnCreate.setSelected(true);
        mBinding.btnCreate.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Devices that are not portrait-only get a fixed-size window; the others get a full-width
        // window with the full_screen_dialog animations.
        if (!getActivity().getResources().getBoolean(R.bool.portrait_only)) {
            int width = getResources().getDimensionPixelSize(R.dimen.country_role_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.distributor_dialog_height);
            getDialog().getWindow().setLayout(width, height);
        } else {
            getDialog().getWindow().setWindowAnimations(R.style.full_screen_dialog);
            getDialog().getWindow().setGravity(Gravity.FILL_HORIZONTAL);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The request is cancelled only when the dialog closes without a selection and is still
        // attached to an activity.
        if (!isSelectionComplete) {
            if (getActivity() != null) {
                mPresenter.cancelNetWorkCall();
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDistributorSelected(int selectedRowPosition, PPDistributorItem item) {
        // Shows the name of the row at selectedRowPosition; the id used by the select button still
        // comes from the row tap listener.
        mBinding.rvDistributorsList.setText(mAdapter.getItem(selectedRowPosition).name);
        enableSelectButton();
    }
}
