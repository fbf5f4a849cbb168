/*
 * One Simple XML locale: name, salesorg and locid attributes plus Currency and
 * PrimaryProductMapping child elements.
 */
package com.selvovel.rokcatalog.model;

import com.selvovel.rokcatalog.model.distributorlocations.Currency;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Locale {

    /**
     * All members are optional (required = false), so any that are missing stay null.
     */
    @Element(name="Currency",required = false)
    public Currency Currency;

    @Attribute(name = "name" , required = false)
    public String name;

    @Attribute(name = "salesorg", required = false)
    public String salesorg;

    @Attribute(name = "locid", required = false)
    public String locid;

    @Element(name="PrimaryProductMapping", required = false)
    public PrimaryProductMapping PrimaryProductMapping;
}
