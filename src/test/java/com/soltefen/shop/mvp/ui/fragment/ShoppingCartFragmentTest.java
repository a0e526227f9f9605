/*
 * Seeds two cart rows in the server state, opens the cart tab of Main1Activity, then presses row
 * buttons and footer controls and checks both the server's cart JSON and the footer texts. Row 1
 * has two selected units, row 2 one unselected unit; the totals follow from that seed, two units
 * at 29.9 giving 59.8. press lays the list out again before looking a row up, and text and toast
 * read the current footer and the latest toast.
 */
package com.soltefen.shop.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.ui.activity.CreateOrederActivity;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;
import glance.shop.mvp.ui.activity.Main1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** The cart tab shows the server's cart and totals, changes quantities and selection, removes, clears and settles. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {

    private ShopServer server;
    /**
     * The cart fragment's root view, taken from the main activity's fragments once the cart tab is
     * tapped; stays null if no ShoppingCartFragment is attached.
     */
    private View cartView;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // Row 1: goods 1, option 301, two units, selected. Row 2: goods 12, no option, one unit,
        // not selected. Added before launch so the first load already holds them.
        addRow(1, 1, 301, 2, 1);
        addRow(2, 12, 0, 1, 0);
        Main1Activity main = Host.launch(Main1Activity.class, new Intent());
        Host.tap("购物车");
        // Scans every attached fragment and keeps the last ShoppingCartFragment found.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ShoppingCartFragment) {
                cartView = page.getView();
            }
        }
    }

    private JsonArray cart() {
        return server.state().getAsJsonArray("cart");
    }

    /**
     * Appends a row to the same server array that cart() reads back, with the field names goodsid,
     * optionid, total and selected.
     */
    private void addRow(long id, long goodsId, long optionId, int total, int selected) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("goodsid", goodsId);
        row.addProperty("optionid", optionId);
        row.addProperty("total", total);
        row.addProperty("selected", selected);
        cart().add(row);
    }

    private String text(int id) {
        return ((TextView) cartView.findViewById(id)).getText().toString();
    }

    /** Taps a button of the row at this position. */
    private void press(int position, int id) {
        RecyclerView list = cartView.findViewById(R.id.recyclerView);
        // Measuring and laying out at the current size binds holders for the latest data; without
        // it findViewHolderForAdapterPosition can return null after a change.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Waits for the request and redraw that the click starts.
        Host.settle();
    }

    private String toast() {
        // Reads the standard message view of the latest toast; fails if no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsChangesRemovesClearsAndSettlesTheServersCart() {
        assertNotNull(Host.findOnScreen("红富士苹果 5斤装"));
        assertNotNull(Host.findOnScreen("75mm 普通装"));
        assertNotNull(Host.findOnScreen("厨房湿巾 80抽"));
        // The settle button counts selected units, not rows: row 1 alone gives 2.
        assertEquals("合计：￥59.8", text(R.id.tv_total_price));
        assertEquals("结算(2)", text(R.id.btn_settle));

        press(1, R.id.ibtn_check);
        assertEquals(1, cart().get(1).getAsJsonObject().get("selected").getAsInt());
        // Selecting row 2 adds one unit at 12.8: 59.8 + 12.8 = 72.6.
        assertEquals("合计：￥72.6", text(R.id.tv_total_price));
        press(0, R.id.ibtn_add_goods);
        assertEquals(3, cart().get(0).getAsJsonObject().get("total").getAsInt());
        // Three units at 29.9 make 89.7, plus 12.8 gives 102.5; the unit count becomes 3 + 1 = 4.
        assertEquals("合计：￥102.5", text(R.id.tv_total_price));
        assertEquals("结算(4)", text(R.id.btn_settle));
        press(0, R.id.ibtn_subtract_goods);
        assertEquals(2, cart().get(0).getAsJsonObject().get("total").getAsInt());

        press(1, R.id.ibtn_del_goods);
        assertEquals(1, cart().size());
        assertNull(Host.findOnScreen("厨房湿巾 80抽"));
        assertEquals("合计：￥59.8", text(R.id.tv_total_price));

        // goods added on the detail screen show up here
        addRow(3, 5, 0, 1, 1);
        // The cart reloads on this event bus tag and shows the row added to the server above.
        EventBus.getDefault().post("shopupdate_shopping_cart", "shopupdate_shopping_cart");
        Host.settle();
        assertNotNull(Host.findOnScreen("智利车厘子 2斤装"));
        // Two units of row 1 plus one of row 3 make 3.
        assertEquals("结算(3)", text(R.id.btn_settle));

        Host.tap("结算(3)");
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateOrederActivity.class.getName(), order.getComponent().getClassName());
        // getIntExtra returns the default 0 if the extra is absent, so checkout from the cart must
        // send fromcart 1.
        assertEquals(1, order.getIntExtra("fromcart", 0));

        Host.tap("清空");
        assertEquals(0, cart().size());
        // Clearing empties the server array; the screen switches to its empty message and the
        // count to 0.
        assertNotNull(Host.findOnScreen("购物车是空的"));
        assertEquals("结算(0)", text(R.id.btn_settle));
    }

    @Test
    public void selectAllTogglesEveryRowAndQuantityStaysWithinStock() {
        // Row 1 is already selected, so the first tap only adds row 2, the same 72.6 as selecting
        // it by hand.
        Host.tap("全选");
        assertEquals(1, cart().get(1).getAsJsonObject().get("selected").getAsInt());
        assertEquals("合计：￥72.6", text(R.id.tv_total_price));
        // with every row chosen, select all chooses none
        Host.tap("全选");
        assertEquals(0, cart().get(0).getAsJsonObject().get("selected").getAsInt());
        assertEquals(0, cart().get(1).getAsJsonObject().get("selected").getAsInt());
        // With nothing selected the total shows 0 without decimals.
        assertEquals("合计：￥0", text(R.id.tv_total_price));
        Host.tap("结算(0)");
        assertEquals("请先选择要结算的商品", toast());
        // getNextStartedActivity returns null when nothing was started, so the checkout was
        // refused.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a quantity stays from 1 to the stock (the wipes have 1 left)
        press(1, R.id.ibtn_subtract_goods);
        // Subtracting at quantity 1 leaves it at 1, the lower bound.
        assertEquals(1, cart().get(1).getAsJsonObject().get("total").getAsInt());
        press(1, R.id.ibtn_add_goods);
        assertEquals("商品库存不足", toast());
        // The refused add leaves the server quantity unchanged.
        assertEquals(1, cart().get(1).getAsJsonObject().get("total").getAsInt());

        // removing takes only its row; removing the last leaves the empty cart
        press(0, R.id.ibtn_del_goods);
        assertEquals(1, cart().size());
        // Removing position 0 leaves exactly the row with id 2.
        assertEquals(2, cart().get(0).getAsJsonObject().get("id").getAsLong());
        press(0, R.id.ibtn_del_goods);
        assertEquals(0, cart().size());
        assertNotNull(Host.findOnScreen("购物车是空的"));
    }
}
