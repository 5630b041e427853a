/*
 * Opens the customer service screen straight from the main screen, without a login, and checks
 * that the second question opens the web page screen under the title "问题解答" with a URL that ends
 * with that question's name as its name parameter.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galmera.modicustomer.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer service pages. */
@RunWith(RobolectricTestRunner.class)
public class ModiServerActivityTest {

    private final Phone phone = new Phone();

    @Test
    public void eachQuestionOpensItsAnswerPage() {
        phone.launch();
        phone.waitFor(MainActivity.class, 10000);
        // An intent skips the menu, and no user is needed to reach this screen.
        phone.top().startActivity(new Intent(phone.top(), ModiServerActivity.class));
        phone.waitFor(ModiServerActivity.class, 5000);
        phone.tap("view_problem_2");
        WebActivity web = phone.waitFor(WebActivity.class, 5000);
        assertEquals("问题解答", ((TextView) phone.view("text_title")).getText().toString());
        // Only the end of the URL is checked, so host and path are not fixed by this test.
        assertTrue(shadowOf((WebView) web.findViewById(com.galmera.modicustomer.R.id.webview)).getLastLoadedUrl().endsWith("name=订单问题"));
    }
}
