/*
 * Opens the balance list, reaches the withdrawal through 提现, picks the bound account and submits
 * 20, first with a wrong and then with the right login password. The wrong one shows a toast and
 * leaves credit2 at 128.5; the right one lowers it to 108.5 on the server and on screen. The
 * withdrawal's result code is then handed to the list by hand, and the list must show the new
 * record.
 */
package com.soltefen.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The withdrawal shows the balance and bound cards, checks the password, and lowers the balance. */
@RunWith(RobolectricTestRunner.class)
public class BalanceWithdrawalActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @Test
    public void passwordCheckedWithdrawalLowersTheBalance() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BalanceListActivity.class).putExtra("type", BalanceListActivity.TYPE_BALANCE);
        BalanceListActivity list = Host.launch(BalanceListActivity.class, open);
        Host.tap("提现");
        Activity withdrawal = Host.openStartedActivities();
        View screen = withdrawal.getWindow().getDecorView();
        // The withdrawal screen shows the current credit2 and the bound account's label.
        assertNotNull(Host.find(screen, "128.5"));
        assertNotNull(Host.find(screen, "支付宝 138****0000"));

        Host.tap("支付宝 138****0000");
        Host.type("提现金额", "20");
        Host.type("登录密码", "654321");
        Host.tap("确认提现");
        assertEquals("密码错误", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        JsonObject user = server.state().getAsJsonObject("user");
        // Compared with a 1e-9 tolerance because the JSON number is read as a double.
        assertEquals(128.5, user.get("credit2").getAsDouble(), 1e-9);

        Host.type("登录密码", "123456");
        Host.tap("确认提现");
        // 128.5 - 20 = 108.5, read from the same user object taken earlier, which the server
        // updates in place.
        assertEquals(108.5, user.get("credit2").getAsDouble(), 1e-9);
        assertNotNull(Host.find(screen, "108.5"));

        // Robolectric does not pass results between activities by itself, so the list's recorded
        // request is replayed with the withdrawal's result code.
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(started, shadowOf(withdrawal).getResultCode(), null);
        Host.settle();
        assertNotNull(Host.find(list.getWindow().getDecorView(), "余额提现"));
        // After reloading, the list shows the withdrawal as a 余额提现 record of -20元.
        assertNotNull(Host.find(list.getWindow().getDecorView(), "-20元"));
    }
}
