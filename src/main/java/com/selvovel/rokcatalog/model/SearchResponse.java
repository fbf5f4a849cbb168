package com.selvovel.rokcatalog.model;

import java.util.List;

/**
 * Answer to a catalog number search: the ids of the catalog products that match.
 */
public class SearchResponse {

    private List<String> matching;

    public List<String> getMatching() {
        return matching;
    }
}
