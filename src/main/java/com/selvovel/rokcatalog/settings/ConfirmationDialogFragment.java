/*
 * Asks the user to confirm a chosen country and role in a fixed-size dialog that cannot be
 * cancelled. The country name and role arrive as arguments and fill a formatted message. On Yes,
 * the role is written to preferences, the parent fragment is told through
 * ButtonClickListener.onConfirmClick, and the dialog closes. Cancel only closes it. Because
 * onCreate casts getParentFragment(), the dialog must be shown from the child fragment manager of
 * a fragment that implements ButtonClickListener.
 */
package com.selvovel.rokcatalog.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentConfirmationBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

public class ConfirmationDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private FragmentConfirmationBinding mBinding;
    private ButtonClickListener mListener;
    private String mRole;
    private String mCountryName;

    public ConfirmationDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown from the child fragment manager of the screen that listens to it.
        mListener = (ButtonClickListener) getParentFragment();

        // Fetching bundle args
        if (getArguments() != null) {
            mCountryName = getArguments().getString("country_name");
            mRole = getArguments().getString("role");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // hide dialog header
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirmation,
                container, false);
        // Back presses and outside touches do not close the dialog, so it only ends through one of
        // its two buttons.
        setCancelable(false);
        // Set text
        mBinding.txtMsg.setText(String.format(getString(R.string.placeholder_confirm_text), mCountryName, mRole));
        // Attach click event
        mBinding.setClickHandler(this);

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is resized here, once the dialog exists, to the fixed pixel sizes from the
        // confirmation dimension resources.
        int width = getResources().getDimensionPixelSize(R.dimen.confirmation_dialog_width);
        int height = getResources().getDimensionPixelSize(R.dimen.confirmation_dialog_height);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The role is saved before the listener runs, so it is already in preferences when
            // onConfirmClick is called; dismissal comes last.
            case R.id.txtLblYes:
                // set selected role
                ROKPreference.getInstance(getActivity())
                        .setString("user_role", mRole);
                // inform listener
                mListener.onConfirmClick();
                dismiss();
                break;

            case R.id.txtLblCancel:
                dismiss();
                break;
        }
    }

    /**
     * Interface for button click event
     */
    public interface ButtonClickListener {
        /**
         * Called after the role is saved and before this dialog dismisses itself.
         */
        void onConfirmClick();
    }
}
