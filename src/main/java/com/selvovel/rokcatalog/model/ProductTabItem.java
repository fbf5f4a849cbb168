package com.selvovel.rokcatalog.model;

import java.util.List;

/**
 * One tab: its Id and its products. Unlike ProductItem.getContents, contents may be null here.
 */
public class ProductTabItem {

    public String Id;

    public List<ProductItem> contents;


    /**
     * setter for contents
     *
     * @param contents it holds the list of product item
     */
    public void setContents(List<ProductItem> contents) {
        this.contents = contents;
    }

    /**
     * getter for contents
     *
     * @return it returns the list of product item
     */
    public List<ProductItem> getContents() {
        return contents;
    }
}
