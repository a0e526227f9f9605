/*
 * Exercises the group-buy record list against the server's group_records, addresses,
 * group_agreement and group_auto values. The first test follows paging, the lost filter, cancel,
 * consignment, pickup to a chosen address and the agreement page. The second binds every loaded
 * record into one row and checks the buttons shown for its status. The third checks that the
 * auto-group switch follows the server's answer, which depends on a default address. Server state
 * is read back after each action to confirm what the screen sent.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordBean;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;
import me.jessyan.armscomponent.commonres.ui.WebviewHtmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The group-buy records by status, with paging, the row actions, the agreement and the auto-group switch. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyRecordActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    /**
     * Returns null when no record has the id, which is how the cancel step sees a record deleted.
     */
    private JsonObject record(long id) {
        for (JsonElement r : server.state().getAsJsonArray("group_records")) {
            if (r.getAsJsonObject().get("id").getAsLong() == id) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<Long> shown(GroupBuyRecordActivity records) {
        List<Long> ids = new ArrayList<>();
        for (GroupBuyRecordBean record : records.adapter.getData()) {
            ids.add(record.getId());
        }
        return ids;
    }

    @Test
    public void filtersPagesAndActsOnServerRecords() throws Exception {
        GroupBuyRecordActivity records = Host.launch(GroupBuyRecordActivity.class, new Intent());
        View screen = records.getWindow().getDecorView();
        // The first page holds records 5001 to 5005, and the header counts 4 won and 2 lost.
        // Scrolling to the end loads the rest, eight in all.
        assertEquals(Arrays.asList(5001L, 5002L, 5003L, 5004L, 5005L), shown(records));
        assertNotNull(Host.find(screen, "拼中 4 次"));
        assertNotNull(Host.find(screen, "未拼中 2 次"));
        records.recyclerView.scrollBy(0, 100000);
        Host.settle();
        assertEquals(8, shown(records).size());

        // The lost filter keeps only 5005 and 5007; switching back to all restores the list the
        // actions below work on.
        Host.tap("未拼中");
        assertEquals(Arrays.asList(5005L, 5007L), shown(records));
        Host.tap("全部");

        // Cancelling 5001 deletes it from server state and from the list, so 5002 becomes the
        // first row.
        Host.tap("取消拼团");
        assertEquals(null, record(5001));
        assertEquals(5002L, (long) shown(records).get(0));

        Host.tap("转寄售");
        assertEquals("已寄售", record(5002).get("statusText").getAsString());

        // 选择提货 picks a receiving address, then the record is sent there
        Host.tap("选择提货");
        // The pickup button starts the address list in select mode, and tapping an address sets
        // that screen's result. That result is handed to the record screen with receiveResult, and
        // settle lets the follow-up request finish. Record 5003 then has status 2 and aid 2 from
        // the chosen address.
        Activity addresses = Host.openStartedActivities();
        assertTrue(addresses.getIntent().getBooleanExtra("isSelect", false));
        Host.tap("李四");
        shadowOf(records).receiveResult(addresses.getIntent(), Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        Host.settle();
        assertEquals(2, record(5003).get("status").getAsInt());
        assertEquals(2L, record(5003).get("aid").getAsLong());
        assertNotNull(Host.find(screen, "已提货"));

        Host.tap("寄售协议");
        // The agreement opens the HTML page titled with the same label, with the server's
        // group_agreement text passed as its content extra.
        WebviewHtmlActivity agreement = (WebviewHtmlActivity) Host.openStartedActivities();
        assertEquals("寄售协议", agreement.getTitle().toString());
        assertEquals(server.state().get("group_agreement").getAsString(), agreement.getIntent().getStringExtra("content"));
    }

    @Test
    public void rowOffersTheActionsOfItsStatus() {
        GroupBuyRecordActivity records = Host.launch(GroupBuyRecordActivity.class, new Intent());
        // Scrolls to the end first so that every record is loaded before rows are bound.
        records.recyclerView.scrollBy(0, 100000);
        Host.settle();
        // The four action buttons whose visibility is checked, in the order their texts are
        // collected.
        int[] buttons = {R.id.btn_detail, R.id.btn_cancel_group_buy, R.id.btn_select_packup, R.id.btn_conversion_consignment};
        // one row bound to each record in turn, as a recycled row is
        BaseViewHolder row = records.adapter.createViewHolder(records.recyclerView, records.adapter.getItemViewType(0));
        for (int i = 0; i < records.adapter.getItemCount(); i++) {
            records.adapter.bindViewHolder(row, i);
            JsonObject record = record(records.adapter.getItem(i).getId());
            int status = record.get("status").getAsInt();
            // Expected buttons by server status: -1 gives detail and cancel; 1 with deliverType 1
            // gives pickup and consignment; any other status-1 record gives pickup alone; every
            // other status gives none.
            List<String> expected = status == -1 ? Arrays.asList("详情", "取消拼团")
                    : status == 1 && record.get("deliverType").getAsInt() == 1 ? Arrays.asList("选择提货", "转寄售")
                    : status == 1 ? Arrays.asList("选择提货") : new ArrayList<>();
            List<String> offered = new ArrayList<>();
            for (int id : buttons) {
                // Checking visibility on the reused holder catches a button left visible by the
                // previous record's binding.
                if (row.getView(id).getVisibility() == View.VISIBLE) {
                    offered.add(((TextView) row.getView(id)).getText().toString());
                }
            }
            assertEquals("record " + record.get("id"), expected, offered);
            // The order number row is shown for every status except 2.
            assertEquals(status != 2, row.getView(R.id.tv_order_sn).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void failedAutoGroupSwitchRestoresThePreviousState() {
        // Clearing isDefault on every address before launch makes the first switch-on request
        // fail.
        for (JsonElement address : server.state().getAsJsonArray("addresses")) {
            address.getAsJsonObject().addProperty("isDefault", 0);
        }
        GroupBuyRecordActivity records = Host.launch(GroupBuyRecordActivity.class, new Intent());
        assertFalse(records.switchAuto.isChecked());

        // switching on needs a default address: the server refuses and the switch goes back off
        Host.tap("自动拼团");
        // After the refused request the switch is back off and the server's group_auto is still 0.
        assertFalse(records.switchAuto.isChecked());
        assertEquals(0, server.state().get("group_auto").getAsInt());

        // With address index 1 made the default, the same tap succeeds, leaving the switch on and
        // group_auto at 1.
        server.state().getAsJsonArray("addresses").get(1).getAsJsonObject().addProperty("isDefault", 1);
        Host.tap("自动拼团");
        assertTrue(records.switchAuto.isChecked());
        assertEquals(1, server.state().get("group_auto").getAsInt());
    }
}
