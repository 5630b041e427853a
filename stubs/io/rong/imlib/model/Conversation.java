package io.rong.imlib.model;

/**
 * Stand-in for RongCloud's Conversation (RongCloud's IM library is not served by any registry,
 * and its IM service can't be had here). Only the conversation types are used.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE,
        CHATROOM
    }
}
