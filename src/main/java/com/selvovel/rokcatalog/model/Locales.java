/*
 * Simple XML wrapper whose Locale children sit inline, with no wrapping list element.
 */
package com.selvovel.rokcatalog.model;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Locales {
    @ElementList(name = "Locale" , inline = true, entry = "Locale")
    public List<Locale> Locale;
}
