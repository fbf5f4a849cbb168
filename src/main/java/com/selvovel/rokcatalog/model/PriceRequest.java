package com.selvovel.rokcatalog.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceRequest {

    /**
     * Serialized as the JSON array "pids".
     */
    @SerializedName("pids")
    public List<String> pids;

}
