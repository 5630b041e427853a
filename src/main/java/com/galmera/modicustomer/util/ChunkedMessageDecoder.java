/*
 * Decodes "+"-terminated UTF-8 text messages for an Apache MINA filter chain. decode drains each
 * incoming buffer and keeps its raw bytes in chunks. Once a read ends with "+", it joins every
 * held chunk, splits the text on "+" and writes each non-empty piece as a String, then clears
 * chunks. decode is synchronized because chunks carries state from one call to the next.
 */
package com.galmera.modicustomer.util;

import android.util.Log;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChunkedMessageDecoder implements ProtocolDecoder {

    private String pendingText = "";
    private List<byte[]> chunks = new ArrayList<byte[]>();

    @Override
    public synchronized void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        InputStream input = in.asInputStream();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n=input.read(buf)) !=-1) {
            baos.write(buf,0,n);
        }
        String str = baos.toString("UTF-8");
        // a message ends with "+"; anything else is a partial chunk
        chunks.add(baos.toByteArray());
        if (str.endsWith("+")) {
                int len = 0;
                for (int i = 0; i < chunks.size();i++){  //计算总长度
                    len += chunks.get(i).length;
                }
                byte[] result = new byte[len]; //构建目标byte数组，并设置其长度为总长度
                int bl = 0;
                for (int i = 0; i < chunks.size(); i++){
                    for (int b = 0; b < chunks.get(i).length;b++) {
                        result[bl] = chunks.get(i)[b];
                        bl++;
                    }
                }
                String trueStr = new String(result, "UTF-8");
                // One read may hold several messages: each "+" ends one.
                for (String message : trueStr.split("\\+")) {
                    if (message.length() > 0) {
                        out.write(message);
                    }
                }
                chunks.clear();
        }
    }

    @Override
    public void dispose(IoSession session) throws Exception {

    }

    @Override
    public void finishDecode(IoSession session, ProtocolDecoderOutput out) throws Exception {
        Log.e("asd","finish");
    }
}
