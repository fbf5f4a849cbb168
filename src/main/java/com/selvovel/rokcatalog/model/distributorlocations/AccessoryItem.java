package com.selvovel.rokcatalog.model.distributorlocations;

import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDocuments;

import java.util.List;

/**
 * One configured accessory line, with its catalog, lifecycle, pricing, quantity and grouping data.
 */
public class AccessoryItem {
    public String cid; //Configuration ID (unique identifier)
    public String Product; //Catalog Number
    public String ProductName; //Catalog Description
    public String Description; //Customer Provided Description
    public int configSummaryId;
    public String ConfigPreferredFlag; //Preferred
    public String DS; //Lifecycle State
    public String MICStatus; //MIC Status
    public String PGC; //DPL
    public double ListPrice; //Price
    public String ListPriceFormatted; //Formatted price
    public String GroupMark; //Group*
    public Integer Qty;     //Qty

    public boolean isParent;
    /**
     * Starts at 0; Documents and Accessories start as null rather than empty lists, so check for
     * null before reading them.
     */
    public long groupId = 0;

    public List<ConfigDocuments> Documents = null;
    /**
     * Package-private, unlike the other fields.
     */
    List<Accessory> Accessories = null;
}
