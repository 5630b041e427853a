// Part of the stand-in server for the app's HTTP API (the real servers can't be had).
package stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One HTTP request, read fully: normalised path, query and form fields, uploaded files, reply headers. */
final class Req {
    static final int MAX_BODY = 20 << 20;

    /** A file part of a multipart body. */
    record Part(String fileName, String contentType, byte[] bytes) {}

    final HttpExchange ex;
    final String method;
    /** Lower-cased, without leading/trailing slashes: "api/ocrd/login". */
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();
    /** The raw body (the WeChat stand-in reads XML from it). */
    final byte[] body;
    /** Headers to send with the answer (e.g. Set-Cookie). */
    final List<String[]> replyHeaders = new ArrayList<>();

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = normalise(ex.getRequestURI());
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
        body = readBody(ex.getRequestBody());
        String type = header("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        if (lower.startsWith("multipart/form-data")) {
            String boundary = typeParam(type, "boundary");
            if (boundary == null) throw new IOException("multipart without boundary");
            parseMultipart(body, boundary);
        } else if (body.length > 0 && !lower.contains("xml") && body[0] != '<') { // XML goes to the WeChat stand-in as it is
            String cs = typeParam(type, "charset");
            parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), cs == null ? StandardCharsets.UTF_8 : Charset.forName(cs));
        }
    }

    String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    /** A field, trimmed; null when absent. */
    String param(String name) {
        String v = params.get(name);
        return v == null ? null : v.trim();
    }

    boolean has(String name) { return params.containsKey(name); }

    void replyHeader(String name, String value) { replyHeaders.add(new String[] {name, value}); }

    /** "//API/Ocrd/Login/" and "api/ocrd/login" both give "api/ocrd/login". */
    static String normalise(URI uri) {
        String p = uri.getRawPath() == null ? "" : uri.getRawPath();
        // "//api/x" parses as authority "api" + path "/x"; put it back together.
        if (uri.getScheme() == null && uri.getRawAuthority() != null) p = uri.getRawAuthority() + p;
        p = URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase();
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new IOException("body too large");
        }
        return out.toByteArray();
    }

    private static final Pattern TYPE_PARAM = Pattern.compile(";\\s*([\\w-]+)\\s*=\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^;\\s]*)");

    /** A parameter of a header value such as Content-Type or Content-Disposition (quoted or not). */
    static String typeParam(String headerValue, String name) {
        if (headerValue == null) return null;
        Matcher m = TYPE_PARAM.matcher(headerValue);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(name)) {
                return m.group(3) != null ? m.group(3).replaceAll("\\\\(.)", "$1") : m.group(2);
            }
        }
        return null;
    }

    private void parseUrlEncoded(String s, Charset cs) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, cs), URLDecoder.decode(v, cs));
        }
    }

    /** RFC 7578 body: parts separated by "--boundary", each with headers, a blank line and content. */
    private void parseMultipart(byte[] body, String boundary) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IOException("multipart boundary not found");
        pos += delim.length;
        while (true) {
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') return; // closing delimiter
            int lineEnd = indexOf(body, new byte[] {'\r', '\n'}, pos);
            if (lineEnd < 0) throw new IOException("truncated multipart body");
            int headEnd = indexOf(body, new byte[] {'\r', '\n', '\r', '\n'}, lineEnd);
            int start;
            String head;
            if (headEnd == lineEnd) { // part without headers
                head = "";
                start = lineEnd + 4;
            } else if (headEnd < 0) {
                throw new IOException("truncated multipart part");
            } else {
                head = new String(body, lineEnd + 2, headEnd - lineEnd - 2, StandardCharsets.UTF_8);
                start = headEnd + 4;
            }
            int end = indexOf(body, nextDelim, start);
            if (end < 0) throw new IOException("unterminated multipart part");
            addPart(head, java.util.Arrays.copyOfRange(body, start, end));
            pos = end + nextDelim.length;
        }
    }

    private void addPart(String head, byte[] content) {
        String disposition = null, type = null;
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (name.equalsIgnoreCase("Content-Disposition")) disposition = value;
            else if (name.equalsIgnoreCase("Content-Type")) type = value;
        }
        String name = typeParam(disposition, "name");
        if (name == null) return;
        String fileName = typeParam(disposition, "filename");
        if (fileName != null) {
            files.put(name, new Part(fileName, type, content));
        } else {
            String cs = typeParam(type, "charset");
            params.put(name, new String(content, cs == null ? StandardCharsets.UTF_8 : Charset.forName(cs)));
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
