/*
 * Keeps one shared, lazily created manager that owns a ConnectionThread, a heartbeat Timer and a
 * Handler. connect stops any earlier connection, starts a new ConnectionThread that is given the
 * callback and the handler, and schedules a timer that posts message 123. The handler turns 123
 * into sendHeartbeat, 999 into callback.onComplete, and any other message into handleResponse on
 * msg.obj. send appends "#end#" to the JSON text and writes it to the thread's session, and writes
 * nothing while there is no session. handleResponse sorts each reply by the keys it carries and
 * reports it through the callback's onResult or onFailure, so the callback field must have been
 * set by connect first.
 */
package com.galmera.modicustomer.util;

import android.os.Handler;
import android.os.Message;

import org.apache.mina.core.session.IoSession;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionManager {

    /**
     * Set on the first getInstance call, which takes no lock.
     */
    private static ConnectionManager instance;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /**
     * 响应码Key值
     */
    private final String dataKey = "Data";
    /**
     * Keys read by handleResponse for replies in the upper-case "Code" format: Data becomes
     * onResult's payload and Message becomes onFailure's text.
     */
    private final String codeKey = "Code";
    private final String messageKey = "Message";
    /**
     * 请求成功时返回的Code值
     */
    private final String successCode = "200";

    /**
     * 返回信息key值
     */
    private final String returnKey = "returnkey";

    /**
     * Null until the first connect, and getSession returns null while it is.
     */
    private ConnectionThread connection;
    private SessionHandler.ResponseCallback callback;

    /**
     * Replaced on each connect, and cancelled and cleared by disconnect.
     */
    private Timer heartbeatTimer;

    /**
     * An empty phone turns sendHeartbeat into a no-op. The value is set by connect or by setPhone.
     */
    private String phone = "";


    public IoSession getSession() {
        if (connection != null) {
            return connection.getSession();
        } else {
            return null;
        }
    }

    /**
     * 私有的构造方法，确保实例只能被创建一次
     */
    private ConnectionManager() {

        // A Handler built without a Looper is bound to the looper of the thread that constructs
        // it, so the first getInstance call decides which thread runs heartbeats and reply
        // handling.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 123 is posted by the heartbeat timer in connect. Any what other than 123 and 999
                // is treated as a reply whose text is in msg.obj.
                if (msg.what == 123) {
                    sendHeartbeat();
                } else if (msg.what == 999) {
                    callback.onComplete();
                } else {
                    handleResponse(msg.obj);
                }
            }
        };

    }

    /**
     * Declared after the constructor but assigned in it, so it is set before connect or disconnect
     * can run.
     */
    private Handler handler;

    public void connect(SessionHandler.ResponseCallback callback, String phone) {
        disconnect();   // a connection made before this one stops, with its heartbeat timer
        this.callback = callback;
        this.phone = phone;
        connection = new ConnectionThread();
        // Listener and handler are given before start, so the thread has both from its first step.
        connection.setListener(callback);
        connection.setHandler(handler);
        connection.setConnected(true);
        connection.start();

        heartbeatTimer = new Timer();
        // The TimerTask runs on the Timer's own thread, so it only posts 123. The heartbeat is
        // then built and sent on the handler's thread, first after 5000 ms and then every 50000
        // ms.
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(123);
            }
        }, 5000, 50000);

    }

    public void disconnect() {
        // Skipped when the manager was never connected or its thread has no session.
        if (getSession() != null) {
            connection.setConnected(false);
            connection.shutdown();
            getSession().close(true);
        }

        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }

        if (handler != null) {
            // A null token removes every queued message, including heartbeat ticks and replies not
            // yet handled.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 发送心跳，用来和服务器保持连接
     */
    public void sendHeartbeat() {
        if (!phone.equals("")) {
            // Each heartbeat carries socketkey HeartBit, the phone and type "1".
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("socketkey", "HeartBit");
                jsonObject.put("phone", phone);
                jsonObject.put("type", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a put threw, the partly filled object is still sent.
            send(jsonObject);
        }
    }

    synchronized public void send(final JSONObject jsonObject) {
        if (getSession() != null) {
            // "#end#" closes every outgoing message. Calls are synchronized on the manager, so
            // writes from different threads go out one at a time.
            String data = jsonObject.toString() + "#end#";
            getSession().write(data);
        }
    }

    /**
     * 按照标准返回格式对服务端响应进行解析。
     *
     * @param result 服务端响应解析为对象后的对象
     */
    synchronized private void handleResponse(Object result) {
        JSONObject jsonObject;
        try {
            // result.toString() must be JSON text. A parse failure, or a getString/get on a
            // missing key, lands in the catch below and gives onFailure("error", "", "").
            jsonObject = new JSONObject(result.toString());
            // Three reply formats are checked in order: upper-case Code, then lower-case code,
            // then neither.
            if (jsonObject.has(codeKey)) {
                // With Code "200", onResult gets Data plus returnkey (or ""). Other codes go to
                // onFailure: for example {"Code":"500","Message":"x"} gives onFailure("x", "",
                // "500").
                if (jsonObject.getString(codeKey).equals(successCode)) {
                    if (jsonObject.has(returnKey))
                        callback.onResult(jsonObject.get(dataKey), jsonObject.getString(returnKey), "");
                    else
                        callback.onResult(jsonObject.get(dataKey), "", "");
                } else {
                    if (jsonObject.has(returnKey))
                        callback.onFailure(jsonObject.getString(messageKey), jsonObject.getString(returnKey), jsonObject.getString(codeKey));
                    else
                        callback.onFailure(jsonObject.getString(messageKey), "", jsonObject.getString(codeKey));
                }
            } else if (jsonObject.has("code")) {
                String code = jsonObject.getString("code");
                if (jsonObject.has("socketkey")) {
                    if (code.equals("1")) {
                        // The second argument joins socketkey and code, so socketkey "CallCar"
                        // with code "1" gives "CallCar-1" with the diyici value. Other codes pass
                        // zuobiao, and feiYong when it is present.
                        callback.onResult(jsonObject.get("diyici"), jsonObject.getString("socketkey") + "-" + code, "");
                    } else {
                        if (jsonObject.has("feiYong"))
                            callback.onResult(jsonObject.get("zuobiao"), jsonObject.getString("socketkey") + "-" + code, jsonObject.getString("feiYong"));
                        else
                            callback.onResult(jsonObject.get("zuobiao"), jsonObject.getString("socketkey") + "-" + code, "");
                    }


                } else {
                    callback.onResult(jsonObject.get("zuobiao"), "", "");
                }

            } else {
                // Without either code key, only a chart message whose totypeperson is "2" is
                // reported, tagged "chart--". Any other socketkey message produces no callback at
                // all.
                if (jsonObject.has("socketkey")) {
                    String socketKey = jsonObject.getString("socketkey");
                    if (socketKey.equals("chart")) {
                        String type = jsonObject.getString("totypeperson");
                        if (type.equals("2")) {
                            callback.onResult(jsonObject.get("messages"), socketKey + "--", "");
                        }
                    }
                } else {
                    callback.onFailure("error", "", "");
                }

            }
        } catch (JSONException e) {
            callback.onFailure("error", "", "");
            e.printStackTrace();
        }
    }
}
