/*
 * Launches the goods list with category id 0 before each test and compares the adapter's titles
 * with the server's shop_goods JSON. One test covers keyword search and the price and sales sort
 * buttons. The other checks four things: the first page holds six goods; scrolling to the end
 * appends the next six; re-sorting loads page one again in place of the old rows; and a search
 * with no match shows the empty view.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.soltefen.shop.mvp.model.entity.GoodsBean;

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

/** The goods list pages the server's goods, searches and sorts them, and shows an empty state. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    private ShopServer server;
    private GoodsListActivity list;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // The id extra is put as a long 0; this lists goods in shop_goods order from the start, as
        // the paging test compares.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("id", 0L);
        list = Host.launch(GoodsListActivity.class, all);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (GoodsBean goods : list.adapter.getData()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    /**
     * Titles in server order, cut to the half-open range [from, to) by subList. For example, (0,
     * 6) is the first page and (0, 12) the first two pages.
     */
    private List<String> serverTitles(int from, int to) {
        List<String> titles = new ArrayList<>();
        for (JsonElement goods : server.state().getAsJsonArray("shop_goods")) {
            titles.add(goods.getAsJsonObject().get("title").getAsString());
        }
        return titles.subList(from, to);
    }

    @Test
    public void searchesAndSortsServerGoods() {
        // Only the two rice goods match the keyword, in this order, and the second is found in the
        // activity's own view tree.
        list.etKeyword.setText("大米");
        Host.tap("搜索");
        assertEquals(Arrays.asList("东北大米 10kg", "五常大米 5kg"), titles());
        assertNotNull(Host.find(list.getWindow().getDecorView(), "五常大米 5kg"));

        // With the field emptied, the first price tap puts the 12.8 item first and the second tap
        // puts the 89 item first. The sales sort then puts the tissue pack first.
        list.etKeyword.setText("");
        Host.tap("价格");
        assertEquals(12.8f, list.adapter.getData().get(0).getMarketPrice(), 0.001f);
        Host.tap("价格");
        assertEquals(89f, list.adapter.getData().get(0).getMarketPrice(), 0.001f);
        Host.tap("销量");
        assertEquals("原木抽纸 24包", titles().get(0));
    }

    @Test
    public void firstPageReplacesNextPageAppendsEmptyFirstPageShowsEmptyState() {
        assertEquals(serverTitles(0, 6), titles());
        // A scroll far past the end triggers load-more, and settle lets the second page arrive
        // before the comparison.
        list.recyclerView.scrollBy(0, 10000);
        Host.settle();
        assertEquals(serverTitles(0, 12), titles());

        // The default sort reloads page one, replacing the twelve rows with six.
        Host.tap("综合");
        assertEquals(serverTitles(0, 6), titles());

        // A keyword no goods contain gives an empty first page, so the adapter holds nothing and
        // the no-data text shows.
        list.etKeyword.setText("没有这种商品");
        Host.tap("搜索");
        assertEquals(0, titles().size());
        assertNotNull(Host.find(list.getWindow().getDecorView(), "暂无数据"));
    }
}
