/*
 * Gives fragments a presenter of type P and the app's ROKApplication, plus a storage-permission
 * flow. The subclass makes the presenter in onCreateView, and it is detached in onDestroy.
 * checkPermission starts a request with code 59, and its answer reaches the subclass through
 * startPendingProcess.
 */
package com.selvovel.rokcatalog.rokUtil;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selvovel.rokcatalog.home.ROKApplication;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment{
    protected P mPresenter;
    public ROKApplication application;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = createPresenter();
        application = (ROKApplication) getActivity().getApplication();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if onCreateView never ran, so the guard avoids a detach on
        // nothing.
        if (mPresenter != null) {
            this.mPresenter.detachView();
        }
    }

    protected abstract P createPresenter();

    /**
     * Returns true only when write-storage access is already granted; otherwise it asks for it and
     * returns false, and the outcome arrives later in onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE);

        if (result != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 59);
            return false;
        } else return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 59: {
                // An empty grantResults means the request was cancelled, and it is reported like a
                // denial: result 0 on grant, -1 otherwise.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startPendingProcess(requestCode, 0);
                } else {
                    startPendingProcess(requestCode, -1);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public abstract void startPendingProcess(int requestCode, int result);

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
