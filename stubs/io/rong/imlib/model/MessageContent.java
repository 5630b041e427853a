package io.rong.imlib.model;

/**
 * Stand-in for RongCloud's MessageContent (RongCloud's IM library is not served by any registry,
 * and its IM service can't be had here): the body of a message, such as a TextMessage.
 */
public abstract class MessageContent {
}
