/*
 * Shows the user's saved projects in a tablet list with search, sorting, multi-select and a More
 * Actions menu. onCreateView wires the search box and header click handlers, then calls
 * updateProjectList, which reads every ProjectItem on a background thread and installs a new
 * ProjectListTabletAdapter on the UI thread. Adapter callbacks report selection counts, search
 * result counts and name taps, and these drive the More Actions button, the select-all checkbox
 * and the no-result label. Share, delete and copy act on the adapter's current selection, and
 * sharing runs on a worker thread. After each create, edit, copy, delete or share, disableMenu and
 * a fresh reload reset the selection UI.
 */
package com.selvovel.rokcatalog.projects.projectlist;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentListProjectBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.projects.fragments.DeleteProjectFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailBaseFragment;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProjectListTabletFragment extends BaseFragment implements View.OnClickListener, ProjectListTabletAdapter.OnItemClickListener, ProjectDetailBaseFragment.ProjectChangeListener,
        CreateProjectFragment.OnOperationListener{

    /**
     * Replaced by a new adapter each time updateProjectList finishes, so filtering, selection and
     * sorting act on the list that was loaded last.
     */
    private ProjectListTabletAdapter mAdapter;
    private FragmentListProjectBinding mBinding;
    private DBHelper dbHelper = null;
    /**
     * Id of the view passed to onClick last, whichever view it was. resetSortImage uses it to put
     * back the neutral sort icon, and the starting value of -1 matches no case there.
     */
    private int preSelectedId = -1;

    /**
     * Creates a new instance of this fragment.
     */
    public static ProjectListTabletFragment newInstance() {
        return new ProjectListTabletFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In portrait_only configurations the view is returned right after inflating, with an
        // empty adapter and no listeners, layout manager or data load.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_project, container, false);
        // The analytics helper and the DB helper both come from the application object, so the
        // activity must be attached when this runs.
        application = (ROKApplication) getActivity().getApplication();
        dbHelper = ((ROKApplication) getActivity().getApplication()).getHelper();
        mAdapter = new ProjectListTabletAdapter(new ArrayList<ProjectItem>(), this);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            return mBinding.getRoot();
        }
        RecyclerView.LayoutManager mMyProjectLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.setClickHandler(this);
        // The no-result label stays hidden until a search with non-empty text reports zero matches
        // in onSearchCompleted.
        mBinding.txtLblNoResult.setVisibility(View.GONE);
        mBinding.recyclerView.setLayoutManager(mMyProjectLayoutManager);
        mBinding.edtSearchProject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text changes made while the box lacks focus skip tracking, icon changes and
                // filtering.
                if (mBinding.edtSearchProject.isFocused()) {
                    // The size binding is forced to 1 while typing. onSearchCompleted and the
                    // clear-icon handler put the adapter count back.
                    mBinding.setSize(1);

                    // A search event is logged on every change that leaves text in the box, and
                    // the right-hand close icon is shown. Empty text removes the icon and hides
                    // the no-result label.
                    if (charSequence.toString().length() > 0) {
                        application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_search_project, R.string.label_search_tap);
                        mBinding.edtSearchProject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_editcloseicon, 0);
                    } else {
                        mBinding.txtLblNoResult.setVisibility(View.GONE);
                        mBinding.edtSearchProject.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    // Android's Filter does its filtering asynchronously, so the result count
                    // arrives later through onSearchCompleted rather than here.
                    mAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        application.trackScreenNames(getActivity(), getScreenName());
        mBinding.edtSearchProject.setOnTouchListener(getTouchListenerForSearch());
        mBinding.edtSearchProject.setOnEditorActionListener(actionSearchListener);
        mBinding.setSize(1);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        updateProjectList();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on this fragment manager's
        // back stack, so the list starts with no screen stacked above it.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return mBinding.getRoot();
    }
    /**
     * The keyboard's search action hides the keyboard and re-runs the filter on the current text,
     * returning true to consume the action. Any other action returns false so default handling
     * continues.
     */
    TextView.OnEditorActionListener actionSearchListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hide_keyboard(getActivity());
                mAdapter.getFilter().filter(mBinding.edtSearchProject.getText().toString());
                return true;
            }
            return false;
        }
    };
    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable, which is the close icon while
     * text is present. An ACTION_UP whose x is past width minus right padding minus icon width
     * counts as a tap on it. For example, with width 400, padding 16 and icon 48, any x above 336
     * clears the box.
     */
    public View.OnTouchListener getTouchListenerForSearch() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final int DRAWABLE_RIGHT = 2;
                AutoCompleteTextView edit = (AutoCompleteTextView) view;
                Drawable drawable = edit.getCompoundDrawables()[DRAWABLE_RIGHT];
                if (edit.getCompoundDrawables()[DRAWABLE_RIGHT] == null)
                    return false;
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getX() > edit.getWidth() - edit.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // Clearing the text while the box is still focused makes the TextWatcher
                    // filter with an empty string, which restores the full list.
                    mBinding.edtSearchProject.setText("");
                    Utils.hide_keyboard(getActivity());
                    // Turning focusability off drops focus from the field, and turning it back on
                    // lets the next tap focus it again.
                    mBinding.edtSearchProject.setFocusableInTouchMode(false);
                    mBinding.edtSearchProject.setFocusable(false);
                    mBinding.edtSearchProject.setFocusableInTouchMode(true);
                    mBinding.edtSearchProject.setFocusable(true);
                    mBinding.setSize(mAdapter.getItemCount());
                    mBinding.txtLblNoResult.setVisibility(View.GONE);
                }

                // Returning false lets the text view still handle the touch normally, including
                // taps on the icon.
                return false;
            }
        };
    }

    public String getScreenName() {
        return getString(R.string.screen_my_projects);
    }

    /**
     * Runs the database query on a new thread so the UI thread does not block. On SQLException the
     * stack trace is printed and the adapter, list and progress bar are left unchanged.
     */
    public void updateProjectList() {
        Thread muThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<ProjectItem> projectItems = dbHelper.getAll(ProjectItem.class);
                    // The fragment may have detached while the query ran, in which case the result
                    // is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.setSize(projectItems.size());
                            // A new adapter starts with no selection and no filter applied.
                            // Callers pair this reload with disableMenu so the header checkbox and
                            // menu match the new adapter.
                            mAdapter = new ProjectListTabletAdapter(projectItems, ProjectListTabletFragment.this);
                            mBinding.recyclerView.setAdapter(mAdapter);
                            mBinding.setSize(projectItems.size());
                            mBinding.progressBar.setVisibility(View.GONE);
                        }
                    });

                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
        muThread.start();
    }

    @Override
    public void onClick(View view) {
        // Because preSelectedId is set after every click, a later sort-header click resets the
        // icon of whichever view was clicked before it. Ids with no case in resetSortImage change
        // nothing.
        switch (view.getId()) {
            case R.id.btnCreateProject:
            case R.id.txtCreate:
                // The search text is cleared and focus dropped before the create screen opens.
                mBinding.edtSearchProject.setText("");
                mBinding.edtSearchProject.clearFocus();
                onCreateProjectClick();
                break;
            case R.id.chkeckBoxLbl:
                if (mAdapter != null) {
                    // The select-all checkbox pushes its checked state into the adapter.
                    mAdapter.updateSelection(mBinding.chkeckBoxLbl.isChecked());
                }
                break;
            case R.id.txtLblMoreActions:
                ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.PopupMenu);
                final PopupMenu popup = new PopupMenu(ctw, mBinding.txtLblMoreActions);
                popup.getMenuInflater().inflate(R.menu.menu_project_list, popup.getMenu());
                // A fresh menu is inflated on every tap, so the title span is rebuilt from the
                // plain title each time. Item 0 is disabled and greyed when more than one project
                // is selected, and enabled with dark text otherwise.
                String itemTitle = popup.getMenu().getItem(0).getTitle().toString();
                if(mAdapter.getSelectedItems().length>1) {

                    popup.getMenu().getItem(0).setEnabled(false);
                    SpannableString spannableString = new SpannableString(itemTitle);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_e5e6e9)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    popup.getMenu().getItem(0).setTitle(spannableString);
                }
                else{
                    popup.getMenu().getItem(0).setEnabled(true);
                    SpannableString spannableString = new SpannableString(itemTitle);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_2d2d2d)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    popup.getMenu().getItem(0).setTitle(spannableString);
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_share:
                                // When checkPermission returns false, no share starts here.
                                // startPendingProcess starts the same runnable once request 59 is
                                // granted.
                                if (checkPermission()) {
                                    Thread shareThread = new Thread(shareRunnable);
                                    shareThread.start();
                                }
                                popup.dismiss();
                                break;
                            case R.id.action_delete:
                                mBinding.edtSearchProject.setText("");
                                onDeleteProjectClick();
                                popup.dismiss();
                                break;
                            case R.id.action_copy:
                                // Copy acts only on the first selected project.
                                onDuplicateClicked(mAdapter.getSelectedProjects().get(0).projectId);
                                popup.dismiss();
                                break;
                        }
                        return true;
                    }
                });
                popup.show();
                break;
            case R.id.layoutProjectName:
            case R.id.txtLblProjecShared:
            case R.id.txtLblProjectModified:

                // The previous header's icon is reset before the new sort is applied.
                resetSortImage(preSelectedId);
                sorData(view);
                break;
        }
        preSelectedId = view.getId();
    }

    /**
     * Runs onShareClick on a worker thread, so its database reads, preference reads and mail
     * preparation stay off the UI thread.
     */
    Runnable shareRunnable = new Runnable() {
        @Override
        public void run() {
            onShareClick();
        }
    };

    /**
     * Puts the neutral ic_sort icon back on the header whose id is given. Any other id, including
     * -1, leaves every header unchanged.
     */
    private void resetSortImage(int preSelectedId) {
        switch (preSelectedId) {
            case R.id.txtLblProjectName:
                mBinding.txtLblProjectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
                break;
            case R.id.txtLblProjecShared:
                mBinding.txtLblProjecShared.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
                break;
            case R.id.txtLblProjectFor:
                mBinding.txtLblProjectFor.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
                break;
            case R.id.txtLblProjectModified:
                mBinding.txtLblProjectModified.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
                break;
        }
    }


    private void onShareClick() {

        // A selection of exactly one project goes to the single-share path. Any other count goes
        // to the multi-share path.
        if (mAdapter.getSelectedProjects().size() == 1) {

            application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_shared, R.string.label_shareone);

            onSingleShareClick(mAdapter.getSelectedProjects().get(0));
        } else {
            // The activity is taken once; nothing is shared once the fragment has detached.
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            String userCurrencyLabel = ROKPreference.getInstance(activity).getString("user_currency_label");
            List<ProjectItem> listOfSeletedValue = mAdapter.getSelectedProjects();
            // The label template receives the selection count, so selecting three projects formats
            // it with 3.
            String analytics_label = String.format(activity.getString(R.string.label_project_share), (mAdapter.getSelectedProjects().size()));
            application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_multi_share, analytics_label);
            Utils.onMultiProjectshare(dbHelper, userCurrencyLabel, activity, listOfSeletedValue);
            // Last-shared values are written to the database before the UI-thread reload below, so
            // the reloaded list shows the new values.
            updateLastshared(mAdapter.getSelectedItems());
            if (getActivity() != null && getContext() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // disableMenu clears the header controls, and the reload replaces the
                        // adapter, which drops the old selection.
                        disableMenu();
                        updateProjectList();
                        Toast.makeText(getActivity(), "Sending mail...", Toast.LENGTH_LONG).show();
                        Utils.hide_keyboard(getActivity());
                    }
                });
            }
        }
    }

    private void onSingleShareClick(final ProjectItem projectItem) {

        // The database and preference reads happen on the calling worker thread. Only the file
        // creation and the mail intent run on the UI thread. The activity is taken once; nothing
        // is shared once the fragment has detached.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final List<Accessory> accessories = DBUtil.getAccessoriesList(dbHelper, projectItem.projectId, getContext());
        final String userCurrencyLabel = ROKPreference.getInstance(activity).getString("user_currency_label");
        // The mail contents list is used by position: entries 2 and 0 go to createCSVFile, and
        // entry 1 becomes the mail body passed to shareViaMail.
        final List<String> mailContents = Utils.prepareMailContents(activity, projectItem.getProjectName(), accessories);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fragment may have detached between posting this runnable and running it, so
                // attachment is checked again.
                if (getActivity() != null && getContext() != null) {
                    Uri attachedcsvFileUri = Utils.createCSVFile(getActivity(), mailContents.get(2), mailContents.get(0), userCurrencyLabel);
                    // In the single-share path the last-shared update runs on the UI thread, after
                    // the CSV file is created and before the mail intent and the reload.
                    updateLastshared(mAdapter.getSelectedItems());
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(attachedcsvFileUri);
                    Utils.shareViaMail(getActivity(), projectItem.getProjectName(), mailContents.get(1), uris);
                    disableMenu();
                    updateProjectList();
                    Utils.hide_keyboard(getActivity());
                }
            }
        });
    }

    /**
     * Each long id is boxed to a Long by the loop, and one database update runs per selected id.
     * An empty array does nothing.
     */
    private void updateLastshared(final long[] projectItemIds) {
        for (Long selectedId : projectItemIds) {
            DBUtil.updateLastShared(dbHelper, selectedId);
        }
    }

    protected void onCreateProjectClick() {
        application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_create, R.string.label_empty);
        // The same screen opens with id 0 and mode 0 here, and with a real project id and mode 2
        // from onDuplicateClicked. This fragment receives the result through onProjectSaved.
        Utils.showCRUDProjectScreen(getActivity(), 0, 0, this);
    }

    protected void onDeleteProjectClick() {
        // The delete analytics label is formatted with the number of selected ids.
        String analytics_label = String.format(getString(R.string.label_project_delete), mAdapter.getSelectedItems().length);
        application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_delete, analytics_label);
        // The delete screen gets the selected ids. After a deletion, its callback clears the menu
        // state and reloads the list, and product deletions are ignored.
        Utils.showDeleteScreen(getActivity(), mAdapter.getSelectedItems(), 4, new DeleteProjectFragment.OnOperationListener() {
            @Override
            public void onProjectDeleted() {
                disableMenu();
                updateProjectList();
            }

            @Override
            public void onProductDeleted(String cid) {

            }
        });
    }

    private void sorData(View view) {
        // The clicked view's tag must hold a boolean or its string form, and each sorter receives
        // its negation. With tag "true", the name sort gets false, the tag becomes false, and the
        // next tap passes true, so repeated taps alternate direction.
        boolean sortingOrderAsc = Boolean.valueOf(view.getTag().toString());
        switch (view.getId()) {
            case R.id.layoutProjectName:
                int analyLabel = sortingOrderAsc ? R.string.label_project_sort_name : R.string.label_project_sort_name_reverse;
                application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_sort, analyLabel);
                // Sorting mutates the adapter's list in place, and notifyDataSetChanged redraws
                // the rows in the new order.
                Utils.sortProjectName(mAdapter.getList(), !sortingOrderAsc);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.txtLblProjecShared:
                application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_sort, sortingOrderAsc ? R.string.label_sort_shared : R.string.label_sort_shared_reverse);
                sortLastShared(!sortingOrderAsc);
                break;
            case R.id.txtLblProjectFor:
                application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_sort, sortingOrderAsc ? R.string.label_project_sort_owner : R.string.label_project_sort_owner_reverse);
                sortProjectFor(!sortingOrderAsc);
                break;
            case R.id.txtLblProjectModified:
                application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_sort, sortingOrderAsc ? R.string.label_sort_modified : R.string.label_sort_modified_reverse);
                Utils.sortLastModified(mAdapter.getList(), !sortingOrderAsc);
                mAdapter.notifyDataSetChanged();
                break;
        }
        mAdapter.notifyDataSetChanged();
        view.setTag(!sortingOrderAsc);
    }

    /**
     * Sorts the adapter's list in place by getProjectFor with compareToIgnoreCase. Passing true
     * orders A to Z regardless of case, and false reverses the comparison arguments to order Z to
     * A.
     */
    private void sortProjectFor(final boolean sortingOrderAsc) {

        Collections.sort(mAdapter.getList(), new Comparator<ProjectItem>() {
            @Override
            public int compare(ProjectItem projectFor, ProjectItem t1) {
                if (sortingOrderAsc) {
                    return (projectFor.getProjectFor().compareToIgnoreCase(t1.getProjectFor()));
                } else {
                    return (t1.getProjectFor().compareToIgnoreCase(projectFor.getProjectFor()));
                }
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts the adapter's list in place by getLastShared. Passing true orders oldest first: values
     * 5 and 9 compare to -1, so 5 comes first. Passing false orders newest first: the same pair
     * compares to 1, so 9 comes first.
     */
    private void sortLastShared(final boolean sortingOrderAsc) {

        Collections.sort(mAdapter.getList(), new Comparator<ProjectItem>() {
            @Override
            public int compare(ProjectItem projectItem, ProjectItem t1) {
                if (sortingOrderAsc) {
                    return (projectItem.getLastShared() < t1.getLastShared() ? -1 :
                            (projectItem.getLastShared() <= t1
                                    .getLastShared() ? 0 : 1));
                } else {
                    return (projectItem.getLastShared() > t1.getLastShared() ? -1 :
                            (projectItem.getLastShared() >= t1
                                    .getLastShared() ? 0 : 1));
                }
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Disables More Actions and unchecks select-all. The adapter's selection is not touched here,
     * so callers follow this with a reload.
     */
    private void disableMenu() {
        mBinding.txtLblMoreActions.setEnabled(false);
        mBinding.chkeckBoxLbl.setChecked(false);
    }

    @Override
    public void onItemClicked(int selectedItemCount) {
        // A count of zero disables the menu. For one or more, the menu is enabled and select-all
        // is checked only when the count equals the adapter's item count: with 5 items, 5 selected
        // checks it and 4 unchecks it.
        if (selectedItemCount == 0) {
            disableMenu();
        } else if (selectedItemCount >=1) {
            mBinding.txtLblMoreActions.setEnabled(true);
            if(selectedItemCount == mAdapter.getItemCount()){
                mBinding.chkeckBoxLbl.setChecked(true);
            }
            else{
                mBinding.chkeckBoxLbl.setChecked(false);
            }
        }
    }

    @Override
    public void onItemClickedCheckox(int selectedItemCount) {
        if (selectedItemCount == 0) {
            disableMenu();
        } else if (selectedItemCount >=1) {
            mBinding.txtLblMoreActions.setEnabled(true);
        }
        mBinding.chkeckBoxLbl.setChecked(false);
    }

    @Override
    public void onItemNameClick(long selectedProject) {
        // The keyboard is hidden and the search cleared before the detail screen opens with this
        // fragment as its change listener.
        Utils.hide_keyboard(getActivity(), mBinding.edtSearchProject);
        mBinding.edtSearchProject.setText("");
        Utils.showProjectDetailScreen(getActivity(), selectedProject, this, false);
    }

    @Override
    public void onDuplicateClicked(long projectId) {

        application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_copy, R.string.label_project_copied);
        Utils.showCRUDProjectScreen(getActivity(), projectId, 2, this);


    }


    @Override
    public void onSearchCompleted(int resultCount) {

        // An empty search box restores the full-list size and keeps the label hidden. Otherwise
        // the label shows only when the filter matched nothing.
        boolean emptySearchResults = mBinding.edtSearchProject.getText().toString().length() == 0;
        if (emptySearchResults) {
            mBinding.txtLblNoResult.setVisibility(View.GONE);
            mBinding.setSize(mAdapter.getItemCount());
        } else {
            mBinding.txtLblNoResult.setVisibility(resultCount == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * After a create or copy is saved, the detail screen for that project opens and the list
     * reloads in the background.
     */
    @Override
    public void onProjectSaved(long projectId, int mode) {
        Utils.showProjectDetailScreen(getActivity(), projectId, this, false);
        updateProjectList();
    }


    @Override
    public void onProjectDeleted() {
        updateProjectList();
        disableMenu();
    }

    @Override
    public void onProjectEdited() {

        disableMenu();
        updateProjectList();
    }


    @Override
    public void onProjectCopied() {
        disableMenu();
        updateProjectList();
    }

    @Override
    public void onProductDeleted(String cid) {

    }

    @Override
    public void startPendingProcess(int requestCode, int grantResult) {
        // 59: share permission request
        if (requestCode == 59) {
            // On a grant, a share event is logged with a count label when more than one project is
            // selected and a fixed label otherwise, and then the share thread starts. On a denial
            // a toast explains that the permission is required. Other request codes are ignored.
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                if (mAdapter.getSelectedItems().length > 1) {
                    String analytics_label = String.format(getString(R.string.label_project_share), (mAdapter.getSelectedItems().length));
                    application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_shared, analytics_label);
                } else {
                    application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_shared, R.string.ga_action_project_shared);
                }


                Thread shareThread = new Thread(shareRunnable);
                shareThread.start();
            } else {
                Toast.makeText(getActivity(), R.string.permission_requires, Toast.LENGTH_LONG).show();

            }
        }
    }
}
