/*
 * Covers the trip list and the screens its rows lead to. Each test signs the new number up through
 * the API and builds orders through the driver endpoints and payments. Only then does it log the
 * app in and open the trips from the menu, so the list loads what the server already holds. The
 * order's state decides where a row goes: payment, the trip detail with rating, or cancellation
 * compensation. Results are checked both on screen and in the server's record of the newest order.
 */
package com.galmera.modicustomer.activity;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.Stub;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.common.util.DateUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trips, paying a finished one, its detail, and a driver-cancel compensation. */
@RunWith(RobolectricTestRunner.class)
public class MyRouteActivityTest {

    private final Phone phone = new Phone();
    private final String number = Stub.newPhone();

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    private ListView trips() {
        return (ListView) phone.view("listview").findViewById(android.R.id.list);
    }

    /** The row's state label, as the trip list shows it (position 0 is the pull header). */
    private String state(int row) {
        ListView list = trips();
        // Asks for row + 1 because adapter position 0 is the pull header.
        return ((TextView) list.getAdapter().getView(row + 1, null, list).findViewById(R.id.t_complete)).getText().toString();
    }

    private void openTrips() {
        Stub.login(phone, number);
        phone.tap("view_menu");
        phone.item("listview", 1);
        phone.waitFor(MyRouteActivity.class, 5000);
        phone.settle(1000);
    }

    private JSONObject lastOrder() throws Exception {
        return Stub.lastOrder(number, MyApplication.getToken());
    }

    @Test
    public void tripsComePageByPageWithTheirStates() throws Exception {
        Stub.signUp(number);
        // Adds a day of 86,400,000 ms to now, keeps only the date, and fixes the time at 10:00:00,
        // so every order below is booked.
        String tomorrow = DateUtil.format(System.currentTimeMillis() + 24 * 3600 * 1000L, "yyyy-MM-dd") + " 10:00:00";
        for (int i = 0; i < 11; i++) {
            Stub.order(number, tomorrow);
        }
        String cancelled = Stub.order(number, tomorrow).getString("docnum");
        Stub.driver("accept", cancelled);
        Stub.driver("cancel", cancelled, "text", "车坏了");
        openTrips();
        // The first page holds 10 trips, plus the header.
        assertEquals(10 + 1, trips().getAdapter().getCount());
        // Newest first: the cancelled order, made last, is row 0 with the compensation label; row
        // 1 is a booked order.
        assertEquals(phone.top().getString(R.string.break_money_get), state(0));
        assertEquals(phone.top().getString(R.string.running), state(1));
        // Scrolls to the last row and drags up 400 px to load the next page, which brings in the
        // other two trips.
        trips().setSelection(trips().getAdapter().getCount() - 1);
        phone.settle(100);
        phone.drag("listview", 0, -400);
        assertEquals(12 + 1, trips().getAdapter().getCount());
    }

    @Test
    public void aFinishedTripIsPaidFromTheBalanceAndTheRestByAChannel() throws Exception {
        String token = Stub.signUp(number);
        Stub.finishedTrip(number, "30");
        // 1000 fen is 10.00; against the 30 fee that leaves 20.00 for the channel.
        Stub.credit(number, token, "1000");
        openTrips();
        phone.item("listview", 1);
        phone.settle(1000);
        assertEquals("20.00", text("t_money"));    // the balance's 10.00 is taken
        phone.tap("view_ali");
        phone.tap("t_pay");
        AlipayActivity alipay = phone.waitFor(AlipayActivity.class, 5000);
        phone.settle(1000);
        // The payment page is loaded as data, not a URL; Stub.payPage reads its trade number and
        // settles it.
        String page = shadowOf((WebView) alipay.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("¥20.00"));
        Stub.payPage(page);
        // StatusNum 5 is the state this order must reach once the channel has paid its share.
        assertEquals("5", lastOrder().getString("StatusNum"));
    }

    @Test
    public void aPaidTripShowsItsTrackDriverChatAndTakesARating() throws Exception {
        String token = Stub.signUp(number);
        String docnum = Stub.finishedTrip(number, "25");
        Stub.driver("chat", docnum, "text", "您好，已到");
        Stub.credit(number, token, "2500");
        // The whole 25 fee (2500 fen) is paid from the balance before the app opens, so the row
        // opens the detail rather than payment.
        Stub.post("api/ocrd/BalancePay", token, "PayNum", docnum, "PayAmount", "2500", "CusCode", number);
        openTrips();
        phone.item("listview", 1);
        MoveLineActivity detail = phone.waitFor(MoveLineActivity.class, 5000);
        phone.settle(1500);
        assertTrue(text("t_name").endsWith("师傅"));
        // The track needs at least two markers on the detail map.
        assertTrue(((MapView) detail.findViewById(R.id.map)).getMap().getMapScreenMarkers().size() >= 2);

        phone.tap("i_mess");
        phone.waitFor(ChatMessActivity.class, 5000);
        phone.settle(1000);
        // One row for the driver's single chat message.
        assertEquals(1, ((ListView) phone.view("listview")).getAdapter().getCount());
        phone.back();
        phone.waitFor(MoveLineActivity.class, 5000);
        phone.tap("t_eva_service");
        // The expected StarLevel of 3 is what this drag across half the rating bar must produce.
        phone.drag("r_eva", phone.view("r_eva").getWidth() / 2, 0);
        phone.tap("t_up");
        phone.settle(1000);
        assertEquals("3", lastOrder().getString("StarLevel"));
    }

    @Test
    public void aDriverCancelIsCompensatedToAlipayAndToABankCard() throws Exception {
        Stub.signUp(number);
        // Two driver-cancelled orders: the newer is claimed to Alipay, the older to a bank card.
        for (int i = 0; i < 2; i++) {
            String docnum = Stub.order(number, "").getString("docnum");
            Stub.driver("accept", docnum);
            Stub.driver("cancel", docnum, "text", "车坏了");
        }
        openTrips();
        phone.item("listview", 1);
        phone.waitFor(GetBreakMoneyActivity.class, 5000);
        phone.tap("view_ali");
        phone.tap("t_recharge");
        phone.waitFor(AliGetActivity.class, 5000);
        phone.type("e_account", "pay@example.com");
        phone.type("e_name", "张三");
        phone.tap("t_get");
        phone.settle(1000);
        // The newest order is the one just claimed through Alipay.
        assertEquals("1", lastOrder().getString("OCRDStatusProcess"));

        // The claim screens stay stacked, so back is pressed until the trip list is on top.
        while (!(phone.top() instanceof MyRouteActivity)) {
            phone.back();
        }
        phone.item("listview", 2);
        phone.waitFor(GetBreakMoneyActivity.class, 5000);
        phone.tap("view_yinlian");
        phone.tap("t_recharge");
        phone.waitFor(BankGetActivity.class, 5000);
        phone.type("e_bank_num", "6222020200001234567");
        phone.type("e_name", "张三");
        phone.tap("t_get");
        // Card number and name alone are refused until a bank is chosen; ll_bank then picks the
        // first one.
        assertEquals("请选择开户银行", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        phone.tap("ll_bank");
        phone.item("listview", 0);
        phone.tap("t_get");
        phone.settle(1000);
        // Two rows, newest first, so index 1 is the older order, the one claimed to the card.
        JSONObject second = Stub.post("api/ordr/getlist", MyApplication.getToken(), "MobilePhone", number, "Page", "1",
                "Rows", "2").getJSONArray("Data").getJSONObject(1);
        assertEquals("1", second.getString("OCRDStatusProcess"));
    }
}
