/*
 * A named region with its Locales and a region-level PrimaryProductMapping; each Locale may hold
 * its own mapping.
 */
package com.selvovel.rokcatalog.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Region {

    @Attribute(name = "name" ,  required = false)
    public String name;

    @Element(name="Locales", required = false)
    public Locales Locales;

    @Element(name="PrimaryProductMapping", required = false)
    public PrimaryProductMapping PrimaryProductMapping;
}
