/*
 * Drives the shop home tab inside Main1Activity against a local ShopServer, whose JSON state the
 * app loads, so a test can change that state and then check the screen. The first test renames the
 * first goods, pulls the refresh layout down and expects the new title. It then taps each entry
 * and checks the activity started, using next, which takes the queued intents in the order they
 * were started. The second test checks the hot goods spacing under a density-3 screen qualifier.
 */
package com.soltefen.shop.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.ui.activity.GoodsClassifyActivity;
import com.soltefen.shop.mvp.ui.activity.GoodsDetailActivity;
import com.soltefen.shop.mvp.ui.activity.GoodsListActivity;
import com.soltefen.shop.mvp.ui.activity.GroupBuyHomeActivity;
import com.soltefen.shop.mvp.ui.activity.GroupBuyRecordActivity;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;
import glance.shop.mvp.ui.activity.Main1Activity;
import me.jessyan.armscomponent.commonres.ui.WebviewHtmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shop home tab shows the server's banners and goods, refreshes, and opens its screens. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyZoneFragmentTest {

    /**
     * Started anew before each test; its state() is the live JSON the app's requests are served
     * from.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @Test
    public void homeShowsServerDataRefreshesAndOpensItsScreens() throws Exception {
        Activity main = Host.launch(Main1Activity.class, new Intent());
        View home = main.getWindow().getDecorView();
        // Holds the first goods object of the server state itself, so renaming it below changes
        // what the next load returns.
        JsonObject apple = server.state().getAsJsonArray("shop_goods").get(0).getAsJsonObject();
        assertNotNull(Host.find(home, apple.get("title").getAsString()));

        // pull to refresh shows what the server has now
        apple.addProperty("title", "新季红富士");
        View refresh = home.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate at x 100: down at 20, moves to 60 and 400, up
        // at 400, a 380-pixel downward drag. All four events share one timestamp.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        // Lets the reload that the drag starts finish before the new title is searched for.
        Host.settle();
        assertNotNull(Host.find(home, "新季红富士"));

        Host.tap("商品分类");
        next(GoodsClassifyActivity.class);
        Host.tap("进入拼团");
        next(GroupBuyHomeActivity.class);
        Host.tap("拼团记录");
        next(GroupBuyRecordActivity.class);
        Host.tap("搜索商品");
        // getLongExtra falls back to -1 when the extra is absent, so the search entry must pass id
        // 0 explicitly.
        assertEquals(0L, next(GoodsListActivity.class).getLongExtra("id", -1));
        // a hot goods → goods detail by id; a banner → its page
        ((ViewGroup) home.findViewById(R.id.rv_hot_goods)).getChildAt(0).performClick();
        // The first hot goods row must pass, as goodsId, the id the server holds for that first
        // goods.
        assertEquals(apple.get("id").getAsLong(), next(GoodsDetailActivity.class).getLongExtra("goodsId", -1));

        ((ViewGroup) home.findViewById(R.id.banner_act)).getChildAt(0).performClick();
        WebviewHtmlActivity web = (WebviewHtmlActivity) Host.openStartedActivities();
        // Removes every occurrence of "/app/" from the server's base URL and appends the first
        // banner's url field, giving the page the web view must have loaded last.
        String page = server.url().replace("/app/", "") + server.state().getAsJsonArray("shop_banners").get(0).getAsJsonObject().get("url").getAsString();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * The xxhdpi qualifier sets density 3, so the spacing is checked in whole pixels after
     * scaling.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void goodsAreSpacedByTheirDimenOnADenseScreen() {
        Activity main = Host.launch(Main1Activity.class, new Intent());
        RecyclerView hot = main.findViewById(R.id.rv_hot_goods);
        // 4dp at density 3
        assertEquals(12, hot.getLayoutManager().getLeftDecorationWidth(hot.getChildAt(1)));
    }

    private static Intent next(Class<? extends Activity> screen) {
        // Pops the next started intent from the application's queue, so each call matches one tap
        // in order; a wrong screen fails with both class names.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
