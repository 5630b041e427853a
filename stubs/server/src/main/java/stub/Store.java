// Part of the stand-in server for the app's HTTP API (the real servers can't be had).
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The server's state, all in memory: users, SMS codes, sessions, uploaded photos, documents, the fleet, orders,
 * pending payments and transaction notes. Code that changes several of these at once holds the Store's lock.
 */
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
        /** Money movements, oldest first (PurseBill keys). */
        final List<JSONObject> notes = new ArrayList<>();
    }

    /** An order, keyed as EsDriver reads it (lower case), plus its compensation/penalty/rating fields. */
    static final class Order {
        static final String[] KEYS = {
            "id", "docnum", "cartype", "ordertype", "appointdatetime", "flightnum", "cuscode", "telphone",
            "orderplace", "orderplace_point_x", "orderplace_point_y", "startaddress", "startaddress_point_x",
            "startaddress_point_y", "endaddress", "endaddress_point_x", "endaddress_point_y", "evaluatingprice",
            "evaluatingmileage", "adddatetime", "hackcode", "getdatetime", "startdatetime", "enddatetime", "realmileage",
            "actualtime", "realprice", "status", "statusnum", "payprice", "devicetype", "hackid", "caneldate",
            "canelmemo", "canelpersontype", "carno", "hackname", "carinfo", "headimage", "ordernum", "star",
            "hackconfrim", "cusconfirm",
            // not in EsDriver: driver's-cancel compensation, customer's-cancel penalty, payment so far, rating
            "iswy", "wyamount", "wytype", "ocrdstatusprocess", "penalty", "penaltypaid", "paidamount",
            "evaluationstatus", "starlevel"};
        /** What api/ordr/getlist gives (MyRoute's keys; each is an order key in lower case). */
        static final String[] ROUTE_KEYS = {
            "DocNum", "OrderType", "CarType", "AppointDateTime", "FlightNum", "CusCode", "TelPhone", "Orderplace",
            "Orderplace_Point_x", "Orderplace_Point_y", "StartAddress", "StartAddress_Point_x", "EndAddress",
            "EndAddress_Point_x", "EndAddress_Point_Y", "RealMileage", "ActualTime", "RealPrice", "PayPrice", "Status",
            "StatusNum", "DeviceType", "HackId", "CanelDate", "CanelMemo", "CanelPersonType", "IsWy", "WyAmount",
            "WyType", "OCRDStatusProcess", "AddDateTime", "StartDateTime", "EndDateTime", "EvaluationStatus", "StarLevel"};

        final Map<String, String> f = new LinkedHashMap<>();
        /** Driver positions recorded during the trip: {lat, lon}. */
        final List<double[]> track = new ArrayList<>();
        /** Chat lines, oldest first: {ToType, ChatDate, ChatContent}. */
        final List<JSONObject> chat = new ArrayList<>();

        Order() {
            for (String k : KEYS) f.put(k, "");
            f.put("iswy", "0");
            f.put("wyamount", "0");
            f.put("penalty", "0");
            f.put("paidamount", "0");
            f.put("evaluationstatus", "false");
        }

        String get(String key) { return f.get(key); }
        void set(String key, String value) { f.put(key, value == null ? "" : value); }
        String docnum() { return f.get("docnum"); }
        String status() { return f.get("statusnum"); }
        void status(String num, String text) { set("statusnum", num); set("status", text); }
        boolean inTrip() { return status().equals("3") && !get("startdatetime").isEmpty(); }
        boolean booked() { return get("ordertype").equals("1"); }
        /** Still to pay on a finished order, in fen. */
        long dueFen() { return fen(get("realprice")) - fen(get("paidamount")); }
        JSONObject toJson() { return new JSONObject(f); }

        JSONObject routeJson() {
            JSONObject o = new JSONObject();
            for (String k : ROUTE_KEYS) o.put(k, f.getOrDefault(k.toLowerCase(), ""));
            return o;
        }
    }

    /** A payment waiting for its provider: PayNum, TN, Type, PayAmount (fen), CusCode, DocNum, PayMode, Status. */
    static final class Payment {
        final Map<String, String> f = new LinkedHashMap<>();
        String get(String key) { return f.getOrDefault(key, ""); }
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

    final Fleet fleet;
    /** docnum → order, oldest first. */
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    /** UnionPay TN → PayNum. */
    private final Map<String, String> tns = new HashMap<>();
    private int nextOrderId = 1, nextSerial = 0, nextNoteId = 1;

    Store(Path uploadDir) throws IOException {
        this.uploadDir = uploadDir;
        Files.createDirectories(uploadDir);
        try (InputStream in = Store.class.getResourceAsStream("/documents.json")) {
            if (in == null) throw new IOException("documents.json missing from the class path");
            documents = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        fleet = new Fleet();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    static String now() { return LocalDateTime.now().format(TIME); }

    /** Yuan text ("12.5", "0") → fen; NumberFormatException (or ArithmeticException) when it is not an amount. */
    static long fen(String yuan) {
        if (yuan == null || yuan.isBlank()) return 0;
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    /** Fen → yuan text with two decimals ("12.50"). */
    static String yuan(long fen) { return BigDecimal.valueOf(fen, 2).toPlainString(); }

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
        String oldPhone = u.phone();
        byPhone.remove(oldPhone);
        u.set("MobilePhone", newPhone);
        byPhone.put(newPhone, u);
        for (Order o : orders.values()) {
            if (o.get("cuscode").equals(oldPhone)) { o.set("cuscode", newPhone); o.set("telphone", newPhone); }
        }
        for (Payment p : payments.values()) if (p.get("CusCode").equals(oldPhone)) p.f.put("CusCode", newPhone);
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

    // ---- orders ----

    /** A new order with its id, docnum ("DD" + yyyyMMddHHmmss + 3 digits) and time; not yet stored. */
    synchronized Order newOrder() {
        Order o = new Order();
        LocalDateTime t = LocalDateTime.now();
        o.set("id", String.valueOf(nextOrderId++));
        o.set("docnum", "DD" + t.format(STAMP) + String.format("%03d", nextSerial++ % 1000));
        o.set("adddatetime", t.format(TIME));
        orders.put(o.docnum(), o);
        return o;
    }

    synchronized Order order(String docnum) { return docnum == null ? null : orders.get(docnum); }

    /** The customer's orders, newest first. */
    synchronized List<Order> ordersOf(String phone) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.get("cuscode").equals(phone)) out.add(0, o);
        return out;
    }

    // ---- payments and notes ----

    /** Records a pending payment and gives it a PayNum ("PN" + time + 3 digits) and, for UnionPay, a 21-digit TN. */
    synchronized Payment newPayment(String type, long amountFen, String phone, String docnum, String mode) {
        Payment p = new Payment();
        String stamp = LocalDateTime.now().format(STAMP), serial = String.format("%03d", nextSerial++ % 1000);
        p.f.put("PayNum", "PN" + stamp + serial);
        p.f.put("TN", mode.equals(PAY_UNION) ? stamp + "0" + serial + String.format("%03d", RANDOM.nextInt(1000)) : "");
        p.f.put("Type", type);
        p.f.put("PayAmount", String.valueOf(amountFen));
        p.f.put("CusCode", phone);
        p.f.put("DocNum", docnum == null ? "" : docnum);
        p.f.put("PayMode", mode);
        p.f.put("Status", "0");
        p.f.put("AddDateTime", now());
        payments.put(p.get("PayNum"), p);
        if (!p.get("TN").isEmpty()) tns.put(p.get("TN"), p.get("PayNum"));
        return p;
    }

    synchronized Payment payment(String payNum, String tn) {
        if (payNum != null && !payNum.isEmpty()) return payments.get(payNum);
        return tn == null ? null : payments.get(tns.get(tn));
    }

    static final String PAY_WECHAT = "微信支付", PAY_ALI = "支付宝", PAY_UNION = "银联支付", PAY_BALANCE = "余额支付";

    /** Writes a transaction note; fen is signed from the customer's side (negative = paid out of pocket). */
    synchronized void note(User u, String typeName, long fen, String payMode, String payNum) {
        JSONObject n = new JSONObject();
        n.put("Id", String.valueOf(nextNoteId++));
        n.put("CusCode", u.phone());
        n.put("TypeName", typeName);
        n.put("Price", yuan(fen));
        n.put("PayModeName", payMode);
        n.put("PayNum", payNum == null ? "" : payNum);
        n.put("ClientTypeName", "乘客端");
        n.put("AddDateTime", now());
        n.put("PayStatus", "1");
        u.notes.add(n);
    }

    /** Pays up to maxFen of the order's due amount from the customer's balance; answers the fen paid. */
    synchronized long payFromBalance(Order o, User u, long maxFen) {
        long pay = Math.min(Math.min(maxFen, o.dueFen()), fen(u.get("Amount")));
        if (pay <= 0) return 0;
        u.set("Amount", yuan(fen(u.get("Amount")) - pay));
        note(u, "行程支付", -pay, PAY_BALANCE, o.docnum());
        creditOrder(o, pay);
        return pay;
    }

    /** Adds a payment to the order; a fully paid order becomes status 5. */
    synchronized void creditOrder(Order o, long fen) {
        o.set("paidamount", yuan(fen(o.get("paidamount")) + fen));
        if (o.dueFen() <= 0 && o.status().equals("4")) {
            o.status("5", "已完成");
            o.set("payprice", o.get("paidamount"));
        }
    }
}
