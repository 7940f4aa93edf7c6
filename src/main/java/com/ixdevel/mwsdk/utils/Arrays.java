/*
 * Linear membership test using equals, so a null value matches a null element.
 */
package com.ixdevel.mwsdk.utils;

public class Arrays {
    public static <T> boolean contain(T[] array, T value) {
        return java.util.Arrays.asList(array).contains(value);
    }
}
