/*
 * Starts the app from its launcher and checks where the splash leads in four cases: no stored
 * user, a saved splash ad, a stored user whose token fails, and a restart with a valid token.
 * Users are stored as Base64 JSON under the "user" preference, so a test can prepare that state
 * before Phone.launch.
 */
package com.galmera.modicustomer.activity;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.Stub;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.Base64Codec;
import com.galmera.modicustomer.util.ContactRecord;
import com.galmera.modicustomer.util.PrefUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher's splash leads to the main screen, with or without a stored user. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void withoutStoredUserReachesMainScreen() {
        Phone phone = new Phone();
        phone.launch();
        phone.waitFor(MainActivity.class, 10000);
        assertNull(MyApplication.getCurrentUser());
    }

    @Test
    public void theSplashAdOpensItsPageAndTheMainScreenWaitsUntilItCloses() {
        Phone phone = new Phone();
        // A ContactRecord saved in the database supplies the splash ad's text and link. Tapping
        // i_image opens that link in WebActivity, and MainActivity comes only after going back.
        ContactRecord ad = new ContactRecord();
        ad.setRemark("活动");
        ad.setAddress("http://api.app.example/doc/1");
        MyApplication.getDb().save(ad);
        phone.launch();
        phone.tap("i_image");
        phone.settle(3000);
        assertTrue(phone.top() instanceof WebActivity);
        phone.back();
        phone.waitFor(MainActivity.class, 10000);
    }

    @Test
    public void storedUserTriesTokenLoginAndStillReachesMainScreen() {
        // The stale token makes token login fail, yet the splash still reaches MainActivity with
        // the stored user; the 40 s wait allows for the failing request.
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "user",
                Base64Codec.encodeString("{\"MobilePhone\":\"13900000001\",\"Token\":\"stale\"}"));
        Phone phone = new Phone();
        phone.launch();
        phone.waitFor(MainActivity.class, 40000);
        assertEquals("13900000001", MyApplication.getCurrentUser().getMobilePhone());
    }

    @Test
    public void aRestartLogsInWithTheStoredTokenAndRefreshesTheUser() throws Exception {
        String number = Stub.newPhone();
        Phone phone = new Phone();
        Stub.login(phone, number);
        String token = MyApplication.getToken();
        // The nickname is changed only on the server, so only a fresh token login at restart can
        // bring it into the app.
        Stub.post("api/ocrd/updatepersoninfo", token, "MobilePhone", number, "NickName", "老李");

        // After the restart, the new nickname and the unchanged token must be both in memory and
        // written back into the stored preference.
        phone.restart();
        phone.waitFor(MainActivity.class, 10000);
        assertEquals("老李", MyApplication.getCurrentUser().getNickname());
        assertEquals(token, MyApplication.getToken());
        JSONObject stored = new JSONObject(Base64Codec.decodeToString(PrefUtil.getString(phone.top(), "user")));
        assertEquals("老李", stored.getString("Nickname"));
        assertEquals(token, stored.getString("Token"));
    }
}
