/*
 * Drives the address search screen through a Phone, logged in with a fresh number from Stub. The
 * first test picks an end point by keyword search, then reopens the search from the start point
 * and expects that one pick as the only history row, which copies the same text into the start
 * field when chosen. The second test sets the home address through the search screen's edit entry.
 * It then checks that address in three places (the current user, the search screen's home line and
 * the server's tokenLogin answer) before using it as the end point.
 */
package com.galmera.modicustomer.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.Stub;
import com.galmera.modicustomer.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search history, and the saved home address as a shortcut. */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchActivityTest {

    private final Phone phone = new Phone();
    /**
     * A new number per test instance gives an account with no history, which is why the count
     * below can be exactly 1.
     */
    private final String number = Stub.newPhone();

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void aPickedPlaceComesBackFromTheHistory() {
        Stub.login(phone, number);
        Stub.pickEnd(phone, "宽窄巷子");
        String picked = text("t_end_point");

        phone.tap("t_start_point");
        phone.waitFor(AddressSearchActivity.class, 5000);
        ListView history = (ListView) phone.view("listview");
        // The single row is the place Stub.pickEnd chose just before.
        assertEquals(1, history.getAdapter().getCount());
        phone.item("listview", 0);
        phone.waitFor(MainActivity.class, 5000);
        assertEquals(picked, text("t_start_point"));
    }

    @Test
    public void theHomeAddressIsSavedAndUsedAsAShortcut() throws Exception {
        Stub.login(phone, number);
        phone.tap("t_end_point");
        phone.waitFor(AddressSearchActivity.class, 5000);
        phone.tap("view_home_edit");
        phone.waitFor(EditAddressActivity.class, 5000);
        phone.type("e_point", "环球中心");
        phone.settle(2000);
        phone.item("listview", 0);
        phone.waitFor(AddressSearchActivity.class, 5000);

        // Read after the edit screen has returned to the search screen, so the save has run by
        // now.
        String home = MyApplication.getCurrentUser().getFamilyAddress();
        assertTrue(home.contains("环球中心"));
        assertEquals(home, text("t_home"));
        // A token login with the app's own token reads the server's copy, so a save kept only on
        // the phone fails here.
        assertEquals(home, Stub.post("api/ocrd/tokenLogin", null, "MobilePhone", number,
                "Token", MyApplication.getToken()).getJSONObject("Data").getString("FamilyAddress"));
        phone.tap("view_home_choose");
        phone.waitFor(MainActivity.class, 5000);
        assertEquals(home, text("t_end_point"));
    }
}
