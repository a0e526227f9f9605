/*
 * Exercises the order confirmation screen against the local shop server. After each submit it
 * reads the orders, the user's balances and the cart back from the server state. Each test starts
 * from the seed state and the assertions depend on it: seven orders, so new orders get ids 8 and
 * then 9, a credit2 balance of 128.5, and one address already selected. The helpers launch the
 * screen from intent extras, read the latest toast and the pay-amount text, and build cart rows.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltefen.shop.R;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;
import glance.shop.mvp.ui.activity.Main1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Create an order (from buy now, the cart, a group goods), pick its address, pay by balance, commission or Alipay; the submit and points rules. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrederActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    /**
     * Opens the screen with the goodsId, optionId, count and isGroupBuy extras that buy-now
     * supplies, skipping the goods detail screen.
     */
    private static CreateOrederActivity open(long goodsId, long optionId, int count, boolean isGroupBuy) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrederActivity.class)
                .putExtra("goodsId", goodsId).putExtra("optionId", optionId).putExtra("count", count)
                .putExtra("isGroupBuy", isGroupBuy);
        return Host.launch(CreateOrederActivity.class, intent);
    }

    private static void shows(String text) {
        assertNotNull("shows " + text, Host.findOnScreen(text));
    }

    /**
     * Reads the latest toast's text from the message TextView inside its view. It throws if no
     * toast with a view has been shown.
     */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    private JsonObject user() {
        return server.state().getAsJsonObject("user");
    }

    private JsonArray orders() {
        return server.state().getAsJsonArray("orders");
    }

    /**
     * The newest order is the last element of the orders array.
     */
    private JsonObject lastOrder() {
        return orders().get(orders().size() - 1).getAsJsonObject();
    }

    private static String amount(CreateOrederActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_pay_amount)).getText().toString();
    }

    @Test
    public void buysNowWithAPickedAddressByBalanceAndAlipayEndsUnpaid() throws Exception {
        Host.launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", 1L));
        Host.tap("立即购买");
        Host.tap("80mm");
        Host.tap("立即购买");
        CreateOrederActivity activity = (CreateOrederActivity) Host.openStartedActivities();
        shows("红富士苹果 5斤装");
        shows("80mm 普通装");
        shows("x1");
        shows("共1件商品");
        shows("6元");
        shows("张三");
        // Goods 1 in the 80mm option is option 303. Its goods price of 35.9 plus the 6元 line shown
        // makes 41.9, and 128.5 minus 41.9 leaves the 86.6 balance checked after the submit.
        assertEquals("实付金额 ￥41.9", amount(activity));

        // the address list in select mode hands back the tapped address
        Host.tap("张三");
        Host.openStartedActivities();
        Host.tap("李四");
        Host.openStartedActivities();
        assertEquals(activity, Host.topActivity());
        shows("李四");
        shows("浙江省 杭州市 西湖区文三路 100 号");

        Host.tap("余额支付");
        Host.tap("提交订单");
        JsonObject order = lastOrder();
        assertEquals(8, order.get("id").getAsLong());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(1, order.get("paymentStatus").getAsInt());
        assertEquals("credit", order.get("payType").getAsString());
        assertEquals(41.9, order.get("price").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonObject("address").get("id").getAsLong());
        JsonObject item = order.getAsJsonArray("goodsItemList").get(0).getAsJsonObject();
        assertEquals(303, item.get("optionId").getAsLong());
        assertEquals(1, item.get("total").getAsInt());
        assertEquals(86.6, user().get("credit2").getAsDouble(), 0.001);
        // After a balance payment the screen moves on, and opening the started activity brings
        // Main1Activity to the top.
        Host.openStartedActivities();
        assertTrue(Host.topActivity() instanceof Main1Activity);

        // Alipay answers user-cancelled: the order stays unpaid and the screen closes
        activity = open(1, 303, 2, false);
        Host.tap("支付宝支付");
        Host.tap("提交订单");
        assertEquals("用户已取消!", toast());
        assertTrue(activity.isFinishing());
        order = lastOrder();
        assertEquals(9, order.get("id").getAsLong());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(0, order.get("paymentStatus").getAsInt());
        assertEquals("alipay", order.get("payType").getAsString());
        assertEquals(71.8, order.get("price").getAsDouble(), 0.001);
        // The balance is still 86.6 from the first order, because the unpaid Alipay order took
        // nothing from it.
        assertEquals(86.6, user().get("credit2").getAsDouble(), 0.001);
    }

    @Test
    public void submitNeedsAnAddressAndAPayModeBeforeAnyRequest() throws Exception {
        // Replacing addresses with an empty array leaves the screen nothing to preselect. No order
        // may be created, so the count stays at the seed's seven.
        server.state().add("addresses", new JsonArray());
        open(1, 303, 1, false);
        shows("请选择收货地址");
        Host.tap("余额支付");
        Host.tap("提交订单");
        assertEquals("请先选择收货地址！", toast());
        assertEquals(7, orders().size());

        // reset restores the seed and brings the addresses back, for the second case: an address
        // is set but no pay mode is chosen.
        server.reset();
        open(1, 303, 1, false);
        shows("张三");
        Host.tap("提交订单");
        assertEquals("请选择一种支付方式！", toast());
        assertEquals(7, orders().size());
        assertEquals(128.5, user().get("credit2").getAsDouble(), 0.001);
    }

    @Test
    public void pointsSwitchTakesTheDeductionOffTheAmount() throws Exception {
        // points pay a tenth of the goods price, as far as they reach (100 points a yuan)
        user().addProperty("credit1", 1000);
        CreateOrederActivity activity = open(1, 303, 1, false);
        // With 1000 points the tenth-of-price cap applies. A tenth of 35.9 is 3.59 yuan, or 359
        // points, and 41.9 - 3.59 = 38.31. A second tap turns the deduction off again.
        shows(" 359积分可抵扣3.59元");
        Host.tap("积分抵扣");
        assertEquals("实付金额 ￥38.31 + 积分359", amount(activity));
        Host.tap("积分抵扣");
        assertEquals("实付金额 ￥41.9", amount(activity));

        user().addProperty("credit1", 320);
        activity = open(1, 303, 1, false);
        // With 320 points the points run out first: 3.2 yuan, so 41.9 - 3.2 = 38.7. After paying
        // by balance, 128.5 - 38.7 = 89.8 is left and no points remain.
        shows(" 320积分可抵扣3.2元");
        Host.tap("积分抵扣");
        assertEquals("实付金额 ￥38.7 + 积分320", amount(activity));
        Host.tap("余额支付");
        Host.tap("提交订单");
        assertEquals(38.7, lastOrder().get("price").getAsDouble(), 0.001);
        assertEquals(3.2, lastOrder().get("deductCredit").getAsDouble(), 0.001);
        assertEquals(0, user().get("credit1").getAsInt());
        assertEquals(89.8, user().get("credit2").getAsDouble(), 0.001);
    }

    @Test
    public void ordersTheCartsSelectedRowsAndAGroupGoods() throws Exception {
        JsonArray cart = server.state().getAsJsonArray("cart");
        // Row 1 (two of goods 4) is selected and row 2 (goods 3) is not. So only row 1 is ordered,
        // and afterwards only row 2 remains in the cart.
        cart.add(row(1, 4, 2, 1));
        cart.add(row(2, 3, 1, 0));
        CreateOrederActivity activity = Host.launch(CreateOrederActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateOrederActivity.class).putExtra("fromcart", 1));
        shows("广西沃柑 3斤装");
        assertNull(Host.findOnScreen("赣南脐橙 5斤装"));
        shows("共2件商品");
        assertEquals("实付金额 ￥45.8", amount(activity));
        // Commission pays from credit3, shown as 56.80 available, and 56.8 - 45.8 leaves the 11.0
        // checked after the submit.
        assertEquals("佣金支付\n可用余额 ￥56.80", ((TextView) activity.findViewById(R.id.rbtn_commission_payment)).getText().toString());
        Host.tap("佣金支付");
        Host.tap("提交订单");
        assertEquals("commission", lastOrder().get("payType").getAsString());
        assertEquals(1, lastOrder().get("status").getAsInt());
        assertEquals(11.0, user().get("credit3").getAsDouble(), 0.001);
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getAsJsonObject().get("id").getAsLong());

        // a group goods: the group price, no points, a group record once paid
        activity = open(110, 301, 1, true);
        shows("红富士苹果 5斤装");
        shows("自动拼团");
        assertNull(Host.findOnScreen("积分抵扣"));
        assertEquals("实付金额 ￥25.9", amount(activity));
        Host.tap("余额支付");
        Host.tap("提交订单");
        JsonObject order = lastOrder();
        assertEquals(1, order.get("orderType").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
        // The paid group order creates a group record linked to the order by orderSn; its status
        // -1 is checked exactly as the server stores it.
        JsonObject record = server.state().getAsJsonArray("group_records").get(0).getAsJsonObject();
        assertEquals(110, record.get("goodsId").getAsLong());
        assertEquals(-1, record.get("status").getAsInt());
        assertEquals(order.get("orderSn").getAsString(), record.get("orderSn").getAsString());
    }

    /**
     * Builds a cart row with the lowercase keys goodsid and optionid that the test writes into the
     * cart state, with option 0 and the given selected flag.
     */
    private static JsonObject row(long id, long goodsId, int total, int selected) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("goodsid", goodsId);
        row.addProperty("optionid", 0);
        row.addProperty("total", total);
        row.addProperty("selected", selected);
        return row;
    }
}
