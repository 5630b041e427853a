/*
 * Logs in a fresh number on the stub server, connects the socket with a recording callback, then
 * sends queries and plays the driver's side, checking that each answer, refusal and push arrives
 * under the key a caller would route on. The callback appends every event to two parallel lists, a
 * key and its value, and next() waits on those lists by settling the phone until the key turns up.
 * Connecting first and waiting for "complete" must come before any message is sent. The test ends
 * by connecting a second time and checking that the earlier session is closing.
 */
package com.galmera.modicustomer.util;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.Stub;

import org.apache.mina.core.session.IoSession;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How the dispatch socket's answers, refusals and pushes reach the callback, keyed for routing. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

    private final Phone phone = new Phone();
    private final List<String> keys = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    /**
     * Keys and values stay index-aligned because every branch adds exactly one of each, so the
     * position of a key finds its value.
     */
    private final SessionHandler.ResponseCallback callback = new SessionHandler.ResponseCallback() {
        @Override
        public void onResult(Object data, String key, String extra) {
            keys.add(key);
            // A push whose extra is non-empty records the extra instead of the data; this is how
            // the finish push yields the fee string checked below.
            values.add(extra.equals("") ? data : extra);
        }

        @Override
        public void onFailure(String message, String key, String code) {
            // Failures are keyed with their code, e.g. "failure EstimateTime 400", so a test can
            // wait for one particular refusal.
            keys.add("failure " + key + " " + code);
            values.add(message);
        }

        @Override
        public void onComplete() {
            keys.add("complete");
            values.add(null);
        }
    };

    private Object next(String key) {
        // At most 100 rounds of 50 ms, about five seconds of settled time, before the assertion
        // fails and prints every key seen.
        for (int i = 0; i < 100 && !keys.contains(key); i++) {
            phone.settle(50);
        }
        assertTrue(key + " in " + keys, keys.contains(key));
        // indexOf takes the first match, so if a key arrived twice the earliest value is returned;
        // each key waited on here is distinct.
        return values.get(keys.indexOf(key));
    }

    @Test
    public void answersRefusalsAndPushesAreKeyedBySocketKey() throws Exception {
        String number = Stub.newPhone();
        Stub.post("api/ocrd/validcode", null, "MobilePhone", number, "ReqCode", "");
        Stub.post("api/ocrd/login", null, "MobilePhone", number, "Code", Stub.sms(number));
        ConnectionManager.getInstance().connect(callback, number);
        next("complete");

        SocketMessages.sendNearDriverQuery("30.6574", "104.0659", "经济型", "成都");
        assertTrue(((JSONArray) next("GetNearDriver")).length() > 0);
        SocketMessages.sendEstimateTime("30.6574", "104.0659", "飞机");
        // An unknown car type is refused with code 400 and a message that names the car type.
        assertTrue(next("failure EstimateTime 400").toString().contains("车型"));

        JSONObject order = new JSONObject().put("OrderType", "0").put("CusCode", number).put("CarType", "经济型")
                .put("StartAddress", "天府广场").put("StartAddress_Point_x", "30.6574").put("StartAddress_Point_y", "104.0659")
                .put("EndAddress", "春熙路").put("EndAddress_Point_x", "30.6537").put("EndAddress_Point_y", "104.0786")
                .put("Orderplace", "天府广场").put("Orderplace_Point_x", "30.6574").put("Orderplace_Point_y", "104.0659")
                .put("AppointDateTime", "").put("FlightNum", "").put("EvaluatingPrice", "");
        SocketMessages.sendCallCar(order);
        String docnum = ((JSONObject) next("CallCar")).getString("docnum");

        Stub.driver("accept", docnum);
        // The driver's accept comes back as a push keyed CallCar-1 carrying the same docnum as the
        // original CallCar answer.
        assertEquals(docnum, ((JSONObject) next("CallCar-1")).getString("docnum"));
        Stub.driver("arrive", docnum);
        Stub.driver("start", docnum);
        Stub.driver("finish", docnum, "fee", "21.5");
        // The finish push is keyed CallCar-5 and its extra is the fee with two decimals: "21.5"
        // sent by the driver arrives as "21.50".
        assertEquals("21.50", next("CallCar-5"));
        Stub.driver("chat", docnum, "text", "到了");
        // Driver chat arrives under the key "chart--" with the text as its extra.
        assertEquals("到了", next("chart--"));

        IoSession first = ConnectionManager.getInstance().getSession();
        ConnectionManager.getInstance().connect(callback, number);    // a new connection ends the one before
        // Settling gives the earlier session time to start closing before isClosing is checked.
        phone.settle(500);
        assertTrue(first.isClosing());
    }
}
