/*
 * Holds one ORMLite-persisted photo string, with no accessors.
 */
package com.selvovel.rokcatalog.model;

import com.j256.ormlite.field.DatabaseField;

public class CategoryTwoItem {

    @DatabaseField
    private String photo;

}
