package com.umeng.socialize;

/**
 * Stand-in for Umeng's share SDK platform keys (not served by any registry; the share service can't be had here).
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
