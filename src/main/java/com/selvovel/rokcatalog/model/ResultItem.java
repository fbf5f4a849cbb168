/*
 * A geocoding-style response: each result's geometry has bounds and viewport boxes, and each box
 * has southwest and northeast lat/lng corners.
 */
package com.selvovel.rokcatalog.model;

import java.util.List;

public class ResultItem {
    public List<AddressItem> results;

    public class AddressItem {
        public GeometryItem geometry;
    }

    public class GeometryItem {
        public Bounds bounds;
        public Bounds viewport;
    }

    public class Bounds {
        public SouthWest southwest;
        public NorthEast northeast;
    }

    public class NorthEast {
        public double lat;
        public double lng;
    }

    public class SouthWest {
        public double lat;
        public double lng;
    }
}
