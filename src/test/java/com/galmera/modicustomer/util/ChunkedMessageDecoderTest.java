/*
 * Feeds raw byte reads to the decoder that MinaCodecFactory gives for one DummySession, and
 * collects each decoded message in a list. The factory is asked again on every read. So bytes left
 * over from one read must be kept per session for the next read to complete the message. Messages
 * come out as strings without the trailing "+".
 */
package com.galmera.modicustomer.util;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.DummySession;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.AbstractProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The dispatch socket's framing: the server ends each message with "+", reads split it or join several. */
public class ChunkedMessageDecoderTest {

    private final IoSession session = new DummySession();
    private final List<Object> messages = new ArrayList<Object>();
    /**
     * Records each decoded message in order; flush does nothing because no filter chain follows.
     */
    private final AbstractProtocolDecoderOutput out = new AbstractProtocolDecoderOutput() {
        @Override
        public void flush(org.apache.mina.core.filterchain.IoFilter.NextFilter nextFilter, IoSession s) {
        }

        @Override
        public void write(Object message) {
            messages.add(message);
        }
    };

    /** Each read asks the factory for the session's decoder, as MINA's codec filter does. */
    private void read(byte[] bytes) throws Exception {
        ProtocolDecoder decoder = new MinaCodecFactory().getDecoder(session);
        decoder.decode(session, IoBuffer.wrap(bytes), out);
    }

    @Test
    public void aMessageSplitOverReadsComesOutWhole() throws Exception {
        byte[] bytes = "{\"messages\":\"师傅到了\"}+".getBytes("UTF-8");
        // The first 15 bytes are 13 ASCII bytes and two of the three UTF-8 bytes of the first
        // Chinese character, so no message may appear yet.
        read(Arrays.copyOfRange(bytes, 0, 15));    // ends inside a character
        assertEquals(0, messages.size());
        read(Arrays.copyOfRange(bytes, 15, bytes.length));
        assertEquals(Arrays.<Object>asList("{\"messages\":\"师傅到了\"}"), messages);
    }

    @Test
    public void twoMessagesInOneReadComeOutApart() throws Exception {
        // Two "+"-terminated messages in one buffer must give two strings, in order, each without
        // its terminator.
        read("{\"Code\":\"200\"}+{\"code\":\"2\"}+".getBytes("UTF-8"));
        assertEquals(Arrays.<Object>asList("{\"Code\":\"200\"}", "{\"code\":\"2\"}"), messages);
    }
}
