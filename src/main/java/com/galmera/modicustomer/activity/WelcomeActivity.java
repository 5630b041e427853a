/*
 * Shows the splash screen for two seconds and then routes into the app, logging in again with a
 * saved token when one is stored. If the local database holds ContactRecord rows, the first one
 * supplies a splash image. Tapping that image stops the timer and opens WebActivity with the
 * record's page, and onRestart restarts the timer on return. When the timer fires, the handler
 * decodes the Base64 user saved under "user" by VerifyActivity. It then either posts that user's
 * token login or goes straight to MainActivity. onDestroy sets pageState to 2, so a late login
 * response no longer starts MainActivity.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.User;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.ContactRecord;
import com.galmera.modicustomer.util.Base64Codec;
import com.galmera.modicustomer.util.JsonUtil;
import com.galmera.modicustomer.util.PrefUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欢迎页
 *
 *
 */
public class WelcomeActivity extends BaseActivity {

    private ImageView splashImage;
    private Timer splashTimer;
    /**
     * 1 while the screen is live. onDestroy sets it to 2, and both login callbacks act only while
     * it is 1.
     */
    private int pageState = 1;  //页面状态，1为准备进入应用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        splashImage = (ImageView) findViewById(R.id.i_image);
        showSplashAd();
        startSplashTimer();
    }

    /**
     * 加载启动广告
     */
    private void showSplashAd() {
        // Only the first stored record is used: its name serves as the image URI, its remark as
        // the page title and its address as the page URL.
        List<ContactRecord> records = MyApplication.getDb().findAll(ContactRecord.class);
        if(records != null && records.size() > 0) {
            final ContactRecord record = records.get(0);
            ImageLoader.getInstance().displayImage(record.getName(), splashImage);
            splashImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling the timer and removing any queued message 11 keeps the handler
                    // from routing away while the ad page is open. The null left in splashTimer is
                    // what onRestart checks.
                    if (splashTimer != null) {  // 广告页代替主界面打开，返回时 onRestart 重新计时
                        splashTimer.cancel();
                        splashTimer = null;
                        splashHandler.removeMessages(11);
                    }
                    Intent intent = new Intent(context, WebActivity.class);
                    // Falls back to the app name when the record has no remark.
                    if(record.getRemark() != null) {
                        intent.putExtra("title", record.getRemark());
                    } else {
                        intent.putExtra("title", getString(R.string.app_name));
                    }
                    intent.putExtra("url", record.getAddress());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 启动界面定时器
     */
    private void startSplashTimer() {
        // Fires once after 2000 ms. The TimerTask runs on the timer thread, so it only posts
        // message 11 for the handler to act on the main thread.
        splashTimer = new Timer();
        splashTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                splashHandler.sendEmptyMessage(11);
            }
        }, 2000);
    }

    private Handler splashHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Three cases go straight to MainActivity: nothing saved, a decode that yields null or
            // empty text, or JSON that parses to a null user. Only a parsed user leads to token
            // login.
            String userString = PrefUtil.getString(context, "user");
            if(!userString.equals("")) {
                userString = Base64Codec.decodeToString(userString);
                if(userString == null || userString.equals("")) {   //为空直接进入应用
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                } else {    //请求Token自动登录
                    // If parsing throws, the exception is printed and no navigation follows.
                    try {
                        User user = JsonUtil.fromJson(userString, User.class);
                        // The saved user is set on MyApplication before the request. The success
                        // callback later reads MyApplication.getToken() to restore the token.
                        MyApplication.setUser(user);
                        if (user != null) { //Token登录
                            loginWithToken(user.getMobilePhone(), user.getToken());
                        } else {    //直接进入应用
                            startActivity(new Intent(context, MainActivity.class));
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {    //用户为空直接进入应用
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        }
    };

    /**
     * 使用Token登录
     */
    private void loginWithToken(String phone, String token) {
        // Posts the saved phone and token. Both callbacks do nothing once pageState is 2, and
        // either outcome otherwise ends on MainActivity.
        HttpUtil httpUtil = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", phone);
        params.put("Token", token);
        httpUtil.postApi(false, R.string.loading, "api/ocrd/tokenLogin", params, new HttpCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        if (pageState == 1) {
                            User user = JsonUtil.fromJson(t.toString(), User.class);
                            if (user != null) { //用token登录后记得用未变的原token覆盖
                                user.setToken(MyApplication.getToken());
                                MyApplication.setUser(user);
                                try {
                                    // The response JSON is re-encoded with its Token key
                                    // overwritten by that token, so the stored Base64 record sends
                                    // the same token on the next start.
                                    JSONObject jo = new JSONObject(t.toString());
                                    jo.put("Token", user.getToken());
                                    String userString = Base64Codec.encodeString(jo.toString());
                                    PrefUtil.putString(context, "user", userString);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            startActivity(new Intent(context, MainActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        // A failed token login shows the message as a toast and still enters the
                        // app.
                        if (pageState == 1) {
                            showToast(strMsg);
                            startActivity(new Intent(context, MainActivity.class));
                            finish();
                        }
                    }
                }
        );
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // splashTimer is null only after the ad tap or onDestroy. So this restarts the two-second
        // wait only when returning from the ad page.
        if (splashTimer == null) {  // 从广告页返回
            startSplashTimer();
        }
    }

    @Override
    protected void onDestroy() {
        // Set first so callbacks arriving after this point skip navigation. Removing all handler
        // messages also drops a queued message 11.
        pageState = 2;
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
            splashHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
