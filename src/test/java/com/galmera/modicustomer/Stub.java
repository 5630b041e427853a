package com.galmera.modicustomer;

import com.galmera.modicustomer.activity.AddressSearchActivity;
import com.galmera.modicustomer.activity.MainActivity;
import com.galmera.modicustomer.activity.VerifyActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

/** What a test does beside the app: talks to the stub server as the SMS gateway or the server's staff. */
public final class Stub {

    private static final Random random = new Random();

    public static String newPhone() {
        return "139" + String.format("%08d", random.nextInt(100000000));
    }

    /** The last code the SMS stand-in "sent" to this phone. */
    public static String sms(String phone) {
        return call("GET", "stub/sms?phone=" + phone, null, null);
    }

    /** Posts form fields (key, value, ...) to the stub server and parses its JSON answer. */
    public static JSONObject post(String path, String token, String... fields) {
        StringBuilder body = new StringBuilder();
        try {
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            return new JSONObject(call("POST", path, token, body.toString()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String call(String method, String path, String token, String body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("https://api.app.example/" + path).openConnection();
            conn.setRequestMethod(method);
            if (token != null) {
                conn.setRequestProperty("Token", token);
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.getOutputStream().write(body.getBytes("UTF-8"));
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** An account made through the API, before the app logs in with it: its token. */
    public static String signUp(String number) throws Exception {
        post("api/ocrd/validcode", null, "MobilePhone", number, "ReqCode", "");
        return post("api/ocrd/login", null, "MobilePhone", number, "Code", sms(number)).getJSONObject("Data").getString("Token");
    }

    /** Pays a pending payment as the provider's notify would; the page is the Alipay stand-in's. */
    public static void payPage(String page) {
        java.util.regex.Matcher paynum = java.util.regex.Pattern.compile("交易号：(\\w+)").matcher(page);
        paynum.find();
        call("POST", "stub/pay", null, "paynum=" + paynum.group(1));
    }

    /** Logs in through the app's own screens: the main screen's menu header, Register, Verify. */
    public static void login(Phone phone, String number) {
        phone.launch();
        phone.waitFor(MainActivity.class, 10000);
        phone.tap("view_menu");
        phone.tap("v_to_personal");
        register(phone, number);
    }

    /** From the register screen: agree, the phone, the code from the SMS stand-in, back to the main screen. */
    public static void register(Phone phone, String number) {
        phone.tap("i_choose");
        phone.type("e_phone", number);
        phone.tap("t_next");
        phone.waitFor(VerifyActivity.class, 10000);
        typeCode(phone, sms(number));
        phone.waitFor(MainActivity.class, 10000);
    }

    /** The driver, played through the stub server's driver endpoints: action, docnum, then field pairs. */
    public static JSONObject driver(String action, String docnum, String... fields) {
        String[] all = new String[fields.length + 2];
        all[0] = "docnum";
        all[1] = docnum;
        System.arraycopy(fields, 0, all, 2, fields.length);
        return post("stub/driver/" + action, null, all);
    }

    /** Credits the user's balance as a paid WeChat top-up would (Type 102, fen). */
    public static void credit(String number, String token, String fen) throws Exception {
        String payNum = post("api/paytn/AddWeChatPayLog", token, "ClientType", "1", "Type", "102",
                "PayAmount", fen, "CusCode", number).getJSONObject("Data").getString("PayNum");
        call("POST", "stub/pay", null, "paynum=" + payNum);
    }

    /** Places an order over the dispatch socket as the app does (booked when appoint is a time): the order. */
    public static JSONObject order(String number, String appoint) throws Exception {
        JSONObject call = new JSONObject().put("socketkey", "CallCar").put("OrderType", appoint.isEmpty() ? "0" : "1")
                .put("CusCode", number).put("CarType", "经济型").put("AppointDateTime", appoint).put("FlightNum", "")
                .put("StartAddress", "天府广场").put("StartAddress_Point_x", "30.6574").put("StartAddress_Point_y", "104.0659")
                .put("EndAddress", "春熙路").put("EndAddress_Point_x", "30.6537").put("EndAddress_Point_y", "104.0786")
                .put("Orderplace", "天府广场").put("Orderplace_Point_x", "30.6574").put("Orderplace_Point_y", "104.0659")
                .put("EvaluatingPrice", "");
        return socket(call);
    }

    /** One request over the dispatch socket: the answer's Data. */
    public static JSONObject socket(JSONObject request) throws Exception {
        Socket socket = new Socket("cmd.appserver.example", 6505);
        try {
            socket.getOutputStream().write((request + "#end#").getBytes("UTF-8"));
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            for (int b; (b = socket.getInputStream().read()) != '+'; ) {
                answer.write(b);
            }
            return new JSONObject(answer.toString("UTF-8")).getJSONObject("Data");
        } finally {
            socket.close();
        }
    }

    /** An order taken and driven to its end by the driver, finished and unpaid at this fee. */
    public static String finishedTrip(String number, String fee) throws Exception {
        String docnum = order(number, "").getString("docnum");
        driver("accept", docnum);
        driver("arrive", docnum);
        driver("start", docnum);
        driver("move", docnum, "lat", "30.6560", "lon", "104.0700");
        driver("finish", docnum, "fee", fee);
        return docnum;
    }

    /** The user's newest order (DocNum, StatusNum...), from the trip list. */
    public static JSONObject lastOrder(String number, String token) throws Exception {
        return post("api/ordr/getlist", token, "MobilePhone", number, "Page", "1", "Rows", "1")
                .getJSONArray("Data").getJSONObject(0);
    }

    /** Picks the end point by searching the places of the city, back on the main screen. */
    public static void pickEnd(Phone phone, String keyword) {
        phone.tap("t_end_point");
        phone.waitFor(AddressSearchActivity.class, 5000);
        phone.type("e_point", keyword);
        phone.settle(2000);
        phone.item("listview", 0);
        phone.waitFor(MainActivity.class, 5000);
        phone.settle(1000);
    }

    public static void typeCode(Phone phone, String code) {
        for (int i = 0; i < 4; i++) {
            phone.type("e_number_" + (i + 1), code.substring(i, i + 1));
        }
    }
}
