/*
 * A search hit: id, parent and category-one texts, and the matching ProductItems.
 */
package com.selvovel.rokcatalog.model;

import java.util.List;

public class ProductSearchItem {

    public String id;
    public String parentText;
    public String categoryOneText;
    public List<ProductItem> items;

}
