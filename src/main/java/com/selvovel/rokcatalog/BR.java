package com.selvovel.rokcatalog;

/**
 * The ids of the binding variables that the layouts' bindings take through setVariable.
 */
public class BR {
    public static final int _all = 0;
    public static final int accessory = 1;
    public static final int categoryItem = 2;
    public static final int clickHandler = 3;
    public static final int followUsItem = 4;
    public static final int isPrimaryProductEnabled = 5;
    public static final int noNetwork = 6;
    public static final int productItem = 7;
    public static final int projectItem = 10;
    public static final int size = 12;
}
