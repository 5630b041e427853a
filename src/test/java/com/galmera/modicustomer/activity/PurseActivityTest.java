/*
 * Exercises the wallet flows end to end against the server that Stub talks to. A logged-in fresh
 * number opens PurseActivity from the first menu item. The tests then top up, page through
 * transactions, pay and return the deposit, and meet an open penalty. Payments pass through
 * AlipayActivity, whose WebView page is read back and handed to Stub.payPage to complete. The
 * tests check that a balance changes only after that call.
 */
package com.galmera.modicustomer.activity;

import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.Stub;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.Recharge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, top-up, transactions and deposit, from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class PurseActivityTest {

    private final Phone phone = new Phone();
    /**
     * A new number per test instance keeps each test's wallet and bill history apart on the shared
     * server.
     */
    private final String number = Stub.newPhone();

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /**
     * Menu item 0 opens the wallet, and the final pause lets the balance request fill t_money.
     */
    private void openPurse() {
        Stub.login(phone, number);
        phone.tap("view_menu");
        phone.item("listview", 0);
        phone.waitFor(PurseActivity.class, 5000);
        phone.settle(1000);
    }

    /** The Alipay stand-in's page for the payment just asked for. */
    private String alipayPage() {
        // Returns the HTML last loaded into the payment WebView, which holds the amount and the
        // payment data that Stub.payPage completes.
        AlipayActivity alipay = phone.waitFor(AlipayActivity.class, 5000);
        phone.settle(1000);
        return shadowOf((WebView) alipay.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void walletShowsTheBalanceAndATopUpWaitsForItsPayment() throws Exception {
        openPurse();
        assertEquals("0", text("t_money"));
        phone.tap("t_recharge");
        phone.waitFor(RechargeActivity.class, 5000);
        phone.type("e_count", "20");
        // view_ali chooses Alipay, then t_recharge, an id that RechargeActivity also uses, submits
        // the amount.
        phone.tap("view_ali");
        phone.tap("t_recharge");
        String page = alipayPage();
        assertTrue(page, page.contains("¥20.00"));
        WebView web = (WebView) phone.top().findViewById(R.id.webview);    // the wallet's link goes to the wallet alone
        // A true result means the WebView client takes the alipays: link itself rather than
        // letting the page load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp"));
        // Two backs leave the payment page and then the top-up screen.
        phone.back();
        phone.back();
        phone.waitFor(PurseActivity.class, 5000);
        phone.settle(1000);
        assertEquals("0", text("t_money"));    // unpaid until the provider says so

        // After the payment is completed, opening the bills and coming back returns to
        // PurseActivity, whose balance now shows 20 as 20.00.
        Stub.payPage(page);
        phone.tap("t_bill");
        phone.back();
        phone.settle(1000);
        assertEquals("20.00", text("t_money"));
    }

    @Test
    public void topUpChecksTheAmountAndPicksUseTheSameUnit() {
        openPurse();
        phone.tap("t_recharge");
        phone.waitFor(RechargeActivity.class, 5000);
        // Three rejections in turn: an empty amount, a leading zero as in 05, and 5 as below the
        // minimum, each with its own toast.
        phone.tap("t_recharge");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        phone.type("e_count", "05");
        phone.tap("t_recharge");
        assertEquals(phone.top().getString(R.string.money_is_not_co), ShadowToast.getTextOfLatestToast());
        phone.type("e_count", "5");
        phone.tap("t_recharge");
        assertEquals(phone.top().getString(R.string.low_rech), ShadowToast.getTextOfLatestToast());

        // The field is cleared before a preset is picked, and the page must show that preset in
        // whole units with .00; for example 50 becomes ¥50.00.
        phone.type("e_count", "");
        phone.item("gridview_money", 0);
        int picked = ((Recharge) ((GridView) phone.view("gridview_money")).getAdapter().getItem(0)).getMoney();
        phone.tap("view_ali");
        phone.tap("t_recharge");
        assertTrue(alipayPage().contains("¥" + picked + ".00"));
    }

    @Test
    public void transactionsComePageByPage() throws Exception {
        // Seventeen credits of 100 give 17 transactions before the wallet is opened.
        String token = Stub.signUp(number);
        for (int i = 0; i < 17; i++) {
            Stub.credit(number, token, "100");
        }
        openPurse();
        phone.tap("t_bill");
        phone.waitFor(PurseBillActivity.class, 5000);
        phone.settle(1000);
        // The pull-to-refresh view wraps an inner ListView with the platform list id, and its
        // adapter also counts the pull header.
        ListView bills = (ListView) phone.view("listview").findViewById(android.R.id.list);
        assertEquals(15 + 1, bills.getAdapter().getCount());    // and the pull header
        bills.setSelection(bills.getAdapter().getCount() - 1);    // scrolled to the end
        phone.settle(100);
        // Dragging up at the end loads the next page, so the first 15 plus the remaining 2 give 17
        // rows and the header.
        phone.drag("listview", 0, -400);
        assertEquals(17 + 1, bills.getAdapter().getCount());
        bills.setSelection(bills.getAdapter().getCount() - 1);
        phone.settle(100);
        // A further drag past the last page must leave the count at 17 plus the header.
        phone.drag("listview", 0, -400);
        assertEquals(17 + 1, bills.getAdapter().getCount());
    }

    @Test
    public void depositIsPaidThenAskedBack() throws Exception {
        openPurse();
        // With no deposit held, t_to_de opens DepositRechargeActivity; once the deposit is paid,
        // the same id leads to DepositReturnActivity.
        phone.tap("t_to_de");
        phone.waitFor(DepositRechargeActivity.class, 5000);
        phone.tap("view_ali");
        phone.tap("t_recharge");
        Stub.payPage(alipayPage());
        phone.back();
        phone.waitFor(DepositRechargeActivity.class, 5000);
        phone.settle(1000);
        phone.back();
        phone.waitFor(PurseActivity.class, 5000);

        phone.tap("t_to_de");
        phone.waitFor(DepositReturnActivity.class, 5000);
        phone.tap("t_return_des");
        phone.tap("t_return");
        phone.settle(1000);
        assertEquals(phone.top().getString(R.string.operate_success), ShadowToast.getTextOfLatestToast());
        // The deposit is checked twice: once in the app's cached user and once as the server
        // reports it for this number.
        assertEquals("0", MyApplication.getCurrentUser().getDepositAmount());
        JSONObject balance = Stub.post("api/ocrd/DepositBalance", MyApplication.getToken(), "MobilePhone", number)
                .getJSONArray("Data").getJSONObject(0);
        assertEquals(0, balance.getDouble("DepositAmount"), 0);
    }

    @Test
    public void anOpenPenaltyIsPaidBeforeTheDepositReturns() throws Exception {
        String token = Stub.signUp(number);
        // Pays 9900 through the payment API without the UI, then completes the page that the API
        // returns.
        Stub.payPage(Stub.post("api/paytn/AliPay", token, "Type", "101", "PayNum", "", "PayAmount", "9900",
                "CusCode", number, "ClientType", "1002").getString("Data"));
        // An order that a driver accepts and that is then cancelled over the dispatch socket
        // leaves an open penalty on the account.
        String docnum = Stub.order(number, "").getString("docnum");
        Stub.driver("accept", docnum);
        Stub.socket(new JSONObject().put("socketkey", "CanelOrder").put("DocNum", docnum).put("CusCode", number)
                .put("HackCode", ""));

        openPurse();
        phone.tap("t_to_de");
        phone.settle(1000);
        // With a penalty open, the deposit screen shows a notice, and confirm opens
        // MoneySuppActivity for that order's docnum.
        assertTrue(text("t_show").contains("违约金"));
        phone.tap("confirm");
        MoneySuppActivity supp = phone.waitFor(MoneySuppActivity.class, 5000);
        assertEquals(docnum, supp.getIntent().getStringExtra("order"));
    }
}
