package io.rong.imlib;

/**
 * Stand-in for RongCloud's RongIMClient (RongCloud's IM library is not served by any registry, and
 * its IM service can't be had here). Only its nested callback and error types are used.
 */
public class RongIMClient {

    /**
     * The reasons an IM call can fail. The stand-in has no service to refuse anything, so it never
     * reports one, and no values are needed.
     */
    public enum ErrorCode {
    }

    /** The answer to a call that returns nothing, such as joining a chat room. */
    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }
}
