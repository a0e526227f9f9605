/*
 * Drives the goods detail screen under Robolectric against the shop server started in setUp, and
 * checks both what the screen shows and what the server's JSON state holds afterwards. Helpers
 * open the activity with goodsId and isGroup extras, read the latest toast, read the quantity in
 * the topmost window, return the server's cart array and pop the next started intent. The first
 * test follows one path: from detail to the cart, then buy now, the comment list and a group
 * goods. The second walks the picker's spec and stock rules, and edits server state partway
 * through so that a reopened screen sees an option removed.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltefen.shop.R;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Goods detail, its comment summary and spec picker, add to cart and buy now; the picker's spec and stock rules. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * Assigned in setUp before every test; the tests read and change its state() JSON directly.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    /**
     * Both extras are set on every launch: the id picks the goods from the server data, and
     * isGroup chooses the group-buy form checked at the end of the first test.
     */
    private GoodsDetailActivity open(long id, boolean isGroup) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("goodsId", id).putExtra("isGroup", isGroup);
        return Host.launch(GoodsDetailActivity.class, intent);
    }

    /**
     * Fails with the searched text in its message when nothing on screen shows it.
     */
    private static void shows(String text) {
        assertNotNull("shows " + text, Host.findOnScreen(text));
    }

    /**
     * Needs a toast to have been shown before the call, since it reads the message TextView inside
     * the latest toast's view.
     */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** The quantity shown in the spec picker (the topmost window). */
    private static String count() {
        View picker = Host.windows().get(Host.windows().size() - 1);
        return ((TextView) picker.findViewById(R.id.tv_count)).getText().toString();
    }

    /**
     * Each cart row carries goodsid, optionid and total, as the assertions below read them.
     */
    private JsonArray cart() {
        return server.state().getAsJsonArray("cart");
    }

    /**
     * Each call consumes one started intent, so every tap that launches a screen is followed by
     * exactly one call.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsGoodsAddsChosenSpecToCartAndBuysNow() {
        open(1, false);
        // The comment header counts 6, and the breakdown 4 + 1 + 1 adds up to it; the 2 with
        // pictures are counted on top of those.
        shows("红富士苹果 5斤装");
        shows("商品评价(6)");
        shows("好评 4   中评 1   差评 1   有图 2");
        shows("很甜, 个头均匀");

        // The first add-to-cart tap opens the picker and choosing 80mm shows that option's price.
        // The second tap inside the picker sends the item and closes it, since the close label is
        // gone afterwards.
        Host.tap("加入购物车");
        Host.tap("80mm");
        shows("￥35.90");
        Host.tap("加入购物车");
        assertNull(Host.findOnScreen("关闭"));
        // Goods 1 with 80mm and the default second spec resolves to option 303 at quantity 1, and
        // the cart badge then reads 1.
        JsonObject row = cart().get(0).getAsJsonObject();
        assertEquals(1, row.get("goodsid").getAsLong());
        assertEquals(303, row.get("optionid").getAsLong());
        assertEquals(1, row.get("total").getAsInt());
        shows("购物车 1");

        // Buy now opens the picker with 80mm still chosen, and one plus raises the quantity to 2.
        // The second buy-now tap starts order creation with goodsId 1, optionId 303 and count 2.
        Host.tap("立即购买");
        Host.tap("＋");
        Host.tap("立即购买");
        Intent order = started();
        assertEquals(CreateOrederActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getLongExtra("goodsId", 0));
        assertEquals(303, order.getLongExtra("optionId", 0));
        assertEquals(2, order.getIntExtra("count", 0));

        // The link to all comments starts the comment list for the same goodsId.
        Host.tap("查看全部");
        Intent comments = started();
        assertEquals(GoodsCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(1, comments.getLongExtra("goodsId", 0));

        // a group goods: the group price, only buy now, a group order of the group item
        open(201, true);
        shows("赣南脐橙 5斤装");
        shows("￥19.9");
        shows("3人团");
        // A group goods has no add-to-cart button. Its group button opens the picker, and buy now
        // there starts an order for goods 201 flagged isGroupBuy.
        assertNull(Host.findOnScreen("加入购物车"));
        Host.tap("立即拼团");
        Host.tap("立即购买");
        order = started();
        assertEquals(201, order.getLongExtra("goodsId", 0));
        assertEquals(true, order.getBooleanExtra("isGroupBuy", false));
    }

    @Test
    public void pickerKeepsQuantityWithinTheChosenOptionsStock() {
        open(1, false);
        Host.tap("加入购物车");
        // the first value of each spec starts chosen
        shows("已选：75mm 普通装");
        // Stock follows the chosen combination: 75mm plain has 20 and 80mm plain has 2.
        shows("库存 20");
        Host.tap("80mm");
        shows("库存 2");
        // With stock 2, one plus reaches 2; a second plus is refused with the stock toast and the
        // count stays 2. Two minus taps then leave 1, so minus stops at 1 while stock remains.
        Host.tap("＋");
        assertEquals("2", count());
        Host.tap("＋");
        assertEquals("当前产品库存不足~~", toast());
        Host.tap("－");
        Host.tap("－");
        assertEquals("1", count());

        // an option out of stock can't go into the cart
        Host.tap("礼盒装");
        // The 80mm gift box has stock 0, so one minus drops the count to 0. Adding is then refused
        // with the stock toast, and the server cart stays empty.
        shows("库存 0");
        Host.tap("－");
        assertEquals("0", count());
        Host.tap("加入购物车");
        assertEquals("当前产品库存不足~~", toast());
        assertEquals(0, cart().size());

        // tapping the chosen value again leaves its spec unchosen
        Host.tap("80mm");
        // With the diameter unchosen, the picker prompts for that spec and shows a stock of 27
        // with no full combination. Adding asks for the spec first.
        shows("请选择：果径");
        shows("库存 27");
        Host.tap("加入购物车");
        assertEquals("请先选择商品属性~~", toast());

        // the whole stock of an option may be bought
        Host.tap("80mm");
        // Rechoosing 80mm plain returns to the option with stock 2. One plus gives 2, so the first
        // cart row holds the whole stock.
        Host.tap("普通装");
        Host.tap("＋");
        Host.tap("加入购物车");
        assertEquals(2, cart().get(0).getAsJsonObject().get("total").getAsInt());

        // Add-to-cart reopens the picker, and the close button dismisses it without adding
        // anything.
        Host.tap("加入购物车");
        Host.tap("关闭");
        assertNull(Host.findOnScreen("关闭"));

        // a goods without specs: one default value, the goods' own stock, checked again by the server
        open(12, false);
        // Goods 12 has no specs, so the picker offers one default value carrying the goods' stock
        // of 1. Tapping that value unchooses and rechooses it like any spec value.
        Host.tap("加入购物车");
        shows("默认");
        shows("库存 1");
        Host.tap("默认");
        shows("请选择：规格");
        Host.tap("默认");
        shows("已选：默认");
        // Goods 12 becomes the second cart row. The badge reads 3, the sum of totals: 2 from goods
        // 1 plus 1 here.
        Host.tap("加入购物车");
        shows("购物车 3");
        // The repeated add passes the picker's own check at quantity 1, but the server refuses
        // because its whole stock of 1 is already in the cart. The server's message is toasted and
        // the row stays at total 1.
        Host.tap("加入购物车");
        Host.tap("加入购物车");
        assertEquals("商品库存不足", toast());
        assertEquals(1, cart().get(1).getAsJsonObject().get("total").getAsInt());

        // a combination that no option has: nothing to buy
        server.state().getAsJsonArray("shop_goods").get(0).getAsJsonObject().getAsJsonArray("options").remove(3);
        open(1, false);
        Host.tap("加入购物车");
        Host.tap("80mm");
        Host.tap("礼盒装");
        shows("已选：无货");
        Host.tap("加入购物车");
        assertEquals("请先选择商品属性~~", toast());
    }
}
