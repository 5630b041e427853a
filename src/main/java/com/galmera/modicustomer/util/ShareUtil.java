/*
 * Opens Umeng share actions for a web link card with a thumbnail taken from a drawable resource.
 * shareDefault shows a chooser limited to QQ, WeChat and WeChat Moments, using a fixed link, title
 * and card description. The other three methods share straight to one platform with the caller's
 * url, title and description. In every method the description is also attached as the share text,
 * and the listener receives the outcome.
 */
package com.galmera.modicustomer.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    /**
     * The description argument becomes only the share text; the card's title and description are
     * fixed strings. open shows the chooser instead of sharing directly.
     */
    public static void shareDefault(Activity activity, String description, UMShareListener listener, int resourceId) {
        UMImage image = new UMImage(activity, resourceId);
        UMWeb umWeb = new UMWeb("http://www.baidu.com");
        umWeb.setTitle("欢迎来看");
        umWeb.setThumb(image);
        umWeb.setDescription("分享给你们看哈的，牛皮");
        new ShareAction(activity).withText(description)
                .withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener)
                .open();
    }

    /**
     * share() goes straight to QQ without a chooser.
     */
    public static void shareToQq(Activity activity, String url, UMShareListener listener, int resourceId, String title, String description) {
        UMImage image = new UMImage(activity, resourceId);
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(image);
        umWeb.setDescription(description);
        new ShareAction(activity).withText(description)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(listener)
                .share();
    }

    /**
     * Same steps as shareToQq, sent to WeChat chat.
     */
    public static void shareToWeixin(Activity activity, String url, UMShareListener listener, int resourceId, String title, String description) {
        UMImage image = new UMImage(activity, resourceId);
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(image);
        umWeb.setDescription(description);
        new ShareAction(activity).withText(description)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .share();
    }

    /**
     * Same steps as shareToQq, sent to WeChat Moments.
     */
    public static void shareToWeixinCircle(Activity activity, String url, UMShareListener listener, int resourceId, String title, String description) {
        UMImage image = new UMImage(activity, resourceId);
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(image);
        umWeb.setDescription(description);
        new ShareAction(activity).withText(description)
            .withMedia(umWeb)
            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            .setCallback(listener)
            .share();
    }



}
