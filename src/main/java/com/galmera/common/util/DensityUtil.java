/*
 * Static display helpers that read the context's display metrics.
 */
package com.galmera.common.util;

import android.content.Context;

/**
 * dp 与像素换算、屏幕宽度
 */
public class DensityUtil {

    public static int dp2px(Context context, int dp) {
        return dip2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // giving 5.
        return (int) (dp * density + 0.5f);
    }

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
