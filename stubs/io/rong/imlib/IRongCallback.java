package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud's IRongCallback (RongCloud's IM library is not served by any registry,
 * and its IM service can't be had here).
 */
public interface IRongCallback {

    /** Send progress: onAttached when the message is stored locally, then onSuccess or onError. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
