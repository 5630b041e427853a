package com.galmera.modicustomer.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

public class ShareUtil {

    public static void shareDefault(Activity activity, String description, UMShareListener listener, int resourceId) {
        com.umeng.socialize.media.d image = new com.umeng.socialize.media.d(activity, resourceId);
        com.umeng.socialize.media.g umWeb = new com.umeng.socialize.media.g("http://www.baidu.com");
        umWeb.b("欢迎来看");
        umWeb.a(image);
        umWeb.a("分享给你们看哈的，牛皮");
        new ShareAction(activity).withText(description)
                .withMedia(umWeb)
                .setDisplayList(com.umeng.socialize.c.d.QQ, com.umeng.socialize.c.d.WEIXIN,
                        com.umeng.socialize.c.d.WEIXIN_CIRCLE)
                .setCallback(listener)
                .open();
    }

    public static void shareToQq(Activity activity, String url, UMShareListener listener, int resourceId, String des, String description) {
        com.umeng.socialize.media.d image = new com.umeng.socialize.media.d(activity, resourceId);
        com.umeng.socialize.media.g umWeb = new com.umeng.socialize.media.g(url);
        umWeb.b(des);
        umWeb.a(image);
        umWeb.a(description);
        new ShareAction(activity).withText(description)
                .withMedia(umWeb)
                .setPlatform(com.umeng.socialize.c.d.QQ)
                .setCallback(listener)
                .share();
    }

    public static void shareToWeixin(Activity activity, String url, UMShareListener listener, int resourceId, String des, String description) {
        com.umeng.socialize.media.d image = new com.umeng.socialize.media.d(activity, resourceId);
        com.umeng.socialize.media.g umWeb = new com.umeng.socialize.media.g(url);
        umWeb.b(des);
        umWeb.a(image);
        umWeb.a(description);
        new ShareAction(activity).withText(description)
                .withMedia(umWeb)
                .setPlatform(com.umeng.socialize.c.d.WEIXIN)
                .setCallback(listener)
                .share();
    }

    public static void shareToWeixinCircle(Activity activity, String url, UMShareListener listener, int resourceId, String des, String description) {
        com.umeng.socialize.media.d image = new com.umeng.socialize.media.d(activity, resourceId);
        com.umeng.socialize.media.g umWeb = new com.umeng.socialize.media.g(url);
        umWeb.b(des);
        umWeb.a(image);
        umWeb.a(description);
        new ShareAction(activity).withText(description)
            .withMedia(umWeb)
            .setPlatform(com.umeng.socialize.c.d.WEIXIN_CIRCLE)
            .setCallback(listener)
            .share();
    }



}
