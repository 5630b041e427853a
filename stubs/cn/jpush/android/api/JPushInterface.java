package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's push SDK (not served by any registry, and its push service can't be had here).
 */
public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
