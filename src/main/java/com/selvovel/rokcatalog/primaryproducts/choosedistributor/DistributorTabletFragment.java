/*
 * Shows a screen with a button that opens a distributor-picking dialog and passes the pick to a
 * listener. A click opens DistributorDialog with this fragment as its target and request code 1.
 * When that dialog returns RESULT_OK, the chosen id and name are read from ROKPreference and
 * passed to mListener.onUpdateDistributor, and the fragment removes itself. The listener comes
 * from the host context in onAttach or from setUpdateListener. While the fragment is shown, back
 * presses open a logout dialog instead of leaving, and the portrait_only resource flag makes both
 * dialogs full-screen.
 */
package com.selvovel.rokcatalog.primaryproducts.choosedistributor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ActivityPproductDistributorBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.logout.LogoutFragment;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.presenter.DistributorPresenter;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;

public class DistributorTabletFragment extends BaseFragment<DistributorPresenter> implements View.OnClickListener {
    ActivityPproductDistributorBinding mBinding;
    /**
     * Set in onAttach when the host context implements the listener, or by setUpdateListener at
     * any time. A host that doesn't implement it leaves an earlier setUpdateListener value in
     * place, and onDetach clears it either way.
     */
    public DistributorContract.DistributorUpdateListener mListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static DistributorTabletFragment getInstance() {
        return new DistributorTabletFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_pproduct_distributor, container, false);
        mBinding.setClickHandler(this);
        // Registered with this fragment as lifecycle owner, so it only takes back presses while
        // the fragment is at least started and is dropped when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When the portrait_only flag is true the logout dialog gets the full-screen
                // style; otherwise it keeps the default dialog style.
                if(getResources().getBoolean(R.bool.portrait_only)){
                    LogoutFragment logoutFragment = new LogoutFragment();
                    logoutFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
                    logoutFragment.show(getFragmentManager(), "logout_details");
                }else {
                    LogoutFragment logoutFragment = new LogoutFragment();
                    logoutFragment.show(getFragmentManager(), "logout_details");
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DistributorContract.DistributorUpdateListener) {
            mListener = (DistributorContract.DistributorUpdateListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void startPendingProcess(int requestCode, int result) {

    }

    @Override
    protected DistributorPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSelectdistributor) {
            if(getResources().getBoolean(R.bool.portrait_only)){
                DistributorDialog distributorDialog = new DistributorDialog();
                distributorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
                // Request code 1 ties the dialog's result to the check in onActivityResult, so
                // changing one means changing the other.
                distributorDialog.setTargetFragment(DistributorTabletFragment.this, 1);
                distributorDialog.show(getFragmentManager(), "distributor_dialog");
            }else {
                DistributorDialog distributorDialog = new DistributorDialog();
                distributorDialog.setTargetFragment(DistributorTabletFragment.this, 1);
                distributorDialog.show(getFragmentManager(), "distributor_dialog");
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen values come from preferences, not from the Intent, so the dialog must
                // store them under these two keys before it reports RESULT_OK.
                mListener.onUpdateDistributor(ROKPreference.getInstance(getActivity()).getString("distributor_selected_id"), ROKPreference.getInstance(getActivity()).getString("distributor_selected_name"));
                // Removing this fragment after reporting closes the picker. commit() is
                // asynchronous, so the removal happens on a later pass of the main thread.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.remove(DistributorTabletFragment.this);
                ft.commit();
            }


        }
    }
    public void setUpdateListener(DistributorContract.DistributorUpdateListener mListener) {
        this.mListener = mListener;
    }
}
