/*
 * Tests the profile screen reached from the menu header after login: nickname and photo edits, and
 * moving the account to a new number. Each change is checked on screen and then on the server by
 * serverUser. serverUser fetches the user again through the token-login API, using the app's
 * current phone number and token. The phone-move test then places an order and receives a driver
 * chat, to show that the dispatch connection now follows the new number.
 */
package com.galmera.modicustomer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.Stub;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.ConnectionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile, its nickname and photo, and moving the account to another phone. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private final Phone phone = new Phone();
    private final String number = Stub.newPhone();

    private void openProfile() {
        Stub.login(phone, number);
        phone.tap("view_menu");
        phone.tap("v_to_personal");
        phone.waitFor(SetActivity.class, 5000);
    }

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /**
     * Uses the current user's number, so after a phone move it asks for the user under the new
     * number.
     */
    private JSONObject serverUser() throws Exception {
        return Stub.post("api/ocrd/tokenLogin", null, "MobilePhone", MyApplication.getCurrentUser().getMobilePhone(),
                "Token", MyApplication.getToken()).getJSONObject("Data");
    }

    @Test
    public void profileShowsTheUserAndChangesNicknameAndPhoto() throws Exception {
        openProfile();
        assertEquals(number, text("t_phone"));
        assertEquals("否", text("t_iden"));
        assertEquals("普通会员", text("t_isvip"));

        phone.tap("v_nick");
        phone.type("e_name", "小王");
        phone.tap("confirm");
        phone.settle(1500);
        assertEquals("小王", text("t_name"));
        assertEquals("小王", serverUser().getString("Nickname"));

        // A small 60×40 JPEG in the cache directory is the gallery pick that gets returned to the
        // app.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        FileOutputStream out = new FileOutputStream(picked);
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        phone.tap("v_chage_head");
        // Grants the permissions the photo chooser asks for, before its gallery option is tapped.
        phone.answerPermissions(true);
        phone.tap("v_choose");
        // The app must leave through an ACTION_PICK intent, and reply feeds the file URI back as
        // that intent's result.
        assertEquals(Intent.ACTION_PICK, phone.outside().getAction());
        phone.reply(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        phone.settle(1500);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String photo = serverUser().getString("Photo");
        assertTrue(photo.startsWith("upload/"));
        // The app keeps the server's relative upload path with the API host in front, and the
        // uploaded file must be fetchable from the server.
        assertEquals("https://api.app.example/" + photo, MyApplication.getCurrentUser().getPhoto());
        assertTrue(Stub.call("GET", photo, null, null).length() > 0);
    }

    @Test
    public void phoneMovesToANewNumberWithItsCode() throws Exception {
        openProfile();
        String newNumber = Stub.newPhone();
        phone.tap("view_bind_phone");
        phone.waitFor(ResetPhoneActivity.class, 5000);
        phone.type("e_phone", newNumber);
        phone.tap("t_verify_code");
        phone.settle(1500);
        // Once a code is requested, the code button turns into a countdown.
        assertTrue(text("t_verify_code").matches("\\d+秒后重新获取"));
        phone.type("e_verify", Stub.sms(newNumber));
        phone.tap("t_confirm");
        phone.waitFor(SetActivity.class, 5000);

        assertEquals(newNumber, text("t_phone"));
        assertEquals(newNumber, serverUser().getString("MobilePhone"));

        // the dispatch socket speaks for the new number: the driver's line about a new order reaches its chat
        phone.back();
        phone.waitFor(MainActivity.class, 5000);
        Stub.pickEnd(phone, "春熙路");
        phone.tap("t_use_car");
        phone.settle(1000);
        // The order is found on the server under the new number, which shows it was placed for
        // that account.
        String docnum = Stub.lastOrder(newNumber, MyApplication.getToken()).getString("DocNum");
        Stub.driver("accept", docnum);
        phone.settle(1000);
        ConnectionManager.getInstance().sendHeartbeat();    // as its timer does
        phone.tap("i_mess");
        phone.waitFor(ChatActivity.class, 5000);
        Stub.driver("chat", docnum, "text", "好的");
        phone.settle(1000);
        // Exactly one row, the driver's single message.
        assertEquals(1, ((ListView) phone.view("listview")).getAdapter().getCount());
        Stub.driver("cancel", docnum);    // the driver is free again for the other tests
    }

    @Test
    public void resetPhoneChecksTheNumberBeforeAskingForACode() {
        openProfile();
        phone.tap("view_bind_phone");
        // A five-digit number fails the format check before any code is sent; an empty number
        // fails on confirm, and the code button keeps its first label.
        phone.type("e_phone", "12345");
        phone.tap("t_verify_code");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.type("e_phone", "");
        phone.tap("t_confirm");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text("t_verify_code"));
    }
}
