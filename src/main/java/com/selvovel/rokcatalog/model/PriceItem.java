/*
 * A price row whose JSON keys contain spaces, so @SerializedName maps them.
 */
package com.selvovel.rokcatalog.model;

import com.google.gson.annotations.SerializedName;

public class PriceItem {
    @SerializedName("Catalog Number")
    public String Catalog_Number;
    public String DS;
    public String PGC;
    @SerializedName("List Price")
    public double ListPrice;
}
