package com.galmera.modicustomer.util;

import android.os.Handler;
import android.util.Log;

import java.net.InetSocketAddress;
import java.util.Timer;
import java.util.TimerTask;

public class ConnectionThread extends Thread {

    private org.apache.mina.a.f.f connector;
    private org.apache.mina.a.g.k session = null;
    private Timer reconnectTimer;
    private boolean connected = false;
    private SessionHandler.ResponseCallback listener;
    private Handler handler;

    @Override
    public void run() {
        if (connector == null)
            connector = new org.apache.mina.d.a.a.h();

        connector.setConnectTimeoutMillis(1000L * 80);
        connector.getFilterChain().b("codec",
                new org.apache.mina.b.b.f(new MinaCodecFactory()));

        SessionHandler handlerT = new SessionHandler();
        handlerT.setHandler(handler);
        connector.setHandler(handlerT);
        connector.getSessionConfig().a(1024 * 20);
        connector.getSessionConfig().c(1024 * 20);

        connector.addListener(new org.apache.mina.a.f.k() {
            @Override
            public void a(org.apache.mina.a.f.j service, org.apache.mina.a.g.g status) throws Exception {

            }

            @Override
            public void a(org.apache.mina.a.f.j service) throws Exception {

            }

            @Override
            public void b(org.apache.mina.a.f.j service) throws Exception {

            }

            // Starts periodic reconnect attempts when the flag is set
            @Override
            public void a(org.apache.mina.a.g.k session) throws Exception {
                if (ConnectionThread.this.connected) {
                    startReconnectTimer();
                }
            }

            // A session was created, so reconnecting is no longer needed
            @Override
            public void b(org.apache.mina.a.g.k session) throws Exception {
                Log.e("create", "create");
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                    reconnectTimer = null;
                }
            }
        });
        try {
            org.apache.mina.a.d.c future = connector
                    .connect(new InetSocketAddress("cmd.appserver.example",
                            6505));

            future.g();
            session = future.a();
        } catch (Exception e) {
            Log.e("d", e.toString());
        }

    }

    private void connectSession() {
        org.apache.mina.a.d.c future = connector
                .connect(new InetSocketAddress("cmd.appserver.example", 6505));
        future.g();
        try {
            session = future.a();
        } catch (Exception e) {
        }
    }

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

    public org.apache.mina.a.g.k getSession() {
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
