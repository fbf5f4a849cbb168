/*
 * Response that carries only a cid.
 */
package com.selvovel.rokcatalog.model;

public class ReHydrateResponse {

    public String cid;

}
