/*
 * Produces hex digests and payment signatures. hmacSha256 and sha1Hex give lowercase hex. The
 * three build…Sign methods join fixed and given fields as key=value pairs in a set order, append
 * the key, and return the MD5 from Md5Util in uppercase.
 */
package com.galmera.modicustomer.util;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {

    /**
     * Each byte is masked to 0..255 and padded to two digits, so 0x0A gives "0a" and 0xF3 gives
     * "f3". Null input gives an empty string.
     */
    private static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; b != null && i < b.length; i++) {
            String hex = Integer.toHexString(0xff & b[i]);
            if (hex.length() == 1)
                sb.append('0');
            sb.append(hex);
        }

        return sb.toString().toLowerCase();
    }

    /**
     * Encodes data and secret with the platform default charset. Any failure returns an empty
     * string.
     */
    public static String hmacSha256(String data, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(),
                    "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(data.getBytes());
            hash = toHexString(bytes);
        } catch (Exception e) {
        }
        return hash;
    }

    /**
     * The fields are joined in ascending name order, and the server recomputes the signature over
     * the same fields. Changing a value or the order here without matching the request makes
     * verification fail.
     */
    public static String buildUnifiedOrderSign(String nonceStr,
                                               String outTradeNo, String totalFee, String payIp, String body) {
        String text = "appid=YOUR_WECHAT_APP_ID" +
                "&body=" + body +
                "&device_info=1000" +
                "&mch_id=YOUR_MCH_ID" +
                "&nonce_str=" + nonceStr +
                "&notify_url=https://api.appserver.example/api/paytn/WeChatNotifyUrl" +
                "&out_trade_no=" + outTradeNo +
                "&spbill_create_ip=" + payIp +
                "&total_fee=" + totalFee +
                "&trade_type=APP";
        String key = "YOUR_API_KEY";
        return Md5Util.md5(text + "&key=" + key)
                .toUpperCase();
    }

    /**
     * Covers the fields PayHelper sets on its request, in ascending name order; package is the
     * fixed value "Sign=WXPay".
     */
    public static String buildPaySign(String nonceStr, String prepay, String timestamp) {
        String text = "appid=YOUR_WECHAT_APP_ID" +
                "&noncestr=" + nonceStr +
                "&package=Sign=WXPay" +
                "&partnerid=YOUR_MCH_ID" +
                "&prepayid=" + prepay +
                "&timestamp=" + timestamp;
        String key = "YOUR_API_KEY";
        return Md5Util.md5(text + "&key=" + key)
                .toUpperCase();
    }

    /**
     * fee is used for both the total and the refund amount, so the signed request refunds the full
     * order.
     */
    public static String buildRefundSign(String nonceStr,
                                         String outTradeNo, String outRefundNo, String fee) {
        String text = "appid=YOUR_WECHAT_APP_ID" +
                "&mch_id=YOUR_MCH_ID" +
                "&notify_url=https://api.appserver.example/api/paytn/WeChatNotifyUrl" +
                "&nonce_str=" + nonceStr +
                "&out_trade_no=" + outTradeNo +
                "&out_refund_no=" + outRefundNo +
                "&total_fee=" + fee +
                "&refund_fee=" + fee;
        String key = "YOUR_API_KEY";
        return Md5Util.md5(text + "&key=" + key)
                .toUpperCase();
    }

    /**
     * Returns null for null or empty input, and also when the digest throws.
     */
    public static String sha1Hex(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };

        try {
            MessageDigest mdTemp = MessageDigest.getInstance("SHA1");
            mdTemp.update(str.getBytes());

            byte[] md = mdTemp.digest();
            int j = md.length;
            char buf[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // >>> binds tighter than &, so the high nibble is taken first and then the low
                // one. A byte of -1 (0xFF) gives 'f','f'.
                buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
                buf[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(buf);
        } catch (Exception e) {
            return null;
        }
    }

}
