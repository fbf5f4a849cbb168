package com.selvovel.rokcatalog.home;

import org.robolectric.annotation.Config;

/**
 * The start tests on the tablet UI: side menu, and the country picker as a dialog.
 */
@Config(qualifiers = "sw600dp")
public class StartTabletTest extends StartTest {
}
