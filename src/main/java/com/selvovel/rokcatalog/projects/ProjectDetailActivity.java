/*
 * Hosts a project's detail fragment for the project id given in the launching intent. The
 * fragment's callbacks record which change happened, and a back press returns that change to the
 * caller as RESULT_OK. Deleting the project closes the screen at once, while edit, copy and
 * product delete only record the change. Quantity changes show a plain notice dialog.
 */
package com.selvovel.rokcatalog.projects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailBaseFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailMobileFragment;
import com.selvovel.rokcatalog.projects.projectdetail.QuantityChangedCallback;

import java.lang.reflect.Method;

public class ProjectDetailActivity extends AppCompatActivity
        implements ProjectDetailBaseFragment.ProjectChangeListener, QuantityChangedCallback {

    /**
     * Operation codes go back under this key; operationId keeps only the latest one, so only the
     * last change is reported.
     */
    private static final String PROJECT_OPERATION = "project_operation";
    private static final int PROJECT_EDIT_OPERATION = 1;
    private static final int PROJECT_COPY_OPERATION = 2;
    private static final int PROJECT_DELETE_OPERATION = 4;
    private static final int PRODUCT_DELETE_OPERATION = 5;

    /**
     * -1 means no change was made; cid is set only when a product is deleted.
     */
    int operationId = -1;
    String cid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);

        long projectId = getIntent().getLongExtra("project_id", 0L);
        // Read as an int extra with default 0, widened to long and stored in preferences under
        // "screen_name".
        long calledFrom = getIntent().getIntExtra("called", 0);

        ROKPreference.getInstance(this).setLong("screen_name", calledFrom);

        ProjectDetailMobileFragment fragment = ProjectDetailMobileFragment.newInstance(projectId, false);

        // The listener is attached before the commit so the fragment's callbacks reach this
        // activity.
        fragment.setChangeListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layoutContainer, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Force icons to show in the overflow menu
        if(menu != null) {
            // Only a menu whose class is named MenuBuilder gets its non-public
            // setOptionalIconsVisible called by reflection. If the method is missing, nothing
            // happens; any other reflection failure is rethrown unchecked.
            if(menu.getClass().getSimpleName().equals("MenuBuilder")){
                try{
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                     }
                catch (NoSuchMethodException e){
                }
                catch (Exception e){
                    throw new RuntimeException(e);
                }
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK, even with operationId -1 and an empty cid.
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(PROJECT_OPERATION, operationId);
        bundle.putString("deleted_product_cid", cid);
        returnIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onProjectDeleted() {
        operationId = PROJECT_DELETE_OPERATION;
        // Closes at once so the caller learns of the deletion immediately.
        onBackPressed();
    }

    @Override
    public void onProjectEdited() {
        operationId = PROJECT_EDIT_OPERATION;
    }

    @Override
    public void onProjectCopied() {
        operationId = PROJECT_COPY_OPERATION;
    }

    @Override
    public void onProductDeleted(String cid) {
        operationId = PRODUCT_DELETE_OPERATION;
        this.cid = cid;
    }

    @Override
    public void onQuantityChanged() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_qty_change);
        builder.setMessage(getString(R.string.msg_qty_change));
        // A null listener makes OK simply close the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
