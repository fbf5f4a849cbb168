/*
 * Holds an office's server fields for the office screens and supplies a map position, title and
 * snippet through the ClusterItem methods that the clustering library calls. All fields are
 * private and have only getters, so this class offers no way to change an item after it is
 * created.
 */
package com.selvovel.rokcatalog.model.distributorlocations;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.List;

/**
 * A distributor or sales office as the server lists it, and as a marker on the map. The marker's
 * position, title and snippet are set only by the map's constructor and never travel as JSON.
 */
public class DistributorItem implements ClusterItem {
    private String id;
    private String name;
    private String postalCode;
    /**
     * This is null when the JSON has no phoneNumbers entry; the getter returns this same list, not
     * a copy.
     */
    private List<PhoneNumber> phoneNumbers;
    private Address address;
    private String companyUrl;
    private String associatedSalesOffice;
    private String companyEmail;

    /**
     * Gson leaves transient fields unset, so for an item it reads these stay null and getPosition
     * returns null.
     */
    private transient LatLng position;
    private transient String title;
    private transient String snippet;

    public DistributorItem(double lat, double lng, String title, String snippet, String postalCode,
                           List<PhoneNumber> phoneNumbers, Address address, String id, String name,
                           String companyUrl, String associatedSalesOffice, String companyEmail) {
        // LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so a longitude of
        // 190 is stored as -170.
        this.position = new LatLng(lat, lng);
        this.title = title;
        this.snippet = snippet;
        this.postalCode = postalCode;
        this.phoneNumbers = phoneNumbers;
        this.address = address;
        this.id = id;
        this.name = name;
        this.companyUrl = companyUrl;
        this.associatedSalesOffice = associatedSalesOffice;
        this.companyEmail = companyEmail;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public Address getAddress() {
        return address;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public String getAssociatedSalesOffice() {
        return associatedSalesOffice;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }
}
