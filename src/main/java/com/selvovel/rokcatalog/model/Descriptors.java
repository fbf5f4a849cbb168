package com.selvovel.rokcatalog.model;

/**
 * One descriptor of a Details group. No code reads its content, so it holds none.
 */
public class Descriptors {
}
