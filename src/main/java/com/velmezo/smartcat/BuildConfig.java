package com.velmezo.smartcat;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
