package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK's IWXAPI: the real one passes requests to the WeChat app,
 * which is not installed here. Only the member the app calls.
 */
public interface IWXAPI {

    /** Returns whether the request reached WeChat. */
    boolean sendReq(BaseReq req);
}
