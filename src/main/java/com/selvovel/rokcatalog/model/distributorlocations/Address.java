package com.selvovel.rokcatalog.model.distributorlocations;

import android.text.TextUtils;

/**
 * Where an office is: its street, city, state or province, country and region of the world, and
 * its coordinates (0 when unknown).
 */
public class Address {
    private String street1;
    private String street2;
    private String city;
    private String regionStateProvince;
    private String country;
    private String regionOfWorld;
    private double lat;
    private double lng;

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getRegionStateProvince() {
        return regionStateProvince;
    }

    public String getCountry() {
        return country;
    }

    public String getRegionOfWorld() {
        return regionOfWorld;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * The address as one line, its parts joined by ", ", for example
     * "1 Main St, Milwaukee, WI, USA". Missing parts are left out.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{street1, street2, city, regionStateProvince, country}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
