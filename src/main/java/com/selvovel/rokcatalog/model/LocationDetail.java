package com.selvovel.rokcatalog.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A row of the office screens: a name and a value, with the type of the value (1 email,
 * 2 website, 3 phone, 4 address) or the place it stands for on the map.
 */
public class LocationDetail {
    private String name;
    private String value;
    private int type;
    private LatLng location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
