/*
 * Loads the message centre from the server's notices array and checks paging, the notice detail
 * and the empty state. The first page holds ten items, and a long scroll loads the rest until the
 * count matches the array. Tapping a notice title opens NoticeDetailActivity with its full text;
 * emptying the array before launch shows 暂无消息.
 */
package com.soltefen.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.soltefen.user.R;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message centre pages the server's notices, shows an empty state, and opens a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    private MessageCenterActivity open() {
        // Each call launches a new activity with an explicit intent.
        return Host.launch(MessageCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class));
    }

    @Test
    public void pagesNoticesAndOpensDetail() throws Exception {
        RecyclerView list = open().findViewById(R.id.rv_message);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolls far past the end to start the next page load; settling first lets it arrive
        // before counting.
        list.scrollBy(0, 100000);
        Host.settle();
        assertEquals(server.state().getAsJsonArray("notices").size(), list.getAdapter().getItemCount());

        // Goes back to the top so the notice's row is on screen before it is tapped by its text.
        list.scrollToPosition(0);
        Host.settle();
        Host.tap("系统维护通知");
        Activity detail = Host.openStartedActivities();
        assertEquals(NoticeDetailActivity.class, detail.getClass());
        assertNotNull(Host.find(detail.getWindow().getDecorView(), "系统维护通知。详情请留意商城公告, 感谢您的支持。"));
    }

    @Test
    public void showsEmptyStateWithoutNotices() {
        JsonArray notices = server.state().getAsJsonArray("notices");
        // The array must be emptied in place before open(), so the very first load returns
        // nothing.
        while (notices.size() > 0) {
            notices.remove(0);
        }
        assertNotNull(Host.find(open().getWindow().getDecorView(), "暂无消息"));
    }
}
