/*
 * Dialog that lists stored offices whose coordinates fall inside the map's visible bounds, nearest
 * first, in whole miles from the current location. Tab 0 uses distributor data and titles, and any
 * other tab uses sales offices. onCreate reads the bounds, location and tab from the arguments.
 * onCreateView then shows a spinner and starts a worker thread running r, which parses the JSON
 * from preferences and posts the list back to the UI thread. Tapping a row stores it and enables
 * Select, and Cancel, Select and dismissal report to LocationSelectListener.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentOfficeBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.LocationDetail;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;
import com.selvovel.rokcatalog.rLocations.adapter.VisibleRegionAdapter;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class VisibleRegionDialogFragment extends BaseDialogFragment implements VisibleRegionAdapter.RegionClickListener, View.OnClickListener {


    /**
     * Visible map area used as the filter; getVisibleLocationsOnMap calls contains on it, so the
     * arguments must supply it.
     */
    LatLngBounds latLngBounds;
    /**
     * May be null; every distance is then 0 and txtMsg is shown above the list.
     */
    private Location currentLocation;
    private LocationSelectListener locationSelectListener;
    private FragmentOfficeBinding mBinding;
    int tabId;
    /**
     * Row last tapped, handed on by Select; null until a row is tapped.
     */
    LocationDetail locationDetail;
    // Loads the visible locations off the UI thread, then shows them in the list
    Runnable r = new Runnable() {
        @Override
        public void run() {
            final List<LocationDetail> details = getVisibleLocationsOnMap();
            Activity activity = getActivity();
            // The fragment has been detached while loading, so the result is dropped rather than
            // touching a missing activity.
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.txtMsg.setVisibility(currentLocation == null ? View.VISIBLE : View.GONE);
                    if (details == null || details.size() == 0) {
                        // The empty message names the office type for the tab, e.g. distributors
                        // when tabId is 0.
                        mBinding.textView.setText(String.format(getString(R.string.error_no_dist), getString(tabId == 0 ? R.string.tab_title_distributors : R.string.tab_title_office)));
                        mBinding.textView.setVisibility(View.VISIBLE);
                        mBinding.recyclerView.setVisibility(View.GONE);
                        mBinding.progressBar.setVisibility(View.GONE);
                        return;
                    }
                    mBinding.textView.setVisibility(View.GONE);
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    mBinding.recyclerView.setAdapter(new VisibleRegionAdapter(details, VisibleRegionDialogFragment.this));
                    mBinding.progressBar.setVisibility(View.GONE);
                }
            });


        }
    };


    /**
     * Packs the bounds, location and tab into arguments so onCreate can read them back.
     */
    public static VisibleRegionDialogFragment newInstance(int tabId, LatLngBounds latLngBounds, Location location) {
        VisibleRegionDialogFragment frag = new VisibleRegionDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_visible_bounds", latLngBounds);
        args.putParcelable("extra_current_locations", location);
        args.putInt("tab_id", tabId);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            latLngBounds = getArguments().getParcelable("extra_visible_bounds");
            currentLocation = getArguments().getParcelable("extra_current_locations");
            tabId = getArguments().getInt("tab_id", 0);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_office, container, false);
        mBinding.setClickHandler(this);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(llm);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // A new thread starts each time the view is created; it reads preferences through
        // getActivity().
        new Thread(r).start();
        return mBinding.getRoot();
    }

    public void setLocationSelectListener(LocationSelectListener locationSelectListener) {
        this.locationSelectListener = locationSelectListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // No dialog means the fragment is shown embedded, so both the window sizing and the title
        // are skipped.
        if (getDialog() == null) return;
        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.office_width);
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.office_height);
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        mBinding.txtTitle.setText(tabId == 0 ? R.string.title_select_distributor : R.string.title_select_sales_office);
    }

    /**
     * Parses the tab's stored JSON into DistributorItem objects and keeps those with an address
     * and nonzero coordinates inside latLngBounds. Each kept item becomes a LocationDetail holding
     * its name, its LatLng and its rounded distance in miles as text, and the list is returned
     * sorted by that number. An empty stored string gives an empty list.
     */
    public List<LocationDetail> getVisibleLocationsOnMap() {
        List<LocationDetail> detailList = new ArrayList<>();
        Type type = new TypeToken<List<DistributorItem>>() {
        }.getType();
        String jsonData = ROKPreference.getInstance(getActivity()).getString(tabId == 0 ? "json_distributor_offices" : "json_sales_offices");
        if (jsonData.isEmpty()) {
            return new ArrayList<>();
        }
        List<DistributorItem> items = new Gson().fromJson(jsonData, type);
        for (int i = 0; i < items.size(); i++) {
            // Offices without an address are left out, as the map leaves them out.
            if (items.get(i).getAddress() == null) continue;
            Double lat = items.get(i).getAddress().getLat();
            Double lng = items.get(i).getAddress().getLng();
            // A zero latitude or longitude is treated as unset, so such points are skipped.
            if (lat == 0 || lng == 0) continue;
            LatLng latLng = new LatLng(lat, lng);
            Location destination = new Location("");
            destination.setLatitude(lat);
            destination.setLongitude(lng);
            if (latLngBounds.contains(latLng)) {
                // Distance in miles (metres * 0.000621371)
                Double distance = currentLocation == null ? 0.0 : currentLocation.distanceTo(destination) * 0.000621371;
                // Rounded to whole miles, e.g. 16093 m gives 10.0 and then "10". The sort below
                // parses this text back with Integer.parseInt, so it must stay a plain integer.
                String distanceFormatter = String.format(Locale.getDefault(), "%.0f", distance);
                LocationDetail detail = new LocationDetail();
                detail.setName(items.get(i).getName());
                detail.setValue(distanceFormatter);
                detail.setLocation(latLng);
                detailList.add(detail);
            }
        }
        // Ascending by rounded miles; rows with equal miles keep their JSON order because
        // Collections.sort is stable.
        if (detailList.size() > 0) Collections.sort(detailList, new Comparator<LocationDetail>() {
            @Override
            public int compare(LocationDetail s1, LocationDetail s2) {
                int a = Integer.parseInt(s1.getValue());
                int b = Integer.parseInt(s2.getValue());
                return a - b;
            }
        });

        return detailList;
    }

    /**
     * When the layout has a Select button, a tap only records the row and enables the button.
     * Otherwise the row is reported straight away.
     */
    @Override
    public void onRegionSelected(LocationDetail detail, int pos) {
        locationDetail = detail;
        if (mBinding.txtSelect != null) {
            mBinding.txtSelect.setEnabled(true);
            mBinding.txtSelect.setSelected(true);
        } else {
            locationSelectListener.onLocationSelected(detail);
            onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtCancel:
                // locationSelectListener is used without a null check, so
                // setLocationSelectListener must be called before the user can press Cancel,
                // Select or dismiss the dialog.
                locationSelectListener.onCancelled();
                dismiss();
                break;
            case R.id.txtSelect:
                locationSelectListener.onLocationSelected(locationDetail);
                dismiss();
                break;
        }
    }

    /**
     * dismiss() in onClick also ends up here, so onCancelled follows onLocationSelected as well.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        locationSelectListener.onCancelled();
    }

    public interface LocationSelectListener {
        void onLocationSelected(LocationDetail detail);

        void onCancelled();
    }
}
