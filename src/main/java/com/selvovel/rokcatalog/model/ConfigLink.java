/*
 * A named link whose value is typed Object, so any JSON value fits.
 */
package com.selvovel.rokcatalog.model;

public class ConfigLink {
    public String Name;
    public Object Link;
}
