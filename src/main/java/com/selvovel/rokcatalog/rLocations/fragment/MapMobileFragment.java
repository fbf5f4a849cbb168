/*
 * Shows office locations read from stored preferences as clustered markers on a Google map, along
 * with a marker for the user's current position. The map arrives through getMapAsync. onMapReady
 * sets isMapReady and builds the cluster manager, whose listeners then receive the map's
 * camera-idle, marker-click and info-window events. Marker loading runs on a worker thread: it
 * parses the JSON for the current tabId and fills the cluster manager, then posts the map
 * clearing, re-clustering and current-location redraw to the UI thread. Callers switch lists with
 * updateLocations and move the camera with the zoom, state and bounds methods; cluster taps zoom
 * in and info-window taps open a detail dialog.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentLocationSalesBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.LocationDetail;
import com.selvovel.rokcatalog.model.distributorlocations.Address;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;
import com.selvovel.rokcatalog.rokUtil.CustomMapIconRenderer;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.lang.reflect.Type;
import java.util.List;

public class MapMobileFragment extends Fragment implements
        OnMapReadyCallback {

    private GoogleMap mGoogleMap;

    /**
     * Set once onMapReady has configured the map. Until then updateLocations only records the tab
     * and setUpOffices does nothing.
     */
    private boolean isMapReady = false;

    /**
     * Built in setUpClusters. setupLocationMarkersOnMap dereferences it, so marker loading is only
     * started after it exists.
     */
    private ClusterManager<DistributorItem> mClusterManager;
    /**
     * Last known user position. It is kept even while the map is not ready so that each marker
     * reload can redraw it.
     */
    private Location currentLocation;

    private Marker mCurrentLocationMarker;
    private CustomMapIconRenderer mapIconRenderer;

    FragmentLocationSalesBinding mBinding;

    private DistributorItem mClickedItem;

    /**
     * 0 loads the distributor offices from preferences; any other value loads the sales offices.
     */
    int tabId = 0;

    /**
     * Started on a new Thread each time so that reading preferences and parsing JSON stay off the
     * UI thread.
     */
    Runnable locationMarkersTask = new Runnable() {
        @Override
        public void run() {
            setupLocationMarkersOnMap();
        }
    };

    /**
     * Reads currentLocation when it runs, so if several posts are queued, the latest value set is
     * drawn.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setupCurrentLocationMarker(currentLocation, true);
        }
    };
    /**
     * Bound to the main looper so that posted work can touch the map, which must be used from the
     * main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public static MapMobileFragment newInstance() {
        return new MapMobileFragment();
    }

    /**
     * On Change of tab , updates the fragments` location list.
     *
     * @param tab user selected tab position.
     */
    public void updateLocations(int tab) {

        // The tab is stored even before the map is ready, so the first load in setUpClusters
        // already uses it.
        tabId = tab;
        if (isMapReady) {
            new Thread(locationMarkersTask).start();
        }
    }

    /**
     * Inflate the layout associated with the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        // Initializes the Maps SDK so that factories such as CameraUpdateFactory and
        // BitmapDescriptorFactory can be used.
        MapsInitializer.initialize(getActivity().getApplicationContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_sales, container,
                false);

        // The map fragment comes from the inflated layout through the child fragment manager;
        // onMapReady is called later on the main thread.
        SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapView));
        mapFragment.getMapAsync(this);

        return mBinding.getRoot();
    }

    /**
     * Setup the map: clustermanager, markers
     * @param googleMap the ready map
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A view built again brings a new map fragment and so a new map, which replaces the old.
        mGoogleMap = googleMap;

        // Right padding moves the map's own controls and the centre used by camera updates away
        // from the right edge.
        int padding = getResources()
                .getDimensionPixelSize(R.dimen.dp_80);
        mGoogleMap.setPadding(0, 0, padding, 0);
        // Disable location button
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Must be set before setUpOffices, which checks it.
        isMapReady = true;

        setUpOffices();
    }

    /**
     * Will setup the map only if map is ready.
     */
    public void setUpOffices(){
        if(isMapReady){
            setUpClusters();
        }
    }

    /**
     * Setup the clusters for OnMapReadyCallback
     */
    private void setUpClusters() {

        // A fresh manager for the current map; the listener calls below route the map's events
        // through it.
        mClusterManager = new ClusterManager<>(getActivity(), mGoogleMap);

        // On camera idle the manager re-clusters, so zooming splits or merges clusters.
        mGoogleMap.setOnCameraIdleListener(mClusterManager);
        mapIconRenderer = new CustomMapIconRenderer(getActivity(),mGoogleMap, mClusterManager);
        mClusterManager.setRenderer(mapIconRenderer);

        mClusterManager.setOnClusterClickListener(clusterClickListener);
        mClusterManager.setOnClusterItemClickListener(clusterItemClickListener);

        // Marker clicks go to the manager, which dispatches them to the cluster or cluster-item
        // listener below.
        mGoogleMap.setOnMarkerClickListener(mClusterManager);

        mClusterManager.setOnClusterItemInfoWindowClickListener(clusterItemInfoWindowClickListener);
        mGoogleMap.setOnInfoWindowClickListener(mClusterManager);

        //info windows are provided by the cluster manager's markers
        mGoogleMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());

        // First marker load, for whatever tabId is current.
        new Thread(locationMarkersTask).start();
    }

    /**
     * Reaches to selected location.
     *
     * @param item selected location
     */
    public void zoomToSelectedLocation(LocationDetail item) {
        // Fixed zoom level 12 centred on the item's position.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getLocation(), 12));
    }

    /**
     * get current visible bounds of <code>GoogleMap</code>
     * @return the visible bounds, or null when the map is not ready
     */
    public LatLngBounds getVisibleLatLngBounds() {

        // The map is null until onMapReady has run.
        if (mGoogleMap != null) {
            return mGoogleMap
                    .getProjection()
                    .getVisibleRegion().latLngBounds;
        }
        return null;
    }

    /**
     * Will show users current locaction on the map.
     * @param location user location
     * @param isAnimate animate
     */
    public void setupCurrentLocationMarker(Location location,boolean isAnimate) {

        // The old marker is removed first so that at most one current-location marker is on the
        // map.
        if(mCurrentLocationMarker != null){
            mCurrentLocationMarker.remove();
        }
        mCurrentLocationMarker = null;

        // Stored even when the fragment is detached or the map is missing, so the next marker
        // reload can draw it.
        currentLocation = location;

        // getString and getActivity in setCurrentLocation need an attached fragment, and the map
        // needs to exist.
        if (isAdded() && mGoogleMap != null ) {

            if (location != null) {
                LatLng latLng = new LatLng(
                        location.getLatitude(),
                        location.getLongitude());
                if (mCurrentLocationMarker != null && mCurrentLocationMarker.isVisible()) {
                    mCurrentLocationMarker.setPosition(latLng);
                } else {
                    mCurrentLocationMarker = mGoogleMap.addMarker(setCurrentLocation(latLng));
                }

                // The reload after markers passes false, so a tab change redraws the marker
                // without moving the camera.
                if(isAnimate) {
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                }
            }
        }
    }

    /**
     * User current Location
     * @param latLng latlng
     * @return current location
     */
    private MarkerOptions setCurrentLocation(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // Centres the icon on the position instead of the default bottom-centre anchor.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.title(getString(R.string.text_current_location));
        // The vector drawable is turned into a bitmap because BitmapDescriptorFactory.fromBitmap
        // takes a Bitmap.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Utils.getBitmapFromVectorDrawable(getActivity(),R.drawable.current_location)));
        return markerOptions;
    }


    /**
     * Setup markers from the offices stored in the preferences for the current tab. The first load
     * and a tab's update can run on two threads at once; one at a time, so that the second clears
     * the first's items instead of adding to them.
     */
    private synchronized void setupLocationMarkersOnMap() {
        // Items are cleared before each load so that switching tabs replaces the markers instead
        // of adding to them.
        mClusterManager.clearItems();
        Type listType = new TypeToken<List<DistributorItem>>() {
        }.getType();

        String jsonString = ROKPreference
                .getInstance(getActivity())
                .getString(tabId == 0 ? "json_distributor_offices" : "json_sales_offices");

        // An empty string means nothing is stored for this tab. The map is cleared on the UI
        // thread so the previous tab's markers disappear.
        if (jsonString.isEmpty()) {
            if (getActivity() != null) {
                //Clear map and removed old markers
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mGoogleMap.clear();
                    }
                });
            }
            return;
        }
        List<DistributorItem> jsonList = new Gson()
                .fromJson(jsonString, listType);
        for (DistributorItem result : jsonList) {
            Address address = result.getAddress();
            // A latitude or longitude of exactly 0.0 counts as missing, so an office at lat 0.0,
            // lng 12.5 is skipped along with any office without an address.
            if(address != null && (0.0 != address.getLat()) && (0.0 != address.getLng())){
                try {
                    Double lat = result.getAddress().getLat();
                    Double lng = result.getAddress().getLng();

                    // Title example: street1 "1 Main St" and street2 "Suite 4" give "1 Main St,
                    // Suite 4". A null or empty street2 leaves just street1.
                    String title = "";
                    String street1 = "";
                    if (result.getAddress().getStreet1() != null) {
                        street1 = result.getAddress().getStreet1();
                    }

                    String street2 = "";
                    if (result.getAddress().getStreet2() != null) {
                        street2 = result.getAddress().getStreet2();
                    }

                    if (!street2.isEmpty()) {
                        street2 = ", " + street2;
                    }

                    street1 = street1 + street2;

                    title = title + street1;

                    String postalCode = result.getPostalCode();

                    DistributorItem markerItem = new DistributorItem(
                            lat,
                            lng,
                            result.getName(),
                            title,
                            postalCode, result.getPhoneNumbers(),
                            result.getAddress(),
                            result.getId(),
                            result.getName(), result.getCompanyUrl(), result.getAssociatedSalesOffice(),
                            result.getCompanyEmail());
                    // Only items whose coordinates passed the check above reach the cluster
                    // manager.
                    mClusterManager.addItem(markerItem);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // getActivity is null once detached; then the map is not redrawn.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // clear removes every marker, including the current-location one. The items
                    // are therefore re-clustered and that marker is added back afterwards without
                    // moving the camera.
                    mGoogleMap.clear();
                    mClusterManager.cluster();

                    setupCurrentLocationMarker(currentLocation,false);
                }
            });
        }
    }

    @Override
    public void onLowMemory() {

        // Markers dropped here come back on the next marker load.
        if(mGoogleMap !=null)
            mGoogleMap.clear();
        super.onLowMemory();
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
        // The new fix is drawn, and the map centred on it, on the main looper.
        handler.post(runnable);
    }

    public interface OnCompleteLoadingMarkers {
        void onMarkerSetup();
    }

    /**
     * Will update map according to selected state or province
     * @param lat latitude
     * @param lng longnitude
     */
    public void updateMapWithSelectedState(double lat, double lng) {

        if (mGoogleMap != null) {
            // Tab 0 zooms to 7 when the portrait_only resource is true and to 11 otherwise; other
            // tabs always use 9.
            boolean isPortrait = getResources().getBoolean(R.bool.portrait_only);
            if(tabId==0)
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(lat, lng), isPortrait ? 7 : 11));
            else
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(lat, lng),  9));

        }
    }

    /**
     * Must only be called after onMapReady, because mGoogleMap is used without a null check.
     */
    public void updateBounds(LatLngBounds bounds) {

        // Restricts where the camera target can go, then fits the bounds with 9 pixels of padding.
        mGoogleMap.setLatLngBoundsForCameraTarget(bounds);
        mGoogleMap.animateCamera(CameraUpdateFactory.
                newLatLngBounds(bounds, 9));

    }

    /**
     * Show user the dialog to contact selected location.
     *
     * @param locationDetail selected location detail
     */
    private void displayLocationDetails(DistributorItem locationDetail) {

        // The child fragment manager ties the dialog to this fragment. The item travels to the
        // dialog as JSON together with tabId.
        FragmentManager fm = getChildFragmentManager();
        LocationDetailDialogFragment.newInstance(tabId, new Gson()
                .toJson(locationDetail)).show(fm, "detail_dialog");
    }

    /**
     *  Will show the detail dialog of the selected location.
     */
    ClusterManager.OnClusterItemInfoWindowClickListener<DistributorItem> clusterItemInfoWindowClickListener
            = new ClusterManager.OnClusterItemInfoWindowClickListener<DistributorItem>() {
        @Override
        public void onClusterItemInfoWindowClick(DistributorItem item) {
            displayLocationDetails(item);
        }
    };

    /**
     * Will zoom to offices that are visible under the same cluster.
     */
    ClusterManager.OnClusterClickListener clusterClickListener = new ClusterManager
            .OnClusterClickListener<DistributorItem>() {
        @Override
        public boolean onClusterClick(Cluster<DistributorItem> cluster) {
            // Zooms one whole level past the current one over 300 ms, e.g. zoom 5.4 becomes
            // floor(6.4) = 6.
            mGoogleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            cluster.getPosition(),
                            (float) Math.floor(mGoogleMap
                                    .getCameraPosition().zoom + 1)), 300,
                    null);
            // Returning true consumes the click, so the map's default marker handling does not run
            // for clusters.
            return true;
        }
    };

    /**
     * Remembers the clicked location.
     */
    ClusterManager.OnClusterItemClickListener clusterItemClickListener =
            new ClusterManager.OnClusterItemClickListener<DistributorItem>() {
                @Override
                public boolean onClusterItemClick(DistributorItem distributorItem) {
                    mClickedItem = distributorItem;
                    // Returning false lets the default handling run, so the info window opens and
                    // the camera centres on the marker.
                    return false;
                }
            };

    @Override
    public void onDestroyView() {

        // Drops any pending redraw so it cannot touch the map after the view is gone.
        handler.removeCallbacks(runnable);
        Fragment f = getChildFragmentManager().findFragmentById(R.id.mapView);
        if (f != null) {
            FragmentTransaction ft =getChildFragmentManager().beginTransaction();
            ft.remove(f);
            // commitAllowingStateLoss lets the removal go through even if the state has already
            // been saved.
            ft.commitAllowingStateLoss();
        }
        super.onDestroyView();
    }
}
