/*
 * Opens the payment callback screen with no intent and checks that it closes at once, returning
 * result code -2 and the not-paid toast.
 */
package glance.shop.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The WeChat callback screen opens and reports the payment as not paid. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void callbackReportsNotPaid() {
        // setup() runs create through resume, so the screen must already have finished by the time
        // it returns.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(-2, shadowOf(activity).getResultCode());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }
}
