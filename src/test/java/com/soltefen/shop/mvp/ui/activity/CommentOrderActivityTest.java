/*
 * Drives the comment screen for order 7 against the local shop server, which is started before
 * each test, then checks the server state. The test types a text, picks four stars, adds one album
 * picture and submits. It expects the order's commentStatus to become 1 and a comment on goods 3
 * holding the text, the level and an uploaded picture path. The picture file must exist on disk,
 * and the screen must finish with RESULT_OK.
 */
package com.soltefen.shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltefen.shop.R;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

/** A received order's goods commented with text, stars and a picture from the album, uploaded and submitted. */
@RunWith(RobolectricTestRunner.class)
public class CommentOrderActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    /**
     * Scans a state array for an element by id and returns null when none matches; the chained get
     * calls then fail with a NullPointerException.
     */
    private JsonObject find(String key, long id) {
        for (JsonElement o : server.state().getAsJsonArray(key)) {
            if (o.getAsJsonObject().get("id").getAsLong() == id) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void commentsTheGoodsWithTextStarsAndAnAlbumPicture() throws Exception {
        CommentOrderActivity comment = Host.launch(CommentOrderActivity.class, new Intent().putExtra("orderId", 7L));
        View screen = comment.getWindow().getDecorView();
        assertNotNull(Host.find(screen, "赣南脐橙 5斤装"));
        // The field is found by its hint text. The next line clicks the rating bar's child at
        // index 3, the fourth star, which is why the stored level must be 4.
        Host.type("说说你对这件商品的感受吧", "很甜很新鲜");
        ((ViewGroup) comment.recyclerView.getChildAt(0).findViewById(R.id.ratingbar)).getChildAt(3).performClick();

        // the add cell asks camera or album; the album (the host's gallery) answers with a picture file
        Host.tap("0/4");
        Host.tap("从相册选择");
        // Choosing the album has to start an ACTION_PICK intent. openStartedActivities then lets
        // the host answer it with a picture, and the counter moves from 0/4 to 1/4.
        assertEquals(Intent.ACTION_PICK, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction());
        Host.openStartedActivities();
        assertNotNull(Host.find(screen, "1/4"));

        Host.tap("提交评价");
        assertEquals(1, find("orders", 7).get("commentStatus").getAsInt());
        JsonObject stored = find("shop_goods", 3).getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("很甜很新鲜", stored.get("content").getAsString());
        assertEquals(4, stored.get("level").getAsInt());
        String picture = stored.getAsJsonArray("imageUrls").get(0).getAsString();
        assertTrue(picture, picture.startsWith("/uploads/"));
        // "/uploads/" is nine characters, so substring(9) leaves only the file name:
        // "/uploads/a.jpg" becomes "a.jpg", which is then looked up under shop-server-uploads in
        // the temp folder.
        assertTrue(Files.exists(Paths.get(System.getProperty("java.io.tmpdir"), "shop-server-uploads", picture.substring(9))));
        assertTrue(comment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
    }
}
