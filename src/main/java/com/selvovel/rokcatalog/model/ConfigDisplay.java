/*
 * Display data for one configured product: identifiers, quantity, description, raw and formatted
 * list price, status flags, documents and its Accessory list.
 */
package com.selvovel.rokcatalog.model;

import java.util.List;

public class ConfigDisplay {
    public boolean GroupMarker;
    public Integer Qty;
    public String Product;
    public String PrimaryProduct;
    public boolean IsPreferred;
    public String ProductName;
    public String Description;
    public String DS;
    public String PGC;
    public double ListPrice;
    public String ListPriceFormatted;
    public String MICStatus;
    public String ConfigPreferredFlag;

    /**
     * Both lists stay null when the JSON lacks them.
     */
    public List<ConfigDocuments> Documents = null;
    public List<Accessory> Accessories = null;
    public boolean IsPrimaryProduct = false;
}
