/*
 * Checks a goods' comment screen against the seeded server data. The tabs show per-level counts,
 * and the first load of goods 1 holds five of its six comments; scrolling loads the sixth. The 差评
 * and 有图 tabs narrow the list to matching comments. A comment picture opens ShowImagesActivity on
 * that picture, and goods 2 shows the empty state with a zero count.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.CommentBean;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;
import me.jessyan.armscomponent.commonres.ui.ShowImagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A goods' comments by level, page by page, with the counts of each level; a picture opens the viewer. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCommentActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    private static GoodsCommentActivity open(long goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentActivity.class).putExtra("goodsId", goodsId);
        return Host.launch(GoodsCommentActivity.class, intent);
    }

    /**
     * Collects the adapter's comment texts in list order, so filtering and paging are compared by
     * content.
     */
    private static List<String> contents(GoodsCommentActivity screen) {
        List<String> contents = new ArrayList<>();
        for (CommentBean comment : screen.adapter.getData()) {
            contents.add(comment.getContent());
        }
        return contents;
    }

    @Test
    public void filtersPagesAndCountsComments() throws Exception {
        GoodsCommentActivity screen = open(1);
        for (String count : new String[]{"全部(6)", "好评(4)", "中评(1)", "差评(1)", "有图(2)"}) {
            assertNotNull(count, Host.findOnScreen(count));
        }
        assertEquals(5, contents(screen).size());
        // Scrolling far past the end loads the next page, and settle lets that finish before the
        // list is counted again.
        screen.recyclerView.scrollBy(0, 10000);
        Host.settle();
        assertEquals(6, contents(screen).size());
        assertEquals("第二次买了, 推荐", contents(screen).get(5));

        Host.tap("差评(1)");
        assertEquals(Arrays.asList("有一个烂了"), contents(screen));
        Host.tap("有图(2)");
        assertEquals(Arrays.asList("很甜, 个头均匀", "一般, 有两个偏小"), contents(screen));

        // the second picture of the first comment opens the viewer on it
        RecyclerView list = screen.recyclerView;
        // The list is measured and laid out explicitly so that the holder for position 0 is bound;
        // without this, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView pictures = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_images);
        // Child 1 is the second of the comment's two pictures, so the viewer opens on it and shows
        // 2/2.
        pictures.getChildAt(1).performClick();
        ShowImagesActivity viewer = (ShowImagesActivity) Host.openStartedActivities();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_indicator)).getText().toString());

        // a goods that has no comments yet
        open(2);
        assertNotNull(Host.findOnScreen("暂无评价"));
        assertNotNull(Host.findOnScreen("全部(0)"));
    }
}
