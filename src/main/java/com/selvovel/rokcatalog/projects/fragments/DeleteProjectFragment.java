/*
 * Confirmation dialog that deletes either a set of projects or one product from a project, chosen
 * by the table number passed in. The arguments carry the ids and the table number: onCreate reads
 * them, onCreateView picks the title and message from them, and onClick runs the matching DBUtil
 * delete. On success the dialog closes and the registered listener is told. That listener must be
 * set through setOperationListener before the user presses delete. On failure a long toast is
 * shown and the dialog stays open.
 */
package com.selvovel.rokcatalog.projects.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentProjectDeleteBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.ConfigSummaryItem;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

public class DeleteProjectFragment extends BaseDialogFragment implements View.OnClickListener {

    private FragmentProjectDeleteBinding mBinding;
    /**
     * Ids to delete: with table 4 every entry is a project id; otherwise only the first entry is
     * used.
     */
    private long[] projectIds;
    private DBHelper dbHelper;
    /**
     * Receives the result of a successful delete and is cleared in onDestroy.
     */
    private OnOperationListener mListener;
    /**
     * Table number from the arguments: 4 selects project deletion, and any other value, including
     * the default 0, selects product deletion.
     */
    private int tableId=0;

    public DeleteProjectFragment() {
        // Required empty public constructor
    }

    /**
     * Stores no project id, so it fits project deletion, where only the id array is needed; a
     * product delete built here reads 0 from "project_id".
     */
    public static DeleteProjectFragment newInstance(long[] projectIds,int dbTable) {
        DeleteProjectFragment fragment = new DeleteProjectFragment();
        Bundle args = new Bundle();
        args.putLongArray("project_ids", projectIds);
        args.putInt("db_table",dbTable);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The project id is stored under the "project_id" key, and onClick reads it back from there.
     * For a product delete projectIds holds the product's group id, and only projectIds[0] is used.
     */
    public static DeleteProjectFragment newInstance(long[] projectIds,int dbTable,long projectId) {
        DeleteProjectFragment fragment = new DeleteProjectFragment();
        Bundle args = new Bundle();
        args.putLongArray("project_ids", projectIds);
        args.putInt("db_table",dbTable);
        args.putLong("project_id",projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories always set the arguments, so they are read here without a check.
        projectIds = getArguments().getLongArray("project_ids");
        tableId = getArguments().getInt("db_table",0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Inside this branch portrait_only is false, so the height always resolves to
        // layout_delete_height and the window gets a fixed size.
        if (!(getResources().getBoolean(R.bool.portrait_only))) {
            int width = getResources().getDimensionPixelSize(R.dimen.layout_delete_width);
            int height = getResources().getBoolean(R.bool.portrait_only) ? WindowManager.LayoutParams.WRAP_CONTENT : getResources().getDimensionPixelSize(R.dimen.layout_delete_height);

            getDialog().getWindow().setLayout(width, height);
        } else {
            // On portrait-only configurations the window keeps its default size but takes the
            // full_screen_dialog animation and stretches horizontally.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.full_screen_dialog;
            getDialog().getWindow().getAttributes().gravity = Gravity.FILL_HORIZONTAL;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_delete, container, false);
        // The helper is fetched here, so onClick depends on the view having been created first.
        dbHelper = ((ROKApplication) getActivity().getApplication()).getHelper();
        // One id gets the singular wording and several get the plural, each in a project or
        // product form; for example three ids with table 4 show msg_delete_multiple.
        if(projectIds.length==1){
            if(tableId==4) {
                mBinding.txtLblDeleteMsg.setText(getString(R.string.msg_delete));
            }else{
                mBinding.txtLblDeleteMsg.setText(getString(R.string.msg_del_product));
            }
        }else{
            if(tableId==4) {
                mBinding.txtLblDeleteMsg.setText(getString(R.string.msg_delete_multiple));
            }else
            {
                mBinding.txtLblDeleteMsg.setText(getString(R.string.msg_delete_multiple_product));
            }
        }
        mBinding.txtLblDialogtitle.setText((tableId==4)?R.string.msg_delete_project:R.string.msg_delete_product);
        // The layout binds its buttons to this fragment, which sends every tap through onClick.
        mBinding.setClickHandler(this);
        return mBinding.getRoot();
    }

    public void setOperationListener(OnOperationListener onOperationListener) {
        mListener = onOperationListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.btnDelete:
                // Project deletion passes the whole id array to DBUtil in one call.
                if(tableId==4) {
                    boolean result=DBUtil.deleteProjects(dbHelper,projectIds);
                    if (result) {
                        dismiss();
                        // The dialog is dismissed before the listener runs, so the host sees it
                        // already closing.
                        mListener.onProjectDeleted();
                    } else {
                        Toast.makeText(getActivity(),R.string.msg_not_delete,Toast.LENGTH_LONG).show();
                    }
                }else{
                    // With an empty array the delete button does nothing and the dialog stays
                    // open.
                    if(projectIds.length==0){
                        return;
                    }
                    long projectId=getArguments().getLong("project_id");
                    // The product row is read before it is deleted so its cid can still be given
                    // to the listener; if no row is found, an empty string is passed.
                    ConfigSummaryItem item= DBUtil.getProductItem(dbHelper,projectIds[0],projectId);
                    String cid=(item!=null)?item.cid:"";
                    boolean result=DBUtil.deleteProductById(dbHelper,projectIds[0],projectId);
                    if (result) {
                        dismiss();
                        mListener.onProductDeleted(cid);
                    } else {
                        Toast.makeText(getActivity(),R.string.msg_not_delete,Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

    /**
     * onProjectDeleted follows a table-4 delete; onProductDeleted receives the removed product's
     * cid, or an empty string.
     */
    public interface OnOperationListener {
        void onProjectDeleted();
        void onProductDeleted(String cid);
    }
}
