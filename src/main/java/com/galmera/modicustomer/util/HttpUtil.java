package com.galmera.modicustomer.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galmera.modicustomer.R;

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

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;

    public HttpUtil(Context context) {
        this.context = context;
    }

    public void postApi(boolean showProgress, int messageId, String path, AjaxParams params,
            final HttpCallback callback) {
        final ProgressDialog dialog = showProgress && context instanceof Activity
                ? ProgressDialog.show(context, null, context.getString(messageId)) : null;
        final String url = API_BASE + (path.startsWith("/") ? path.substring(1) : path);
        final String body = params.getParamString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object data = null;
                String message = context.getString(R.string.net_error);
                boolean success = false;
                try {
                    JSONObject result = new JSONObject(post(url, body));
                    success = "200".equals(result.optString("Code"));
                    data = result.opt("Data");
                    message = result.optString("Message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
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

    private static String post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = conn.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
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
