/*
 * Shows one office's details in a dialog. The office arrives as a JSON string argument and is
 * parsed back into a DistributorItem in onCreate, and onCreateView turns it into rows for
 * LocationDetailAdapter. Each row carries a type code (4 address, 2 website, 1 email, 3 phone).
 * When a row is tapped, onRegionSelected uses that code to choose between the in-app web page, a
 * mail composer and the dialer. The window size is set again on each resume from resources.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.DialogLocationDetailsBinding;
import com.selvovel.rokcatalog.followus.WebViewActivity;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.LocationDetail;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;
import com.selvovel.rokcatalog.model.distributorlocations.PhoneNumber;
import com.selvovel.rokcatalog.rLocations.adapter.LocationDetailAdapter;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class LocationDetailDialogFragment extends BaseDialogFragment implements LocationDetailAdapter.RegionClickListener {

    private DialogLocationDetailsBinding mBinding;
    DistributorItem item;
    int tabId = 0;

    /**
     * The office travels as JSON text, so it must be Gson-serialisable as a DistributorItem. tabId
     * is stored under selected_tab_id and read back in onCreate, falling back to 0 when absent.
     */
    public static LocationDetailDialogFragment newInstance(int tabId, String item) {
        LocationDetailDialogFragment fragment = new LocationDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString("location_item", item);
        args.putInt("selected_tab_id", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, item stays null and tabId stays 0, and setupDetailListData then
            // returns an empty list.
            item = new Gson().fromJson(getArguments().getString("location_item"), DistributorItem.class);
            tabId = getArguments().getInt("selected_tab_id", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_location_details, container, false);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // application is inherited from BaseDialogFragment and is set here from the hosting
        // activity.
        application = (ROKApplication) getActivity().getApplication();
        mBinding.recyclerView.setLayoutManager(llm);
        // The adapter is given this fragment as its click listener, so row taps come back to
        // onRegionSelected.
        mBinding.recyclerView.setAdapter(new LocationDetailAdapter(setupDetailListData(), this));
        mBinding.txtTitleDistributors.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        mBinding.txtlblGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Builds rows in a fixed order: address, website, email, then one row per phone entry, adding
     * each only when its text is non-empty. Example: an office with an address, no website, an
     * email and two phones, one of them unnamed, yields Address, Email and one phone row labelled
     * with that phone entry's own name.
     */
    private List<LocationDetail> setupDetailListData() {
        List<LocationDetail> list = new ArrayList<>();
        if (item != null) {
            // The address row shows the address object's toString form.
            String address = item.getAddress().toString();
            if (!TextUtils.isEmpty(address)) {
                LocationDetail detail_add = new LocationDetail();
                detail_add.setName("Address");
                detail_add.setValue(address);
                detail_add.setType(4);
                list.add(detail_add);
            }

            String website = item.getCompanyUrl();
            if (website != null && !TextUtils.isEmpty(website)) {
                LocationDetail detail_web = new LocationDetail();
                detail_web.setName("Website");
                detail_web.setValue(website);
                detail_web.setType(2);
                list.add(detail_web);
            }

            String email = item.getCompanyEmail();
            if (email != null && !TextUtils.isEmpty(email)) {
                LocationDetail detail_email = new LocationDetail();
                detail_email.setName("Email");
                detail_email.setValue(email);
                detail_email.setType(1);
                list.add(detail_email);
            }
            List<PhoneNumber> lstPhone = item.getPhoneNumbers();
            if (lstPhone != null && lstPhone.size() > 0) {
                for (PhoneNumber number : lstPhone) {
                    String name = number.getName();
                    String value = number.getNumber();
                    // Both the label and the number must be non-empty; otherwise the entry is
                    // skipped and no placeholder row is added.
                    if (name != null && value != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                        LocationDetail detail = new LocationDetail();
                        detail.setName(name);
                        detail.setValue(value);
                        detail.setType(3);
                        list.add(detail);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width always comes from office_width. Height is the fixed office_height only when
        // portrait_only is set; otherwise the dialog wraps its content.
        int width = getResources().getDimensionPixelSize(R.dimen.office_width);
        int height = getResources().getBoolean(R.bool.portrait_only) ?
                getResources().getDimensionPixelSize(R.dimen.office_height) :
                ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onRegionSelected(LocationDetail detail, int position) {
        // Dispatches on the type set in setupDetailListData. Address rows (type 4) have no branch,
        // so tapping them does nothing.
        if (detail.getType() == 2) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("page_url", detail.getValue());
            // The web page is titled with the office name, not with the row label.
            intent.putExtra("page_title", item.getName());
            startActivity(intent);
        } else if (detail.getType() == 1) {
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser to mail-handling apps; the subject and
            // body are one space each.
            mailIntent.setType("message/rfc822");
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{detail.getValue()});
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
            mailIntent.putExtra(Intent.EXTRA_TEXT, " ");
            // Without a mail app the tap does nothing, as a phone row does without a dialer.
            try {
                startActivity(mailIntent);
            } catch (ActivityNotFoundException ignored) {
            }
        } else if (detail.getType() == 3) {
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", detail.getValue(), null));
                startActivity(callIntent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

}
