/*
 * Simple XML root holding inline Region elements; strict=false ignores unknown content.
 */
package com.selvovel.rokcatalog.model;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Configuration {
    @ElementList(inline = true , entry = "Region")
    public List<Region> Region;
}
