/*
 * Checks the category screen against the server's shop_categories. Every category title and every
 * sub-category title in subClassifyList must appear. Tapping a category marks it selected, and
 * tapping the sub-category 大米 must open GoodsListActivity with id 21 in its extras. That list must
 * show every goods whose cate is 21.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The server's categories with their sub-categories; a sub-category opens its goods list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsClassifyActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @Test
    public void showsCategoriesAndSubCategoryOpensItsGoods() throws Exception {
        View screen = Host.launch(GoodsClassifyActivity.class, new Intent()).getWindow().getDecorView();
        for (JsonElement category : server.state().getAsJsonArray("shop_categories")) {
            assertNotNull(Host.find(screen, category.getAsJsonObject().get("title").getAsString()));
            for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("subClassifyList")) {
                assertNotNull(Host.find(screen, sub.getAsJsonObject().get("title").getAsString()));
            }
        }

        Host.tap("粮油副食");
        assertTrue(Host.find(screen, "粮油副食").isSelected());
        Host.tap("大米");
        GoodsListActivity list = (GoodsListActivity) Host.openStartedActivities();
        // -1 is returned only when the extra is missing, so a missing id fails the comparison with
        // 21.
        assertEquals(21L, list.getIntent().getLongExtra("id", -1));
        List<String> rice = new ArrayList<>();
        for (JsonElement goods : server.state().getAsJsonArray("shop_goods")) {
            JsonObject g = goods.getAsJsonObject();
            if (g.get("cate").getAsLong() == 21) {
                rice.add(g.get("title").getAsString());
                assertNotNull(Host.find(list.getWindow().getDecorView(), g.get("title").getAsString()));
            }
        }
        // Each matching title was found on screen, and the adapter must hold exactly that many
        // rows, so the list contains no other goods.
        assertEquals(rice.size(), list.adapter.getData().size());
    }
}
