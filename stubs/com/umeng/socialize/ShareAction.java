package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng share's ShareAction: the real one hands the share to the platform's app
 * (WeChat or QQ), none of which is installed here. So share() answers the listener, if any, with
 * onStart and then onError("未安装…"), as the real one does without the app. The last share asked
 * for is kept, for tests, in getLastShare(). open() shows the display list as a plain chooser.
 */
public class ShareAction {

    /** What a share asked for. */
    public static class Share {
        public final SHARE_MEDIA platform;
        public final String url;
        public final String title;
        public final String description;
        public final String text;

        Share(SHARE_MEDIA platform, String url, String title, String description, String text) {
            this.platform = platform;
            this.url = url;
            this.title = title;
            this.description = description;
            this.text = text;
        }

        @Override
        public String toString() {
            return platform + " " + url + " [" + title + "] " + description;
        }
    }

    private static Share lastShare;

    private final Activity activity;
    private String text;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The last share asked for since the start (or since clearLastShare), or null. */
    public static synchronized Share getLastShare() {
        return lastShare;
    }

    public static synchronized void clearLastShare() {
        lastShare = null;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The share board: picking a platform shares to it. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = label(displayList[i]);
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(displayList[which]);
                        share();
                    }
                })
                .show();
    }

    public void share() {
        synchronized (ShareAction.class) {
            lastShare = new Share(platform, web != null ? web.toUrl() : null,
                    web != null ? web.getTitle() : null, web != null ? web.getDescription() : null, text);
        }
        if (listener != null) {
            listener.onStart(platform);
            // 本机没有安装对应的应用，分享无法完成
            listener.onError(platform, new Throwable("未安装" + appName(platform)));
        }
    }

    /** The app a platform's shares go through. */
    private static String appName(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.QQ ? "QQ" : "微信";
    }

    private static String label(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN_CIRCLE ? "微信朋友圈" : appName(platform);
    }
}
