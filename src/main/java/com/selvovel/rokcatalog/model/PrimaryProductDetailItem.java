/*
 * Pairs an Accessory summary with a locale string.
 */
package com.selvovel.rokcatalog.model;

public class PrimaryProductDetailItem {

    public Accessory summary;
    public String locale;

}
