package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's push SDK (not served by any registry, and its push service can't be had here).
 * It keeps what the app reads back: whether push is stopped, and the alias set for this device.
 */
public class JPushInterface {

    /** The broadcast a custom (in-app) message arrives in, and its extras. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static boolean stopped;
    private static String alias;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static String getAlias() {
        return alias;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }
}
