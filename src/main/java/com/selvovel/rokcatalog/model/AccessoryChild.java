/*
 * A flat accessory record with the same catalog fields as Accessory but without nested children or
 * tree-position fields beyond isParent and groupId. Its readable summary and its CSV line use
 * exactly the Accessory formats.
 */
package com.selvovel.rokcatalog.model;

import java.util.List;

public class AccessoryChild {

    public String cid;
    public String GroupMark;
    public Integer Qty;
    public String Product;

    public String ProductName;

    public String Description;

    public String DS;
    public String PGC;

    public double ListPrice;

    public String ListPriceFormatted;

    public String MICStatus;

    public String ConfigPreferredFlag;

    public int configSummaryId;

    /**
     * Stays null when the JSON has no documents.
     */
    public List<ConfigDocuments> Documents = null;

    public boolean isParent;
    public long groupId = 0;


    @Override
    public String toString() {
        return "Product : " +Product + "\nDescription : " + Description +"\n";
    }


    public String getSummary(){

        return "Product  Number: "+ Product + "\n" +
               "Quantity: "+ Qty + "\n" +
               "Description: : "+ Description + "\n";
    }


    public String getFullSummary(){

        // Same eight-column CSV layout as Accessory.getFullSummary, so rows from both types line
        // up.
        return GroupMark + "," + Qty + "," + Product + "," +appendDQ(Description) + ", ," + DS + "," +PGC +","+ ListPrice + "\n";
    }
    /**
     * As in Accessory: each double quote becomes two single quotes, so the text cannot end the
     * surrounding CSV quotes. Null becomes a single space.
     */
    private String appendDQ(String text) {
        return "\"" + (text == null ? " " : text.replaceAll("\"", "''")) + "\"";
    }
}
