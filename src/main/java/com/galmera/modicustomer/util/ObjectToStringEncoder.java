package com.galmera.modicustomer.util;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * Sends each message as the UTF-8 bytes of its toString() text. A null message throws NullPointerException.
 */
public class ObjectToStringEncoder implements ProtocolEncoder {

    @Override
    public void dispose(IoSession session) throws Exception {

    }

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        out.write(IoBuffer.wrap(message.toString().getBytes("UTF-8")));
    }

}
