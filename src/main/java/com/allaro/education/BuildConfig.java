package com.allaro.education;

/** The build's constants (the app is built as the CNAPS flavor). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.allaro.education";
    public static final String FLAVOR = "cnaps";
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
