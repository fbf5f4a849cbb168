/*
 * A confirm-exit dialog. Its layout is inflated through data binding with this fragment as the
 * click handler, so every tap on the bound views lands in onClick. "Yes" sends the task to the
 * back and finishes the hosting HomeActivity, while "No" and the close icon only dismiss the
 * dialog. onResume sets the dialog window's size or animation according to the portrait_only
 * boolean resource.
 */
package com.selvovel.rokcatalog.logout;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentExitDialogBinding;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

public class LogoutFragment extends BaseDialogFragment implements View.OnClickListener{

    /**
     * Set in onCreateView; it holds the inflated dialog layout and its click-handler binding.
     */
    private FragmentExitDialogBinding mBinding;
    @Override
    public void onResume() {
        super.onResume();
        // When portrait_only is false, the window gets the fixed pixel size from the
        // layout_delete_width and layout_delete_height dimens.
        if(!getResources().getBoolean(R.bool.portrait_only)){
            int width = getResources().getDimensionPixelSize(R.dimen.layout_delete_width);
            // Inside this branch portrait_only is false, so the height always resolves to
            // layout_delete_height.
            int height = getResources().getBoolean(R.bool.portrait_only) ? ViewGroup.LayoutParams.WRAP_CONTENT :
                    getResources().getDimensionPixelSize(R.dimen.layout_delete_height);
            getDialog().getWindow().setLayout(width, height);
        }else{
            // In the portrait-only case the window keeps its default size but takes the
            // full_screen_dialog animation style and horizontal gravity.
            getDialog().getWindow().getAttributes().windowAnimations= R.style.full_screen_dialog;
            getDialog().getWindow().getAttributes().gravity = Gravity.LEFT | Gravity.RIGHT;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_exit_dialog,container,false);
        mBinding.setClickHandler(this);

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // The cast assumes the dialog is shown from a HomeActivity; moveTaskToBack(true) runs
            // before finish.
            case R.id.btnYes:
                ((HomeActivity)getActivity()).moveTaskToBack(true);
                ((HomeActivity)getActivity()).finish();
                break;
            // Falls through, so "No" and the close icon both just dismiss.
            case R.id.btnNo:
            case R.id.imgClose:
                dismiss();
                break;

        }
    }
}
