/*
 * One node of an accessory tree, filled from JSON by Gson, where the "Accessories" key becomes the
 * nested childAccessories list. Besides the catalog values it carries tree-position fields
 * (isParent, parentIndex, position, childCount, groupId) that isMainParent and isSubParent read.
 * The text methods render the node as a short readable summary or as one CSV line.
 */
package com.selvovel.rokcatalog.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Accessory {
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

    public boolean IsPreferred;

    public String ConfigPreferredFlag;

    public String PrimaryProduct;

    public List<ConfigDocuments> Documents;

    public boolean IsPrimaryProduct = false;

    public boolean GroupMarker;

    @SerializedName("Accessories")
    public List<Accessory> childAccessories;

    public int configSummaryId;
    public boolean isParent;
    public int parentIndex;
    public int position;
    /**
     * Starts at 0 until a group is assigned.
     */
    public long groupId = 0;
    public boolean showFLag = false;
    public int childCount = 0;
    /**
     * Starts true for each new instance.
     */
    public boolean requireProductRefresh = true;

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

        // Builds eight CSV columns: GroupMark, Qty, Product, the quoted Description, an empty
        // column, DS, PGC and ListPrice. For example, Description 5" cable becomes "5'' cable"
        // inside its quotes. A null Qty prints as the text null.
        return GroupMark + "," + Qty + "," + Product + "," +appendDQ(Description) + ", ," + DS + "," +PGC +","+ ListPrice + "\n";
    }


    /**
     * replaceAll treats its first argument as a regex, and a lone double quote matches itself, so
     * each one becomes two single quotes. Null input gives a single space.
     */
    private String suppressQuotes(String text) {
        if (text != null) {
            return text.replaceAll("\"","''");
        } else {
            return " ";
        }
    }

    private String appendDQ(String text) {
        return "\"" + suppressQuotes(text) + "\"";
    }

    // a parent at the top level of the accessory tree
    public boolean isMainParent() {
        return parentIndex == 0 && isParent;
    }

    public String getProductName() {
        // Returns an empty string instead of null, so callers can display it without a check.
        return ProductName == null ? "" : ProductName;
    }

    // a parent nested below the top level
    public boolean isSubParent() {
        return parentIndex > 0 && isParent;
    }
}
