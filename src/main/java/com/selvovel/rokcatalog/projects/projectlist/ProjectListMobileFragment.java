/*
 * Shows the user's projects in a RecyclerView, loading them from the database on a worker thread
 * and swapping in a fresh adapter on the UI thread after each load. A spinner reorders the
 * adapter's list in place, and the search field filters it as the text changes, with a right-hand
 * clear icon handled by a touch listener. A long press starts a contextual action mode, and
 * checkbox callbacks enable a "more actions" popup; both lead to delete, copy or share of the
 * selected projects. Sharing runs prepareMailRunnable on a new thread, which builds the
 * attachments, stamps last-shared times and then reloads the list. The create, edit, copy and
 * delete screens call back into the listener methods, which reset the menu and reload.
 */
package com.selvovel.rokcatalog.projects.projectlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentListProjectBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.projects.ProjectDetailActivity;
import com.selvovel.rokcatalog.projects.adapter.SortAdapter;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.projects.fragments.DeleteProjectFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailBaseFragment;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment class which represents project listing in mobile devices.
 *
 */


public class ProjectListMobileFragment extends BaseFragment implements View.OnClickListener, ProjectListMobileAdapter.ItemClickListener, CreateProjectFragment.OnOperationListener, ProjectDetailBaseFragment.ProjectChangeListener, DeleteProjectFragment.OnOperationListener {

    /**
     * Set in onAttach only when the host implements AddProductListener and cleared in onDetach.
     * onActivityResult forwards add-product requests through it after the detail screen returns.
     */
    AddProductListener mListener;
    private FragmentListProjectBinding mBinding;
    /**
     * Starts as an empty adapter in onCreateView and is replaced by a new instance each time
     * updateProjectList finishes loading. Selection, filtering and sorting all act on whichever
     * instance is current.
     */
    private ProjectListMobileAdapter mAdapter;
    /**
     * Non-null only while the contextual mode started by a long press is open; onDestroyActionMode
     * and setNullToActionMode clear it.
     */
    private ActionMode mActionMode;
    /**
     * Holds the sort labels and remembers the chosen row, so a reload can reapply the same sort.
     */
    private SortAdapter adapter;

    private DBHelper dbHelper = null;
    /**
     * Written by the loader thread in updateProjectList and read by the UI runnable that thread
     * posts.
     */
    List<ProjectItem> projectItems = null;

    public static ProjectListMobileFragment newInstance() {

        return new ProjectListMobileFragment();
    }


