/*
 * Runs form posts to the app's API off the main thread and delivers the outcome back on it. post
 * builds the URL and may show a progress dialog; a new thread then calls send, parses the reply as
 * JSON and passes Data or Message to the callback through a main-looper Handler. send writes the
 * form, optionally with the saved Token and session cookie, and stores any new session cookie in
 * MyApplication, so the cookie a login reply sets goes out on later authenticated calls.
 */
package com.galmera.modicustomer.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 接口请求：POST 表单到接口地址，返回结果中 Code 为 200 时把 Data 交给 onSuccess，否则把 Message 交给 onFailure
 */
public class HttpUtil {

    public static final String API_BASE = "https://api.app.example/";

    /**
     * Bound to the main looper so dialog dismissal and callbacks run on the UI thread, whichever
     * thread posts them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;

    public HttpUtil(Context context) {
        this.context = context;
    }

    public void postApi(boolean showProgress, int messageId, String path, AjaxParams params,
            HttpCallback callback) {
        post(showProgress, messageId, path, params, false, callback);
    }

    /** 带登录凭证：请求头带上用户的 Token 和会话值 */
    public void postApiWithAuth(boolean showProgress, int messageId, String path, AjaxParams params,
            HttpCallback callback) {
        post(showProgress, messageId, path, params, true, callback);
    }

    private void post(boolean showProgress, int messageId, String path, final AjaxParams params,
            final boolean auth, final HttpCallback callback) {
        // A progress dialog needs an Activity window, so with any other context no dialog appears
        // even when showProgress is true.
        final ProgressDialog dialog = showProgress && context instanceof Activity
                ? ProgressDialog.show(context, null, context.getString(messageId)) : null;
        // A leading slash is dropped so the join never doubles it: "/user/login" becomes API_BASE
        // + "user/login".
        final String url = API_BASE + (path.startsWith("/") ? path.substring(1) : path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object data = null;
                // This default survives when send or parsing throws, so network errors and
                // non-JSON replies reach onFailure with this text.
                String message = context.getString(R.string.net_error);
                boolean success = false;
                try {
                    JSONObject result = new JSONObject(send(url, params, auth));
                    // Code is compared as text, so a numeric 200 and the string "200" both
                    // succeed; any other or missing Code fails, and Message, or "" when absent,
                    // goes to onFailure.
                    success = "200".equals(result.optString("Code"));
                    data = result.opt("Data");
                    message = result.optString("Message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into finals because the anonymous Runnable can only capture final or
                // effectively final locals.
                final boolean ok = success;
                final Object okData = data;
                final String failMessage = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (ok) {
                            callback.onSuccess(okData);
                        } else {
                            callback.onFailure(failMessage);
                        }
                    }
                });
            }
        }).start();
    }

    private static String send(String url, AjaxParams params, boolean auth) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", params.getContentType());
        // The Token header is sent on every authenticated call, the cookie only once a session
        // value has been stored.
        if (auth) {
            conn.setRequestProperty("Token", MyApplication.getToken());
            if (MyApplication.getSessionValue() != null) {
                conn.setRequestProperty("Cookie", MyApplication.getSessionValue());
            }
        }
        OutputStream out = conn.getOutputStream();
        params.writeTo(out);
        out.close();
        // Reading a header completes the request; only the part before the first ';' is kept, so
        // "SID=abc; Path=/" saves "SID=abc".
        String cookie = conn.getHeaderField("Set-Cookie");
        if (cookie != null) {    // 登录返回的会话值
            MyApplication.setSessionValue(cookie.split(";")[0]);
        }
        // On an error status this throws, which post turns into onFailure with the network-error
        // text.
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
