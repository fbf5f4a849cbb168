package com.selvovel.rokcatalog.model;

public class ConfigLink {
    /**
     * Link is an Object, so whatever value shape the parser produces is kept.
     */
    public String Name;
    public Object Link;
}
