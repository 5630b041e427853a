/*
 * Relays MINA socket session events to an Android Handler so they are handled on that Handler's
 * thread; ResponseCallback is declared here but not called by this class.
 */
package com.galmera.modicustomer.util;

import android.os.Handler;
import android.os.Message;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

/**
 * Socket会话处理：把连接建立和收到的消息交给主线程的Handler
 */
public class SessionHandler extends IoHandlerAdapter {

    /**
     * Socket响应回调
     */
    public interface ResponseCallback {
        void onResult(Object data, String key, String extra);

        void onFailure(String message, String key, String code);

        void onComplete();
    }

    /**
     * Must be set before the session opens, because both callbacks use it without a null check.
     */
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        handler.sendEmptyMessage(999);
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        // Received objects go out with what 0 and the object as obj; the open event uses what 999
        // and carries no payload.
        handler.sendMessage(handler.obtainMessage(0, message));
    }
}
