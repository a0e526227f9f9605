/*
 * Opens my orders through its ARouter route at a status tab and checks the current page's list
 * against the server's orders. Helpers find the recycler view inside the current pager fragment,
 * collect the order ids it shows, and pop started intents. The test object itself subscribes on
 * EventBus to catch the pay result. The tests cover paging, navigation to detail and evaluate, the
 * pay call, the buttons each status offers, and cancel and confirm actions, reading server state
 * back after each.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.OrderBean;
import com.soltefen.shop.mvp.ui.adapter.OrderListAdapter;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;
import me.jessyan.armscomponent.commonres.adapter.FragmentAdapter;
import me.jessyan.armscomponent.commonsdk.utils.pay.PayResultEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My orders by status, opened through its route: paging, pay, detail, evaluate; and the rules of a row by its status. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    /**
     * Returns the live server order, so edits made here reach later requests and changes sent by
     * the screen can be read back; it returns null when no order has the id.
     */
    private JsonObject order(long id) {
        for (JsonElement o : server.state().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsLong() == id) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens my orders through its route at the tab of this status. */
    private static MyOrderActivity open(int status) throws Exception {
        // The status goes through the route as an int extra, so both the route mapping and the tab
        // choice are exercised; the launched screen is taken from the started activities.
        ARouter.getInstance().build("/shop/MyOrderActivity").withInt("status", status).navigation(RuntimeEnvironment.getApplication());
        return (MyOrderActivity) Host.openStartedActivities();
    }

    private static RecyclerView list(MyOrderActivity orders) {
        // Looks the list up in the fragment of the pager's current page, so it follows whichever
        // tab is chosen.
        View page = ((FragmentAdapter) orders.viewPager.getAdapter()).getItem(orders.viewPager.getCurrentItem()).getView();
        return page.findViewById(R.id.recyclerView);
    }

    private static List<Long> shown(MyOrderActivity orders) {
        List<Long> ids = new ArrayList<>();
        for (OrderBean order : ((OrderListAdapter) list(orders).getAdapter()).getData()) {
            ids.add(order.getId());
        }
        return ids;
    }

    /**
     * Set by onPayResult, which only receives events while this object is registered on the
     * default EventBus.
     */
    private String payResult;

    @Subscriber
    public void onPayResult(PayResultEvent event) {
        payResult = event.getResultCode();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsOrdersOfTheTabWithPagingPayDetailAndEvaluate() throws Exception {
        // Tab 2 shows orders 6 and 5 on its first page, and scrolling to the end appends order 4.
        MyOrderActivity orders = open(2);
        assertEquals(2, orders.tabLayout.getCurrentTab());
        assertEquals(Arrays.asList(6L, 5L), shown(orders));
        list(orders).scrollBy(0, 100000);
        Host.settle();
        assertEquals(Arrays.asList(6L, 5L, 4L), shown(orders));

        // Tapping the first row's goods title starts order detail for order 6.
        Host.tap("原木抽纸 24包");
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6L, detail.getLongExtra("orderId", 0));

        // The completed tab holds order 7 alone, and its evaluate button starts the comment screen
        // for that order.
        Host.tap("已完成");
        assertEquals(Arrays.asList(7L), shown(orders));
        Host.tap("立即评价");
        Intent comment = next();
        assertEquals(CommentOrderActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(7L, comment.getLongExtra("orderId", 0));

        // the pay string goes to Alipay (the billing stand-in), which answers not paid
        Host.tap("待付款");
        // The unpaid tab lists orders 2 and 1.
        assertEquals(Arrays.asList(2L, 1L), shown(orders));
        // Registering only around the pay tap limits the subscriber to this one payment. Result
        // code 6001 arrives, and order 2 keeps status and paymentStatus 0.
        EventBus.getDefault().register(this);
        Host.tap("立即付款");
        EventBus.getDefault().unregister(this);
        assertEquals("6001", payResult);
        assertEquals(0, order(2).get("status").getAsInt());
        assertEquals(0, order(2).get("paymentStatus").getAsInt());
    }

    @Test
    public void rowOffersTheActionsOfItsStatus() throws Exception {
        // Marking order 7 as commented and moving order 5 to status 3 gives the first row of each
        // tab from 0 to 3 a known status text and set of buttons.
        order(7).addProperty("commentStatus", 1);
        order(5).addProperty("status", 3);
        // Each row lists the status text, then the visible buttons in the order of the id array
        // below. On tab 3 the commented text appears twice, as the status and as the evaluate
        // button's text.
        String[][] expected = {
                {"待付款", "取消订单", "立即付款"},
                {"待发货", "订单详情"},
                {"待收货", "查看物流", "确认收货"},
                {" 已评价 ", "订单详情", " 已评价 "},
        };
        for (int status = 0; status < 4; status++) {
            MyOrderActivity orders = open(status);
            View row = list(orders).getChildAt(0);
            List<String> offered = new ArrayList<>();
            offered.add(((TextView) row.findViewById(R.id.tv_status)).getText().toString());
            for (int id : new int[]{R.id.btn_order_detail, R.id.btn_logistics_detail, R.id.btn_cancel_order, R.id.btn_payment, R.id.btn_confirm_receive, R.id.btn_evaluate}) {
                if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                    offered.add(((TextView) row.findViewById(id)).getText().toString());
                }
            }
            assertEquals("status " + status, Arrays.asList(expected[status]), offered);
        }
        // a received order not yet commented (5) is to be evaluated
        assertNotNull(Host.find(list(open(3)).getChildAt(1), "立即评价"));
    }

    @Test
    public void cancelRemovesTheRowAndConfirmMarksIt() throws Exception {
        // Cancelling on the unpaid tab removes order 2 from the list and sets its server status to
        // -1.
        MyOrderActivity orders = open(0);
        Host.tap("取消订单");
        assertEquals(Arrays.asList(1L), shown(orders));
        assertEquals(-1, order(2).get("status").getAsInt());

        // Confirming receipt on order 6 keeps the row but rebinds it: server status 3, the
        // awaiting-evaluation text, evaluate shown and confirm gone.
        Host.tap("待收货");
        Host.tap("确认收货");
        assertEquals(Arrays.asList(6L, 5L), shown(orders));
        assertEquals(3, order(6).get("status").getAsInt());
        View row = list(orders).getChildAt(0);
        assertEquals("待评价", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_evaluate).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_confirm_receive).getVisibility());
    }
}
