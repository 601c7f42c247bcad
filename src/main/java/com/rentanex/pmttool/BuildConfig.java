package com.rentanex.pmttool;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    // Base URL of the web service; the system property pmt.server points the app at another one.
    public static final String PMT_SERVER = System.getProperty("pmt.server", "http://203.0.113.10:81");
}
