// Part of the stand-in server for the app's HTTP API (the real servers can't be had).
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.Api.Fail;

import static stub.Api.ownPhone;
import static stub.Api.required;

/**
 * The wallet and trip API (balance, deposit, penalty, payments, transaction notes, trips, track, rating, chat history)
 * and the billing stand-ins: POST /stub/pay completes a pending payment; pay/unifiedorder is WeChat's order server.
 */
final class Wallet {
    static final String TOP_UP = "102", DEPOSIT = "101", TRIP = "105", PENALTY = "108";
    private static final Map<String, String> TYPE_NAMES = Map.of(
        TOP_UP, "账户充值", DEPOSIT, "押金充值", TRIP, "行程支付", PENALTY, "违约金");

    private final Store store;

    Wallet(Store store, Api api) {
        this.store = store;
        route(api, "api/ocrd/balance", true, this::balance);
        route(api, "api/ocrd/DepositBalance", true, this::depositBalance);
        route(api, "api/ocrd/isboContract", true, this::penalty);
        route(api, "api/ocvm/transactionnotes", true, this::notes);
        route(api, "api/paytn/AddWeChatPayLog", true, this::weChatPayLog);
        route(api, "api/PayTn/TnCode", false, this::tnCode);
        route(api, "api/paytn/AliPay", true, this::aliPay);
        route(api, "api/paytn/depositrefund", true, this::depositRefund);
        route(api, "api/paytn/alipaytransfercore", true, (r, u) -> payOut(r, u, "支付宝", "PayeeAccount", "PayerRealName"));
        route(api, "api/paytn/wechattransfercore", true, (r, u) -> payOut(r, u, "银行卡", "EncBankNo", "EncTrueName", "BankCode"));
        route(api, "api/ordr/getlist", true, this::trips);
        route(api, "api/ocrd/BalancePay", true, this::balancePay);
        route(api, "api/ocrd/OrderDriverInfo", true, this::driverInfo);
        route(api, "api/orpt/getpoint", true, this::track);
        route(api, "api/ocrd/ratingstars", true, this::rate);
        route(api, "api/ocrd/MsgDetaile", true, this::chatLines);
        api.raw("stub/pay", r -> { synchronized (store) { return stubPay(r); } });
        api.raw("pay/unifiedorder", r -> { synchronized (store) { return unifiedOrder(r); } });
    }

    /** Every call runs with the Store's lock held: payments touch users, orders and notes together. */
    private void route(Api api, String path, boolean auth, Api.ApiFn fn) {
        api.api(path, auth, (r, u) -> { synchronized (store) { return fn.call(r, u); } });
    }

    // ---- helpers ----

    /** The customer a form names (CusCode): the logged-in user, or for the no-auth forms a known user. */
    private Store.User customer(Req r, Store.User user) throws Fail {
        String phone = required(r, "CusCode");
        if (user != null) {
            if (!phone.equals(user.phone())) throw new Fail("403", "无权操作该账号");
            return user;
        }
        Store.User u = store.userByPhone(phone);
        if (u == null) throw new Fail("400", "用户不存在");
        return u;
    }

    /** The user's own order. */
    private Store.Order ownOrder(Store.User u, String docnum) throws Fail {
        Store.Order o = store.order(docnum);
        if (o == null) throw new Fail("404", "订单不存在");
        if (!o.get("cuscode").equals(u.phone())) throw new Fail("403", "无权查看该订单");
        return o;
    }

    private static JSONArray page(List<JSONObject> items, Req r) throws Fail {
        int page = positive(r.param("Page"), 1), rows = positive(r.param("Rows"), 10);
        JSONArray out = new JSONArray();
        long from = (long) (page - 1) * rows;
        for (long i = from; i < Math.min(items.size(), from + rows); i++) out.put(items.get((int) i));
        return out;
    }

