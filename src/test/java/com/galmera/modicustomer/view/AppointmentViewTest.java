/*
 * Drives the customer app on a simulated phone by view id while Stub plays the server and driver,
 * then checks both the screen and the order the stub server holds. Each test logs in its own
 * number, calls or books a car, and replays driver actions through driver(), which settles the
 * phone so pushed events reach the screens before anything is asserted. lastOrder() reads the
 * newest order for this number with the app's token, and its DocNum is what every driver action is
 * addressed to. The tests cover paying, booking, airport pickups, cancelling and chat or calls
 * with the driver.
 */
package com.galmera.modicustomer.view;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.Stub;
import com.galmera.modicustomer.activity.AppoCancleActivity;
import com.galmera.modicustomer.activity.ChatActivity;
import com.galmera.modicustomer.activity.ConfirmPayActivity;
import com.galmera.modicustomer.activity.MainActivity;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.wheelview.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Calling or booking a car and following it through the driver's events. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentViewTest {

    private final Phone phone = new Phone();
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh number and
     * therefore its own account and orders.
     */
    private final String number = Stub.newPhone();

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Logged in on the main screen, with the end picked and the car called: the order's number. */
    private String callCar() throws Exception {
        Stub.login(phone, number);
        phone.settle(1000);
        Stub.pickEnd(phone, "春熙路");
        phone.tap("t_use_car");
        phone.settle(1000);
        // The order number is read back from the stub server, not from the screen, so later driver
        // actions address the order the server actually stored.
        return lastOrder().getString("DocNum");
    }

    private JSONObject lastOrder() throws Exception {
        return Stub.lastOrder(number, MyApplication.getToken());
    }

    private void driver(String action, String docnum, String... fields) {
        Stub.driver(action, docnum, fields);
        // One second of settled time lets the driver event's push reach the main screen before the
        // caller asserts on it.
        phone.settle(1000);
    }

    /** Drags the confirm row to the right and lets it go. */
    private void swipe() {
        // A 300-pixel drag to the right on the confirm row, followed by a short settle so the pay
        // screen can react.
        phone.drag("v_confirm", 300, 0);
        phone.settle(500);
    }

    @Test
    public void aCarCalledNowIsFollowedFromAcceptToPayment() throws Exception {
        String docnum = callCar();
        // A car called for now shows its time as hours and minutes, e.g. "14:05".
        assertTrue(text("t_time").matches("\\d\\d:\\d\\d"));

        driver("accept", docnum);
        String driverName = text("t_name");
        assertTrue(driverName.endsWith("师傅"));
        driver("move", docnum, "lat", "30.6560", "lon", "104.0640");
        driver("arrive", docnum);
        assertTrue(phone.view("t_route_share").isShown());
        driver("start", docnum);
        driver("move", docnum, "lat", "30.6600", "lon", "104.0750");
        assertTrue(text("t_fee").startsWith("当前费用："));
        driver("finish", docnum, "fee", "30");
        // After the trip ends the driver panel still shows the same driver, now with the final
        // fee.
        assertEquals(driverName, text("t_name"));
        assertTrue(text("t_fee").contains("30"));

        phone.tap("t_pay");
        phone.waitFor(ConfirmPayActivity.class, 5000);
        swipe();
        swipe();
        // With no balance the payment is refused with this toast and the pay screen stays open, so
        // back is needed to return to the main screen.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        phone.back();
        phone.waitFor(MainActivity.class, 5000);

        // Credits the account on the stub server, so the same two swipes then succeed and the app
        // returns to the main screen on its own.
        Stub.credit(number, MyApplication.getToken(), "5000");
        phone.tap("t_pay");
        phone.waitFor(ConfirmPayActivity.class, 5000);
        swipe();
        swipe();
        phone.waitFor(MainActivity.class, 5000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Once paid, the call-car button is no longer visible on the main screen.
        assertTrue(phone.view("t_use_car").getVisibility() != View.VISIBLE);
    }

    @Test
    public void aBookingShowsWhetherADriverTookItAndCanBeCancelled() throws Exception {
        Stub.login(phone, number);
        phone.settle(1000);
        // The second order type asks for a start time; choosing tomorrow on the first wheel makes
        // the order a booking rather than an immediate call.
        phone.tap("t_appo_type_2");
        phone.tap("t_appo_start_time");
        ((WheelView) phone.view("v_wheel_1")).setCurrentItem(1);    // tomorrow
        phone.tap("t_confirm");
        Stub.pickEnd(phone, "春熙路");
        phone.tap("t_use_car");
        phone.settle(1000);
        assertTrue(phone.view("t_cancle_order").isShown());    // nobody has taken it yet

        String docnum = lastOrder().getString("DocNum");
        driver("accept", docnum);
        phone.tap("t_check");
        assertTrue(text("t_name").endsWith("师傅"));
        phone.tap("i_mess");
        // Chat opened from a booking carries the order number as the "order" extra.
        assertEquals(docnum, phone.waitFor(ChatActivity.class, 5000).getIntent().getStringExtra("order"));
        phone.back();
        phone.waitFor(MainActivity.class, 5000);
        phone.tap("t_appo_cancle_order");
        phone.waitFor(AppoCancleActivity.class, 5000);
        phone.tap("t_confirm");
        phone.waitFor(MainActivity.class, 5000);
        // A cancelled order has StatusNum "-1" on the stub server.
        assertEquals("-1", lastOrder().getString("StatusNum"));
    }

    @Test
    public void anAirportPickupCarriesTheAirportAndTheFlight() throws Exception {
        Stub.login(phone, number);
        phone.settle(1000);
        phone.tap("t_appo_type_3");
        phone.type("e_plane_number", "3U8888");
        phone.tap("t_appo_start_time");
        ((WheelView) phone.view("v_wheel_1")).setCurrentItem(1);    // tomorrow
        phone.tap("t_confirm");
        Stub.pickEnd(phone, "春熙路");
        phone.tap("t_use_car");
        phone.settle(1000);

        // Stub.driver returns the order as the driver receives it, with lower-case keys: the
        // flight number typed in and the airport as the start address.
        JSONObject order = Stub.driver("accept", lastOrder().getString("DocNum"));
        assertEquals("3U8888", order.getString("flightnum"));
        assertEquals("成都双流国际机场", order.getString("startaddress"));
    }

    @Test
    public void aRunningOrderIsCancelledFromItsPanelAndFromTheCountdown() throws Exception {
        callCar();
        phone.tap("t_cancle_order");    // the countdown's cancel
        phone.settle(1000);
        assertEquals("-1", lastOrder().getString("StatusNum"));
        // After cancelling, the end point goes back to its empty prompt, which is why the end has
        // to be picked again below.
        assertEquals("您要去哪儿", text("t_end_point"));

        Stub.pickEnd(phone, "春熙路");
        phone.tap("t_use_car");
        phone.settle(1000);
        driver("accept", lastOrder().getString("DocNum"));
        phone.tap("t_cancle_order");    // the driver panel's cancel asks first
        // Unlike the countdown's cancel, this one needs the confirm button of the question dialog
        // before anything is sent.
        phone.tap("confirm");
        phone.settle(1000);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", lastOrder().getString("StatusNum"));
    }

    @Test
    public void chatAndCallWithTheDriver() throws Exception {
        String docnum = callCar();
        driver("accept", docnum);

        phone.tap("i_phone");
        // Calling the driver opens the dialer, not a direct call, with a number of 11 digits
        // starting with 1.
        assertEquals(Intent.ACTION_DIAL, phone.outside().getAction());
        assertTrue(phone.outside().getData().toString().matches("tel:1\\d{10}"));

        phone.tap("i_mess");
        phone.waitFor(ChatActivity.class, 5000);
        phone.type("e_content", "我在路口等");
        phone.tap("t_send");
        driver("chat", docnum, "text", "好的，马上到");
        ListView lines = (ListView) phone.view("listview");
        // One line typed by the customer plus one sent by the driver gives two rows.
        assertEquals(2, lines.getAdapter().getCount());
        phone.back();
        phone.tap("i_mess");
        phone.waitFor(ChatActivity.class, 5000);
        phone.settle(1000);
        // Reopening the chat still shows both lines, so the history outlives the chat screen.
        assertEquals(2, ((ListView) phone.view("listview")).getAdapter().getCount());
    }
}
