// Part of the stand-in server for the app's HTTP API (the real servers can't be had).
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** The server's state, all in memory: users, SMS codes, sessions, uploaded photos, documents. */
final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern UPLOAD_NAME = Pattern.compile("[0-9a-f]{8,64}\\.jpg");

    /** A customer account; every field is text, keyed as the app reads it. */
    static final class User {
        final Map<String, String> f = new LinkedHashMap<>();

        String get(String key) { return f.get(key); }
        void set(String key, String value) { f.put(key, value == null ? "" : value); }
        String phone() { return f.get("MobilePhone"); }
        String token() { return f.get("Token"); }
        JSONObject toJson() { return new JSONObject(f); }
    }

    static final String[] ADDRESS_KEYS = {
        "FamilyAddress", "FamilyAddress_Point_x", "FamilyAddress_Point_y",
        "CompanyAddress", "CompanyAddress_Point_x", "CompanyAddress_Point_y"};

    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    /** Last code sent per phone (what the SMS stand-in shows). */
    private final Map<String, String> smsSent = new HashMap<>();
    /** Codes not used yet, per phone (the last one sent only). */
    private final Map<String, String> pendingCodes = new HashMap<>();
    /** Session value → phone at login time. Not checked yet; kept for later use. */
    private final Map<String, String> sessions = new HashMap<>();
    private final JSONArray documents;
    private final Path uploadDir;
    private int nextUserId = 10001;

    Store(Path uploadDir) throws IOException {
        this.uploadDir = uploadDir;
        Files.createDirectories(uploadDir);
        try (InputStream in = Store.class.getResourceAsStream("/documents.json")) {
            if (in == null) throw new IOException("documents.json missing from the class path");
            documents = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- SMS codes ----

    synchronized String sendCode(String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        smsSent.put(phone, code);
        pendingCodes.put(phone, code);
        System.out.println("[sms] " + phone + " <- " + code);
        return code;
    }

    synchronized String lastSms(String phone) { return smsSent.get(phone); }

    /** True and used up when code is the last one sent to phone and not used before. */
    synchronized boolean useCode(String phone, String code) {
        String expected = pendingCodes.get(phone);
        if (expected == null || code == null || !expected.equals(code)) return false;
        pendingCodes.remove(phone);
        return true;
    }

    // ---- users ----

    synchronized User userByPhone(String phone) { return phone == null ? null : byPhone.get(phone); }

    synchronized User userByToken(String token) {
        return token == null || token.isEmpty() ? null : byToken.get(token);
    }

    /** Finds or creates the phone's user and gives it a new token. */
    synchronized User login(String phone) {
        User u = byPhone.get(phone);
        if (u == null) {
            u = new User();
            u.set("Id", String.valueOf(nextUserId++));
            u.set("Token", "");
            u.set("Amount", "0");
            u.set("MobilePhone", phone);
            u.set("ClientSignCode", randomHex(16));
            u.set("DepositAmount", "0");
            u.set("Deposit", "0");
            u.set("Nickname", phone);
            u.set("Photo", "");
            for (String k : ADDRESS_KEYS) u.set(k, "");
            u.set("IsDriver", "否");
            u.set("IsVip", "否");
            byPhone.put(phone, u);
        }
        byToken.remove(u.token());
        u.set("Token", randomHex(16));
        byToken.put(u.token(), u);
        return u;
    }

    synchronized String newSession(User u) {
        String value = randomHex(16);
        sessions.put(value, u.phone());
        return value;
    }

    synchronized void update(User u, String key, String value) { u.set(key, value); }

    /** Moves the account to newPhone; false when another user has that phone. */
    synchronized boolean changePhone(User u, String newPhone) {
        User other = byPhone.get(newPhone);
        if (other != null && other != u) return false;
        byPhone.remove(u.phone());
        u.set("MobilePhone", newPhone);
        byPhone.put(newPhone, u);
        return true;
    }

    synchronized JSONObject userJson(User u) { return u.toJson(); }

    // ---- uploads ----

    /** Stores the bytes and answers the path the app gets back ("upload/<name>.jpg"). */
    String saveUpload(byte[] bytes) throws IOException {
        String name = randomHex(12) + ".jpg";
        Files.write(uploadDir.resolve(name), bytes);
        return "upload/" + name;
    }

    /** The stored bytes of "<name>.jpg", or null. */
    byte[] readUpload(String name) throws IOException {
        if (!UPLOAD_NAME.matcher(name).matches()) return null;
        Path p = uploadDir.resolve(name);
        return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
    }

    // ---- documents ----

    /** The documents of one kind, as the app reads them (Title, Url, Html, Img, AddDateTime). */
    JSONArray documents(String kind) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < documents.length(); i++) {
            JSONObject d = documents.getJSONObject(i);
            if (!d.getString("Kind").equals(kind)) continue;
            JSONObject o = new JSONObject();
            for (String k : new String[] {"Title", "Url", "Html", "Img", "AddDateTime"}) o.put(k, d.optString(k, ""));
            out.put(o);
        }
        return out;
    }

    /** A document by its Id, or null. */
    JSONObject document(String id) {
        for (int i = 0; i < documents.length(); i++) {
            JSONObject d = documents.getJSONObject(i);
            if (d.optString("Id").equals(id)) return d;
        }
        return null;
    }
}
