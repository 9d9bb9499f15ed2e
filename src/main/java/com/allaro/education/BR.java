package com.allaro.education;

/**
 * Stands in for the generated BR class. The bindings pass their variable ids as literals, so only
 * _all, the id that means every property, is named here.
 */
public class BR {
    public static final int _all = 0;
}
