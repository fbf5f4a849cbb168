/*
 * A product summary bean with plain getters and setters. Every scalar, even Qty and ListPrice, is
 * a String, unlike the Integer and double used by Accessory. Accessories are plain strings, while
 * Details and Documents are typed arrays.
 */
package com.selvovel.rokcatalog.model;

public class Summary
{
    /**
     * Held as text, so callers must parse it before doing arithmetic.
     */
    private String Qty;

    private String ListPrice;

    private String RepPhoto;

    private String Description;

    /**
     * Accessory entries as strings, not Accessory objects.
     */
    private String[] Accessories;

    private String GroupMarker;

    private String Product;

    private Details[] Details;

    private String PGC;

    private String DS;

    private ConfigDocuments[] Documents;

    private String ProductName;

    public String getQty ()
    {
        return Qty;
    }

    public void setQty (String Qty)
    {
        this.Qty = Qty;
    }

    public String getListPrice ()
    {
        return ListPrice;
    }

    public void setListPrice (String ListPrice)
    {
        this.ListPrice = ListPrice;
    }

    public String getRepPhoto ()
    {
        return RepPhoto;
    }

    public void setRepPhoto (String RepPhoto)
    {
        this.RepPhoto = RepPhoto;
    }

    public String getDescription ()
    {
        return Description;
    }

    public void setDescription (String Description)
    {
        this.Description = Description;
    }

    /**
     * Returns the array itself, so changes made through it alter this object; the other array
     * getters work the same way.
     */
    public String[] getAccessories ()
    {
        return Accessories;
    }

    public void setAccessories (String[] Accessories)
    {
        this.Accessories = Accessories;
    }

    public String getGroupMarker ()
    {
        return GroupMarker;
    }

    public void setGroupMarker (String GroupMarker)
    {
        this.GroupMarker = GroupMarker;
    }

    public String getProduct ()
    {
        return Product;
    }

    public void setProduct (String Product)
    {
        this.Product = Product;
    }

    public Details[] getDetails ()
    {
        return Details;
    }

    public void setDetails (Details[] Details)
    {
        this.Details = Details;
    }

    public String getPGC ()
    {
        return PGC;
    }

    public void setPGC (String PGC)
    {
        this.PGC = PGC;
    }

    public String getDS ()
    {
        return DS;
    }

    public void setDS (String DS)
    {
        this.DS = DS;
    }

    public ConfigDocuments[] getDocuments ()
    {
        return Documents;
    }

    public void setDocuments (ConfigDocuments[] Documents)
    {
        this.Documents = Documents;
    }

    public String getProductName ()
    {
        return ProductName;
    }

    public void setProductName (String ProductName)
    {
        this.ProductName = ProductName;
    }

    @Override
    public String toString()
    {
        // The arrays print as type and hash, not their contents, and Documents appears under the
        // label "ConfigDocuments".
        return "ClassPojo [Qty = "+Qty+", ListPrice = "+ListPrice+", RepPhoto = "+RepPhoto+", Description = "+Description+", Accessories = "+Accessories+", GroupMarker = "+GroupMarker+", Product = "+Product+", Details = "+Details+", PGC = "+PGC+", DS = "+DS+", ConfigDocuments = "+Documents+", ProductName = "+ProductName+"]";
    }
}
