package com.selvovel.rokcatalog.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier annotation indicating that a json type should be used instead.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Json {
}
