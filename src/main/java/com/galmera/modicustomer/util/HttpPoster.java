/*
 * Sends an XML body in a blocking HTTP POST and returns the reply body as UTF-8 text. postXml
 * writes the whole body, reads the normal or error stream to its end, and releases the connection
 * in finally. Every failure path ends in an empty string, so callers test the text instead of
 * catching an exception.
 */
package com.galmera.modicustomer.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步 POST 一段 XML（微信支付的统一下单等），返回应答的正文。会阻塞，只能在子线程里调用
 */
public class HttpPoster {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 20000;

    /**
     * Posts xml as text/xml (UTF-8) to url and returns the response body as text, also for an
     * error status. On a network failure it returns "" (never null), which parses as no XML.
     */
    public static String postXml(String xml, String url) {
        HttpURLConnection connection = null;
        try {
            // Encoding first gives the exact byte count that fixed-length streaming needs before
            // the output stream is opened.
            byte[] body = xml.getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // This sends a Content-Length header and streams without buffering the body, but the
            // bytes written must match body.length exactly.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            // For a status of 400 or more getInputStream throws, so the error stream is read to
            // keep the server's error text.
            InputStream in = connection.getResponseCode() >= 400
                    ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                return "";
            }
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
