package com.selvovel.rokcatalog.model;

/**
 * A distributor that sells primary products in a country. Lists show it by its name.
 */
public class PPDistributorItem {
    public String id;
    public String name;
    public String city;
    public String regionStateProvince;
    public String country;

    @Override
    public String toString() {
        return name;
    }
}
