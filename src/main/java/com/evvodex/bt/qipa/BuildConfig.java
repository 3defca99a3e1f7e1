package com.evvodex.bt.qipa;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
