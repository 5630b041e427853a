// Part of the stand-in server for the app's dispatch socket (the real servers can't be had).
package stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The dispatch socket (TCP): requests are JSON + "#end#", answers and pushes are JSON + "+". Also plays the driver:
 * POST /stub/driver/&lt;action&gt; changes an order and pushes the event to the customer's latest connection.
 */
final class Dispatch {
    private static final byte[] END = "#end#".getBytes(StandardCharsets.UTF_8);
    private static final int MAX_MESSAGE = 1 << 20;
    /** Pause after each message sent, so that two messages do not reach the app in one read (its decoder needs that). */
    private static final long GAP_MS = 40;
    private static final DateTimeFormatter APPOINT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Speed used for the driver's time to the pickup. */
    private static final double CITY_KMH = 30;

    /** A socket request: answers Data. Called with the Store's lock held. */
    private interface Handler { Object call(JSONObject m, Conn c) throws Api.Fail; }

    /** One client connection; phone is set once a request names the customer. */
    private static final class Conn {
        final Socket socket;
        volatile String phone;

        Conn(Socket socket) { this.socket = socket; }

        /** Sends JSON + "+". A "+" inside the JSON is written as \u002b, so that the only "+" ends the message. */
        synchronized boolean send(JSONObject msg) {
            byte[] b = (msg.toString().replace("+", "\\u002b") + "+").getBytes(StandardCharsets.UTF_8);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(b);
                out.flush();
                Thread.sleep(GAP_MS);
                return true;
            } catch (IOException e) {
                System.out.println("[socket] send failed: " + e);
                return false;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return true;
            }
        }
    }

    private final Store store;
    private final Fleet fleet;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Customer phone → its latest connection. */
    private final Map<String, Conn> online = new ConcurrentHashMap<>();
    /** Customer phone → last uploaded position {address, point_x, point_y, time}. */
    private final Map<String, JSONObject> positions = new ConcurrentHashMap<>();
    private ServerSocket server;

    Dispatch(Store store) {
        this.store = store;
        this.fleet = store.fleet;
        handlers.put("HeartBit", this::heartBit);
        handlers.put("UploadCoordinates", this::uploadCoordinates);
        handlers.put("GetNearDriver", this::nearDrivers);
        handlers.put("EstimateTime", this::estimate);
        handlers.put("CallCar", this::callCar);
        handlers.put("CanelOrder", this::cancelOrder);
        handlers.put("getCustomOrder", this::customOrder);
        handlers.put("WaitStartOrder", this::waitStartOrder);
        handlers.put("GetWaitingTime", this::waitingTime);
        handlers.put("callCustomOrDirver", this::callDriver);
        handlers.put("chart", this::chat);
        handlers.put("ConfrimPayByCus", this::confirmPay);
    }

    // ---- the socket ----

    void start(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(port));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    s.setTcpNoDelay(true);
                    Thread c = new Thread(() -> serve(new Conn(s)), "socket-" + s.getPort());
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    if (!server.isClosed()) System.out.println("[socket] accept failed: " + e);
                }
            }
        }, "socket-accept");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        try { if (server != null) server.close(); } catch (IOException ignored) { /* closing anyway */ }
    }

    /** Reads messages ending with "#end#" (split across reads or several in one) until the client closes. */
    private void serve(Conn c) {
        System.out.println("[socket] connected " + c.socket.getRemoteSocketAddress());
        try (Socket s = c.socket) {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                pending.write(buf, 0, n);
                byte[] all = pending.toByteArray();
                int start = 0;
                for (int end; (end = Req.indexOf(all, END, start)) >= 0; start = end + END.length) {
                    String text = new String(all, start, end - start, StandardCharsets.UTF_8).trim();
                    if (!text.isEmpty()) handle(c, text);
                }
                pending.reset();
                pending.write(all, start, all.length - start);
                if (pending.size() > MAX_MESSAGE) throw new IOException("message without #end# too long");
            }
        } catch (IOException e) {
            System.out.println("[socket] " + e);
        } finally {
            if (c.phone != null) online.remove(c.phone, c);
            System.out.println("[socket] closed " + c.socket.getRemoteSocketAddress() + (c.phone == null ? "" : " (" + c.phone + ")"));
        }
    }

    private void handle(Conn c, String text) {
        JSONObject m;
        try {
            m = new JSONObject(text);
        } catch (JSONException e) {
            System.out.println("[socket] not JSON, ignored: " + text);
            return;
        }
        String key = m.optString("socketkey");
        JSONObject answer = new JSONObject().put("returnkey", key);
        try {
            Handler h = handlers.get(key);
            if (h == null) throw new Api.Fail("404", "未知的请求：" + key);
            Object data;
            synchronized (store) { data = h.call(m, c); }
            answer.put("Code", "200").put("Data", data == null ? JSONObject.NULL : data);
        } catch (Api.Fail f) {
            answer.put("Code", f.code).put("Message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            answer.put("Code", "500").put("Message", "服务器繁忙，请稍后再试");
        }
        System.out.println("[socket] " + key + (c.phone == null ? "" : " (" + c.phone + ")") + " -> "
            + answer.getString("Code") + (answer.has("Message") ? " " + answer.getString("Message") : ""));
        c.send(answer);
    }

    /** The connection now belongs to the customer: pushes for the customer's orders go to it. */
    private void bind(Conn c, String phone) {
        if (phone == null || phone.isEmpty() || phone.equals(c.phone)) return;
        if (c.phone != null) online.remove(c.phone, c);
        c.phone = phone;
        online.put(phone, c);
    }

    /** Sends a push to the customer's latest connection; false when the customer is not connected. */
    private boolean push(String phone, JSONObject msg) {
        Conn c = online.get(phone);
        boolean sent = c != null && c.send(msg);
        System.out.println("[socket] push " + msg.optString("socketkey") + "-" + msg.optString("code") + " to " + phone
            + (sent ? "" : " dropped: not connected"));
        return sent;
    }

    // ---- helpers ----

    private static String str(JSONObject m, String key) { return m.optString(key, "").trim(); }

    private static String required(JSONObject m, String key, String message) throws Api.Fail {
        String v = str(m, key);
        if (v.isEmpty()) throw new Api.Fail("400", message);
        return v;
    }

    private static double coord(String v, boolean lat) throws Api.Fail {
        try {
            double d = Double.parseDouble(v);
            if (Math.abs(d) <= (lat ? 90 : 180)) return d;
        } catch (NumberFormatException | NullPointerException ignored) {
            // refused below
        }
        throw new Api.Fail("400", "位置信息无效，请重新定位");
    }

    private static String num(double d) { return BigDecimal.valueOf(d).toPlainString(); }

    private Store.Order order(String docnum) throws Api.Fail {
        Store.Order o = store.order(docnum);
        if (o == null) throw new Api.Fail("404", "订单不存在");
        return o;
    }

    /** The order must be the connection's customer's, when the connection has named one. */
    private static void own(Conn c, Store.Order o) throws Api.Fail {
        if (c != null && c.phone != null && !c.phone.equals(o.get("cuscode"))) throw new Api.Fail("403", "无权操作该订单");
    }

    /** A customer's order that the main screen shows: waiting, driver coming or arrived, in trip, unpaid. */
    private static boolean current(Store.Order o) {
        String s = o.status();
        return s.equals("3") || s.equals("4") || (!o.booked() && (s.equals("1") || s.equals("2")));
    }

    private static double startLat(Store.Order o) { return Double.parseDouble(o.get("startaddress_point_x")); }
    private static double startLon(Store.Order o) { return Double.parseDouble(o.get("startaddress_point_y")); }

    private static double trackKm(Store.Order o) {
        double km = 0;
        for (int i = 1; i < o.track.size(); i++) {
            double[] a = o.track.get(i - 1), b = o.track.get(i);
            km += Fleet.km(a[0], a[1], b[0], b[1]);
        }
        return km;
    }

    private Fleet.CarType carType(Store.Order o) {
        Fleet.CarType t = fleet.carType(o.get("cartype"));
        return t == null ? fleet.defaultType() : t;
    }

    private void freeDriver(Store.Order o) {
        Fleet.Driver d = fleet.driver(o.get("hackid"));
        if (d != null && o.docnum().equals(d.busyWith)) d.busyWith = null;
    }

    private static JSONObject chatLine(String toType, String text) {
        return new JSONObject().put("ToType", toType).put("ChatDate", Store.now()).put("ChatContent", text);
    }

    // ---- socket requests ----

    private Object heartBit(JSONObject m, Conn c) {
        bind(c, str(m, "phone"));
        return "";
    }

    private Object uploadCoordinates(JSONObject m, Conn c) throws Api.Fail {
        String phone = required(m, "phone", "参数不完整：phone");
        coord(str(m, "point_x"), true);
        coord(str(m, "point_y"), false);
        bind(c, phone);
        positions.put(phone, new JSONObject().put("address", str(m, "address")).put("point_x", str(m, "point_x"))
            .put("point_y", str(m, "point_y")).put("time", Store.now()));
        return "";
    }

    private Object nearDrivers(JSONObject m, Conn c) throws Api.Fail {
        double lat = coord(str(m, "point_x"), true), lon = coord(str(m, "point_y"), false);
        String type = str(m, "CarType");
        if (!type.isEmpty() && fleet.carType(type) == null) throw new Api.Fail("400", "不支持的车型：" + type);
        JSONArray out = new JSONArray();
        for (Fleet.Driver d : fleet.freeNear(type, lat, lon, Fleet.NEAR_KM)) {
            out.put(new JSONObject().put("id", d.id()).put("mobilephone", d.phone()).put("hackname", d.name())
                .put("currentpoint_x", num(d.lat)).put("currentpoint_y", num(d.lon)).put("point_datetime", d.pointTime)
                .put("km", Fleet.kmText(Fleet.km(lat, lon, d.lat, d.lon))));
        }
        return out;
    }

    /** FeeEstimate: the trip length is not sent, so the nearest free driver's distance stands in for it. */
    private Object estimate(JSONObject m, Conn c) throws Api.Fail {
        double lat = coord(str(m, "StartAddressX"), true), lon = coord(str(m, "StartAddressY"), false);
        String label = str(m, "OrderType");
        Fleet.CarType t = label.isEmpty() ? fleet.defaultType() : fleet.carType(label);
        if (t == null) throw new Api.Fail("400", "不支持的车型：" + label);
        Fleet.Driver d = fleet.nearestFree(t.label(), lat, lon);
        if (d == null) throw new Api.Fail("404", "附近暂无空闲的" + t.label() + "车辆");
        double km = Fleet.km(lat, lon, d.lat, d.lon);
        long ours = t.fareFen(km);
        JSONObject fe = new JSONObject().put("modi", Store.yuan(ours))
            .put("moneyNormal", Store.yuan(fleet.carType(fleet.normalType).fareFen(km)))
            .put("moneyComfor", Store.yuan(fleet.carType(fleet.comfortType).fareFen(km)));
        for (Map.Entry<String, BigDecimal> e : fleet.companies.entrySet()) {
            fe.put(e.getKey(), Store.yuan(e.getValue().multiply(BigDecimal.valueOf(ours))
                .setScale(0, java.math.RoundingMode.HALF_UP).longValue()));
        }
        return fe;
    }

    private Object callCar(JSONObject m, Conn c) throws Api.Fail {
        String phone = required(m, "CusCode", "请先登录");
        if (store.userByPhone(phone) == null) throw new Api.Fail("401", "请先登录");
        bind(c, phone);
        String typeLabel = required(m, "CarType", "请选择车型");
        Fleet.CarType type = fleet.carType(typeLabel);
        if (type == null) throw new Api.Fail("400", "不支持的车型：" + typeLabel);
        String orderType = str(m, "OrderType");
        if (!orderType.equals("0") && !orderType.equals("1")) throw new Api.Fail("400", "订单类型不正确");
        String appoint = "";
        if (orderType.equals("1")) {
            appoint = required(m, "AppointDateTime", "请选择预约用车时间");
            try {
                if (LocalDateTime.parse(appoint, APPOINT).isBefore(LocalDateTime.now())) {
                    throw new Api.Fail("400", "预约时间已过，请重新选择");
                }
            } catch (DateTimeParseException e) {
                throw new Api.Fail("400", "预约时间格式不正确");
            }
        } else {
            for (Store.Order o : store.ordersOf(phone)) {
                if (current(o)) throw new Api.Fail("400", "您有正在进行中的订单");
            }
        }
        String start = required(m, "StartAddress", "请选择上车地点");
        double sLat = coord(str(m, "StartAddress_Point_x"), true), sLon = coord(str(m, "StartAddress_Point_y"), false);
        String end = required(m, "EndAddress", "请选择目的地");
        coord(str(m, "EndAddress_Point_x"), true);
        coord(str(m, "EndAddress_Point_y"), false);
        String price = str(m, "EvaluatingPrice");
        try {
            price = Store.yuan(Store.fen(price));
        } catch (NumberFormatException | ArithmeticException e) {
            price = "";
        }
        if (price.isEmpty() || price.startsWith("-")) { // no usable estimate sent: make one as EstimateTime does
            Fleet.Driver d = fleet.nearestFree(type.label(), sLat, sLon);
            price = Store.yuan(type.fareFen(d == null ? 0 : Fleet.km(sLat, sLon, d.lat, d.lon)));
        }

        Store.Order o = store.newOrder();
        o.set("cartype", type.label());
        o.set("ordertype", orderType);
        o.set("appointdatetime", appoint);
        o.set("flightnum", str(m, "FlightNum"));
        o.set("cuscode", phone);
        o.set("telphone", phone);
        boolean place = !str(m, "Orderplace").isEmpty();
        o.set("orderplace", place ? str(m, "Orderplace") : start);
        o.set("orderplace_point_x", place ? str(m, "Orderplace_Point_x") : str(m, "StartAddress_Point_x"));
        o.set("orderplace_point_y", place ? str(m, "Orderplace_Point_y") : str(m, "StartAddress_Point_y"));
        o.set("startaddress", start);
        o.set("startaddress_point_x", str(m, "StartAddress_Point_x"));
        o.set("startaddress_point_y", str(m, "StartAddress_Point_y"));
        o.set("endaddress", end);
        o.set("endaddress_point_x", str(m, "EndAddress_Point_x"));
        o.set("endaddress_point_y", str(m, "EndAddress_Point_y"));
        o.set("evaluatingprice", price);
        o.set("devicetype", "Android");
        o.status("1", "等待接单");
        System.out.println("[dispatch] order " + o.docnum() + " (" + type.label() + (o.booked() ? ", booked " + appoint : "")
            + ") by " + phone + ": " + start + " -> " + end);
        return o.toJson();
    }

    private Object cancelOrder(JSONObject m, Conn c) throws Api.Fail {
        String phone = required(m, "CusCode", "请先登录");
        Store.Order o = order(required(m, "DocNum", "参数不完整：DocNum"));
        if (!o.get("cuscode").equals(phone)) throw new Api.Fail("403", "无权操作该订单");
        bind(c, phone);
        switch (o.status()) {
            case "-1", "-2" -> throw new Api.Fail("400", "订单已取消");
            case "4", "5" -> throw new Api.Fail("400", "行程已结束，无法取消");
            default -> { }
        }
        if (o.inTrip()) throw new Api.Fail("400", "行程已开始，无法取消");
        boolean accepted = !o.status().equals("1");
        o.status("-1", "乘客已取消");
        o.set("caneldate", Store.now());
        o.set("canelpersontype", "乘客");
        o.set("canelmemo", "乘客取消订单");
        if (accepted) {
            freeDriver(o);
            o.set("penalty", Store.yuan(carType(o).penaltyFen()));
            o.set("penaltypaid", "0");
        }
        return o.toJson();
    }

    private Object customOrder(JSONObject m, Conn c) throws Api.Fail {
        String phone = required(m, "phone", "参数不完整：phone");
        bind(c, phone);
        JSONArray out = new JSONArray();
        for (Store.Order o : store.ordersOf(phone)) if (current(o)) out.put(o.toJson());
        return out;
    }

    private Object waitStartOrder(JSONObject m, Conn c) throws Api.Fail {
        String phone = required(m, "CusCode", "参数不完整：CusCode");
        bind(c, phone);
        JSONArray out = new JSONArray();
        for (Store.Order o : store.ordersOf(phone)) {
            if (o.booked() && (o.status().equals("1") || o.status().equals("2"))) out.put(o.toJson());
        }
        return out;
    }

    private Object waitingTime(JSONObject m, Conn c) throws Api.Fail {
        Store.Order o = order(required(m, "docnum", "参数不完整：docnum"));
        own(c, o);
        if (o.status().equals("3")) return new JSONObject().put("estimatedarrivaltime", "0");
        if (!o.status().equals("2")) throw new Api.Fail("400", o.status().equals("1") ? "暂无司机接单" : "订单已不在等待司机状态");
        Fleet.Driver d = fleet.driver(o.get("hackid"));
        double km = Fleet.km(d.lat, d.lon, startLat(o), startLon(o));
        long minutes = Math.max(1, (long) Math.ceil(km / CITY_KMH * 60));
        return new JSONObject().put("estimatedarrivaltime", String.valueOf(minutes));
    }

    private Object callDriver(JSONObject m, Conn c) throws Api.Fail {
        Store.Order o = order(required(m, "OrderNumber", "参数不完整：OrderNumber"));
        own(c, o);
        if (o.get("hackcode").isEmpty()) throw new Api.Fail("400", "暂无司机接单");
        System.out.println("[dispatch] customer " + o.get("cuscode") + " calls driver " + o.get("hackname") + " ("
            + o.get("hackcode") + ") about " + o.docnum());
        return "";
    }

    private Object chat(JSONObject m, Conn c) throws Api.Fail {
        Store.Order o = order(required(m, "docnum", "参数不完整：docnum"));
        own(c, o);
        String text = required(m, "messages", "消息内容不能为空");
        if (!str(m, "totypeperson").equals("1")) throw new Api.Fail("400", "消息类型不正确");
        if (o.get("hackcode").isEmpty()) throw new Api.Fail("400", "司机接单后才能发送消息");
        o.chat.add(chatLine("1", text));
        return "";
    }

    private Object confirmPay(JSONObject m, Conn c) throws Api.Fail {
        Store.Order o = order(required(m, "docnum", "参数不完整：docnum"));
        own(c, o);
        if (o.status().equals("5")) throw new Api.Fail("400", "订单已支付");
        if (!o.status().equals("4")) throw new Api.Fail("400", "行程尚未结束");
        Store.User u = store.userByPhone(o.get("cuscode"));
        if (u == null) throw new Api.Fail("401", Api.MSG_RELOGIN);
        long due = o.dueFen();
        if (Store.fen(u.get("Amount")) < due) throw new Api.Fail("400", "余额不足");
        store.payFromBalance(o, u, due);
        return o.toJson();
    }

    // ---- the driver side: POST /stub/driver/<action> ----

    Api.Reply driverAction(Req r) {
        String action = r.path.substring("stub/driver/".length());
        JSONObject push, result;
        String phone;
        synchronized (store) {
            try {
                if (r.param("docnum") == null || r.param("docnum").isEmpty()) throw new Api.Fail("400", "docnum 不能为空");
                Store.Order o = order(r.param("docnum"));
                push = driverEvent(action, o, r);
                phone = o.get("cuscode");
                result = new JSONObject();
                for (String k : new String[] {"docnum", "statusnum", "status", "cartype", "cuscode", "hackid", "hackname",
                    "carno", "realprice", "realmileage", "iswy", "wyamount", "penalty", "ordertype", "appointdatetime",
                    "flightnum", "startaddress", "endaddress"}) result.put(k, o.get(k));
            } catch (Api.Fail f) {
                System.out.println("[driver] " + action + " " + r.param("docnum") + " refused: " + f.getMessage());
                return json(Integer.parseInt(f.code), new JSONObject().put("error", f.getMessage()));
            }
        }
        result.put("pushed", push(phone, push));
        if (push.has("feiYong")) result.put("feiYong", push.getString("feiYong"));
        System.out.println("[driver] " + action + " " + result.getString("docnum") + " -> status " + result.getString("statusnum"));
        return json(200, result);
    }

    private static Api.Reply json(int status, JSONObject o) {
        return new Api.Reply(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject event(String code, Store.Order o) {
        return new JSONObject().put("socketkey", "CallCar").put("code", code).put("docnum", o.docnum());
    }

    private static JSONObject point(double lat, double lon) {
        return new JSONObject().put("point_x", num(lat)).put("point_y", num(lon));
    }

    /** Changes the order as the driver's action does and answers the push for the customer. */
    private JSONObject driverEvent(String action, Store.Order o, Req r) throws Api.Fail {
        String s = o.status();
        Fleet.Driver d = fleet.driver(o.get("hackid"));
        switch (action) {
            case "accept" -> {
                if (!s.equals("1")) throw new Api.Fail("409", "订单不在等待接单状态");
                d = fleet.nearestFree(o.get("cartype"), startLat(o), startLon(o));
                if (d == null) throw new Api.Fail("409", "没有空闲的" + o.get("cartype") + "司机");
                d.busyWith = o.docnum();
                o.set("hackid", d.id());
                o.set("hackcode", d.phone());
                o.set("hackname", d.name());
                o.set("carno", d.data.getString("carno"));
                o.set("carinfo", d.carInfo());
                o.set("star", d.data.getString("star"));
                o.set("headimage", d.data.getString("headimage"));
                o.set("ordernum", String.valueOf(d.orders));
                o.set("getdatetime", Store.now());
                o.status("2", "司机已接单");
                return event("1", o).put("diyici", o.toJson());
            }
            case "move" -> {
                double lat = coord(r.param("lat"), true), lon = coord(r.param("lon"), false);
                if (!s.equals("2") && !o.inTrip()) throw new Api.Fail("409", "订单不在司机行驶状态");
                moveTo(d, lat, lon);
                if (s.equals("2")) return event("2", o).put("zuobiao", point(lat, lon));
                o.track.add(new double[] {lat, lon});
                return event("4", o).put("zuobiao", point(lat, lon))
                    .put("feiYong", Store.yuan(carType(o).fareFen(trackKm(o))));
            }
            case "arrive" -> {
                if (!s.equals("2")) throw new Api.Fail("409", "订单不在司机赶来状态");
                if (r.param("lat") != null) moveTo(d, coord(r.param("lat"), true), coord(r.param("lon"), false));
                else moveTo(d, startLat(o), startLon(o));
                o.status("3", "司机已到达");
                return event("3", o).put("zuobiao", point(d.lat, d.lon));
            }
            case "start" -> {
                if (!s.equals("3") || o.inTrip()) throw new Api.Fail("409", "订单不在司机已到达状态");
                if (r.param("lat") != null) moveTo(d, coord(r.param("lat"), true), coord(r.param("lon"), false));
                o.set("startdatetime", Store.now());
                o.status("3", "行程中");
                o.track.add(new double[] {d.lat, d.lon});
                return event("4", o).put("zuobiao", point(d.lat, d.lon))
                    .put("feiYong", Store.yuan(carType(o).fareFen(0)));
            }
            case "finish" -> {
                if (!o.inTrip()) throw new Api.Fail("409", "订单不在行程中");
                if (r.param("lat") != null) {
                    moveTo(d, coord(r.param("lat"), true), coord(r.param("lon"), false));
                    o.track.add(new double[] {d.lat, d.lon});
                }
                double km = trackKm(o);
                long fee = carType(o).fareFen(km);
                String given = r.param("fee");
                if (given != null && !given.isEmpty()) {
                    try {
                        fee = Store.fen(given);
                    } catch (NumberFormatException | ArithmeticException e) {
                        throw new Api.Fail("400", "fee 不是金额：" + given);
                    }
                    if (fee < 0) throw new Api.Fail("400", "fee 不能为负");
                }
                o.set("realprice", Store.yuan(fee));
                o.set("realmileage", Fleet.kmText(km));
                o.set("enddatetime", Store.now());
                o.set("actualtime", String.valueOf(Duration.between(
                    LocalDateTime.parse(o.get("startdatetime"), APPOINT), LocalDateTime.now()).toMinutes()));
                o.status("4", "待支付");
                d.busyWith = null;
                d.orders++;
                return event("5", o).put("zuobiao", point(d.lat, d.lon)).put("feiYong", o.get("realprice"));
            }
            case "cancel" -> {
                if (!s.equals("2") && !(s.equals("3") && !o.inTrip())) throw new Api.Fail("409", "订单当前不能由司机取消");
                String why = r.param("text");
                o.status("-2", "司机已取消");
                o.set("caneldate", Store.now());
                o.set("canelpersontype", "司机");
                o.set("canelmemo", why == null || why.isEmpty() ? "司机取消订单" : why);
                o.set("iswy", "1");
                o.set("wyamount", Store.yuan(carType(o).compensationFen()));
                o.set("wytype", "2");
                o.set("ocrdstatusprocess", "0");
                freeDriver(o);
                return event("6", o).put("zuobiao", point(d.lat, d.lon));
            }
            case "chat" -> {
                String text = r.param("text");
                if (text == null || text.isEmpty()) throw new Api.Fail("400", "text 不能为空");
                if (d == null) throw new Api.Fail("409", "订单还没有司机");
                o.chat.add(chatLine("2", text));
                return new JSONObject().put("socketkey", "chart").put("totypeperson", "2").put("messages", text)
                    .put("docnum", o.docnum());
            }
            default -> throw new Api.Fail("404", "未知的司机动作：" + action);
        }
    }

    private static void moveTo(Fleet.Driver d, double lat, double lon) {
        d.lat = lat;
        d.lon = lon;
        d.pointTime = Store.now();
    }
}
