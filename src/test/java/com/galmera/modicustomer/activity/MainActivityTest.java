/*
 * Exercises the main screen, mostly without a login. The tests cover the start point found for the
 * phone, the nearby driver markers, the fee that appears once an end point is picked, the list of
 * compared companies, the checks the use-car button makes in turn, and the two airport modes. Two
 * tests log in first, for the chat line and the menu entries, and one registers midway because the
 * avatar needs a user. open() waits for MainActivity and then settles so that location and drivers
 * have arrived before anything is read.
 */
package com.galmera.modicustomer.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen's booking panel and the use-car checks. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Phone phone = new Phone();

    private MainActivity open() {
        phone.launch();
        MainActivity main = phone.waitFor(MainActivity.class, 10000);
        // Without this wait the start field and the marker list can still be empty when the test
        // reads them.
        phone.settle(1500);
        return main;
    }

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /**
     * Opens the search once only to check its city label, backs out, then lets Stub.pickEnd open
     * it again and choose the first result.
     */
    private void pickEnd(String keyword) {
        phone.tap("t_end_point");
        phone.waitFor(AddressSearchActivity.class, 5000);
        assertEquals("成都", text("t_city"));
        phone.back();
        Stub.pickEnd(phone, keyword);
    }

    @Test
    public void mainScreenShowsWhereThePhoneIsAndTheFreeDriversNearby() {
        MainActivity main = open();
        assertEquals("天府广场", text("t_start_point"));
        List<Marker> markers = ((MapView) main.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        assertTrue(markers.size() > 0);
        // Only the first marker's title is checked, for the suffix that driver markers carry.
        assertTrue(markers.get(0).getTitle().endsWith("师傅"));
    }

    @Test
    public void pickingTheEndShowsTheFeeAndTheUseCarButton() {
        open();
        pickEnd("春熙路");
        assertTrue(text("t_end_point").contains("春熙路"));
        assertTrue(phone.view("t_use_car").isShown());
        // A bare number with an optional decimal part, such as "23" or "23.5", with no currency
        // sign.
        assertTrue(text("t_our_fee").matches("\\d+(\\.\\d+)?"));
        String economy = text("t_our_fee");
        phone.tap("t_car_type_3");
        phone.settle(1000);
        // Car type 3 must give a different fee from economy; the one-second settle lets the new
        // fee be shown first.
        assertFalse(economy.equals(text("t_our_fee")));
    }

    @Test
    public void feeComparisonAddsAndRemovesCompanies() {
        open();
        pickEnd("春熙路");
        phone.tap("v_show_fee");
        ListView compared = (ListView) phone.view("list_comp");
        // The comparison opens with three companies already listed.
        assertEquals(3, compared.getAdapter().getCount());
        phone.item("gridview_comp", 1);    // a fourth company: only three may be compared
        assertEquals(3, compared.getAdapter().getCount());
        // The row is built straight from the adapter so that its close button can be clicked
        // without a layout pass; removing one company leaves 2, which lets the grid's pick be
        // added again.
        View first = compared.getAdapter().getView(0, null, compared);
        first.findViewById(R.id.v_close).performClick();
        phone.settle(200);
        assertEquals(2, compared.getAdapter().getCount());
        phone.item("gridview_comp", 1);
        assertEquals(3, compared.getAdapter().getCount());
    }

    @Test
    public void useCarChecksTheTimeTheFlightTheStartAndTheEnd() {
        open();
        phone.tap("t_use_car");
        // Each toast names the first missing item in a fixed order: end point, then departure time
        // for a booked trip, then flight for an airport pickup, then start for a drop-off.
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        phone.tap("t_appo_type_2");
        phone.tap("t_use_car");
        assertEquals("请选择出发时间", ShadowToast.getTextOfLatestToast());
        phone.tap("t_appo_type_3");    // airport pickup: the flight number is needed
        phone.tap("t_appo_start_time");
        // Confirming the time picker fills the time, so the next toast moves on to the flight
        // number.
        phone.tap("t_confirm");
        phone.tap("t_use_car");
        assertEquals("请输入航班号", ShadowToast.getTextOfLatestToast());
        phone.tap("t_send_plane");    // drop-off: the airport is the end, the start is to pick
        phone.tap("t_use_car");
        assertEquals("请选择上车点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void airportPickupStartsAtTheChosenAirport() {
        open();
        phone.tap("t_appo_type_3");
        // Choosing airport pickup alone fills the start field with the airport.
        assertEquals("成都双流国际机场", text("t_start_point"));
        phone.tap("t_start_point");
        phone.type("e_plane_number", "3U8888");
        // In this mode the start tap opens the flight panel rather than the search screen, and
        // confirming it keeps the airport as start.
        assertTrue(phone.view("vie_temp").isShown());
        phone.tap("t_confirm");
        assertEquals("成都双流国际机场", text("t_start_point"));
        phone.tap("t_send_plane");
        // Drop-off sets an airport as the end instead, and the expected name differs from the
        // pickup one.
        assertEquals("成都天府国际机场", text("t_end_point"));
    }

    @Test
    public void chatRoomLineScrollsOverTheMapAndBackClosesThePanel() {
        Stub.login(phone, Stub.newPhone());
        phone.settle(1000);
        phone.tap("t_tan");
        assertTrue(phone.view("e_chat_mess").isShown());
        phone.type("e_chat_mess", "大家好");
        phone.tap("t_send_mess");
        // The sent line must appear as text in a t_content view somewhere on screen.
        assertTrue(phone.screen().contains("[t_content] 大家好"));
        // Back closes the chat panel first; the main screen stays on top.
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);
        assertFalse(phone.view("e_chat_mess").isShown());
    }

    @Test
    public void avatarOpensTheConversationsAndCallForOthersOpensItsScreen() {
        open();
        phone.tap("t_call_car_to_who");
        phone.waitFor(OtherCallActivity.class, 5000);
        phone.back();
        phone.waitFor(MainActivity.class, 5000);

        // With no user the avatar leads to registration; after registering, the same tap opens the
        // conversations.
        phone.tap("i_chat_image");
        phone.waitFor(RegisterActivity.class, 5000);
        Stub.register(phone, Stub.newPhone());
        phone.tap("i_chat_image");
        phone.waitFor(ChatEveActivity.class, 5000);
    }

    @Test
    public void menuEntriesOpenTheirScreensAndLogoutReturnsToTheLoggedOutState() {
        Stub.login(phone, Stub.newPhone());
        phone.tap("view_menu");
        // Menu rows used here: 0 is the login header, 1 trips, 2 customer service, 3 personal
        // settings, 4 driver registration.
        phone.item("listview", 2);
        phone.waitFor(ModiServerActivity.class, 5000);
        phone.back();
        phone.waitFor(MainActivity.class, 5000);
        phone.item("listview", 4);
        phone.waitFor(DriverRigsterActivity.class, 5000);
        assertEquals("司机招募", text("text_title"));
        phone.back();
        phone.waitFor(MainActivity.class, 5000);

        phone.item("listview", 3);
        phone.waitFor(PersonalSetActivity.class, 5000);
        phone.tap("view_out_login");
        phone.waitFor(MainActivity.class, 5000);
        // Logging out resets the header text, and its row leads to registration again.
        assertEquals("未登录，点击登录", text("t_title_name"));
        phone.item("listview", 0);
        phone.waitFor(RegisterActivity.class, 5000);
    }
}
