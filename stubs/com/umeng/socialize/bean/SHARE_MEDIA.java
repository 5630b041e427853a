package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA (Umeng's share SDK hands shares to the platforms' apps,
 * which are not installed here): the platforms the app shares to.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
