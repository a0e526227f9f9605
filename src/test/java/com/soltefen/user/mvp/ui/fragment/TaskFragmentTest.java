/*
 * openTasks launches Main1Activity, taps 任务 and returns the top activity's root view. The first
 * test taps 立即观看 on the first ad task and checks that the server raised its click_num to 3 and
 * credit2 to 128.8, and that the screen reloaded to 3/5. The second test replaces the ad list with
 * four copies of the first task that differ only in click_num and watch_limit, then checks each
 * row's button text and enabled state.
 */
package com.soltefen.user.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltefen.user.R;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;
import glance.shop.mvp.ui.activity.Main1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tasks tab shows the statistics and ad tasks; 立即观看 reports the task and the list reloads. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    private View openTasks() {
        Host.launch(Main1Activity.class, new Intent(RuntimeEnvironment.getApplication(), Main1Activity.class));
        Host.tap("任务");
        return Host.topActivity().getWindow().getDecorView();
    }

    @Test
    public void watchNowReportsTheTaskAndReloads() {
        View screen = openTasks();
        // 12.6 and the daily 2/5 are what the server holds before any watch.
        assertNotNull(Host.find(screen, "12.6"));
        assertNotNull(Host.find(screen, "(今日达成: 2/5)"));

        Host.tap("立即观看");
        JsonObject adverts = server.state().getAsJsonObject("adverts");
        assertEquals(3, adverts.getAsJsonArray("list").get(0).getAsJsonObject().get("click_num").getAsInt());
        // The screen reloads after the report, so it shows the new count 3/5 and 0.9.
        assertNotNull(Host.find(screen, "(今日达成: 3/5)"));
        assertNotNull(Host.find(screen, "0.9"));
        assertEquals(128.8, server.state().getAsJsonObject("user").get("credit2").getAsDouble(), 1e-9);
    }

    /** The row's button reads 立即观看 and is enabled while the count is below the limit, else 已达成 and disabled. */
    @Test
    @Config(qualifiers = "h800dp")
    public void rowButtonFollowsCountAndLimit() {
        JsonArray list = server.state().getAsJsonObject("adverts").getAsJsonArray("list");
        // Pairs of click_num and watch_limit: 0 of 1 is open; 1 of 1 and 2 of 1 are reached; 0 of
        // 0 is reached because 0 is not below 0.
        int[][] countAndLimit = {{0, 1}, {1, 1}, {2, 1}, {0, 0}};
        // Taken before the list is emptied, as the template for every row.
        JsonObject first = list.get(0).getAsJsonObject();
        while (list.size() > 0) {
            list.remove(0);
        }
        for (int[] row : countAndLimit) {
            // deepCopy gives each row its own object; adding one shared object four times would
            // leave every row with the last pair.
            JsonObject task = first.deepCopy();
            task.addProperty("click_num", row[0]);
            task.addProperty("watch_limit", row[1]);
            list.add(task);
        }
        // Under the h800dp qualifier the screen is tall enough for all four rows to be laid out,
        // which getChildCount needs since it counts only attached rows.
        ViewGroup rows = openTasks().findViewById(R.id.rv_task);
        assertEquals(countAndLimit.length, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            Button button = rows.getChildAt(i).findViewById(R.id.btn_watch_now);
            boolean open = countAndLimit[i][0] < countAndLimit[i][1];
            assertEquals(open ? "立即观看" : "已达成", button.getText().toString());
            assertEquals(open, button.isEnabled());
        }
    }
}
