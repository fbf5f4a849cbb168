/*
 * Pairs a ConfigDisplay with a primary-product flag and a cid.
 */
package com.selvovel.rokcatalog.model;

public class ConfigSummery {
    public ConfigDisplay summary;
    public boolean isPrimaryProduct = false;
    public String cid;

}
