package net.tsz.afinal.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for afinal's AjaxParams (afinal is not served by any registry): the fields of a
 * request in the order they were put, sent as a form, or as multipart when a field holds a file.
 */
public class AjaxParams {

    private static final String BOUNDARY = "----AjaxParamsBoundary7d93a1";

    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();
    private final Map<String, InputStream> fileParams = new LinkedHashMap<String, InputStream>();
    private final Map<String, String> fileNames = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, InputStream stream, String fileName) {
        fileParams.put(key, stream);
        fileNames.put(key, fileName);
    }

    public String getContentType() {
        return fileParams.isEmpty() ? "application/x-www-form-urlencoded; charset=UTF-8"
                : "multipart/form-data; boundary=" + BOUNDARY;
    }

    /** Writes the body that getContentType() names. */
    public void writeTo(OutputStream out) throws IOException {
        if (fileParams.isEmpty()) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            out.write(body.toString().getBytes("UTF-8"));
            return;
        }
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"\r\n\r\n" + (entry.getValue() == null ? "" : entry.getValue()) + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, InputStream> entry : fileParams.entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"; filename=\"" + fileNames.get(entry.getKey())
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            byte[] buffer = new byte[4096];
            for (int n; (n = entry.getValue().read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            entry.getValue().close();
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
    }
}
