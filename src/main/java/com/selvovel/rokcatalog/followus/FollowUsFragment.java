/*
 * Builds the follow-us screen: a list of contact and social entries loaded from parallel resource
 * arrays, a terms link, and the installed app version. Taps arrive through
 * FollowUsAdapter.OnItemClick. The first entry opens a mail chooser with a feedback message ending
 * in device details. Every other entry opens its URL in WebViewActivity when a network is
 * available. FollowUsPresenter, created in onCreateView, supplies the Android version for that
 * mail text, so it must exist before any tap.
 */
package com.selvovel.rokcatalog.followus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentFollowUsBinding;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.FollowUsItem;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.List;

public class FollowUsFragment extends BaseFragment implements FollowUsView, FollowUsAdapter.OnItemClick {

    private FragmentFollowUsBinding mBinding;
    private FollowUsPresenter mPresenter;

    public static FollowUsFragment newInstance() {
        return new FollowUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_us, container, false);
        // Stores the application in the field inherited from BaseFragment.
        application = (ROKApplication) getActivity().getApplication();

        // portrait_only marks phone layouts; only there does the binding's toolbar become the
        // activity's action bar with the menu title.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mBinding.toolbar);
            mBinding.toolbar.setTitle(R.string.menu_followus);
        }

        mBinding.txtLblTandC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the page is not opened and a long toast reports that there is no
                // network.
                if (Utils.isConnectionAvailable(getActivity())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("page_url", "https://www.selvovel.com/global/legal-notices/overview.page");
                    intent.putExtra("page_title", getString(R.string.lbl_back_To_follow));
                    startActivity(intent);
                } else
                    Toast.makeText(getActivity(), getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerViewFollowUs.setLayoutManager(layoutManager);
        // Created before prepareFollowUsList attaches the adapter, so any tap can already rely on
        // mPresenter in getDeviceDetails.
        mPresenter = new FollowUsPresenter(this);
        setAppVersion();
        prepareFollowUsList();
        return mBinding.getRoot();
    }

    @Override
    public PackageInfo getPackageInfo() {
        // Stays null if the package manager cannot find this app's own package name.
        PackageInfo pinfo = null;
        try {
            pinfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pinfo;
    }

    @Override
    public void setAppVersion() {
        // Shows the installed package's version name as it is.
        mBinding.txtVersion.setText(getPackageInfo().versionName);
    }

    /**
     * To get Follow Us list array
     */
    private void prepareFollowUsList() {
        // Phones and larger screens use different image arrays; both must line up with the title
        // array by index.
        boolean isPortrait = getResources().getBoolean(R.bool.portrait_only);
        String[] followUsItemTitle = getResources().getStringArray(R.array.follow_us_items_title);
        String[] followUsItemSubTitle = getResources().getStringArray(R.array.followus_items_subtitle);
        String[] followUsItemUrl = getResources().getStringArray(R.array.follow_us_items_url);
        TypedArray followusItemImages = getResources().obtainTypedArray(isPortrait ? R.array.follow_us_mobile_images : R.array.follow_us_images);

        List<FollowUsItem> followUsItems = new ArrayList<>();
        FollowUsItem followUsItem;
        // The loop length comes from the title array, so the subtitle and URL arrays need at least
        // as many entries or an ArrayIndexOutOfBoundsException is thrown; a missing image gives
        // resource id 0.
        for (int i = 0; i < followUsItemTitle.length; i++) {
            followUsItem = new FollowUsItem();
            followUsItem.setImage(followusItemImages.getResourceId(i, 0));
            followUsItem.setTitle(followUsItemTitle[i]);
            followUsItem.setSubTitle(followUsItemSubTitle[i]);
            followUsItem.setUrl(followUsItemUrl[i]);
            followUsItems.add(followUsItem);
        }
        // Releases the TypedArray once all ids are read; it must not be read after this call.
        followusItemImages.recycle();
        FollowUsAdapter followUsAdapter = new FollowUsAdapter(followUsItems, this);
        mBinding.recyclerViewFollowUs.setAdapter(followUsAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No base presenter; this screen keeps its own FollowUsPresenter in mPresenter.
        return null;
    }

    @Override
    public void startPendingProcess(int requestCode, int result) {

    }

    @Override
    public void onItemClicked(int position, String url) {
        // Row 0 is the mail entry, and its url argument is ignored; rows 1 and up open their own
        // URL, so a tap on row 2 loads followUsItemUrl[2] in WebViewActivity.
        if (position == 0)
            startEmailActivity();
        if (position != 0) {
            if (Utils.isConnectionAvailable(getActivity())) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("page_url", url);
                intent.putExtra("page_title", getString(R.string.lbl_back_To_follow));
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void startEmailActivity() {
        try {
            // The chooser lists apps that accept the mail intent; if none can start, the caught
            // exception becomes a short toast.
            startActivity(Intent.createChooser(getEmailIntent(), getString(R.string.lbl_mail_chooser)));

        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), getString(R.string.lbl_no_mail), Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * Email Intent
     */
    private Intent getEmailIntent() {
        // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps; the recipient comes
        // from EXTRA_EMAIL.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("application/octet-stream");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.mail_id)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_subject));
        // The body is the two greeting paragraphs followed by the device details block.
        emailIntent.putExtra(Intent.EXTRA_TEXT, getMailContent().concat(getDeviceDetails()));
        return emailIntent;
    }

    /**
     * Mail body content
     */
    private String getMailContent() {
        String content = "";
        // The result is mail_content_one, a blank line, mail_content_two and then two blank lines,
        // so a gap sits before the details block.
        content = getString(R.string.mail_content_one).concat("\n\n");
        content = content.concat(getString(R.string.mail_content_two)).concat("\n\n\n");
        return content;
    }

    /*
     *
     * To get the details of user mobile (OS,Model,App Version)
     */
    private String getDeviceDetails() {
        String deviceDetails = "";
        // Produces four lines: a dashed separator, "<lbl_system> <lbl_android> <version>" with the
        // version taken from mPresenter, "<lbl_model> <Build.MODEL>", and "<lbl_app_ver>
        // <versionName>" with no trailing newline.
        deviceDetails = deviceDetails.concat("---------------------------------------------").concat("\n");
        deviceDetails = deviceDetails.concat(getString(R.string.lbl_system)).concat(" ").concat(getString(R.string.lbl_android)).concat(" ").concat(mPresenter.getAndroidVersion()).concat("\n");
        deviceDetails = deviceDetails.concat(getString(R.string.lbl_model)).concat(" ").concat(String.valueOf(Build.MODEL).concat("\n"));
        deviceDetails = deviceDetails.concat(getString(R.string.lbl_app_ver)).concat(" ").concat(getPackageInfo().versionName);
        return deviceDetails;

    }

}
