/*
 * Opens the group-buy home and checks it against the server's group_categories and group_goods
 * JSON. Every category name must appear and the banner must hold at least one child. Goods then
 * appear per category in server order: five on the first page, and the rest after scrolling to the
 * end. Tapping a category reloads the list with that category's goods. The group button starts the
 * detail screen in group mode for the item shown, and a category with no goods shows the empty
 * view.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltefen.shop.mvp.model.entity.GoodsBean;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The group-buy home shows the server's categories and banners, pages a category's goods, and goes to group-buy. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyHomeActivityTest {

    private ShopServer server;
    private GroupBuyHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        home = Host.launch(GroupBuyHomeActivity.class, new Intent());
    }

    private List<Long> shown() {
        List<Long> ids = new ArrayList<>();
        for (GoodsBean goods : home.goodsAdapter.getData()) {
            ids.add(goods.getId());
        }
        return ids;
    }

    /**
     * Ids of group goods whose category field matches, kept in server order so they compare with
     * the adapter's order directly.
     */
    private List<Long> serverGoods(long category) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement g : server.state().getAsJsonArray("group_goods")) {
            if (g.getAsJsonObject().get("category").getAsLong() == category) {
                ids.add(g.getAsJsonObject().get("id").getAsLong());
            }
        }
        return ids;
    }

    @Test
    public void showsCategoriesPagesGoodsAndGoesToGroupBuy() {
        View screen = home.getWindow().getDecorView();
        for (JsonElement c : server.state().getAsJsonArray("group_categories")) {
            assertNotNull(Host.find(screen, c.getAsJsonObject().get("name").getAsString()));
        }
        assertTrue(home.banner.getChildCount() > 0);
        // the first category is chosen: its first page, then the next page on scrolling to the end
        assertEquals(serverGoods(1).subList(0, 5), shown());
        home.rvGoods.scrollBy(0, 10000);
        Host.settle();
        assertEquals(serverGoods(1), shown());

        // The second category's goods all fit on one page. Index 7 of group_goods is shown there,
        // with its title and a five-person group label.
        Host.tap("美味食品");
        assertEquals(serverGoods(2), shown());
        JsonObject rice = server.state().getAsJsonArray("group_goods").get(7).getAsJsonObject();
        assertNotNull(Host.find(screen, rice.get("title").getAsString()));
        assertNotNull(Host.find(screen, "@5人团"));

        // The started detail intent carries that item's id as goodsId and isGroup true; the
        // default of -1 makes a missing goodsId extra fail the check.
        Host.tap("去拼团");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rice.get("id").getAsLong(), detail.getLongExtra("goodsId", -1));
        assertTrue(detail.getBooleanExtra("isGroup", false));

        // This category has no goods in the server data, so the adapter empties and the no-data
        // text shows.
        Host.tap("数码家电");
        assertEquals(0, shown().size());
        assertNotNull(Host.find(screen, "暂无数据"));
    }
}
