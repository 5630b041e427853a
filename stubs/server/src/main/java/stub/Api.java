// Part of the stand-in server for the app's HTTP API (the real servers can't be had).
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The HTTP side: dispatches by lower-cased path. API paths answer {"Code","Message","Data"} (HTTP 200 always);
 * other paths (/stub/..., /upload/..., /doc/...) answer raw bodies.
 */
final class Api implements HttpHandler {
    /** A refusal: becomes {"Code":code,"Message":message,"Data":null}. */
    static final class Fail extends Exception {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    /** An API method: returns Data (JSONObject, JSONArray, String or null). user is null unless auth. */
    interface ApiFn { Object call(Req r, Store.User user) throws Fail, IOException; }

    /** A raw endpoint. */
    interface RawFn { Reply call(Req r) throws IOException; }

    record Reply(int status, String type, byte[] body) {
        static Reply text(int status, String s) {
            return new Reply(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    private record Route(boolean auth, ApiFn fn) {}

    static final String MSG_RELOGIN = "登录已失效，请重新登录";
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final Store store;
    private final Map<String, Route> api = new HashMap<>();
    private final Map<String, RawFn> raw = new HashMap<>();
    /** Prefix → raw endpoint; the rest of the path after the prefix is read by the endpoint. */
    private final Map<String, RawFn> rawPrefix = new LinkedHashMap<>();

    Api(Store store) {
        this.store = store;
        api("api/ocrd/validcode", false, this::validCode);
        api("api/ocrd/login", false, this::login);
        api("api/ocrd/tokenLogin", false, this::tokenLogin);
        api("api/ocrd/updatepersoninfo", true, this::updatePersonInfo);
        api("api/ocrd/uploadphoto", true, this::uploadPhoto);
        api("api/ocrd/UnbundledMobilePhone", true, this::unbundledMobilePhone);
        api("api/ocrd/updateaddress", true, this::updateAddress);
        api("api/onew/CusInfoList", false, this::cusInfoList);

        raw("stub/sms", this::stubSms);
        rawPrefix("upload/", this::upload);
        rawPrefix("doc/", this::doc);
    }

    void api(String path, boolean auth, ApiFn fn) { api.put(path.toLowerCase(), new Route(auth, fn)); }
    void raw(String path, RawFn fn) { raw.put(path.toLowerCase(), fn); }
    void rawPrefix(String prefix, RawFn fn) { rawPrefix.put(prefix.toLowerCase(), fn); }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Req r;
            try {
                r = new Req(ex);
            } catch (IOException | RuntimeException e) {
                System.out.println("[http] bad request " + ex.getRequestURI() + ": " + e);
                send(ex, null, Reply.text(400, "bad request: " + e.getMessage()));
                return;
            }
            RawFn rawFn = raw.get(r.path);
            if (rawFn == null) {
                for (Map.Entry<String, RawFn> e : rawPrefix.entrySet()) {
                    if (r.path.startsWith(e.getKey())) { rawFn = e.getValue(); break; }
                }
            }
            if (rawFn != null) {
                Reply reply = rawFn.call(r);
                System.out.println("[http] " + r.method + " /" + r.path + " -> " + reply.status());
                send(ex, r, reply);
                return;
            }
            JSONObject answer = callApi(r);
            System.out.println("[http] " + r.method + " /" + r.path + " " + r.params.keySet()
                + (r.files.isEmpty() ? "" : " files " + r.files.keySet()) + " -> " + answer.getString("Code")
                + " " + answer.getString("Message"));
            send(ex, r, new Reply(200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            throw e;
        }
    }

    private JSONObject callApi(Req r) {
        Route route = api.get(r.path);
        try {
            if (route == null) throw new Fail("404", "接口不存在");
            Store.User user = null;
            if (route.auth()) {
                user = store.userByToken(r.header("Token"));
                if (user == null) throw new Fail("401", MSG_RELOGIN);
            }
            Object data = route.fn().call(r, user);
            return answer("200", "操作成功", data);
        } catch (Fail f) {
            return answer(f.code, f.getMessage(), null);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace(System.out);
            return answer("500", "服务器繁忙，请稍后再试", null);
        }
    }

    static JSONObject answer(String code, String message, Object data) {
        JSONObject o = new JSONObject();
        o.put("Code", code);
        o.put("Message", message);
        o.put("Data", data == null ? JSONObject.NULL : data);
        return o;
    }

    private static void send(HttpExchange ex, Req r, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.type());
        if (r != null) for (String[] h : r.replyHeaders) ex.getResponseHeaders().add(h[0], h[1]);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(reply.status(), head ? -1 : reply.body().length == 0 ? -1 : reply.body().length);
        if (!head && reply.body().length > 0) {
            try (OutputStream out = ex.getResponseBody()) { out.write(reply.body()); }
        }
    }

    // ---- helpers ----

    static String required(Req r, String name) throws Fail {
        String v = r.param(name);
        if (v == null || v.isEmpty()) throw new Fail("400", "参数不完整：" + name);
        return v;
    }

    private static String mobile(Req r, String name) throws Fail {
        String v = required(r, name);
        if (!MOBILE.matcher(v).matches()) throw new Fail("400", "手机号码格式不正确");
        return v;
    }

    /** The MobilePhone a WithAuth form names must be the logged-in user's. */
    static void ownPhone(Req r, Store.User user) throws Fail {
        String phone = r.param("MobilePhone");
        if (phone != null && !phone.isEmpty() && !phone.equals(user.phone())) throw new Fail("403", "无权操作该账号");
    }

    // ---- api/ocrd: account ----

    private Object validCode(Req r, Store.User none) throws Fail {
        String phone = mobile(r, "MobilePhone");
        // ReqCode is the callers' request signature; their forms differ, so it is taken as it comes.
        store.sendCode(phone);
        return "";
    }

    private Object login(Req r, Store.User none) throws Fail {
        String phone = mobile(r, "MobilePhone");
        if (!store.useCode(phone, r.param("Code"))) throw new Fail("400", "验证码错误");
        Store.User u = store.login(phone);
        r.replyHeader("Set-Cookie", "SessionValue=" + store.newSession(u) + "; Path=/");
        return store.userJson(u);
    }

    private Object tokenLogin(Req r, Store.User none) throws Fail {
        String phone = r.param("MobilePhone");
        Store.User u = store.userByToken(r.param("Token"));
        if (u == null || !u.phone().equals(phone)) throw new Fail("401", MSG_RELOGIN);
        return store.userJson(u);
    }

    private Object updatePersonInfo(Req r, Store.User user) throws Fail {
        ownPhone(r, user);
        String nick = required(r, "NickName");
        if (nick.length() > 20) throw new Fail("400", "昵称不能超过20个字");
        store.update(user, "Nickname", nick);
        return "";
    }

    private Object uploadPhoto(Req r, Store.User user) throws Fail, IOException {
        ownPhone(r, user);
        Req.Part photo = r.files.get("Photo");
        if (photo == null || photo.bytes().length == 0) throw new Fail("400", "请选择要上传的图片");
        String path = store.saveUpload(photo.bytes());
        store.update(user, "Photo", path);
        return new JSONObject().put("Photo", path);
    }

    private Object unbundledMobilePhone(Req r, Store.User user) throws Fail {
        String newPhone = mobile(r, "MobilePhone");
        String oldPhone = required(r, "UnBMobilePhone");
        if (!oldPhone.equals(user.phone())) throw new Fail("403", "无权操作该账号");
        if (newPhone.equals(oldPhone)) throw new Fail("400", "新手机号不能与原手机号相同");
        if (!store.useCode(newPhone, r.param("Code"))) throw new Fail("400", "验证码错误");
        if (!store.changePhone(user, newPhone)) throw new Fail("400", "该手机号已被其他账号绑定");
        return "";
    }

    private Object updateAddress(Req r, Store.User user) throws Fail {
        ownPhone(r, user);
        boolean any = false;
        for (String k : Store.ADDRESS_KEYS) {
            if (r.has(k)) { store.update(user, k, r.param(k)); any = true; }
        }
        if (!any) throw new Fail("400", "参数不完整：地址");
        return "";
    }

    // ---- api/onew: documents ----

    private Object cusInfoList(Req r, Store.User none) {
        String kind = r.param("Name");
        return store.documents(kind == null ? "" : kind);
    }

    // ---- raw endpoints ----

    /** GET /stub/sms?phone= : the last code "sent" to the phone. */
    private Reply stubSms(Req r) {
        String phone = r.param("phone");
        String code = store.lastSms(phone);
        return code == null ? Reply.text(404, "no code sent to " + phone + "\n") : Reply.text(200, code);
    }

    /** GET /upload/<name>.jpg : an uploaded photo. */
    private Reply upload(Req r) throws IOException {
        byte[] b = store.readUpload(r.path.substring("upload/".length()));
        return b == null ? Reply.text(404, "not found\n") : new Reply(200, "image/jpeg", b);
    }

    /** GET /doc/<id> : a document's page (the Url CusInfoList gives). */
    private Reply doc(Req r) {
        JSONObject d = store.document(r.path.substring("doc/".length()));
        if (d == null) return Reply.text(404, "not found\n");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + d.getString("Title")
            + "</title></head><body>" + d.getString("Html") + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
