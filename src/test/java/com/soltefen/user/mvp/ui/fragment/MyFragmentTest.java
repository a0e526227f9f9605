/*
 * Opens Main1Activity, switches to the 我的 tab and checks the user's name, ID, money figures and
 * order counts from the server. Each entry tap queues an intent that next pops from the
 * application in start order, so each check must follow its own tap. 待收货 opens MyOrderActivity
 * with status 2, 佣金 opens BalanceListActivity with the commission type, and the address, message
 * and QR entries open their own activities.
 */
package com.soltefen.user.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.soltefen.shop.mvp.ui.activity.MyOrderActivity;
import com.soltefen.user.mvp.ui.activity.BalanceListActivity;
import com.soltefen.user.mvp.ui.activity.MessageCenterActivity;
import com.soltefen.user.mvp.ui.activity.ReceiveAddressListActivity;
import com.soltefen.user.mvp.ui.activity.ShareQRCodeActivity;

import glance.shop.host.Host;
import glance.shop.mvp.ui.activity.Main1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The personal centre tab shows the server's user, money and order counts, and opens its entries. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Started for its seeded state; the test reads only the screen.
        Host.startServer();
    }

    @Test
    public void showsUserAndOpensOrdersBalancesMessagesAndQrCode() {
        Host.launch(Main1Activity.class, new Intent(RuntimeEnvironment.getApplication(), Main1Activity.class));
        Host.tap("我的");
        // The tab is in the top activity's window, so texts are searched from its decor view.
        View screen = Host.topActivity().getWindow().getDecorView();
        // Each text doubles as the failure message.
        for (String text : new String[]{"测试用户", "ID: 1001", "128.5", "56.8", "320"}) {
            assertNotNull(text, Host.find(screen, text));
        }
        // Counts read by view id, so each number is tied to its own field rather than found
        // anywhere on screen.
        assertEquals("2", text(screen, com.soltefen.user.R.id.tv_wait_payment_qty));
        assertEquals("3", text(screen, com.soltefen.user.R.id.tv_wait_receive_qty));

        Host.tap("待收货");
        Intent orders = next();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // -1 is the fallback when the status extra is missing.
        assertEquals(2, orders.getIntExtra("status", -1));

        Host.tap("佣金");
        Intent commission = next();
        assertEquals(BalanceListActivity.class.getName(), commission.getComponent().getClassName());
        assertEquals(BalanceListActivity.TYPE_COMMISSION, commission.getIntExtra("type", -1));
        Host.tap("收货地址");
        assertEquals(ReceiveAddressListActivity.class.getName(), next().getComponent().getClassName());
        Host.tap("消息中心");
        assertEquals(MessageCenterActivity.class.getName(), next().getComponent().getClassName());
        Host.tap("邀请二维码");
        assertEquals(ShareQRCodeActivity.class.getName(), next().getComponent().getClassName());
    }

    private static Intent next() {
        // Returns null if nothing was started since the last call, which then fails at
        // getComponent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View screen, int id) {
        // TextView is written fully qualified because it is not imported.
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
