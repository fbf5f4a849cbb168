/*
 * Extends ProductItem with an ORMLite unique "id" column and a text column, read from the JSON
 * keys "id" and "text".
 */
package com.selvovel.rokcatalog.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class CategoryOneItem extends ProductItem {

    @DatabaseField(columnName = "id", unique = true)
    @SerializedName("id")
    private String category_id;

    @DatabaseField
    @SerializedName("text")
    private String categoryText;
}
