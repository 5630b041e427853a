/*
 * Lets a user log in with a four-digit code for the phone number passed in the intent extra
 * "phone". Four single-character boxes form a chain. Each box's text watcher enables and focuses
 * the next box once it is filled and locks itself, so one box at a time takes input. Filling the
 * fourth box joins the digits and posts them to the login endpoint. The resend link requests a new
 * code and, on success, starts a timer that ticks countdownHandler once a second and keeps the
 * link unclickable until the count reaches zero. A successful login stores the user in
 * MyApplication and preferences, registers a push alias and finishes with result 88.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.galmera.common.util.DateUtil;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.User;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.Base64Codec;
import com.galmera.modicustomer.util.JsonUtil;
import com.galmera.modicustomer.util.Md5Util;
import com.galmera.modicustomer.util.PrefUtil;

import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.http.AjaxParams;

/**
 * 登陆页
 *
 *
 */
public class VerifyActivity extends BaseActivity {

    private String phone; //手机号码
    private EditText firstDigitBox;     //数字1
    private EditText secondDigitBox;    //数字2
    private EditText thirdDigitBox;     //数字3
    private EditText fourthDigitBox;    //数字4
    private TextView resendText;        //重新发送
    /**
     * Seconds left before resend is allowed. The handler takes one off per tick and puts it back
     * to 60 when it reaches zero, so each countdown starts from 60.
     */
    private int countdownSeconds = 60;  //倒计时
    /**
     * Kept so a new countdown can cancel the previous one and onDestroy can stop the ticks once
     * the screen is gone.
     */
    private Timer countdownTimer;       //验证码倒计时定时器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        initViews();
    }

    private void initViews() {
        bindBackButton();
        phone = getIntent().getStringExtra("phone");
        firstDigitBox = (EditText) findViewById(R.id.e_number_1);
        secondDigitBox = (EditText) findViewById(R.id.e_number_2);
        thirdDigitBox = (EditText) findViewById(R.id.e_number_3);
        fourthDigitBox = (EditText) findViewById(R.id.e_number_4);
        firstDigitBox.addTextChangedListener(firstDigitWatcher);
        secondDigitBox.addTextChangedListener(secondDigitWatcher);
        thirdDigitBox.addTextChangedListener(thirdDigitWatcher);
        fourthDigitBox.addTextChangedListener(fourthDigitWatcher);
        // The key listeners sit on boxes two to four, and each clears the box before it. Pressing
        // delete while a later box has focus empties the previous box, whose watcher then moves
        // focus back to it.
        secondDigitBox.setOnKeyListener(firstKeyListener);
        thirdDigitBox.setOnKeyListener(secondKeyListener);
        fourthDigitBox.setOnKeyListener(thirdKeyListener);
        resendText = (TextView) findViewById(R.id.t_resend);
        TextView phoneText = (TextView) findViewById(R.id.t_phone);
        // The verify_sended format takes the phone number as its only argument.
        phoneText.setText(String.format(getString(R.string.verify_sended), phone));
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a new code and clears the boxes at once, without waiting for the
                // request to finish.
                requestVerifyCode(phone);
                resetInputs();
            }
        });
        findViewById(R.id.t_not_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the boxes and does not request a new code.
                resetInputs();
            }
        });
    }

    /**
     * 请求验证码
     *
     * @param phone
     */
    private void requestVerifyCode(String phone) {
        // Sends the phone number with a request code. The code is the MD5 of three strings joined
        // in order: the current date formatted yyyyMMdd, the phone number and a fixed key. For a
        // date string D and phone P, the hashed input is D + P + key, so the code changes with
        // each calendar day.
        HttpUtil httpUtil = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", phone);
        String dateTime = DateUtil.format(System.currentTimeMillis(), "yyyyMMdd");
        params.put("ReqCode", Md5Util.md5(dateTime + phone + "YOUR_REQUEST_KEY"));
        // The countdown starts only on success. On failure the server message is shown as a toast
        // and the resend link stays clickable.
        httpUtil.postApi(true, R.string.loading, "api/ocrd/validcode", params, new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                startCountdown();
            }

            @Override
            public void onFailure(String strMsg) {
                showToast(strMsg);
            }
        });
    }

    /**
     * 输入完验证码后，自动请求登录
     *
     * @param code
     */
    private void submitLogin(String code) {
        // Posts the phone from the intent together with the four joined digits.
        HttpUtil httpUtil = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", phone);
        params.put("Code", code);
        httpUtil.postApi(true, R.string.loading, "api/ocrd/login", params, new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                // The response text is parsed as a User. If parsing yields null, nothing is
                // stored, yet push is still resumed and the screen still finishes with result 88.
                User user = JsonUtil.fromJson(t.toString(), User.class);
                if (user != null) {
                    MyApplication.setUser(user);
                    // The raw response text, not the parsed object, is Base64-encoded and saved
                    // under "user". WelcomeActivity decodes and parses this value on the next
                    // start.
                    String userString = Base64Codec.encodeString(t.toString());
                    PrefUtil.putString(context, "user", userString);
                    // Registers the user's client sign code as the push alias, with 9998 as the
                    // sequence argument of JPushInterface.setAlias.
                    JPushInterface.setAlias(context, 9998, user.getClientSignCode());
                }
                if (JPushInterface.isPushStopped(context)) {
                    JPushInterface.resumePush(context);
                }
                // The result is set before finish so the launching activity receives code 88 in
                // onActivityResult.
                setResult(88);
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                showToast(strMsg);
            }
        });
    }

    /**
     * 恢复验证码初始状态
     */
    private void resetInputs() {
        // Clears from box four back to box one, and the order matters. Clearing a box runs its
        // watcher's empty branch, which re-enables that box and locks the one after it. Clearing
        // box three re-enables box three, clearing box two then locks box three, and clearing box
        // one last locks box two. That leaves box one as the only enabled, focused box.
        fourthDigitBox.setFocusable(false);
        fourthDigitBox.setEnabled(false);
        fourthDigitBox.setText("");
        thirdDigitBox.setFocusable(false);
        thirdDigitBox.setEnabled(false);
        thirdDigitBox.setText("");
        secondDigitBox.setFocusable(false);
        secondDigitBox.setEnabled(false);
        secondDigitBox.setText("");
        firstDigitBox.setFocusable(true);
        firstDigitBox.setEnabled(true);
        firstDigitBox.setFocusableInTouchMode(true);
        firstDigitBox.requestFocus();
        firstDigitBox.findFocus();
        firstDigitBox.setText("");
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Locks the resend link and replaces any running timer, so only one countdown ticks. The
        // timer posts message 12 after 50 ms and then every 1000 ms. The timer thread never
        // touches views; countdownHandler updates them on the main thread.
        resendText.setClickable(false);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(12);
            }
        }, 50, 1000);
    }

    /**
     * 第一位数字输入
     */
    private TextWatcher firstDigitWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A filled box one hands focus to box two and locks itself, so it cannot be edited
            // until it is cleared. When box one is emptied, it takes focus back and box two is
            // locked.
            if (!firstDigitBox.getText().toString().equals("")) {
                secondDigitBox.setFocusable(true);
                secondDigitBox.setEnabled(true);
                secondDigitBox.setFocusableInTouchMode(true);
                secondDigitBox.requestFocus();
                secondDigitBox.findFocus();
                firstDigitBox.setFocusable(false);
                firstDigitBox.setEnabled(false);
            } else {
                firstDigitBox.setFocusable(true);
                firstDigitBox.setEnabled(true);
                firstDigitBox.setFocusableInTouchMode(true);
                firstDigitBox.requestFocus();
                firstDigitBox.findFocus();
                secondDigitBox.setFocusable(false);
                secondDigitBox.setEnabled(false);
            }
        }
    };

    /**
     * 第二位数字输入
     */
    private TextWatcher secondDigitWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same hand-off one step later: filled moves focus to box three, emptied pulls focus
            // back and locks box three.
            if (!secondDigitBox.getText().toString().equals("")) {
                thirdDigitBox.setFocusable(true);
                thirdDigitBox.setEnabled(true);
                thirdDigitBox.setFocusableInTouchMode(true);
                thirdDigitBox.requestFocus();
                thirdDigitBox.findFocus();
                secondDigitBox.setFocusable(false);
                secondDigitBox.setEnabled(false);
            } else {
                secondDigitBox.setFocusable(true);
                secondDigitBox.setEnabled(true);
                secondDigitBox.setFocusableInTouchMode(true);
                secondDigitBox.requestFocus();
                secondDigitBox.findFocus();
                thirdDigitBox.setFocusable(false);
                thirdDigitBox.setEnabled(false);
            }
        }
    };

    /**
     * 第三位数字输入
     */
    private TextWatcher thirdDigitWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Filled moves focus to box four. Emptied pulls focus back here and locks box four.
            if (!thirdDigitBox.getText().toString().equals("")) {
                fourthDigitBox.setFocusable(true);
                fourthDigitBox.setEnabled(true);
                fourthDigitBox.setFocusableInTouchMode(true);
                fourthDigitBox.requestFocus();
                fourthDigitBox.findFocus();
                thirdDigitBox.setFocusable(false);
                thirdDigitBox.setEnabled(false);
            } else {
                thirdDigitBox.setFocusable(true);
                thirdDigitBox.setEnabled(true);
                thirdDigitBox.setFocusableInTouchMode(true);
                thirdDigitBox.requestFocus();
                thirdDigitBox.findFocus();
                fourthDigitBox.setFocusable(false);
                fourthDigitBox.setEnabled(false);
            }
        }
    };

    /**
     * 第四位数字输入
     */
    private TextWatcher fourthDigitWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Submits only when box four becomes non-empty. Boxes holding 1, 2, 3 and 4 give
            // "1234". The code is built before resetInputs clears the boxes, and clearing box four
            // re-enters this watcher with empty text, which skips the submit. The boxes reset at
            // once, whatever the login result.
            if (!fourthDigitBox.getText().toString().equals("")) {
                String verifyCode = firstDigitBox.getText().toString() + secondDigitBox.getText().toString() +
                        thirdDigitBox.getText().toString() + fourthDigitBox.getText().toString();
                submitLogin(verifyCode);
                resetInputs();
            }
        }
    };

    /**
     * 第一位数键盘按下
     */
    private View.OnKeyListener firstKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Attached to box two. On the key-down of delete it clears box one and returns true,
            // so the key is consumed.
            boolean handled = false;
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction()
                    == KeyEvent.ACTION_DOWN) {
                firstDigitBox.setText("");
                handled = true;
            }
            return handled;
        }
    };

    /**
     * 第二位数键盘按下
     */
    private View.OnKeyListener secondKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Attached to box three. Delete clears box two and is consumed.
            boolean handled = false;
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction()
                    == KeyEvent.ACTION_DOWN) {
                secondDigitBox.setText("");
                handled = true;
            }
            return handled;
        }
    };

    /**
     * 第三位数键盘按下
     */
    private View.OnKeyListener thirdKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Attached to box four. Delete clears box three and is consumed.
            boolean handled = false;
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction()
                    == KeyEvent.ACTION_DOWN) {
                thirdDigitBox.setText("");
                handled = true;
            }
            return handled;
        }
    };

    /**
     * Each tick takes one off the counter and shows the seconds left in the reget format. On the
     * tick that reaches zero, it cancels the timer, makes the link clickable, shows re_send and
     * restores 60. With the first tick at 50 ms, the link shows 59 first, and re_send appears at
     * the sixtieth tick, about 59 seconds later.
     */
    private Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            countdownSeconds--;
            if (countdownSeconds == 0) {
                countdownTimer.cancel();
                resendText.setClickable(true);
                countdownSeconds = 60;
                resendText.setText(getString(R.string.re_send));
            } else {
                String text = getString(R.string.reget);
                resendText.setText(String.format(text, countdownSeconds));
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from being scheduled after the activity is
        // destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }
}
