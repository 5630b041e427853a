/*
 * Checks the invite screen opened from the sixth menu item. Each ViewPager page shows a QR code
 * image, which ZXing decodes to recover the invite links. The links are sorted, so the driver link
 * comes before the passenger link whatever the page order. The share buttons are then tapped, and
 * ShareAction's last recorded share is checked for its platform and URL.
 */
package com.galmera.modicustomer.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmera.modicustomer.Phone;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.Stub;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The invite screen's QR code of the invite link, and its share buttons, from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private final Phone phone = new Phone();

    /**
     * Copies the bitmap's ARGB pixels, with the width as row stride, into a luminance source,
     * binarizes them and reads the QR text; decode throws if no code is found.
     */
    private static String decode(Bitmap code) throws Exception {
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    @Test
    public void inviteShowsTheLinkAsAQrCodeAndSharesIt() throws Exception {
        Stub.login(phone, Stub.newPhone());
        phone.tap("view_menu");
        // Index 5 of the menu list is the invite entry.
        phone.item("listview", 5);
        phone.waitFor(ShareActivity.class, 5000);

        ViewGroup pages = (ViewGroup) phone.view("viewpager");
        List<String> links = new ArrayList<String>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            links.add(decode(((BitmapDrawable) ((ImageView) pages.getChildAt(i).findViewById(R.id.i_cus_share))
                    .getDrawable()).getBitmap()));
        }
        // Sorting by text puts driver_index before passenger_index, since d sorts before p; get(1)
        // needs at least two pages.
        Collections.sort(links);
        assertTrue(links.get(0), links.get(0).startsWith("http://www.rideapp.example/wap/html/share/driver_index.html?"));
        assertTrue(links.get(1), links.get(1).startsWith("http://www.rideapp.example/wap/html/share/passenger_index.html?"));
        String link = links.get(1);

        // v_share_2 shares the passenger link to WeChat Moments; after v_driver switches to the
        // driver tab, v_driver_3 shares to QQ.
        phone.tap("v_share_2");
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.getLastShare().platform);
        assertEquals(link, ShareAction.getLastShare().url);
        phone.tap("v_driver");
        phone.tap("v_driver_3");
        assertEquals(SHARE_MEDIA.QQ, ShareAction.getLastShare().platform);
        assertTrue(ShareAction.getLastShare().url.contains("driver_index.html"));
    }
}
