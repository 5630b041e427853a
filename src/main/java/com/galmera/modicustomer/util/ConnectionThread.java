/*
 * Opens a TCP session through an Apache MINA NIO connector on a background thread and can keep
 * retrying after the session drops. run builds the connector, adds the codec filter and a
 * SessionHandler that receives the Android Handler, and registers a listener. It then blocks until
 * the first connect finishes and stores the session. When a session is destroyed while the
 * connected flag is set, a Timer retries every three seconds, and creating any session cancels
 * that Timer. setHandler must be called before start because run reads the handler once, and
 * shutdown expects run to have built the connector.
 */
package com.galmera.modicustomer.util;

import android.os.Handler;
import android.util.Log;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoService;
import org.apache.mina.core.service.IoServiceListener;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import java.net.InetSocketAddress;
import java.util.Timer;
import java.util.TimerTask;

public class ConnectionThread extends Thread {

    /**
     * Assigned in run only when still null, and disposed by shutdown.
     */
    private IoConnector connector;
    /**
     * Overwritten by each successful connect: first from run, later from the reconnect Timer
     * thread. It stays null until a connect succeeds.
     */
    private IoSession session = null;
    /**
     * Non-null only while a retry schedule exists; every place that cancels it also sets it back
     * to null.
     */
    private Timer reconnectTimer;
    /**
     * Changed only through setConnected; sessionDestroyed reads it to decide whether to start
     * retrying.
     */
    private boolean connected = false;
    private SessionHandler.ResponseCallback listener;
    private Handler handler;

    @Override
    public void run() {
        if (connector == null)
            connector = new NioSocketConnector();

        // 1000 ms × 80 gives an 80 second limit for each connect attempt.
        connector.setConnectTimeoutMillis(1000L * 80);
        connector.getFilterChain().addLast("codec",
                new ProtocolCodecFilter(new MinaCodecFactory()));

        SessionHandler sessionHandler = new SessionHandler();
        sessionHandler.setHandler(handler);
        connector.setHandler(sessionHandler);
        // 1024 × 20 = 20480 bytes; using the same value as the maximum keeps the read buffer from
        // growing past it.
        connector.getSessionConfig().setReadBufferSize(1024 * 20);
        connector.getSessionConfig().setMaxReadBufferSize(1024 * 20);

        connector.addListener(new IoServiceListener() {
            @Override
            public void serviceIdle(IoService service, IdleStatus status) throws Exception {

            }

            @Override
            public void serviceActivated(IoService service) throws Exception {

            }

            @Override
            public void serviceDeactivated(IoService service) throws Exception {

            }

            // Starts periodic reconnect attempts when the flag is set
            @Override
            public void sessionDestroyed(IoSession session) throws Exception {
                // If the flag is false, a dropped session stays down until something connects
                // again.
                if (ConnectionThread.this.connected) {
                    startReconnectTimer();
                }
            }

            // A session was created, so reconnecting is no longer needed
            @Override
            public void sessionCreated(IoSession session) throws Exception {
                Log.e("create", "create");
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                    reconnectTimer = null;
                }
            }
        });
        try {
            ConnectFuture future = connector
                    .connect(new InetSocketAddress("cmd.appserver.example",
                            6505));

            // Blocks until the connect succeeds, fails or times out. On failure getSession throws,
            // the catch logs it, and session keeps its old value.
            future.awaitUninterruptibly();
            session = future.getSession();
        } catch (Exception e) {
            Log.e("d", e.toString());
        }

    }

    /**
     * Runs on the Timer thread. A failed attempt is ignored and the next tick tries again.
     */
    private void connectSession() {
        ConnectFuture future = connector
                .connect(new InetSocketAddress("cmd.appserver.example", 6505));
        future.awaitUninterruptibly();
        try {
            session = future.getSession();
        } catch (Exception e) {
        }
    }

    /**
     * Cancels any earlier Timer so only one retry schedule runs. The first attempt comes 3000 ms
     * after the drop, then one every 3000 ms until sessionCreated or stopReconnectTimer cancels
     * it.
     */
    private void startReconnectTimer() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }

        reconnectTimer = new Timer();
        reconnectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                connectSession();
            }
        }, 3000, 3000);
    }

    public void stopReconnectTimer() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    /** 停止重连并释放连接器 */
    public void shutdown() {
        stopReconnectTimer();
        connector.dispose();
    }

    /**
     * Null until the first connect succeeds.
     */
    public IoSession getSession() {
        return session;
    }

    public SessionHandler.ResponseCallback getListener() {
        return listener;
    }

    public void setListener(SessionHandler.ResponseCallback listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
