package com.selvovel.rokcatalog.model.distributorlocations;

/**
 * One of an office's phone numbers, with the name it goes by (for example "Phone" or "Fax").
 */
public class PhoneNumber {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
