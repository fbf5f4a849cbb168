/*
 * Shows the stored projects in a dialog so the user can pick one as a target or ask to create a
 * new one, and reports the choice through OnOperationListener. onCreateView inflates the bound
 * layout, disables the confirm button and calls updateProjectList. That method loads every
 * ProjectItem from the database and picks a phone or tablet adapter by the portrait_only resource
 * flag. Picking a row stores selectedItem and enables confirm. onClick then hands selectedItem, or
 * a create request, to the listener and dismisses.
 */
package com.selvovel.rokcatalog.projects.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentAddToProjectBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.projects.adapter.ProjectListDialogTabletAdapter;
import com.selvovel.rokcatalog.projects.projectlist.ProjectBaseAdapter;
import com.selvovel.rokcatalog.projects.projectlist.ProjectListDialogMobileAdapter;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

import java.sql.SQLException;
import java.util.List;

public class AddToAnotherProjectFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Receives the result; set by the caller through setOperationListener and cleared in
     * onDestroy.
     */
    private OnOperationListener mListener;

    private FragmentAddToProjectBinding mBinding;
    private DBHelper dbHelper;
    /**
     * Project last picked in the list; it stays null until a row's onProjectSelected fires, and
     * that is also when the confirm button becomes enabled.
     */
    private ProjectItem selectedItem;


    /**
     * The callers' heading text (for example "Add 3 items to") is stored under the key
     * "project_name".
     */
    public static AddToAnotherProjectFragment newInstance(String title) {
        AddToAnotherProjectFragment fragment = new AddToAnotherProjectFragment();
        Bundle args = new Bundle();
        args.putString("project_name", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getString("project_name", " ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Devices that are not portrait-only get a fixed-size window from dimension resources;
        // portrait-only devices keep the default size and instead get a window animation and
        // left-plus-right gravity.
        if(!getResources().getBoolean(R.bool.portrait_only)){
            int width = getResources().getDimensionPixelSize(R.dimen.project_list_width);
            int height;
            if (getResources().getBoolean(R.bool.portrait_only)) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                height = getResources().getDimensionPixelSize(R.dimen.project_list_height);
            }
            getDialog().getWindow().setLayout(width, height);
        }else {
            // Full-width dialog with custom window animation
            getDialog().getWindow().getAttributes().windowAnimations = R.style.full_screen_dialog;
            getDialog().getWindow().getAttributes().gravity = Gravity.LEFT|Gravity.RIGHT;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_to_project, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.setClickHandler(this);
        // Confirm starts disabled, so a freshly opened dialog cannot confirm without a selection.
        mBinding.btnConfirm.setEnabled(false);
        mBinding.btnConfirm.setSelected(false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        if(!getResources().getBoolean(R.bool.portrait_only)){
            mBinding.textViewProjectName.setAllCaps(false);

        }else {
            mBinding.textViewProjectName.setAllCaps(false);
        }

        // dbHelper must be assigned before updateProjectList runs, because it queries through it.
        dbHelper = ((ROKApplication) getActivity().getApplication()).getHelper();
        application = (ROKApplication) getActivity().getApplication();
        updateProjectList();
        return mBinding.getRoot();
    }

    /**
     * Rebuilds the adapter from a full reload of ProjectItem rows and can be called again to
     * refresh the list. On SQLException the stack trace is printed and the previous adapter, if
     * any, stays in place.
     */
    public void updateProjectList() {
        try {
            List<ProjectItem> projectItemList = dbHelper.getAll(ProjectItem.class);
            // Both branches give the same selection behaviour; only the row adapter class and its
            // listener interface differ between the phone and tablet layouts.
            if (getResources().getBoolean(R.bool.portrait_only)) {
                ProjectListDialogMobileAdapter mAdapter = new ProjectListDialogMobileAdapter(getContext(), projectItemList, new ProjectBaseAdapter.ProjectSelectListener() {
                    @Override
                    public void onProjectSelected(ProjectItem selectedItem) {
                        AddToAnotherProjectFragment.this.selectedItem = selectedItem;

                        mBinding.btnConfirm.setEnabled(true);
                        mBinding.btnConfirm.setSelected(true);
                    }
                });
                mBinding.recyclerView.setAdapter(mAdapter);
            } else {
                ProjectListDialogTabletAdapter mAdapter = new ProjectListDialogTabletAdapter(getContext(), projectItemList, new ProjectListDialogTabletAdapter.ProjectSelectListener() {
                    @Override
                    public void onProjectSelected(ProjectItem selectedItem) {
                        AddToAnotherProjectFragment.this.selectedItem = selectedItem;
                        mBinding.btnConfirm.setEnabled(true);
                        mBinding.btnConfirm.setSelected(true);
                    }
                });
                mBinding.recyclerView.setAdapter(mAdapter);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    public void setOperationListener(OnOperationListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Close and cancel only dismiss. Add-new and confirm both call mListener before
        // dismissing, so a listener must be set before either button is clicked.
        switch (v.getId()) {
            case R.id.imgClose:
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.textViewAddNewProject:
                application.trackWithActionandLabel(R.string.category_product_summary,R.string.ga_action_summary_add_new,R.string.label_empty);
                mListener.onCreateNewClicked();
                dismiss();
                break;
            case R.id.btnConfirm:
                // selectedItem is set here because btnConfirm is enabled only by a selection
                // callback.
                mListener.onProjectSelected(selectedItem);
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps the finished fragment from holding a reference to its
        // caller.
        this.mListener = null;
    }

    /**
     * Implemented by the caller: onCreateNewClicked asks it to start project creation, and
     * onProjectSelected delivers the chosen existing project.
     */
    public interface OnOperationListener {
        void onCreateNewClicked();

        void onProjectSelected(ProjectItem projectItem);

    }
}
