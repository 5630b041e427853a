/*
 * A shared, lazily created client that keeps a raw TCP socket to a fixed server, sends JSON
 * requests ending in "#end#" and delivers replies on the handler's thread. start connects on a
 * pool thread and schedules a timer that posts message 99. The handler turns 99 into
 * sendHeartbeat, 11 into handleResponse, and 12 into onError. readLoop splits the incoming bytes
 * on "+" and posts each complete reply as message 11. A heartbeat sets heartbeatPending, which
 * heartbeatCallback clears on a successful reply. If the flag is still set at the next tick, or
 * the socket is not connected, reconnect installs a new socket. callback holds the last request's
 * callback, and handleResponse routes replies whose returnkey is HeartBit to heartbeatCallback
 * instead.
 */
package com.galmera.modicustomer.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单例Socket客户端，用于与服务器端交互
 */

public class SocketClient {
    /**
     * Set on the first getInstance call, which takes no lock.
     */
    private static SocketClient instance;

    public static SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    /**
     * 响应码Key值
     */
    private final String dataKey = "Data";
    /**
     * Keys read by handleResponse: Data goes to onData, and Message goes to onError when Code is
     * not "200".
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
     * 心跳包中的类型值
     */
    private final String defaultType = "1";

    /**
     * 服务器地址
     */
    private final String serverHost = "203.0.113.10";

    /**
     * 服务器端口号
     */
    private final int serverPort = 7788;

    private Socket socket;
    /**
     * heartTimer is created by startHeartbeat and cancelled by stop.
     */
    private Timer waitTimer, heartTimer;

    /**
     * 将socket运行在一个新线程内，接收到到数据通过Handler传递到主线程处理
     */
    private static ExecutorService threadPool;

    /**
     * 回调接口，当发送请求后，请求返回时调用这个回调对象
     */
    private SocketCallback callback;
    /**
     * Built without a Looper, so it is bound to the looper of the thread that constructs the
     * client; every callback runs there.
     */
    private Handler handler;

