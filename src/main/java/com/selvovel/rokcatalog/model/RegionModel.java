/*
 * A region name with its country list and a map of state lists by key. Equality, hashing and
 * ordering all depend only on the name, ignoring case, so "Europe" and "EUROPE" count as the same
 * region in sets, maps and sorts.
 */
package com.selvovel.rokcatalog.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegionModel implements Comparable<RegionModel> {

    public String regionName;
    public ArrayList<String> countries = new ArrayList<>();
    public HashMap<String, List<String>> states = new HashMap<>();

    @Override
    public boolean equals(Object obj) {
        // A region with a null name equals nothing, not even itself.
        if (obj == null) {
            return false;
        }
        if (regionName == null) {
            return false;
        }
        // Casts without a type check, so a non-RegionModel argument throws ClassCastException.
        return regionName.equalsIgnoreCase(((RegionModel) obj).regionName);
    }

    /**
     * Agrees with equals: each character's case is folded as equalsIgnoreCase folds it.
     */
    @Override
    public int hashCode() {
        if (regionName == null) {
            return 0;
        }
        int hash = 0;
        for (char c : regionName.toCharArray()) {
            // For example, "Asia" and "ASIA" fold to the same characters and so get the same hash.
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(c));
        }
        return hash;
    }

    @Override
    public int compareTo(RegionModel another) {
        // A null name on either side throws NullPointerException.
        return regionName.compareToIgnoreCase(another.regionName);
    }
}