    private static int positive(String v, int dflt) throws Fail {
        if (v == null || v.isEmpty()) return dflt;
        try {
            int n = Integer.parseInt(v);
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Fail("400", "分页参数不正确");
    }

    /** PayAmount in fen: a whole number above 0. */
    private static long payAmount(Req r) throws Fail {
        try {
            long fen = Long.parseLong(required(r, "PayAmount"));
            if (fen > 0) return fen;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Fail("400", "支付金额不正确");
    }

    /** The customer's oldest unpaid cancellation penalty, or null. */
    private Store.Order openPenalty(Store.User u) {
        List<Store.Order> mine = store.ordersOf(u.phone());
        for (int i = mine.size() - 1; i >= 0; i--) {
            Store.Order o = mine.get(i);
            if (Store.fen(o.get("penalty")) > 0 && !o.get("penaltypaid").equals("1")) return o;
        }
        return null;
    }

    private static boolean unfinished(Store.Order o) {
        return List.of("1", "2", "3", "4").contains(o.status());
    }

    // ---- balance, deposit, penalty, notes ----

    private Object balance(Req r, Store.User u) throws Fail {
        ownPhone(r, u);
        return new JSONArray().put(new JSONObject().put("Amount", u.get("Amount")));
    }

    private Object depositBalance(Req r, Store.User u) throws Fail {
        ownPhone(r, u);
        return new JSONArray().put(new JSONObject().put("DepositAmount", u.get("DepositAmount")).put("Deposit", u.get("Deposit")));
    }

    private Object penalty(Req r, Store.User u) throws Fail {
        if (!required(r, "CusId").equals(u.get("Id"))) throw new Fail("403", "无权操作该账号");
        Store.Order o = openPenalty(u);
        if (o == null) return null;
        return new JSONObject().put("IsWy", 1).put("WyAmount", o.get("penalty")).put("DocNum", o.docnum())
            .put("WyType", "1").put("OCRDStatusProcess", "0");
    }

    private Object notes(Req r, Store.User u) throws Fail {
        ownPhone(r, u);
        List<JSONObject> newestFirst = new ArrayList<>(u.notes);
        java.util.Collections.reverse(newestFirst);
        return page(newestFirst, r);
    }

    // ---- pending payments ----

    /** Checks a payment request against what is owed and records it as pending. */
    private Store.Payment pending(Req r, Store.User u, String mode) throws Fail {
        String type = required(r, "Type");
        long fen = payAmount(r);
        String payNum = r.param("PayNum") == null ? "" : r.param("PayNum");
        String docnum = null;
        switch (type) {
            case TOP_UP -> { }
            case DEPOSIT -> {
                if (Store.fen(u.get("DepositAmount")) > 0) throw new Fail("400", "您已缴纳押金");
            }
            case PENALTY -> {
                Store.Order o = payNum.isEmpty() ? openPenalty(u) : ownOrder(u, payNum);
                if (o == null || Store.fen(o.get("penalty")) == 0 || o.get("penaltypaid").equals("1")) {
                    throw new Fail("400", "没有需要支付的违约金");
                }
                if (fen != Store.fen(o.get("penalty"))) throw new Fail("400", "支付金额与违约金不符");
                docnum = o.docnum();
            }
            case TRIP -> {
                Store.Order o = null;
                if (!payNum.isEmpty()) o = ownOrder(u, payNum);
                else for (Store.Order x : store.ordersOf(u.phone())) if (x.status().equals("4")) o = x; // oldest unpaid
                if (o == null || !o.status().equals("4")) throw new Fail("400", "没有需要支付的行程");
                if (fen > o.dueFen()) throw new Fail("400", "支付金额超过待付金额");
                docnum = o.docnum();
            }
            default -> throw new Fail("400", "不支持的交易类型：" + type);
        }
        Store.Payment p = store.newPayment(type, fen, u.phone(), docnum, mode);
        System.out.println("[pay] pending " + p.f);
        return p;
    }

    private Object weChatPayLog(Req r, Store.User u) throws Fail {
        Store.Payment p = pending(r, customer(r, u), Store.PAY_WECHAT);
        return new JSONObject().put("PayNum", p.get("PayNum"));
    }

    private Object tnCode(Req r, Store.User none) throws Fail {
        Store.Payment p = pending(r, customer(r, null), Store.PAY_UNION);
        return new JSONObject().put("TN", p.get("TN"));
    }

    /** The Alipay stand-in: a page showing the pending payment; nothing on it pays. */
    private Object aliPay(Req r, Store.User u) throws Fail {
        Store.Payment p = pending(r, customer(r, u), Store.PAY_ALI);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>支付宝支付</title></head>"
            + "<body><h3>支付宝支付</h3>"
            + "<p>交易类型：" + TYPE_NAMES.get(p.get("Type")) + "</p>"
            + (p.get("DocNum").isEmpty() ? "" : "<p>订单号：" + p.get("DocNum") + "</p>")
            + "<p>交易号：" + p.get("PayNum") + "</p>"
            + "<p>金额：¥" + Store.yuan(Long.parseLong(p.get("PayAmount"))) + "</p>"
            + "<p>状态：等待支付</p>"
            + "<p>测试环境：支付宝不可用，本页面只显示待支付的交易，不会完成支付。</p></body></html>";
    }

    // ---- refunds and pay-outs ----

    private Object depositRefund(Req r, Store.User u) throws Fail {
        customer(r, u);
        long deposit = Store.fen(u.get("DepositAmount"));
        if (deposit <= 0) throw new Fail("400", "您尚未缴纳押金");
        if (openPenalty(u) != null) throw new Fail("400", "您有未支付的违约金，请先支付");
        for (Store.Order o : store.ordersOf(u.phone())) {
            if (unfinished(o)) throw new Fail("400", "您有未完成的订单，暂不能退还押金");
        }
        u.set("DepositAmount", "0");
        u.set("Deposit", "0");
        store.note(u, "押金退还", deposit, "原路退回", "");
        return "";
    }

    /** Pays out a driver's-cancel compensation to the account the form names; PayAmount may come in fen or yuan. */
    private Object payOut(Req r, Store.User u, String mode, String... accountFields) throws Fail {
        customer(r, u);
        Store.Order o = ownOrder(u, required(r, "PayNum"));
        for (String f : accountFields) required(r, f);
        if (!o.get("iswy").equals("1")) throw new Fail("400", "该订单没有违约补偿");
        if (!o.get("ocrdstatusprocess").equals("0")) throw new Fail("400", "该订单的补偿已提现");
        long due = Store.fen(o.get("wyamount"));
        BigDecimal asked;
        try {
            asked = new BigDecimal(required(r, "PayAmount"));
        } catch (NumberFormatException e) {
            throw new Fail("400", "提现金额不正确");
        }
        if (asked.compareTo(BigDecimal.valueOf(due)) != 0 && asked.compareTo(BigDecimal.valueOf(due, 2)) != 0) {
            throw new Fail("400", "提现金额与补偿金额不符");
        }
        o.set("ocrdstatusprocess", "1");
        store.note(u, "违约补偿", due, mode, o.docnum());
        return "";
    }

    // ---- trips ----

    private Object trips(Req r, Store.User u) throws Fail {
        ownPhone(r, u);
        List<JSONObject> out = new ArrayList<>();
        for (Store.Order o : store.ordersOf(u.phone())) out.add(o.routeJson());
        return page(out, r);
    }

    private Object balancePay(Req r, Store.User u) throws Fail {
        customer(r, u);
        Store.Order o = ownOrder(u, required(r, "PayNum"));
        if (o.status().equals("5")) return new JSONObject().put("PayAmount", "0");
        if (!o.status().equals("4")) throw new Fail("400", "行程尚未结束");
        store.payFromBalance(o, u, o.dueFen());
        long due = o.dueFen();
        return new JSONObject().put("PayAmount", due <= 0 ? "0" : Store.yuan(due));
    }

    private Object driverInfo(Req r, Store.User u) throws Fail {
        Fleet.Driver d = store.fleet.driver(required(r, "HackId"));
        if (d == null) throw new Fail("404", "司机不存在");
        return new JSONArray().put(new JSONObject().put("HackName", d.name()).put("Star", d.data.getString("star"))
            .put("Orders", String.valueOf(d.orders)).put("PlateNum", d.data.getString("carno"))
            .put("CarBrand", d.data.getString("carbrand")).put("CarSeries", d.data.getString("carseries"))
            .put("CarLevel", String.join("/", d.carTypes)).put("Photo", d.data.getString("headimage"))
            .put("MobilePhone", d.phone()));
    }

    private Object track(Req r, Store.User u) throws Fail {
        Store.Order o = ownOrder(u, required(r, "OrderNum"));
        JSONArray points = new JSONArray();
        for (double[] p : o.track) {
            points.put(new JSONObject().put("Point_x", BigDecimal.valueOf(p[0]).toPlainString())
                .put("Point_y", BigDecimal.valueOf(p[1]).toPlainString()));
        }
        return new JSONObject().put("OrderNum", o.docnum()).put("PointList", points.toString());
    }

    private Object rate(Req r, Store.User u) throws Fail {
        customer(r, u);
        Store.Order o = ownOrder(u, required(r, "DocNum"));
        if (!required(r, "HackCode").equals(o.get("hackid"))) throw new Fail("400", "司机信息与订单不符");
        if (!o.status().equals("5")) throw new Fail("400", "行程完成后才能评价");
        if (o.get("evaluationstatus").equals("true")) throw new Fail("400", "您已评价过该行程");
        double stars;
        try {
            stars = Double.parseDouble(required(r, "StarLevel"));
        } catch (NumberFormatException e) {
            stars = 0;
        }
        if (stars < 1 || stars > 5) throw new Fail("400", "请选择评价星级");
        o.set("starlevel", BigDecimal.valueOf(stars).stripTrailingZeros().toPlainString());
        o.set("evaluationstatus", "true");
        return "";
    }

    private Object chatLines(Req r, Store.User u) throws Fail {
        Store.Order o = ownOrder(u, required(r, "OrderNum"));
        List<JSONObject> lines = new ArrayList<>();
        int id = 1;
        for (JSONObject line : o.chat) {
            lines.add(new JSONObject(line.toMap()).put("Id", String.valueOf(id++)).put("CusName", u.get("Nickname"))
                .put("CusPhoto", u.get("Photo")).put("HackName", o.get("hackname")).put("HackPhoto", o.get("headimage")));
        }
        return page(lines, r);
    }

    // ---- billing stand-ins ----

    /** POST /stub/pay with paynum or tn: completes a pending payment as the provider's notify would. */
    private Api.Reply stubPay(Req r) {
        Store.Payment p = store.payment(r.param("paynum"), r.param("tn"));
        if (p == null) return reply(404, new JSONObject().put("error", "no pending payment with that paynum/tn"));
        if (p.get("Status").equals("1")) return reply(409, new JSONObject().put("error", "already paid"));
        Store.User u = store.userByPhone(p.get("CusCode"));
        if (u == null) return reply(404, new JSONObject().put("error", "the payment's customer is gone"));
        long fen = Long.parseLong(p.get("PayAmount"));
        Store.Order o = store.order(p.get("DocNum"));
        switch (p.get("Type")) {
            case TOP_UP -> u.set("Amount", Store.yuan(Store.fen(u.get("Amount")) + fen));
            case DEPOSIT -> {
                if (Store.fen(u.get("DepositAmount")) > 0) return reply(409, new JSONObject().put("error", "deposit already paid"));
                u.set("DepositAmount", Store.yuan(fen));
                u.set("Deposit", "1");
            }
            case PENALTY -> {
                if (o.get("penaltypaid").equals("1")) return reply(409, new JSONObject().put("error", "penalty already paid"));
                o.set("penaltypaid", "1");
            }
            case TRIP -> {
                if (!o.status().equals("4") || fen > o.dueFen()) {
                    return reply(409, new JSONObject().put("error", "the trip no longer owes that much"));
                }
                store.creditOrder(o, fen);
            }
            default -> { return reply(409, new JSONObject().put("error", "unknown type " + p.get("Type"))); }
        }
        store.note(u, TYPE_NAMES.get(p.get("Type")), p.get("Type").equals(TOP_UP) ? fen : -fen, p.get("PayMode"), p.get("PayNum"));
        p.f.put("Status", "1");
        p.f.put("PayDateTime", Store.now());
        System.out.println("[pay] paid " + p.f);
        JSONObject out = new JSONObject(p.f).put("Amount", u.get("Amount")).put("DepositAmount", u.get("DepositAmount"));
        if (o != null) out.put("StatusNum", o.status());
        return reply(200, out);
    }

    private static final Pattern XML_FIELD = Pattern.compile("<(out_trade_no|total_fee)>(?:<!\\[CDATA\\[)?([^<\\]]*)");

    /** WeChat's unifiedorder stand-in: always FAIL (no prepay_id), saying why. */
    private Api.Reply unifiedOrder(Req r) {
        // Only out_trade_no and total_fee are read from the request XML. The rest of the request,
        // including the sign field, is ignored, unlike WeChat Pay, which checks the request's
        // signature before it looks at the order. A total_fee that differs from the pending
        // payment's PayAmount in fen is refused as a wrong amount.
        String xml = new String(r.body, StandardCharsets.UTF_8), tradeNo = null, fee = null;
        for (Matcher m = XML_FIELD.matcher(xml); m.find(); ) {
            if (m.group(1).equals("out_trade_no")) tradeNo = m.group(2).trim(); else fee = m.group(2).trim();
        }
        Store.Payment p = tradeNo == null ? null : store.payment(tradeNo, null);
        String msg;
        // Every outcome comes back as return_code FAIL with the reason in return_msg, even the
        // order errors. WeChat Pay answers order errors such as an already-paid order with
        // return_code SUCCESS, result_code FAIL and an err_code such as ORDERPAID.
        if (p == null) msg = "订单号不存在";
        else if (fee == null || !fee.equals(p.get("PayAmount"))) msg = "订单金额与下单金额不符";
        else if (p.get("Status").equals("1")) msg = "该订单已支付";
        else msg = "测试环境：微信支付不可用，订单未支付";
        System.out.println("[pay] wechat unifiedorder " + tradeNo + " -> FAIL " + msg);
        String answer = "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[" + msg
            + "]]></return_msg></xml>";
        return new Api.Reply(200, "text/xml; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static Api.Reply reply(int status, JSONObject o) {
        return new Api.Reply(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
