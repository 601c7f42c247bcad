package com.rentanex.pmttool;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
