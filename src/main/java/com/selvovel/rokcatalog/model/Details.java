/*
 * A titled group of Descriptors, with plain getters and setters.
 */
package com.selvovel.rokcatalog.model;

public class Details {
    private String Title;

    private Descriptors[] Descriptors;

    public String getTitle ()
    {
        return Title;
    }

    public void setTitle (String Title)
    {
        this.Title = Title;
    }

    public Descriptors[] getDescriptors ()
    {
        return Descriptors;
    }

    public void setDescriptors (Descriptors[] Descriptors)
    {
        this.Descriptors = Descriptors;
    }

    @Override
    public String toString()
    {
        // The Descriptors array prints through Object.toString, giving its type and hash rather
        // than its elements.
        return "ClassPojo [Title = "+Title+", Descriptors = "+Descriptors+"]";
    }
}
