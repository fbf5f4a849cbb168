/*
 * Per-region or per-locale XML flags for primary products.
 */
package com.selvovel.rokcatalog.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PrimaryProductMapping {
    /**
     * A missing attribute leaves this false and the distributor string null.
     */
    @Attribute(name = "primaryProductsEnabled" , required = false)
    public boolean primaryProductsEnabled;
    @Attribute(name = "PrimaryProducts_UniqueDistributors" , required = false)
    public String PrimaryProducts_UniqueDistributors;
}
