package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK's WXAPIFactory: the real API passes requests to the WeChat
 * app, which is not installed here, so the API it gives reports, as the real one does then, that
 * a request could not be sent (sendReq returns false) and WeChat never answers.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                // 本机没有安装微信，请求发不出去
                return false;
            }
        };
    }
}
