package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

/**
 * Stand-in for UnionPay's payment control (UPPayAssistEx of the UPPay JAR): the real one opens
 * UnionPay's pay screen, which needs UnionPay's service and a real card, neither of which can be
 * had here. It opens the stand-in pay screen the caller names, for result with request code 10 as
 * the real one does; that screen answers "pay_result" = "cancel", since nothing is paid here.
 * Only a test's own call to setNextResult can make the next payment answer otherwise.
 */
public class UPPayAssistEx {

    /** The request code the pay screen's answer comes back with, as with the real control. */
    public static final int REQUEST_CODE = 10;

    /** Extra the stand-in screen reads the answer from (set only from setNextResult). */
    public static final String EXTRA_STUB_RESULT = "com.unionpay.stub_result";

    private static String nextResult;

    /**
     * For tests only: the next payment started answers pay_result with this value ("success",
     * "fail" or "cancel"); the payments after it answer "cancel" again.
     */
    public static synchronized void setNextResult(String result) {
        if (result != null && !Arrays.asList("success", "fail", "cancel").contains(result)) {
            throw new IllegalArgumentException("pay_result is success, fail or cancel: " + result);
        }
        nextResult = result;
    }

    public static void startPayByJAR(Context context, Class<?> payActivity, String spId,
            String sysProvider, String tn, String mode) {
        String result;
        synchronized (UPPayAssistEx.class) {
            result = nextResult;
            nextResult = null;
        }
        Intent intent = new Intent(context, payActivity);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        if (result != null) {
            intent.putExtra(EXTRA_STUB_RESULT, result);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            // 没有界面可以接收结果时，只打开支付界面
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
