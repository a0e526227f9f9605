/*
 * Opens the invite QR code screen and waits for its image view to hold a bitmap. The loop polls up
 * to 50 times with 100 ms sleeps, about five seconds, and settles the main looper each time, so
 * work that ends on another thread gets real time to finish. The test passes once the drawable is
 * a BitmapDrawable.
 */
package com.soltefen.user.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.soltefen.user.R;

import glance.shop.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The invite QR code screen shows the image that the server's yqCode names. */
@RunWith(RobolectricTestRunner.class)
public class ShareQRCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is needed for what it serves; its state is not read here.
        Host.startServer();
    }

    @Test
    public void showsTheServersQrImage() throws Exception {
        ShareQRCodeActivity activity = Host.launch(ShareQRCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareQRCodeActivity.class));
        ImageView qrCode = activity.findViewById(R.id.iv_qrcode);
        for (int i = 0; i < 50 && !(qrCode.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            Host.settle();
        }
        assertTrue(qrCode.getDrawable() instanceof BitmapDrawable);
    }
}
