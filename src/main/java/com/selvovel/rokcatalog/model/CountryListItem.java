package com.selvovel.rokcatalog.model;

/**
 * A country row of the office filter; hasStates tells whether it offers a state list.
 */
public class CountryListItem {
    private String name;
    private boolean hasStates;

    public String getName() {
        return name;
    }

    public boolean isHasStates() {
        return hasStates;
    }
}
