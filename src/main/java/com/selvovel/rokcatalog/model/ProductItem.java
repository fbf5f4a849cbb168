/*
 * A catalog node that doubles as an ORMLite row in the "products" table. id, text, heading flag,
 * description, sourceid and photo are persisted; the child list, keyword set and two
 * selected-category indexes live only in memory. Items sort by text ignoring case. loadImage loads
 * a photo into an ImageView through Glide, or shows the placeholder drawable when there is no
 * photo.
 */
package com.selvovel.rokcatalog.model;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.network.RockwellApi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

@DatabaseTable(tableName = "products")
public class ProductItem implements Comparable<ProductItem> {

    /**
     * Unique column, so two rows cannot share an id.
     */
    @DatabaseField(columnName = "id", unique = true)
    private String id;
    @DatabaseField
    private String text;
    @DatabaseField
    private boolean isHeading;
    @DatabaseField
    private String description;
    @DatabaseField
    private String sourceid;
    @DatabaseField
    private String photo;
    /**
     * Not a database field, so children are lost when a row is reloaded from the table.
     */
    private List<ProductItem> contents;

    private LinkedHashSet<String> kw;

    /**
     * -1 means no category is selected; the same holds for selectedCategoryTwo.
     */
    private int selectedCategoryOne  = -1;

    private int selectedCategoryTwo  = -1;

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isHeading() {
        return isHeading;
    }

    public String getDescription() {
        return description;
    }

    public String getSourceid() {
        return sourceid;
    }

    public List<ProductItem> getContents() {
        // A null list yields a new empty list, so adding to the returned list does not store the
        // item.
        if(null == contents)
            return new ArrayList<>();
        return contents;
    }

    public LinkedHashSet<String> getKw() {
        return kw;
    }

    public void setContents(List<ProductItem> contents) {
        this.contents = contents;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSelectedCategoryOne() {
        return selectedCategoryOne;
    }

    public void setSelectedCategoryOne(int selectedCategoryOne) {
        this.selectedCategoryOne = selectedCategoryOne;
    }

    public int getSelectedCategoryTwo() {
        return selectedCategoryTwo;
    }

    public void setSelectedCategoryTwo(int selectedCategoryTwo) {
        this.selectedCategoryTwo = selectedCategoryTwo;
    }

    @Override
    public int compareTo(ProductItem another) {
        // Both texts must be non-null, or compareToIgnoreCase throws NullPointerException. For
        // example, "valve" against "Pump" is positive, so Pump sorts first.
        return this.text.compareToIgnoreCase(another.text);
    }

    public static void loadImage(ImageView catIcon, String photoUrl) {
        // A null or empty photoUrl shows the placeholder. Otherwise the URL is the API host, then
        // "/api/doc/", then photoUrl.
        if (photoUrl != null && !photoUrl.isEmpty())
            Glide.with(catIcon.getContext()).load(RockwellApi.host("https://configurator.catalog.example") + "/api/doc/" + photoUrl).into(catIcon);
        else
            catIcon.setImageResource(R.drawable.product_placeholder);


    }

    @Override
    public boolean equals(Object other)
    {
        // Object identity: two items with the same id are not equal, so sets and list lookups
        // compare instances.
        return super.equals(other);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    @Override
    public String toString()
    {
        // Returns the raw text, which may be null.
        return text;
    }
}