    /**
     * Search action listener.
     */
    TextView.OnEditorActionListener actionSearchListener=new TextView.OnEditorActionListener()
    {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the keyboard's search action is consumed; returning false for any other action
            // leaves it to the view's default handling.
            boolean handled=false;
            if(actionId== EditorInfo.IME_ACTION_SEARCH)
            {
                Utils.hide_keyboard(getActivity());
                // Filters with the field's full current text, so the result matches the text
                // watcher's filtering.
                mAdapter.getFilter().filter(mBinding.edtSearchProject.getText().toString());
                handled=true;
            }
            return handled;
        }
    };


    /**
     * Method the initialize the view and set the UI components properties.
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_list_project,container,false);
        // The application is kept for the tracking calls in this fragment, and dbHelper comes from
        // the same object.
        application = (ROKApplication) getActivity().getApplication();
        dbHelper = ((ROKApplication) getActivity().getApplication()).getHelper();
        // Routes the layout's click bindings to onClick below.
        mBinding.setClickHandler(this);
        setHasOptionsMenu(true);
        LinearLayoutManager mLinearLayout=new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(mLinearLayout);
        //updating the list
        mAdapter=new ProjectListMobileAdapter(new ArrayList<ProjectItem>(),this);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mBinding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0);
        //Setting the title of the toolbar
        mBinding.toolbar.setTitle(R.string.menu_projects);
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.color_0D181C));
        // The position of a label in this array is the case number used by sortProjectItems: 0
        // name ascending, 1 name descending, 2 last modified, 3 last shared.
        ArrayList<String> sortList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.array_sort)));
        adapter = new SortAdapter(getActivity(), sortList);
        mBinding.spinnerSort.setAdapter(adapter);
        mBinding.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                // Every spinner selection re-sorts the current adapter's list and records the
                // position for later reloads.
                sortProjectItems(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //Event Listener when the text is entered/changed.
        mBinding.edtSearchProject.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                // Text changes made while the field has no focus are ignored, so they neither
                // filter nor change the icon.
                if (mBinding.edtSearchProject.isFocused()) {
                    mBinding.setSize(1);
                    // A non-empty query shows the clear icon at compound-drawable index 2, which
                    // is the slot the touch listener tests. An empty query removes the icon and
                    // hides the no-result label.
                    if (charSequence.toString().length() > 0) {
                        // A tracking event is recorded on every change that leaves non-empty text.
                        application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_search_project, R.string.label_search_tap);
                        mBinding.edtSearchProject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_editcloseicon, 0);
                    } else {
                        mBinding.txtLblNoResult.setVisibility(View.GONE);
                        mBinding.edtSearchProject.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    //filter the list based on the Search text.
                    mAdapter.getFilter().filter(charSequence.toString());
                }


            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //Event Listener when the touch is done/changed.
        mBinding.edtSearchProject.setOnTouchListener(getTouchListenerForSearch());
        // Both the keyboard search action and each text change filter the list.
        mBinding.edtSearchProject.setOnEditorActionListener(actionSearchListener);
        //GA methods
        application.trackScreenNames(getActivity(), getScreenName());
        //Hide the list.
        mBinding.setSize(1);
        // The load is asynchronous, so the list fills in only after the worker thread posts its
        // result.
        updateProjectList();

        return mBinding.getRoot();
    }

    /**
     * Search field right side drawable listener method.Will handle the click on the drawable image.
     *
     * @return OnTouchListener Listener for the view.
     */
    public View.OnTouchListener getTouchListenerForSearch() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoCompleteTextView edt = (AutoCompleteTextView) v;
                // Index 2 of the compound drawables is the right-hand drawable.
                Drawable drawableRight = edt.getCompoundDrawables()[2];
                // With no icon shown, the query is empty and touches pass through untouched.
                if (edt.getCompoundDrawables()[2] == null) {
                    return false;
                }
                // Only the finger lift counts as a tap on the icon.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // The hit test checks whether x is past width minus right padding minus icon
                // width. For a width of 600, padding of 20 and an icon of 48, any touch with x
                // greater than 532 clears the search.
                if (event.getX() > edt.getWidth() - edt.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    mBinding.edtSearchProject.setText("");
                    Utils.hide_keyboard(getActivity());
                    // Turning focusability off and back on takes focus away from the field while
                    // keeping it tappable for the next search.
                    mBinding.edtSearchProject.setFocusableInTouchMode(false);
                    mBinding.edtSearchProject.setFocusable(false);
                    mBinding.edtSearchProject.setFocusableInTouchMode(true);
                    mBinding.edtSearchProject.setFocusable(true);
                    mBinding.txtLblNoResult.setVisibility(View.GONE);
                    // Restores the size binding to the full item count of the current adapter.
                    mBinding.setSize(mAdapter.items.size());
                    // Returns false so the view still processes the touch normally.
                    return false;

                }
                return false;
            }
        };
    }


    /**
     * Sort the project details based on the position passed.
     *
     * @param i Spinner selected position.
     */
    private void sortProjectItems(int i) {
        // The position is stored first so that updateProjectList can reapply it after every
        // reload.
        adapter.setSelectedRowPosition(i);
        switch (i) {
            case 0:
                application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_sort, R.string.label_project_sort_name);
                // Sorts the adapter's backing list in place and then redraws it. The adapter is
                // not rebuilt.
                Utils.sortProjectName(mAdapter.getList(), true);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_sort, R.string.label_project_sort_name_reverse);
                Utils.sortProjectName(mAdapter.getList(), false);
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_sort, R.string.label_sort_modified_reverse);
                Utils.sortLastModified(mAdapter.getList(), false);
                mAdapter.notifyDataSetChanged();
                break;
            case 3:
                // Unlike the other cases, this one records no tracking event. Positions outside 0
                // to 3 only store the position.
                Utils.sortLastShared(mAdapter.getList(), false);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Passed to trackScreenNames when the view is created.
     */
    public String getScreenName() {
        return getString(R.string.screen_my_projects);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * When the user grant permission, then do the pending action.
     * For example, once the user grants the permission, do the mail action further.
     *
     * @param requestCode  code which corresponds to the permission.
     * @param grantResults granted/denied result.
     */
    @Override
    public void startPendingProcess(int requestCode, int grantResults) {

        // Only request code 59 is handled; results for any other code are ignored here.
        if (requestCode == 59) {
            if (grantResults == PackageManager.PERMISSION_GRANTED) {
                // With more than one project selected, the label carries the count; for example, 3
                // selected formats the share label with 3.
                if(mAdapter.getSelectedItemCount()>1)
                {
                    String label = String.format(getString(R.string.label_project_share),mAdapter.getSelectedItemCount());
                    application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_multi_share, label);
                }
                else {
                    application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_shared, R.string.label_shareone);
                }
                // The mail is prepared on a new thread because prepareMailRunnable reads from the
                // database.
                new Thread(prepareMailRunnable).start();
            } else {
                // A denied permission only shows a toast, and the selection stays as it was.
                Toast.makeText(getActivity(), R.string.permission_requires,
                        Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Synchronizes the database ProjectItems and listview.
     */
    public void updateProjectList() {
        // A new thread is started on every call, and the query runs off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //Getting all project items
                    projectItems = dbHelper.getAll(ProjectItem.class);
                    // If the fragment detached during the query, the result is dropped.
                    if(getActivity()==null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //Updating UI
                            mAdapter = new ProjectListMobileAdapter(projectItems, ProjectListMobileFragment.this);
                            mBinding.recyclerView.setAdapter(mAdapter);
                            mBinding.setSize(projectItems.size());
                            // Reapplies the sort last chosen in the spinner to the freshly loaded
                            // list.
                            sortProjectItems(adapter.getSelectedIntPosition());
                        }
                    });

                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chkeckBoxLbl:
                if (mAdapter != null) {
                    // The select-all checkbox passes its checked state to the adapter, which
                    // updates the selection.
                    mAdapter.updateSelection(mBinding.chkeckBoxLbl.isChecked());
                }
                break;

            case R.id.btnCreateProject:
            case R.id.txtCreate:
                // Both create controls open the same project screen with id 0 and operation 0,
                // with this fragment as the result listener.
                Utils.showCRUDProjectScreen(getActivity(), 0, 0, this);
                break;
            case R.id.txtSort:
                // The text label simply opens the spinner's dropdown.
                mBinding.spinnerSort.performClick();
                break;

            case R.id.txtLblMoreActions:
                // The themed wrapper gives the popup the PopupMenu style.
                final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.PopupMenu);

                final PopupMenu popup = new PopupMenu(contextThemeWrapper, mBinding.txtLblMoreActions);
                popup.getMenuInflater().inflate(R.menu.menu_project_list, popup.getMenu());

                String menuText = popup.getMenu().getItem(0).getTitle().toString();
                // Menu item 0 is disabled and greyed when more than one project is selected. The
                // title is re-spanned in both branches so that its colour always matches the
                // enabled state.
                if (mAdapter.getSelectedItems().length > 1) {
                    popup.getMenu().getItem(0).setEnabled(false);
                    SpannableString spannableString = new SpannableString(menuText);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_e5e6e9)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    /*copy item were out of focus*/
                    popup.getMenu().getItem(0).setTitle(spannableString);
                } else {
                    popup.getMenu().getItem(0).setEnabled(true);
                    SpannableString spannableString = new SpannableString(menuText);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_2d2d2d)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    popup.getMenu().getItem(0).setTitle(spannableString);
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_delete:
                                // Clears the search before deleting. onDeleteClick ignores the id
                                // it is given and uses all selected items.
                                mBinding.edtSearchProject.setText("");
                                onDeleteClick(mAdapter.getSelectedProjects().get(0).projectId);
                                popup.dismiss();
                                break;
                            case R.id.action_share:
                                // onMailClick ignores the project it is given; prepareMailRunnable
                                // shares every selected project.
                                onMailClick(mAdapter.getSelectedProjects().get(0));
                                popup.dismiss();
                                break;
                            case R.id.action_copy:
                                // Copy works on the first selected project only.
                                onCopyClick(mAdapter.getSelectedProjects().get(0).projectId);
                                popup.dismiss();
                                break;
                            default:
                                break;
                        }
                        // Every popup item click is reported as handled.
                        return true;
                    }
                });
                popup.show();
                break;

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);

    }

    /**
     * Delete action in Multiselect Menu
     *
     * @param id ProjectList itemID
     */
    public void onDeleteClick(long id) {
        // The label carries the number selected; for example, 2 selected formats the delete label
        // with 2.
        String label = String.format(getString(R.string.label_project_delete),mAdapter.getSelectedItemCount());
        application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_delete, label);
        // All selected ids are passed, not the id argument. The dialog reports back through this
        // fragment's listener methods, such as onProjectDeleted.
        Utils.showDeleteScreen(getActivity(), mAdapter.getSelectedItems(), 4, this);
    }

    /**
     * Copy action in Multiselect Menu
     *
     * @param id ProjectList itemID
     */
    public void onCopyClick(long id) {
        application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_copy, R.string.label_project_copied);
        // The first selected project's id is used with operation 2, whatever id was passed in.
        Utils.showCRUDProjectScreen(getActivity(), mAdapter.getSelectedProjects().get(0).projectId, 2, this);
    }

    /**
     * Email action in Aciton bar and menu.
     *
     * @param item ProjectItem whose email action is clicked.
     */
    public void onMailClick(final ProjectItem item) {

        // When checkPermission returns false, nothing is started here. startPendingProcess starts
        // the same runnable once request 59 is granted.
        if (checkPermission()) {

            new Thread(prepareMailRunnable).start();
        }
    }


    /**
     * Send the selected project item for writing to CSV and emailing purposes.
     *
     * @param projectItem Project Item whose email action is clicked.
     */
    private void onSingleShareClick(final ProjectItem projectItem) {

        // Called from prepareMailRunnable on a worker thread, so the database reads happen off the
        // UI thread. The activity is taken once; nothing is shared once the fragment has detached.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The accessories are read on the calling worker thread.
        List<Accessory> accessoriesList = DBUtil.getAccessoriesList(dbHelper, projectItem.projectId,getContext());
        final String currencySymbol = ROKPreference.getInstance(activity).getString("user_currency_label");
        // The returned list needs at least three entries. Entries 2 and 0 go to createCSVFile, and
        // entry 1 goes to shareViaMail along with the project name.
        final List<String> data = Utils.prepareMailContents(activity,projectItem.getProjectName(), accessoriesList);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fragment may have detached between posting this runnable and running it.
                if(getActivity()==null || getContext()==null)
                {
                    return;
                }
                Uri uri = Utils.createCSVFile(getActivity(), data.get(2), data.get(0), currencySymbol);
                ArrayList<Uri> uriList = new ArrayList<>();
                uriList.add(uri);
                Utils.shareViaMail(getActivity(), projectItem.getProjectName(), data.get(1), uriList);
                // The last-shared stamps are written here on the UI thread, after the share has
                // been launched and before the list is reloaded.
                updateLastshared(mAdapter.getSelectedItems());
                disableMenu();
                updateProjectList();
                Utils.hide_keyboard(getActivity());
                // Clears the selection on the current adapter. The reload started just above will
                // later replace that adapter.
                mAdapter.resetListItems();
            }
        });
    }

    /**
     * Shared by the popup, the action mode and the permission callback, and always run on a new
     * thread.
     */
    Runnable prepareMailRunnable = new Runnable() {
        @Override
        public void run() {
            //This condition is used to handles is there any single product in the list. If there,
            // we pass only one product to CSVUtils class.
            if (mAdapter.getSelectedProjects().size() == 1) {
                application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_shared, R.string.label_shareone);
                onSingleShareClick(mAdapter.getSelectedProjects().get(0));
            } else {
                //Send Multiple projects
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                String label = String.format(activity.getString(R.string.label_project_share),mAdapter.getSelectedProjects().size());
                application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_multi_share, label);
                String currencySymbol = ROKPreference.getInstance(activity).getString("user_currency_label");
                List<ProjectItem> items = mAdapter.getSelectedProjects();
                // The whole multi-project share, including its database reads, runs on this worker
                // thread.
                Utils.onMultiProjectshare(dbHelper, currencySymbol, activity, items);
                // Stamps every selected project as shared before the UI is updated.
                updateLastshared(mAdapter.getSelectedItems());
                // Checks again because the share work may outlast the fragment's attachment.
                if(getActivity()==null || getContext()==null)
                {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProjectList();
                        Toast.makeText(getActivity(), "Sending mail...", Toast.LENGTH_LONG).show();
                        Utils.hide_keyboard(getActivity());
                        disableMenu();
                        mAdapter.resetListItems();
                    }
                });
            }
        }
    };

    @Override
    public void onItemClick(int position, ProjectItem projectItem) {
        // Leaving for the detail screen ends any open action mode first.
        if (mActionMode != null) {
            mActionMode.finish();
        }
        // Drops the reference even if onDestroyActionMode has not run yet.
        setNullToActionMode();
        Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
        intent.putExtra("project_id", projectItem.projectId);
        intent.putExtra("called", 1);
        // Request code 299 is matched in onActivityResult.
        startActivityForResult(intent, 299);
    }

    @Override
    public void onLongClick(int position, ProjectItem projectItem) {
        // onListItemSelect starts the mode only if the adapter already counts at least one
        // selection.
        if (mActionMode == null) {
            onListItemSelect();
        }
    }

    @Override
    public void onCheckBoxClick(int selectedItemCount) {
        // The title shows the selection count. Reaching zero ends the mode, and
        // onDestroyActionMode then resets the adapter.
        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(selectedItemCount));
            if (selectedItemCount == 0) {
                mActionMode.finish();
            }
        }

    }

    @Override
    public void onFilterCompleted(int size) {
        // The no-result label shows only when the filter matched nothing.
        mBinding.txtLblNoResult.setVisibility((size == 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(int selectedItemCount) {
        // With nothing selected, the menu is disabled. Otherwise it is enabled, and select-all is
        // checked only when every item is selected; for example, 5 of 5 checks it, while 4 of 5
        // unchecks it.
        if (selectedItemCount == 0) {
            disableMenu();

        } else if (selectedItemCount >= 1) {
            mBinding.txtLblMoreActions.setEnabled(true);
            mBinding.txtLblMoreActions.setSelected(true);
            setSelectedCaretImage(mBinding.txtLblMoreActions);
            if (selectedItemCount == mAdapter.getItemCount())
            {
                mBinding.chkeckBoxLbl.setChecked(true);
            } else {
                mBinding.chkeckBoxLbl.setChecked(false);
            }
        }


    }

    /**
     * Checkbox is clicked
     * @param selectedItemCount
     */
    @Override
    public void onItemClickedCheckox(int selectedItemCount) {
        // Same enabling rule as onItemClicked, but select-all is always unchecked afterwards, even
        // when every item is selected.
        if (selectedItemCount == 0) {

            disableMenu();

        } else if (selectedItemCount >= 1) {
            mBinding.txtLblMoreActions.setEnabled(true);
            mBinding.txtLblMoreActions.setSelected(true);
            setSelectedCaretImage(mBinding.txtLblMoreActions);

        }
        mBinding.chkeckBoxLbl.setChecked(false);
    }

    /**
     * Used after share, delete, edit and copy to put the more-actions control and select-all back
     * in their idle state.
     */
    private void disableMenu() {
        setDeSelectedCaretImage(mBinding.txtLblMoreActions);
        mBinding.txtLblMoreActions.setEnabled(false);
        mBinding.txtLblMoreActions.setSelected(false);
        mBinding.chkeckBoxLbl.setChecked(false);
    }

    private void setDeSelectedCaretImage(TextView txtView) {
        // Index 2 is the right-hand drawable; a label without one is left alone.
        Drawable img = txtView.getCompoundDrawables()[2];
        if (img == null) {
            return;
        }
        // mutate gives this view its own drawable state, so the tint does not reach other users of
        // the same drawable.
        img.mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        txtView.setCompoundDrawablesRelative(null, null, img, null);
    }

    private void setSelectedCaretImage(TextView txtView) {
        Drawable img = txtView.getCompoundDrawables()[2];
        if (img == null) {
            return;
        }
        // Applies the same white tint as setDeSelectedCaretImage.
        img.mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        txtView.setCompoundDrawablesRelative(null, null, img, null);
    }

    private void onListItemSelect() {
        // A positive count opens the mode if it is closed, and a zero count closes it if it is
        // open.
        boolean hasCheckedItems = mAdapter.getSelectedItemCount() > 0;

        if (hasCheckedItems && mActionMode == null)
            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(callback);
        else if (!hasCheckedItems && mActionMode != null)
            mActionMode.finish();

        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(mAdapter.getSelectedItemCount()));
    }

    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Actions come from menu_project_action, and only share and delete are handled below.
            mode.getMenuInflater().inflate(R.menu.menu_project_action, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_share:
                    // Follows the same permission-gated path as onMailClick.
                    if (checkPermission())
                        new Thread(prepareMailRunnable).start();
                    break;
                case R.id.action_delete:
                    // Matches onDeleteClick: it tracks the selection count and passes all selected
                    // ids.
                    String label = String.format(getString(R.string.label_project_delete),mAdapter.getSelectedItemCount());
                    application.trackWithActionandLabel(R.string.category_projects, R.string.ga_action_project_delete, label);
                    Utils.showDeleteScreen(getActivity(), mAdapter.getSelectedItems(), 4, ProjectListMobileFragment.this);
                    break;
            }

            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Closing the mode clears the adapter's selection and drops the stored reference.
            mAdapter.resetListItems();
            setNullToActionMode();
        }
    };

    public void setNullToActionMode() {
        // Only the stored reference is cleared; the mode itself is not finished here.
        if (mActionMode != null)
            mActionMode = null;
    }


    @Override
    public void onProjectSaved(long itemId, int operationId) {
        // Reloads the list, then opens the saved project with the same extras and request code as
        // onItemClick.
        updateProjectList();
        Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
        intent.putExtra("project_id", itemId);
        intent.putExtra("called", 1);
        startActivityForResult(intent, 299);
    }

    @Override
    public void onProductDeleted(String cid) {

    }

    @Override
    public void onProjectDeleted() {
        // Any deletion reloads the list and resets the menu.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results from the detail request 299 are handled.
        if (requestCode == 299 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                // When the stored "screen_name" value equals 2, the host activity is finished;
                // onAddProductClicked is still called afterwards.
                if(ROKPreference.getInstance(getActivity()).getLong("screen_name")==2)
                {
                    getActivity().finish();
                }
                mListener.onAddProductClicked();
            } else {
                // The "isPrimaryProduct" extra decides between a primary-product request and a
                // plain refresh.
                if (data.getExtras().getBoolean("isPrimaryProduct")) {
                    mListener.onAddPrimaryProductClicked();

                } else {
                    disableMenu();
                    updateProjectList();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof AddProductListener) {
            mListener = (AddProductListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ending the mode on detach triggers onDestroyActionMode, which resets the adapter's
        // selection.
        if (mActionMode != null)
            mActionMode.finish();
        mListener = null;
    }

    /**
     * Performs one database update per selected id, on whichever thread calls it: the worker
     * thread for a multi-project share and the UI thread for a single one.
     */
    private void updateLastshared(long[] selectedItems) {
        for(int i=0;i<selectedItems.length;i++)
        {
            DBUtil.updateLastShared(dbHelper,selectedItems[i]);
        }
    }

    /**
     * The host activity implements this interface, and onActivityResult calls it when the detail
     * screen asks to add a product.
     */
    public interface AddProductListener {
        void onAddProductClicked();

        void onAddPrimaryProductClicked();
    }



}
