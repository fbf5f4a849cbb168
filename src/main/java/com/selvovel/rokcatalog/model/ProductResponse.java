package com.selvovel.rokcatalog.model;

import java.util.List;

/**
 * Holds the list of product tabs. contents is null until it is set or parsed.
 */
public class ProductResponse {

    private List<ProductTabItem> contents;

    /**
     * default constructor
     */
    public ProductResponse() {
    }

    public List<ProductTabItem> getContents() {
        return contents;
    }

    /**
     * setter for all products
     *
     * @param contents it holds the list of product
     */
    public void setContents(List<ProductTabItem> contents) {
        this.contents = contents;
    }

}
