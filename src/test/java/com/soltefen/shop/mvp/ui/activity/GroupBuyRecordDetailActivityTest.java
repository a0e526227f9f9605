/*
 * Reaches a record's commission log through the detail button of the record list, then checks
 * paging, pull-to-refresh and the empty page against the server's group_commission_logs. Titles
 * are edited in server state before each refresh, so the new title on screen proves the page
 * fetched again. The empty case launches the detail screen directly with extras for order 5006.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A record's commission log pages, refreshes after a load-more and after a refresh, and shows the empty page. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyRecordDetailActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    /**
     * Sends a down, two moves and an up at x 100, dragging from y 20 to 400 with every event on
     * one timestamp. It then settles so the refresh request completes before any check.
     */
    private static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        Host.settle();
    }

    @Test
    public void pagesRefreshesAndShowsEmptyPage() throws Exception {
        Host.launch(GroupBuyRecordActivity.class, new Intent());
        Host.tap("详情");
        GroupBuyRecordDetailActivity detail = (GroupBuyRecordDetailActivity) Host.openStartedActivities();
        View screen = detail.getWindow().getDecorView();
        JsonArray logs = server.state().getAsJsonArray("group_commission_logs");
        // Page one holds five logs, showing the first log's title and an amount of 0.5.
        assertEquals(5, detail.adapter.getItemCount());
        assertNotNull(Host.find(screen, logs.get(0).getAsJsonObject().get("title").getAsString()));
        assertNotNull(Host.find(screen, "0.5元"));

        // Load-more adds two logs, seven in all.
        detail.recyclerView.scrollBy(0, 10000);
        Host.settle();
        assertEquals(7, detail.adapter.getItemCount());

        // each refresh can start only once the load-more or refresh before it has ended
        logs.get(0).getAsJsonObject().addProperty("title", "队员 郑** 参团");
        // Scrolling back to the top lets the pull reach the refresh layout. The refresh replaces
        // the seven rows with page one's five, carrying the edited title.
        detail.recyclerView.scrollToPosition(0);
        Host.settle();
        pullDown(detail.refreshLayout);
        assertEquals(5, detail.adapter.getItemCount());
        assertNotNull(Host.find(screen, "队员 郑** 参团"));
        // A second rename and pull right after the first shows that the first refresh had ended,
        // because the newer title appears.
        logs.get(0).getAsJsonObject().addProperty("title", "队员 冯** 参团");
        pullDown(detail.refreshLayout);
        assertNotNull(Host.find(screen, "队员 冯** 参团"));

        // Order 5006 has no commission logs, so the page shows the no-data text.
        GroupBuyRecordDetailActivity empty = Host.launch(GroupBuyRecordDetailActivity.class,
                new Intent().putExtra("orderId", 5006L).putExtra("goodsId", 111L));
        assertNotNull(Host.find(empty.getWindow().getDecorView(), "暂无数据"));
    }
}
