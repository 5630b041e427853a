package io.rong.imkit;

import android.content.Context;

/**
 * Stand-in for RongCloud's IM kit (not served by any registry, and its IM service can't be had here).
 */
public class RongIM {

    private static final RongIM instance = new RongIM();

    public static void init(Context context) {
    }

    public static RongIM getInstance() {
        return instance;
    }

    public void disconnect() {
    }
}
