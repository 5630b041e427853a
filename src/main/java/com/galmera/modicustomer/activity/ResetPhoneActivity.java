/*
 * Replaces the signed-in user's phone number in two steps: request a code for the new number, then
 * confirm with that code so the server unbinds the old number taken from the cached user. After a
 * code is sent, a Timer posts one message per second to countdownHandler, which counts secondsLeft
 * down on the main thread and re-enables the code button at zero. A successful change updates the
 * cached user and returns result 56, which SetActivity checks for.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galmera.common.util.DateUtil;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;

import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.http.AjaxParams;

public class ResetPhoneActivity extends BaseActivity {
    private EditText phoneInput, verifyInput;
    private TextView verifyButton;
    /**
     * A new Timer is created for each successful code request and is cancelled when the countdown
     * ends or the screen is destroyed.
     */
    private Timer countdownTimer;
    /**
     * Shared between the handler, which decrements it, and the reset to 30 at zero, so every
     * countdown starts from 30.
     */
    private int secondsLeft = 30;
    /**
     * The Handler is created while the activity is constructed, so messages are handled on the
     * main thread and may update views, which the Timer's own thread may not.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Starting from 30, the first tick shows 29; the thirtieth tick reaches 0, stops the
            // timer, restores the label and resets the count for the next request.
            secondsLeft--;
            if (secondsLeft == 0) {
                countdownTimer.cancel();
                verifyButton.setClickable(true);
                secondsLeft = 30;
                verifyButton.setText(getString(R.string.verify_code));
                return;
            }
            verifyButton.setText(String.format(getString(R.string.reget), secondsLeft));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_phone);
        initViews();
    }

    private void initViews() {
        bindBackButton();
        setTitleById(R.string.reset_mob);
        phoneInput = (EditText) findViewById(R.id.e_phone);
        verifyInput = (EditText) findViewById(R.id.e_verify);
        verifyButton = (TextView) findViewById(R.id.t_verify_code);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = phoneInput.getText().toString();
                if (phone.equals("")) {
                    showToastById(R.string.input_phone_please);
                    return;
                }
                // Both buttons repeat the empty and format checks, because confirm can be tapped
                // without a code ever having been requested.
                if (!DateUtil.isMobile(phone)) {
                    showToastById(R.string.input_wright_phone);
                    return;
                }
                requestVerifyCode(phone);
            }
        });
        findViewById(R.id.t_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = phoneInput.getText().toString();
                if (phone.equals("")) {
                    showToastById(R.string.input_phone_please);
                    return;
                }
                if (!DateUtil.isMobile(phone)) {
                    showToastById(R.string.input_wright_phone);
                    return;
                }
                String code = verifyInput.getText().toString();
                if (code.equals("")) {
                    showToastById(R.string.input_verify);
                    return;
                }
                unbindPhone(phone, code);
            }
        });
    }

    private void unbindPhone(final String phone, String code) {
        HttpUtil httpUtil = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", phone);
        // MobilePhone is the new number and UnBMobilePhone the number currently bound, read from
        // the cached user.
        params.put("UnBMobilePhone", MyApplication.getCurrentUser().getMobilePhone());
        params.put("Code", code);
        // This call goes through postApiWithAuth, while the code request uses postApi.
        httpUtil.postApiWithAuth(true, R.string.loading, "api/ocrd/UnbundledMobilePhone", params, new HttpCallback() {
            @Override
            public void onSuccess(Object res) {
                showToastById(R.string.set_success);
                // The cache is changed only after the server accepts, so SetActivity, on seeing
                // result 56, reads the new number.
                MyApplication.getCurrentUser().setMobilePhone(phone);
                setResult(56);
                finish();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    private void requestVerifyCode(final String phone) {
        HttpUtil httpUtil = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", phone);
        // The date, phone and fixed suffix are joined as in RegisterActivity, but the date comes
        // from DialogUtil.formatMillis given the millis as a string, and the string goes into
        // ReqCode as built.
        String code = DialogUtil.formatMillis(System.currentTimeMillis() + "", "yyyyMMdd") + phone + "REQUEST_SIGN_KEY_PLACEHOLDER";
        params.put("ReqCode", code);
        httpUtil.postApi(true, R.string.loading, "api/ocrd/validcode", params, new HttpCallback() {
            @Override
            public void onSuccess(Object res) {
                showToastById(R.string.verify_send_success);
                // The countdown starts only on success, so after a failed request the button stays
                // clickable for an immediate retry.
                startCountdown();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    private void startCountdown() {
        // Disabling clicks blocks repeat code requests until the handler re-enables the button at
        // zero.
        verifyButton.setClickable(false);
        countdownTimer = new Timer();
        // The first tick comes after 50 ms and then every 1000 ms; the task runs on the Timer's
        // thread, so it only posts a message instead of touching views.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(12);
            }
        }, 50, 1000);// 启动一秒定时器
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested; cancelling stops the timer thread from posting to
        // the handler after the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
