package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's BaseReq: the real SDK only hands requests to the WeChat app,
 * which is not installed here. Only what the app uses: the common type of the requests it sends.
 */
public abstract class BaseReq {
}
