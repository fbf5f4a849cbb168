/*
 * A document's title and reference; toString gives a "- Title - Document" line.
 */
package com.selvovel.rokcatalog.model;

public class ConfigDocuments {

    public String Title;


    public String Document;


    @Override
    public String toString() {
        return "- " + Title + " - " + Document ;
    }
}
