/*
 * Body for Product rehydration posts, and the type the dehydrated Product endpoint returns.
 */
package com.selvovel.rokcatalog.model.distributorlocations;

public class ReHydrateRequest {
    public String cid;
    public String pid;
    public String config;
}
