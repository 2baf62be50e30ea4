package com.velmeno.love_sms;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
