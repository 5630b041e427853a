/*
 * Opens the driver registration web page after a login and checks what the activity does with its
 * WebView. It checks the title and URL taken from the intent, the camera permission request, and
 * the script call that hands the page the user's phone and id once the page finishes. It also
 * checks the answer a file chooser gives when the picker is cancelled. Page events are fired by
 * hand through Robolectric's shadow clients, and phone.settle lets posted work run before each
 * check.
 */
package com.galmera.modicustomer.activity;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The driver registration page opens with its title, asks for the camera, and gets the user. */
@RunWith(RobolectricTestRunner.class)
public class DriverRigsterActivityTest {

    private final Phone phone = new Phone();

    /** Logs in as this number and opens the page as the main screen's menu entry does. */
    private DriverRigsterActivity open(String number) {
        Stub.login(phone, number);
        phone.top().startActivity(new Intent(phone.top(), DriverRigsterActivity.class)
                .putExtra("title", "司机招募").putExtra("url", "api.app.example/doc/1"));
        return phone.waitFor(DriverRigsterActivity.class, 5000);
    }

    @Test
    public void pageOpensAsksForTheCameraAndReceivesTheUser() {
        String number = Stub.newPhone();
        DriverRigsterActivity page = open(number);

        assertEquals("司机招募", ((TextView) phone.view("text_title")).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals("http://api.app.example/doc/1", shadowOf(web).getLastLoadedUrl());
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not finish page loads by itself, so the client's onPageFinished is
        // called directly, and the script load follows from it.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://api.app.example/doc/1");
        phone.settle(100);
        // The phone and id travel as one comma-joined string argument; for number 13900000001 and
        // id 7 the loaded URL is javascript:shouji("13900000001,7").
        assertEquals("javascript:shouji(\"" + number + "," + com.galmera.modicustomer.application.MyApplication
                .getCurrentUser().getId() + "\")", shadowOf(web).getLastLoadedUrl());
        web.loadUrl("https://elsewhere.example/");    // a link to another site: it gets nothing
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://elsewhere.example/");
        phone.settle(100);
        // The last loaded URL is still the other site's, so finishing that page loaded no script
        // with the user's data.
        assertEquals("https://elsewhere.example/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aCancelledFileChooserAnswersThePage() {
        WebView web = (WebView) open(Stub.newPhone()).findViewById(R.id.webview);
        // Starts non-null so that a null afterwards proves the callback ran with null rather than
        // never running.
        Uri[][] answer = {{Uri.EMPTY}};
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answer[0] = uris, null);
        phone.settle(100);
        // The chooser's result comes back as RESULT_CANCELED with no data, which the page's
        // callback must receive as null.
        phone.reply(Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);
    }
}
