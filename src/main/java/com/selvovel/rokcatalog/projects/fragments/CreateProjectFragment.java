/*
 * Dialog form with a project name and a "for" field that creates, edits or copies a ProjectItem,
 * depending on the operation code passed to newInstance (0 and 3 create, 1 edits, 2 copies).
 * initViews sets the labels and, for edit or copy, pre-fills the form from the stored project. On
 * btnCreate, updateDatabase rejects a blank name or one already used by another project, then
 * writes through DBHelper. A copy also clones the source project's ConfigSummaryItem and
 * RawConfigItem rows under a new id. Success is reported through
 * OnOperationListener.onProjectSaved, which must be set first.
 */
package com.selvovel.rokcatalog.projects.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentCreateProjectBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.ConfigSummaryItem;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.model.RawConfigItem;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateProjectFragment extends BaseDialogFragment implements View.OnClickListener {

    private OnOperationListener mListener;
    private DBHelper dbHelper = null;
    /**
     * Id of the project being edited or copied, where 0 means none. For the create operations it
     * is replaced by the new project's id in updateDatabase.
     */
    private long projectId = 0;
    /**
     * Operation code: 0 and 3 create, 1 edits, 2 copies. Any other value leaves the default
     * labels, and btnCreate then does nothing.
     */
    private int projectOperationId = 0;
    private FragmentCreateProjectBinding mBinding;


    /**
     * Pass 0 as projectId for a new project; onCreate reads both arguments back with 0 as the
     * default.
     */
    public static CreateProjectFragment newInstance(long projectId, int operation) {

        CreateProjectFragment fragment = new CreateProjectFragment();
        Bundle args = new Bundle();
        args.putLong("project_id", projectId);
        args.putInt("project_operation", operation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Devices that are not portrait-only get a fixed-width, content-height window with the
        // keyboard kept visible and the content panned; portrait-only devices fill the screen.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            int width = getResources().getDimensionPixelSize(R.dimen.layout_widthh);
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replaces the ADJUST_NOTHING mode set in onCreate on the host activity's window, so the
        // keyboard is hidden once the dialog's view is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectId = getArguments() != null ? getArguments().getLong("project_id", 0) : 0;
        projectOperationId = getArguments() != null ? getArguments().getInt("project_operation", 0) : 0;
        // Stops the host window from resizing or panning for the keyboard while this dialog is up;
        // onDestroyView sets a different mode later.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_project, container, false);
        dbHelper = ((ROKApplication) getActivity().getApplication()).getHelper();
        mBinding.setClickHandler(this);
        // Each field gets its own listener, which clears the text when the right-hand compound
        // drawable is tapped.
        mBinding.edtProjectName.setOnTouchListener(getTouchListener());
        mBinding.edtProjectFor.setOnTouchListener(getTouchListener());
        // initViews needs dbHelper for edit and copy, so it runs after dbHelper is assigned above.
        initViews();
        mBinding.edtProjectName.addTextChangedListener(textWatcher);
        mBinding.edtProjectFor.addTextChangedListener(textWatcherFor);
        return mBinding.getRoot();
    }


    /**
     * The returned listener returns false on every path, so the EditText still receives the touch
     * for focus and cursor placement.
     */
    public View.OnTouchListener getTouchListener() {

        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right and bottom in that order, so index
                // 2 is the right drawable.
                final int DRAWABLE_RIGHT = 2;
                EditText et = (EditText) v;
                Drawable drawableRight= et.getCompoundDrawables()[DRAWABLE_RIGHT];

                if (et.getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                    return false;
                }
                // Only the finger-up event counts as a tap, so a press or a drag alone does not
                // clear the field.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A tap on the right-hand drawable clears the field
                if (event.getX() > et.getWidth() - et.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    // The hit area is a strip as wide as the drawable, just inside the right
                    // padding. For example, a 400px field with 16px padding and a 48px drawable
                    // clears on taps with x > 336.
                    et.setText("");
                    // Only the name field is required, so only clearing it shows the error and
                    // disables btnCreate; clearing edtProjectFor just empties it.
                    if (et.getId() == mBinding.edtProjectName.getId()) {
                        mBinding.projectTextLayout.setError("Project Name can't be empty");

                        for (int i=0; i<1; i++) {
                            mBinding.btnCreate.setEnabled(false);
                            mBinding.btnCreate.setSelected(false);
                            mBinding.btnCancel.setEnabled(true);
                            mBinding.btnCancel.setSelected(true);
                        }
                    }
                }
                return false;
            }
        };
    }

    /**
     * Sets the title and button label for the operation. Edit (1) and copy (2) load the stored
     * project and pre-fill the form; the create modes (0, 3) leave the form empty.
     */
    private void initViews() {
        ProjectItem projectItem;
        switch (projectOperationId) {
            case 0:
                mBinding.btnCreate.setText(R.string.btn_create);
                break;
            case 1:
                projectItem = setProjectItem();
                mBinding.btnCreate.setText(R.string.lbl_save);
                mBinding.txtTitle.setText(R.string.lbl_edit);
                setViewsWithData(projectItem);
                break;
            case 2:
                mBinding.btnCreate.setText(R.string.lbl_save);
                projectItem = setProjectItem();
                mBinding.txtTitle.setText(R.string.lbl_copy_project);
                setViewsWithData(projectItem);
                break;
            case 3:
                mBinding.btnCreate.setText(R.string.action_submit);
                mBinding.txtTitle.setText(R.string.title_add_new);
                break;
        }

        setProjectItem();
    }

    private void setViewsWithData(final ProjectItem projectItem) {
        // The fields are filled 500 ms later through a Handler on the calling thread's looper. For
        // a copy, the name gets a "Copy of " prefix, so "Kitchen" becomes "Copy of Kitchen" and
        // does not collide with the original.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.edtProjectName.setText((projectOperationId == 2) ? "Copy of " + projectItem.getProjectName() : projectItem.getProjectName());
                mBinding.edtProjectName.requestFocus();
                mBinding.edtProjectFor.setText(projectItem.getProjectFor());
            }
        }, 500);

    }

    /**
     * Only reads: looks up the ProjectItem stored under projectId. Returns null when projectId is
     * 0 or the query throws.
     */
    public ProjectItem setProjectItem() {
        ProjectItem projectItem = null;
        if (projectId == 0)
            return projectItem;
        try {
            projectItem = dbHelper.getById(ProjectItem.class, projectId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return projectItem;
    }


    public void setOperationListener(OnOperationListener listener) {
        this.mListener = listener;

    }

    @Override
    public void onClick(View v) {
        // Every click first focuses the name field and hides the keyboard from it, then runs the
        // button-specific action.
        mBinding.edtProjectName.requestFocus();
        Utils.hide_keyboard(getActivity(), mBinding.edtProjectName);

        switch (v.getId()) {
            case R.id.imgClose:
                Utils.hide_keyboard(getActivity());
                dismiss();
                break;

            case R.id.btnCancel:
                Utils.hide_keyboard(getActivity());
                dismiss();
                break;

            case R.id.btnCreate:
                // btnCreate does not dismiss here. updateDatabase dismisses only after a
                // successful save, so a blank or duplicate name keeps the dialog open.
                updateDatabase();
                break;

        }
    }

    /**
     * Each operation follows the same steps: reject a blank name, then compare the entered text
     * exactly (case-sensitive and untrimmed) against stored names. Any match shows a toast;
     * otherwise the project is saved and the listener notified.
     */
    private void updateDatabase() {
        Utils.hide_keyboard(getActivity());
        switch (projectOperationId) {
            case 0:
            case 3:
                int isListContains = 0;
                if(isValueValid(mBinding.edtProjectName)) {
                    // Creating compares the name against every stored project name.
                    List<String> lists = getRawprojectItems();
                    Arrays.sort(new List[]{lists});
                    for (String item : lists) {
                        if (item.equals(mBinding.edtProjectName.getText().toString())) {
                            isListContains++;
                        }
                    }
                    if(isListContains > 0) {
                        Toast.makeText(getActivity(), "Project name already exists", Toast.LENGTH_LONG).show();
                    }else {
                        // The new project's key is the current time in milliseconds. It is also
                        // kept in the projectId field, which is then passed to the listener.
                        projectId = System.currentTimeMillis();
                        if (createOrUpdateProject(projectId)) {
                            mListener.onProjectSaved(projectId, projectOperationId);
                            dismiss();
                        }
                    }
                }
                break;
            case 1:
                if (isValueValid(mBinding.edtProjectName)) {
                    // Editing leaves the project's own row out of the comparison, so saving with
                    // an unchanged name is allowed.
                    ProjectItem projectItem = setProjectItem();
                    int isListSize = 0;
                    List<String> lists = getRawprojectIdsItems(projectItem.projectId);
                    Arrays.sort(new List[]{lists});
                    for (String item : lists) {
                        if (item.equals(mBinding.edtProjectName.getText().toString())) {
                            isListSize++;
                        }
                    }
                    if(isListSize > 0) {
                        Toast.makeText(getActivity(), "Project name already exists", Toast.LENGTH_LONG).show();
                    }else {
                        // The loaded project's id is reused, so the rewritten ProjectItem keeps
                        // its key while its name, "for" text and lastModified are refreshed.
                        if (createOrUpdateProject(projectItem.projectId)) {
                            mListener.onProjectSaved(projectId, projectOperationId);
                            dismiss();
                        }
                    }
                }
                break;
            case 2:
                if (isValueValid(mBinding.edtProjectName)) {
                    int listSize = 0;
                    List<String> list = getRawprojectItems();
                    Arrays.sort(new List[]{list});
                    for (String item : list) {
                        if (item.equals(mBinding.edtProjectName.getText().toString())) {
                            listSize++;
                        }
                    }
                    if(listSize > 0) {
                        Toast.makeText(getActivity(), "Project name already exists", Toast.LENGTH_LONG).show();
                    }else {
                        // A copy returns 0 on failure, which keeps the dialog open. The listener
                        // receives the new copy's id, not the source projectId.
                        long duplicateProjectId = createDuplicateProject();
                        if (duplicateProjectId != 0) {
                            mListener.onProjectSaved(duplicateProjectId, 2);
                            dismiss();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a complete ProjectItem from the form, with the current time as lastModified, and
     * hands it to dbHelper.fillObject. A blank name returns false before any database call, and a
     * SQLException is shown as a long toast and yields false.
     */
    private boolean createOrUpdateProject(long projectId) {
        boolean result = false;
        ProjectItem projectItem;
        String projectName;

        projectName = mBinding.edtProjectName.getText().toString();

        if (!isValueValid(mBinding.edtProjectName)) {
            return result;
        }
        projectItem = new ProjectItem();
        projectItem.setProjectId(projectId);
        projectItem.setProjectName(projectName);
        projectItem.setLastModified(System.currentTimeMillis());
        projectItem.setProjectFor(mBinding.edtProjectFor.getText().toString());

        try {
            result = dbHelper.fillObject(ProjectItem.class, projectItem);
        } catch (SQLException e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The row mapper keeps only the first selected column, projectName, giving one string per row.
     * On SQLException an empty list is returned, so the duplicate check finds no match.
     */
    private List<String> getRawprojectItems() {
        List<String> projectNames = new ArrayList<>();
        try {
            GenericRawResults<String> rawResults = dbHelper.getDao(ProjectItem.class).queryRaw("select projectName from ProjectItem",
                    new RawRowMapper<String>() {
                        @Override
                        public String mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                            return resultColumns[0];
                        }
                    });
            projectNames = rawResults.getResults();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return projectNames;
    }
    private List<String> getRawprojectIdsItems(long projectId) {
        List<String> projectNames = new ArrayList<>();
        try {
            // The id is concatenated as a long literal; for example, projectId 1700 gives "where
            // projectId!=1700".
            GenericRawResults<String> rawResults = dbHelper.getDao(ProjectItem.class).queryRaw("select projectName from ProjectItem where projectId!="+projectId,
                    new RawRowMapper<String>() {
                        @Override
                        public String mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                            return resultColumns[0];
                        }
                    });
            projectNames = rawResults.getResults();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return projectNames;
    }

    /**
     * This local projectId (the copy's new time-based id) shadows the field. getConfiguredProducts
     * and getRawconfigItems still read the field, so they fetch the source project's rows, which
     * are then saved under the new id. Returns the new id, or 0 if any database step throws.
     */
    private long createDuplicateProject() {
        long projectId = System.currentTimeMillis();
        ProjectItem projectItem;

        String projectName = mBinding.edtProjectName.getText().toString();

        projectItem = new ProjectItem();
        projectItem.setProjectId(projectId);
        projectItem.setProjectName(projectName);
        projectItem.setLastModified(System.currentTimeMillis());
        projectItem.setProjectFor(mBinding.edtProjectFor.getText().toString());

        try {
            // Child rows are copied only when createObject reports exactly one row; for any other
            // count the new id is still returned, without children.
            if (dbHelper.createObject(projectItem) == 1) {
                List<ConfigSummaryItem> configuredProducts = getConfiguredProducts();
                for (ConfigSummaryItem product : configuredProducts) {
                    // Each fetched row is retargeted in memory: its own id is reset to 0 and its
                    // projectId is set to the copy's id before fillObjects saves the list.
                    product.configSummaryId = 0;
                    product.projectId = projectId;
                }
                // An empty list skips the save call.
                if (configuredProducts.size() > 0)
                    dbHelper.fillObjects(ConfigSummaryItem.class, configuredProducts);

                List<RawConfigItem> rawConfigItems = getRawconfigItems();
                for (RawConfigItem rawItem : rawConfigItems) {
                    rawItem.rawId = 0;
                    rawItem.projectId = projectId;
                }
                if (rawConfigItems.size() > 0)
                    dbHelper.fillObjects(RawConfigItem.class, rawConfigItems);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            projectId = 0;
        }
        return projectId;
    }

    /**
     * Filters by the projectId field, which is the source project during a copy. Returns an empty
     * list on SQLException, so the copy then carries no configured products.
     */
    private List<ConfigSummaryItem> getConfiguredProducts() {
        try {
            QueryBuilder queryBuilder = dbHelper.getDao(ConfigSummaryItem.class).queryBuilder();
            Where where = queryBuilder.where();
            where.eq("projectId", projectId);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Same query as getConfiguredProducts, run against RawConfigItem rows, and also empty on
     * error.
     */
    private List<RawConfigItem> getRawconfigItems() {
        try {
            QueryBuilder queryBuilder = dbHelper.getDao(RawConfigItem.class).queryBuilder();
            Where where = queryBuilder.where();
            where.eq("projectId", projectId);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }




    /**
     * Validates the name live. Any non-empty text clears the error and enables btnCreate; empty
     * text shows the error. Spaces count as text here, but isValueValid trims, so a name of only
     * spaces passes this watcher yet is rejected on save.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

            if (s.toString().length() > 0) {
                mBinding.projectTextLayout.setError(null);
                for (int i=0; i<1; i++) {
                    mBinding.btnCreate.setEnabled(true);
                    mBinding.btnCancel.setSelected(true);
                }
            } else {
                mBinding.projectTextLayout.setError("Project Name can't be empty");
                for (int i=0; i<1; i++) {
                    mBinding.btnCreate.setSelected(false);
                    mBinding.btnCancel.setEnabled(true);

                }

            }

        }
    };

    /**
     * Watches the "for" field but takes no action; that field has no validation anywhere in this
     * class.
     */
    TextWatcher textWatcherFor = new TextWatcher() {
        public void afterTextChanged(Editable s) {


        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }
    };



    /**
     * Valid means non-blank after trimming. On failure the error goes on projectTextLayout
     * whatever field is passed, and focus moves to that field.
     */
    protected boolean isValueValid(EditText editText) {
        boolean result = true;
        if (editText.getEditableText().toString().trim().isEmpty()) {
            result = false;
            mBinding.projectTextLayout.setError("Project Name can't be empty");
            editText.requestFocus();
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps the finished fragment from holding a reference to its
        // caller.
        this.mListener = null;
    }

    /**
     * operation echoes the code the dialog was opened with; for a copy it is 2 and projectId is
     * the new copy's id.
     */
    public interface OnOperationListener {
        void onProjectSaved(long projectId, int operation);

    }

}
