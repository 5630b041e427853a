/*
 * Supplies MINA codecs: one encoder instance shared by every session, and one decoder per session,
 * created on its first request and stored as a session attribute.
 */
package com.galmera.modicustomer.util;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * 编解码工厂：每个会话用同一个解码器，因为它要在多次读取之间保存未完的消息
 */
public class MinaCodecFactory implements ProtocolCodecFactory {

    private static final String DECODER = "decoder";

    private final ProtocolEncoder encoder = new ObjectToStringEncoder();

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return encoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        // Later calls for the same session return the stored instance, so different sessions never
        // share decoder state.
        ProtocolDecoder decoder = (ProtocolDecoder) session.getAttribute(DECODER);
        if (decoder == null) {
            decoder = new ChunkedMessageDecoder();
            session.setAttribute(DECODER, decoder);
        }
        return decoder;
    }
}
