/*
 * Covers logging in by phone number and SMS code from the main screen's menu. Stub.login runs the
 * whole path in one call. toVerify drives it step by step up to VerifyActivity, so tests can enter
 * a wrong code or ask for a resend. Codes are read from the server with Stub.sms and typed in with
 * Stub.typeCode. After login the user must be held by MyApplication, stored as Base64 JSON under
 * the "user" preference, and set as the push alias.
 */
package com.galmera.modicustomer.activity;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.Stub;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.Base64Codec;
import com.galmera.modicustomer.util.PrefUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in with a phone and an SMS code, and asking for the code again. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private final Phone phone = new Phone();

    @Test
    public void loginStoresTheUserAndReturnsToTheMainScreenLoggedIn() throws Exception {
        String number = Stub.newPhone();
        Stub.login(phone, number);

        assertEquals(number, MyApplication.getCurrentUser().getMobilePhone());
        // The stored user is Base64-encoded JSON, so it is decoded before its fields are read.
        JSONObject stored = new JSONObject(Base64Codec.decodeToString(PrefUtil.getString(phone.top(), "user")));
        assertEquals(number, stored.getString("MobilePhone"));
        // The push alias must equal the user's ClientSignCode.
        assertEquals(MyApplication.getCurrentUser().getClientSignCode(), JPushInterface.getAlias());
        phone.tap("view_menu");
        assertEquals(number, ((TextView) phone.view("t_title_name")).getText().toString());
    }

    @Test
    public void theLawPageOpensAndNextWaitsForAgreement() {
        phone.launch();
        phone.waitFor(MainActivity.class, 10000);
        phone.tap("view_menu");
        phone.tap("v_to_personal");
        phone.type("e_phone", Stub.newPhone());
        // i_choose was not tapped, so t_next must leave the user on RegisterActivity.
        phone.tap("t_next");
        assertTrue(phone.top() instanceof RegisterActivity);

        phone.tap("t_law");
        WebActivity web = phone.waitFor(WebActivity.class, 5000);
        assertEquals(web.getString(R.string.law_secret), ((TextView) phone.view("text_title")).getText().toString());
    }

    /** From the launcher to the code screen, for this phone number. */
    private void toVerify(String number) {
        phone.launch();
        phone.waitFor(MainActivity.class, 10000);
        phone.tap("view_menu");
        phone.tap("v_to_personal");
        // i_choose must be ticked before t_next moves on to VerifyActivity.
        phone.tap("i_choose");
        phone.type("e_phone", number);
        phone.tap("t_next");
        phone.waitFor(VerifyActivity.class, 10000);
    }

    @Test
    public void aWrongCodeIsRefused() {
        String number = Stub.newPhone();
        toVerify(number);
        // Picks whichever of two codes differs from the real one, so the code entered is always
        // wrong.
        String wrong = Stub.sms(number).equals("0000") ? "1111" : "0000";
        Stub.typeCode(phone, wrong);
        phone.settle(1500);

        assertTrue(phone.top() instanceof VerifyActivity);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(MyApplication.getCurrentUser());
    }

    @Test
    public void resendAsksForANewCodeAndCountsDown() {
        String number = Stub.newPhone();
        toVerify(number);
        // After 2.5 s the label shows a two-digit count starting with 5, which the regex 5\d
        // checks.
        phone.tap("t_resend");
        phone.settle(2500);
        assertTrue(((TextView) phone.view("t_resend")).getText().toString().matches("5\\d秒后重新获取"));
        // The code sent after the resend is the one that has to work.
        String second = Stub.sms(number);
        Stub.typeCode(phone, second);
        phone.waitFor(MainActivity.class, 10000);
        assertEquals(number, MyApplication.getCurrentUser().getMobilePhone());
    }
}
