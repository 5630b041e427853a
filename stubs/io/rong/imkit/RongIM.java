package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud's IM kit (not served by any registry, and its IM service can't be had
 * here). With no service to refuse them, sends and joins succeed, answered on the main thread;
 * the conversation list is opened the way the kit does it, by an implicit rong:// intent that the
 * app's manifest routes to its own screen.
 */
public class RongIM {

    private static final RongIM instance = new RongIM();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
    }

    public static RongIM getInstance() {
        return instance;
    }

    public void disconnect() {
    }

    /** Reports onAttached, then onSuccess; pushContent and pushData are for offline pushes. */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAttached(message);
                callback.onSuccess(message);
            }
        });
    }

    /** defMessageCount is how many old messages to fetch; there are none here. */
    public void joinChatRoom(String chatRoomId, int defMessageCount, final RongIMClient.OperationCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** Opens rong://<package>/conversationlist/subconversationlist?type=<type in lower case>. */
    public void startSubConversationList(Context context, Conversation.ConversationType type) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendPath("subconversationlist")
                .appendQueryParameter("type", type.name().toLowerCase(Locale.US))
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
