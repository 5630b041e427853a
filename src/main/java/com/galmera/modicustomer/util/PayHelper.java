/*
 * Starts an in-app WeChat payment in two steps. pay builds the unified-order XML and posts it on a
 * worker thread. The response text then goes through a Handler to the thread that created this
 * helper, where sendPayRequest reads the prepay id, signs a client request and sends it with the
 * API object that pay created.
 */
package com.galmera.modicustomer.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayHelper {

    private IWXAPI wxApi;

    /**
     * Bound to the looper of the thread that constructs the helper, so the helper must be created
     * on a thread with a looper.
     */
    Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sendPayRequest((String) msg.obj);
        }
    };

    public void pay(final Context context, final String outTradeNo, final int totalFee, final String info) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        // This nonce is used for the unified order only; sendPayRequest makes a new one for the
        // client request.
        final String nonceStr = Md5Util.generateToken();

        // Place the unified order off the main thread, then hand the response to the handler
        new Thread(new Runnable() {
            @Override
            public void run() {
                String orderXml = WeChatPayXml.buildUnifiedOrderXml(context,
                        nonceStr, outTradeNo, totalFee + "", info);
                String s = HttpPoster.postXml(orderXml, "https://api.mch.weixin.qq.com/pay/unifiedorder");
                Log.e("dasdd", s);
                Message message = new Message();
                message.obj = s;
                responseHandler.sendMessage(message);
            }
        }).start();
    }

    private void sendPayRequest(String response) {
        PayReq request = new PayReq();
        String prepayId = WeChatPayXml.parsePrepayId(response);
        request.prepayId = prepayId;
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_MCH_ID";

        String nonceStr = Md5Util.generateToken();
        // Takes the first ten digits of the millisecond clock, which are the Unix seconds:
        // 1500000000123 gives "1500000000". This holds while the clock value has 13 digits.
        String timestamp = (System.currentTimeMillis() + "").substring(0, 10);

        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timestamp;
        // The signature covers the same appid, nonce, package, partner id, prepay id and timestamp
        // set on this request, so any change must be made in both places.
        request.sign = SignUtil.buildPaySign(nonceStr, prepayId, timestamp);
        wxApi.sendReq(request);
    }

}