    /**
     * 私有的构造方法，确保实例只能被创建一次
     */
    private SocketClient() {
        // A successful heartbeat reply clears heartbeatPending, so the next tick sends a fresh
        // heartbeat instead of reconnecting. An error reply leaves the flag set.
        heartbeatCallback = new SocketCallback() {
            @Override
            public void onData(Object data, String key) {
                cancelWaitTimer();
                failCount = 0;
                heartbeatPending = false;
            }

            @Override
            public void onError(String message) {
                failCount = 0;
            }
        };
        callback = heartbeatCallback;   // until a request is sent, replies go to the heartbeat

        // Static and shared. connect builds a smaller pool only after stop has cleared this one.
        threadPool = Executors.newFixedThreadPool(8);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 11 is posted by readLoop with the reply text in obj, 12 and 19 by send when a
                // write fails, and 99 by the heartbeat timer. 123 and 19 only log.
                if (msg.what == 11) {
                    // 收到服务器数据
                    Object result = msg.obj;
                    if (result != null&&callback!=null) {
                        handleResponse(result);
                    }else{
                        callback.onError("error2");
                    }
                } else if (msg.what == 12) {
                    // 数据传输失败
                    callback.onError("error1");
                } else if (msg.what == 99) {
                    // 发送心跳包
                    sendHeartbeat();
                }else if (msg.what == 123) {
                    Log.e("111", "2222");
                } else if (msg.what == 19) {
                    // 发送时Socket异常
                    Log.e("111", "1111");
                }
            }
        };

    }

    /**
     * 启动Socket客户端
     */
    public void start() {
        // The heartbeat is scheduled without waiting for the connect running on the pool.
        connect();
        startHeartbeat();
    }

    // 上一次心跳是否仍未完成
    private boolean heartbeatPending = false;

    // 用于判断心跳包连续发送失败的次数
    private int failCount = 0;

    private SocketCallback heartbeatCallback;

    /**
     * 开启心跳，延迟2秒后每30秒执行一次心跳
     */
    private void startHeartbeat() {
        // Cancelling the old timer keeps a single heartbeat schedule when start is called again.
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }

        heartTimer = new Timer();
        // The TimerTask runs on the Timer's thread and only posts 99. The heartbeat itself is sent
        // from the handler's thread, first after 2000 ms and then every 30000 ms.
        heartTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(99);

            }
        }, 2000, 30000);
    }

    /**
     * 建立Socket连接
     */
    private void connect() {
        // The read loop runs while this is true. stop and disconnect set it false.
        running = true;
        // Reuses the unconnected socket that disconnect leaves behind. A new one is made only
        // after stop has cleared the field.
        if (socket == null) {
            socket = new Socket();
        }

        // stop shuts down and clears the pool, so a start after stop gets a new pool of 5 threads.
        if (threadPool == null) {
            threadPool = Executors.newFixedThreadPool(5);
        }

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A closed socket cannot connect again, so it is skipped. The connect timeout
                    // is 25000 ms, and after a successful connect readLoop occupies this pool
                    // thread until running turns false.
                    if (!socket.isConnected()&&!socket.isClosed()) {
                        socket.connect(new InetSocketAddress(serverHost, serverPort), 25000);
                    }

                    if (socket.isConnected()) {
                        readLoop();
                    }
                }catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    Log.e("error", "holy");
                    e.printStackTrace();
                }
            }
        });
    }

    // 程序是否在运行中
    private volatile boolean running = true;

    // 已收到、尚未以 "+" 结束的回复
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    // 读取循环是否在运行（它每次都读当前的 socket，重连后也是）
    private volatile boolean reading = false;

    // 不断读取服务器数据，并通过Handler交给主线程处理
    private void readLoop() {
        reading = true;
        while (running) {
            try {

                if (socket != null && !socket.isClosed()) {
                    // The field is read on every pass, so after reconnect swaps the socket the
                    // same loop reads the new one.
                    InputStream input = socket.getInputStream();
                    int li = 0;
                    while ((li = input.available()) == 0) ;
                    byte[] body = new byte[li];
                    // li becomes the count actually read, which may be less than the number
                    // available.
                    li = input.read(body);
                    pending.write(body, 0, li);
                    // a reply ends with "+": each whole reply goes on, the rest waits for its next part
                    byte[] all = pending.toByteArray();
                    // Scans back to the last '+'. For example, with {"a":1}+{"b" held, end is 7:
                    // {"a":1} is posted and {"b" is kept.
                    int end = all.length - 1;
                    while (end >= 0 && all[end] != '+') {
                        end--;
                    }
                    // No complete reply yet, so everything stays in pending.
                    if (end < 0) {
                        continue;
                    }
                    pending.reset();
                    pending.write(all, end + 1, all.length - end - 1);
                    // Bytes are decoded as UTF-8 only up to a reply boundary, so a multi-byte
                    // character split across two reads stays whole. Empty pieces, as from "++",
                    // are skipped below.
                    for (String str : new String(all, 0, end, "UTF-8").split("\\+")) {
                        Log.e("aaa", str);
                        // Replies are dropped while callback is null; each remaining one is posted
                        // as what 11.
                        if (callback != null && str.length() > 0) {
                            Message message = new Message();
                            message.what = 11;
                            message.obj = str;
                            handler.sendMessage(message);
                        }
                    }
                }

            } catch (Exception ex) {

                // The exception is printed and the loop keeps going. While the socket is null or
                // closed, the loop polls without reading until running turns false.
                ex.printStackTrace();
            }
        }
        // Lets reconnect start a new read loop.
        reading = false;
    }

    /**
     * 取消等待计时器
     */
    private void cancelWaitTimer() {
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
    }

    /**
     * 停用Socket连接
     */
    public void stop() {
        // The read loop sees this at its next check. shutdownNow then interrupts the pool threads.
        running = false;
        handler.removeMessages(99);     // a queued heartbeat would find no socket
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
        cancelWaitTimer();
        if (socket != null) {
            try {
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A cleared pool makes the next connect build a new one.
        threadPool.shutdownNow();
        threadPool = null;
    }

    public void disconnect() {
        // Ends the read loop and leaves a fresh unconnected socket. The heartbeat timer keeps
        // running, so its next tick sees the new socket as not connected and calls reconnect.
        running = false;
        try {
            socket.close();
            socket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        socket = new Socket();
    }

    /**
     * 向服务端发送JSON消息
     *
     * @param jsonObject 需要传递的json数据
     * @param callback   接收到服务器端响应时调用的回调函数
     */
    public void send(final JSONObject jsonObject, SocketCallback callback) {
        if (socket == null || !socket.isConnected()) {
            // Called straight away on the caller's thread. A callback rejected here is not stored.
            callback.onError("error");
        } else {
            // Without this check, a heartbeat send would replace the request's callback with
            // heartbeatCallback.
            if (callback != heartbeatCallback) {  // a request keeps its callback while a heartbeat goes out
                this.callback = callback;
            }
            // The write happens on a pool thread. A SocketException posts 19, which only logs;
            // other failures post 12, which calls onError("error1") on the stored callback.
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        OutputStream os = socket.getOutputStream();
                        String data = jsonObject.toString() + "#end#";
                        os.write(data.getBytes("utf-8"));
                        os.flush();
                        Log.e("ab", data);
                    } catch (SocketException e) {
                        handler.sendEmptyMessage(19);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(12);
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * Connects a new socket on a pool thread and reads the first bytes that arrive. If they parse
     * as JSON with Code "200", heartbeatPending is cleared; those bytes never reach any callback.
     */
    public void reconnect() {
        socket = new Socket();
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    if (!socket.isConnected()) {
                        socket.connect(new InetSocketAddress(serverHost, serverPort), 25000);
                    }

                    InputStream input = socket.getInputStream();
                    int li = 0;
                    while ((li = input.available()) == 0) ;
                    byte[] body = new byte[li];
                    input.read(body);
                    String str = new String(body, 0, li);
                    Log.e("aaaaa77aa", str);
                    try {
                        JSONObject result = new JSONObject(str);
                        if (result.has(codeKey) && result.getString(codeKey).equals(successCode)) {
                            heartbeatPending = false;
                        }
                    } catch (Exception e) {
                    }
                    if (!reading) {     // a first connect that failed started no read loop
                        readLoop();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送心跳，用来和服务器保持连接
     */
    private void sendHeartbeat() {
        // Three cases: an unconnected socket is reconnected, an unanswered heartbeat closes the
        // socket and reconnects, and otherwise a new heartbeat is sent.
        if (!socket.isConnected()) {
            reconnect();
        } else if (heartbeatPending) {
            // 上一次心跳未能完成，关闭连接后重新连接
            try {
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
            reconnect();
        } else {
            // Set before sending, so a reply that never comes shows up at the next tick.
            heartbeatPending = true;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("socketkey", "HeartBit");
                jsonObject.put("phone", "13800000000");
                jsonObject.put("type", defaultType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Passing heartbeatCallback leaves the stored request callback unchanged.
            send(jsonObject, heartbeatCallback);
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
            // result is one reply, already split off by readLoop.
            jsonObject = new JSONObject(result.toString());
            // the heartbeat's reply goes to the heartbeat's callback, others to the request's
            SocketCallback callback = "HeartBit".equals(jsonObject.optString(returnKey)) ? heartbeatCallback : this.callback;
            // For example, {"Code":"200","Data":5,"returnkey":"HeartBit"} goes to
            // heartbeatCallback.onData(5, "HeartBit"). Any other Code gives onError(Message), and
            // a reply with no Code gives onError("error4").
            if (jsonObject.has(codeKey)) {
                if (jsonObject.getString(codeKey).equals(successCode)) {
                    if (jsonObject.has(returnKey))
                        callback.onData(jsonObject.get(dataKey), jsonObject.getString(returnKey));
                    else
                        callback.onData(jsonObject.get(dataKey), "");
                } else
                    callback.onError(jsonObject.getString(messageKey));
            } else
                callback.onError("error4");
        } catch (JSONException e) {
            // The local callback is out of scope here, so a parse failure always goes to the
            // stored request callback.
            callback.onError("error3");
            e.printStackTrace();
        }
    }

    /**
     * 服务端响应的回调接口
     */
    public interface SocketCallback {

        /**
         * info is the reply's returnkey, or "" when the reply has none.
         */
        void onData(Object data, String info);

        void onError(String message);
    }
}
