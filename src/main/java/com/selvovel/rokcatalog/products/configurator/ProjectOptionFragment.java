/*
 * Dialog that asks where to add a configured item: the first project row in the database, a new
 * project, or another project. The chosen option is reported to a ButtonClickListener that the
 * caller must set, and the dialog closes after any click.
 */
package com.selvovel.rokcatalog.products.configurator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.j256.ormlite.dao.Dao;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.DialogConfigAddBinding;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

import java.sql.SQLException;

public class ProjectOptionFragment extends BaseDialogFragment implements View.OnClickListener {

    private DialogConfigAddBinding mBinding;

    private ProjectItem item;
    private String title;

    /**
     * The title is read in onCreate and built into the heading "Add <title> To ".
     */
    public static ProjectOptionFragment newInstance(String title) {
        ProjectOptionFragment fragment = new ProjectOptionFragment();
        Bundle args = new Bundle();
        args.putString("page_title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("page_title");
        }
    }

    private ButtonClickListener mListener;


    /**
     * Must be called before the dialog is shown; onClick calls the listener without a null check.
     */
    public void setButtonClickListener(ButtonClickListener clickListener) {
        mListener = clickListener;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_config_add, container, false);
        item = getProjectItem();
        mBinding.txtLblDialogtitle.setText("Add " + title + " To ");
        // With no stored project, the recent-project option is hidden, so its click handler cannot
        // run with a null item.
        if (item == null) {

            mBinding.txtRecentProject.setVisibility(View.GONE);
        } else
            mBinding.txtRecentProject.setText(item.getProjectName());
        mBinding.setClickHandler(this);
        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        int width = getResources().getDimensionPixelSize(R.dimen.confirmation_dialog_width);
        // Applies the width from confirmation_dialog_width and wraps the height to the content
        // once the dialog window exists.
        getDialog().getWindow().setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtRecentProject:
                mListener.onAddRecentProjectClick(item.projectId);
                break;
            case R.id.txtCreateProject:
                mListener.onNewProjectClick();
                break;
            case R.id.txtAddAnotherProject:
                mListener.onAddtoAnotherClick();
                break;
        }
        // Runs after every click, including ids that match no case.
        dismiss();
    }


    public interface ButtonClickListener {
        void onAddRecentProjectClick(long projectId);

        void onAddtoAnotherClick();

        void onNewProjectClick();
    }

    /**
     * Uses ORMLite's queryForFirst to fetch the first ProjectItem row. It returns null when the
     * table is empty or when an SQLException is caught and printed.
     */
    public ProjectItem getProjectItem() {

        Dao<ProjectItem, Long> projectDao;
        ProjectItem projectItem = null;
        try {
            projectDao = ((ROKApplication) getActivity().getApplication()).getHelper().getDao(ProjectItem.class);
            projectItem = projectDao.queryBuilder().queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return projectItem;

    }
}
