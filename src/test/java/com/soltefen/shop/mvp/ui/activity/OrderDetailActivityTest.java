/*
 * Launches the order detail screen for an orderId and checks it against the server's orders. The
 * timeline step is the count of selected children in the timeline view, and the copy buttons are
 * checked through the system clipboard. The first test walks order 4 through display, copying,
 * confirm receipt and evaluate, then cancels unpaid order 1. The second opens five orders and
 * checks each one's visible buttons and reached step.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltefen.shop.R;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One order's receiver, goods, steps and numbers, with confirm receipt, evaluate and cancel; and its buttons and step by status. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    private JsonObject order(long id) {
        for (JsonElement o : server.state().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsLong() == id) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    private static OrderDetailActivity open(long orderId) {
        return Host.launch(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
    }

    /** The steps of the timeline that are reached. */
    private static int step(OrderDetailActivity detail) {
        // Counts every selected child of the timeline; for order 4 this reads 3 before confirm
        // receipt and 4 after it.
        int reached = 0;
        for (int i = 0; i < detail.timeLineView.getChildCount(); i++) {
            reached += detail.timeLineView.getChildAt(i).isSelected() ? 1 : 0;
        }
        return reached;
    }

    private static String clipboard() {
        // Needs a primary clip to exist, so each call follows a copy click and a settle.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsTheOrderCopiesItsNumbersAndIsReceivedEvaluatedOrCancelled() {
        OrderDetailActivity detail = open(4);
        View screen = detail.getWindow().getDecorView();
        // Order 4's receiver, phone, address, two goods, order and logistics numbers, paid state
        // and total of 115.80 must all be on screen.
        for (String text : new String[]{"张三", "13800138000", "广东省 深圳市 南山区科技园南路 88 号", "共2件商品",
                "红富士苹果 5斤装", "压榨花生油 5L", "SN20240612000004", "顺丰速运", "SF1302468001", "已付款", "￥115.80"}) {
            assertNotNull(text, Host.find(screen, text));
        }
        assertEquals(3, step(detail));

        // Each copy click is followed by settle before the clipboard is read, and the second copy
        // replaces the first.
        detail.findViewById(R.id.tv_copy_sn).performClick();
        Host.settle();
        assertEquals("SN20240612000004", clipboard());
        detail.findViewById(R.id.tv_copy_logistics_sn).performClick();
        Host.settle();
        assertEquals("SF1302468001", clipboard());

        // Confirm receipt sets the server status to 3 and moves the timeline from 3 to 4 reached
        // steps. The evaluate button then starts the comment screen for order 4.
        Host.tap("确认收货");
        assertEquals(3, order(4).get("status").getAsInt());
        assertEquals(4, step(detail));
        Host.tap("立即评价");
        Intent comment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentOrderActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(4L, comment.getLongExtra("orderId", 0));

        // Cancelling unpaid order 1 sets its status to -1 and finishes the screen with RESULT_OK.
        OrderDetailActivity unpaid = open(1);
        Host.tap("取消订单");
        assertEquals(-1, order(1).get("status").getAsInt());
        assertTrue(unpaid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unpaid).getResultCode());
    }

    @Test
    public void offersTheActionsOfTheOrderStatus() {
        // Order 5 is made received and commented, so it becomes the last, fully done case.
        order(5).addProperty("status", 3);
        order(5).addProperty("commentStatus", 1);
        // Parallel arrays give each order, its expected visible buttons and its reached step. For
        // example, order 4 offers only confirm receipt at step 3, and order 5 offers nothing at
        // step 5.
        long[] orders = {1, 3, 4, 7, 5};
        String[][] expected = {{"取消订单"}, {}, {"确认收货"}, {"立即评价"}, {}};
        int[] steps = {1, 2, 3, 4, 5};
        for (int i = 0; i < orders.length; i++) {
            OrderDetailActivity detail = open(orders[i]);
            List<String> offered = new ArrayList<>();
            // The buttons are checked in this fixed order so the collected list compares directly
            // with the expected arrays.
            for (TextView button : new TextView[]{detail.btnCancelOrder, detail.btnPayment, detail.btnLogisticsDetail, detail.btnConfirmReceive, detail.btnEvaluate}) {
                if (button.getVisibility() == View.VISIBLE) {
                    offered.add(button.getText().toString());
                }
            }
            assertEquals("order " + orders[i], Arrays.asList(expected[i]), offered);
            assertEquals("order " + orders[i], steps[i], step(detail));
        }
    }
}

