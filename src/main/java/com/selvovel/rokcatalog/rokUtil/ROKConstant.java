/*
 * Holds an app-wide mutable flag, initially true, and a three-state feature setting whose states
 * map to codes 0, 1 and 2.
 */
package com.selvovel.rokcatalog.rokUtil;

public class ROKConstant {

    public static boolean sAlertMessageShown = true;
    public enum PrimaryProductFeature
    {
        RESET_COUNTRY_REQUIRED(0),
        DISABLED(1),
        ENABLED(2);

        private int value;

        PrimaryProductFeature(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }


}
