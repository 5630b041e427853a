/*
 * Delivers custom messages to the app as the push SDK's received-message broadcast. It then checks
 * what the app makes of them: a PushMess row in the app's database, a notification titled with the
 * message name, and an inbox grouped by message class. A class's list opens a message's page when
 * it has a URL and deletes a message after a long press. The second test pushes one message each
 * of classes 3, 1 and 9 and removes them one by one, down to an empty database. Adapter counts
 * include a header row, written as n + 1.
 */
package com.galmera.modicustomer.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.PushMess;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushed messages are stored and notified, then read and deleted in the inbox. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private final Phone phone = new Phone();

    /** A custom message, delivered as the push service broadcasts it to the app. */
    private void push(String classId, String name, String url) throws Exception {
        JSONObject message = new JSONObject().put("MessageClassID", classId).put("MessageName", name)
                .put("MessageSecondName", name + "详情").put("MessageSecondDescription", name + "的内容")
                .put("MessageSecondUrl", url);
        // The category is the app's package name so that the app's receiver for this action
        // matches; the settle lets it store and notify.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message.toString()));
        phone.settle(200);
    }

    private ListView list() {
        // The listview id names a wrapper view; the list itself is the android.R.id.list inside
        // it.
        return (ListView) phone.view("listview").findViewById(android.R.id.list);
    }

    private View row(int position) {
        // Adapter position 0 is the header, so row(0) asks for position 1.
        return list().getAdapter().getView(position + 1, null, list());
    }

    @Test
    public void aPushIsStoredAndNotified() throws Exception {
        phone.launch();
        phone.waitFor(MainActivity.class, 10000);
        push("1", "系统通知", "");

        List<PushMess> stored = MyApplication.getDb().findAll(PushMess.class);
        assertEquals(1, stored.size());
        assertEquals("系统通知", stored.get(0).getMessageName());
        // The stored time is text that begins with the year.
        assertTrue(stored.get(0).getTime().startsWith("20"));
        NotificationManager notifications = (NotificationManager) phone.top().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("系统通知", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));
    }

    @Test
    public void theInboxShowsEachClassOpensAMessageAndDeletesIt() throws Exception {
        phone.launch();
        phone.waitFor(MainActivity.class, 10000);
        push("3", "优惠活动", "https://api.app.example/doc/1");
        push("1", "系统通知", "");
        push("9", "其他消息", "");
        phone.tap("view_mess");
        phone.waitFor(MessageActivity.class, 5000);
        // Three classes pushed give three rows, plus the header.
        assertEquals(3 + 1, list().getAdapter().getCount());
        // Rows are ordered by class, not by arrival: class 1 comes first although class 3 was
        // pushed first. A row's title is the class label and its content is the newest message
        // name.
        assertEquals("系统消息", ((TextView) row(0).findViewById(R.id.t_title)).getText().toString());
        assertEquals("优惠活动", ((TextView) row(1).findViewById(R.id.t_content)).getText().toString());

        // phone.item counts the header too, so 2 is the class 3 row.
        phone.item("listview", 2);
        phone.waitFor(MessListActivity.class, 5000);
        // The marker shows for a message that has a page URL.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.v_check).getVisibility());
        phone.item("listview", 1);
        WebActivity page = phone.waitFor(WebActivity.class, 5000);
        assertEquals("https://api.app.example/doc/1", page.getIntent().getStringExtra("url"));
        phone.back();
        phone.waitFor(MessListActivity.class, 5000);
        phone.hold("listview", 1);
        phone.tap("t_delete");
        // Only the header is left once the class's single message is deleted.
        assertEquals(0 + 1, list().getAdapter().getCount());
        phone.back();
        phone.waitFor(MessageActivity.class, 5000);
        // A class with no messages left drops out of the inbox.
        assertEquals(2 + 1, list().getAdapter().getCount());

        phone.item("listview", 1);
        phone.waitFor(MessListActivity.class, 5000);
        // The class 1 message has no URL, so its marker is hidden and tapping it stays on the
        // list.
        assertEquals(View.GONE, row(0).findViewById(R.id.v_check).getVisibility());
        phone.item("listview", 1);
        assertTrue(phone.top() instanceof MessListActivity);    // no page to open
        phone.hold("listview", 1);
        phone.tap("t_delete");
        phone.back();
        phone.waitFor(MessageActivity.class, 5000);
        assertEquals(1 + 1, list().getAdapter().getCount());

        // After class 1 is gone, the remaining row is class 9's.
        phone.item("listview", 1);    // the other classes' slot
        phone.waitFor(MessListActivity.class, 5000);
        phone.hold("listview", 1);
        phone.tap("t_delete");
        phone.back();
        phone.waitFor(MessageActivity.class, 5000);
        assertEquals(0 + 1, list().getAdapter().getCount());
        // Deleting in the list also removes the rows from the database.
        assertEquals(0, MyApplication.getDb().findAll(PushMess.class).size());
    }
}
