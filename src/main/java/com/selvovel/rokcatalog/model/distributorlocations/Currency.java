/*
 * Simple XML maps the optional currency symbol, decimal separator and label attributes onto public
 * fields; a missing attribute leaves its field null.
 */
package com.selvovel.rokcatalog.model.distributorlocations;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Currency {
    @Attribute(required = false)
    public String CurrSymbol;
    @Attribute(required = false)
    public String DecimalSep;
    @Attribute(required = false)
    public String CurrLabel;
}
