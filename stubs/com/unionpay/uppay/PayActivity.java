package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.unionpay.UPPayAssistEx;

/**
 * Stand-in for UnionPay's pay screen (com.unionpay.uppay.PayActivity of the UPPay JAR): the real
 * one takes card details and pays through UnionPay's service, which can't be had here. It closes
 * at once, answering "pay_result" = "cancel" as when a user backs out of the real screen, or the
 * value a test set with UPPayAssistEx.setNextResult for this payment.
 */
public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("银联支付");
        setContentView(text);

        String result = getIntent().getStringExtra(UPPayAssistEx.EXTRA_STUB_RESULT);
        Intent data = new Intent();
        data.putExtra("pay_result", result != null ? result : "cancel");
        setResult(RESULT_OK, data);
        finish();
    }
}
