/*
 * Top-level catalog payload: an id with ProductResponse entries; SubContent repeats that shape.
 */
package com.selvovel.rokcatalog.model;

import java.util.List;

public class CatalogResponse {

    public String id;
    public List<ProductResponse> contents;

    public class SubContent {
        public String id;
        public List<ProductResponse> contents;
    }

}
