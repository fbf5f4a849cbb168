package com.selvovel.rokcatalog.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Regions are compared and ordered by name, ignoring case.
 */
public class RegionModel implements Comparable<RegionModel> {

    public String regionName;
    public ArrayList<String> countries = new ArrayList<>();
    public HashMap<String, List<String>> states = new HashMap<>();

    /**
     * Equal when the names match ignoring case. A region with a null name is never equal to
     * anything, itself included.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (regionName == null) {
            return false;
        }
        return regionName.equalsIgnoreCase(((RegionModel) obj).regionName);
    }

    /**
     * Both region names must be non-null.
     */
    @Override
    public int compareTo(RegionModel another) {
        return regionName.compareToIgnoreCase(another.regionName);
    }
}
