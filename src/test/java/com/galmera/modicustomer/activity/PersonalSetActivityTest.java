/*
 * Drives the personal-settings screen on a Robolectric-simulated device. Each test first logs in a
 * fresh phone number through Stub, then starts PersonalSetActivity directly. It then taps views by
 * id and waits for the activity it expects. One test checks that the account-safety row and the
 * first legal document open WebActivity with the matching title. The other logs out and checks
 * that the current user, the stored "user" preference and push are all cleared.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.Stub;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.PushMess;
import com.galmera.modicustomer.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Personal settings, their pages and the legal documents, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSetActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Phone and
     * no screen state carries over.
     */
    private final Phone phone = new Phone();

    /**
     * Login comes first because the settings screen is started from whatever activity is on top
     * after login.
     */
    private void open() {
        Stub.login(phone, Stub.newPhone());
        phone.top().startActivity(new Intent(phone.top(), PersonalSetActivity.class));
        phone.waitFor(PersonalSetActivity.class, 5000);
    }

    /**
     * The shared title bar is how these tests tell which page WebActivity has loaded.
     */
    private String title() {
        return ((TextView) phone.view("text_title")).getText().toString();
    }

    @Test
    public void pagesAndTheDocumentListOpen() {
        open();
        phone.tap("view_acc_safe");
        phone.waitFor(WebActivity.class, 5000);
        assertEquals("账户安全", title());
        phone.top().onBackPressed();
        phone.waitFor(PersonalSetActivity.class, 5000);

        phone.tap("view_law");
        phone.waitFor(LawListActivity.class, 5000);
        // The document list fills after the screen opens, so the adapter is read only after this
        // pause.
        phone.settle(1500);
        ListView list = (ListView) phone.view("listview");
        assertTrue(list.getAdapter().getCount() > 1);
        // Row 0 is rendered through the adapter to capture its text before tapping it, so the
        // opened page's title can be compared with it.
        String first = ((TextView) list.getAdapter().getView(0, null, list)).getText().toString();
        phone.item("listview", 0);
        phone.waitFor(WebActivity.class, 5000);
        assertEquals(first, title());
    }

    @Test
    public void logoutClearsTheUserAndTheMainScreenOffersLoginAgain() {
        open();
        // The PushMess table is emptied before logout, so no stored push messages are left when
        // the logout runs.
        MyApplication.getDb().deleteAll(PushMess.class);
        phone.tap("view_out_login");
        phone.waitFor(MainActivity.class, 5000);

        assertNull(MyApplication.getCurrentUser());
        assertEquals("", PrefUtil.getString(phone.top(), "user"));
        assertTrue(JPushInterface.isPushStopped(phone.top()));
        phone.tap("view_menu");
        assertEquals("未登录，点击登录", ((TextView) phone.view("t_title_name")).getText().toString());
        // While logged out, the header leads to RegisterActivity instead of the profile screen.
        phone.tap("v_to_personal");
        phone.waitFor(RegisterActivity.class, 5000);
    }
}
