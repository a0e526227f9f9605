/*
 * open launches a new BalanceListActivity with the given type extra and returns its root view, so
 * each call starts a fresh activity that loads again. The commission type's withdrawal shows 56.8,
 * the commission figure, not the balance. The type test checks that the summary is shown only for
 * the commission type, that the balance type shows its own records, and that an emptied
 * balance_records array shows 暂无记录.
 */
package com.soltefen.user.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.soltefen.user.R;
import com.soltefen.user.mvp.ui.activity.BalanceListActivity;
import com.soltefen.user.mvp.ui.activity.BalanceWithdrawalActivity;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The balance list by type, and its way to the withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class BalanceListFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    /**
     * Static and package-private, so it needs no test instance.
     */
    static View open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceListActivity.class).putExtra("type", type);
        return Host.launch(BalanceListActivity.class, intent).getWindow().getDecorView();
    }

    @Test
    public void commissionListWithdrawsFromTheCommission() throws Exception {
        open(BalanceListActivity.TYPE_COMMISSION);
        Host.tap("提现");
        Activity withdrawal = Host.openStartedActivities();
        assertEquals(BalanceWithdrawalActivity.class, withdrawal.getClass());
        // 56.8 is the same figure the commission summary shows, so the withdrawal draws from the
        // commission.
        assertNotNull(Host.find(withdrawal.getWindow().getDecorView(), "56.8"));
    }

    /** Type 1 shows the commission summary and its three rows; any other type shows the records of that type. */
    @Test
    public void typeChoosesCommissionSummaryOrRecords() {
        View commission = open(BalanceListActivity.TYPE_COMMISSION);
        assertEquals(View.VISIBLE, commission.findViewById(R.id.ll_commission_summary).getVisibility());
        // Each text is also the assertion message, so a failure names the missing text.
        for (String text : new String[]{"56.8", "100", "3.2", "未拼中广告补贴", "12.5元", "销售业绩提成", "分红"}) {
            assertNotNull(text, Host.find(commission, text));
        }

        View balance = open(BalanceListActivity.TYPE_BALANCE);
        assertEquals(View.GONE, balance.findViewById(R.id.ll_commission_summary).getVisibility());
        // -31.5元 is a balance record, and the commission row text must be absent.
        assertNotNull(Host.find(balance, "-31.5元"));
        assertNull(Host.find(balance, "未拼中广告补贴"));

        JsonArray records = server.state().getAsJsonArray("balance_records");
        // Emptied in place before the third open, so that activity's first load finds no records.
        while (records.size() > 0) {
            records.remove(0);
        }
        assertNotNull(Host.find(open(BalanceListActivity.TYPE_BALANCE), "暂无记录"));
    }
}
