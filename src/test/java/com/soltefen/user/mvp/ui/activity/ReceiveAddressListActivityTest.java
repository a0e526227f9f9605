/*
 * Checks the address list against the server's address array, which starts with 张三 (id 1, shown
 * first) and 李四 (id 2). addAddress appends generated entries, row lays the list out before
 * returning a bound row, and address finds an entry by id. The tests cover paging from ten to
 * thirteen rows, editing through the editor and reloading when the list comes back to the
 * foreground, deleting while the default moves to another address, and select mode returning the
 * tapped address.
 */
package com.soltefen.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltefen.user.R;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;
import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The address list pages, edits, deletes and hands back a picked address. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAddressListActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    private JsonArray addresses() {
        return server.state().getAsJsonArray("addresses");
    }

    /**
     * Linear scan of the live array; returns null when no entry has that id, which the delete
     * checks use to prove removal.
     */
    private JsonObject address(long id) {
        for (int i = 0; i < addresses().size(); i++) {
            if (addresses().get(i).getAsJsonObject().get("id").getAsLong() == id) {
                return addresses().get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The phone is "1370000" followed by 1000 + id, so id 3 gives 13700001003; the detail address
     * also carries the id, and every added entry starts as non-default.
     */
    private void addAddress(long id, String name) {
        JsonObject address = new JsonObject();
        address.addProperty("id", id);
        address.addProperty("nickName", name);
        address.addProperty("phoneNumber", "1370000" + (1000 + id));
        address.addProperty("area", "江苏省 南京市 玄武区");
        address.addProperty("detailAddress", "中山路 " + id + " 号");
        address.addProperty("isDefault", 0);
        addresses().add(address);
    }

    /**
     * Lays the list out at its current size first so a holder exists for the position, then
     * returns its item view for lookups by child id.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesAndEditsAddresses() throws Exception {
        // Ids 3 to 13 add eleven entries, thirteen with the two already there.
        for (long id = 3; id <= 13; id++) {
            addAddress(id, "收货人" + id);
        }
        // Built through an ActivityController rather than Host.launch so the test can later drive
        // pause, stop, restart and resume.
        ActivityController<ReceiveAddressListActivity> controller =
                Robolectric.buildActivity(ReceiveAddressListActivity.class).setup();
        Host.settle();
        RecyclerView list = controller.get().findViewById(R.id.rv_address);
        // Only the first page of ten is loaded at start.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("张三", text(row(list, 0), R.id.tv_receiver_name));
        // The address line is the area followed directly by the detail address, with no separator.
        assertEquals("广东省 深圳市 南山区科技园南路 88 号", text(row(list, 0), R.id.tv_address));

        // A scroll far past the end loads the next page, bringing all 13 in.
        list.scrollBy(0, 100000);
        Host.settle();
        assertEquals(13, list.getAdapter().getItemCount());
        list.scrollToPosition(12);
        // 李四 (id 2) is expected at the last position, 12.
        assertEquals("李四", text(row(list, 12), R.id.tv_receiver_name));

        list.scrollToPosition(0);
        row(list, 0).findViewById(R.id.tv_editor).performClick();
        Activity editor = Host.openStartedActivities();
        assertEquals("张三", ((EditText) editor.findViewById(R.id.et_receiver_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_detail_address)).setText("科技园北路 1 号");
        // Saving changes address 1 in place; the count staying at 13 shows that an edit adds
        // nothing.
        Host.tap("保存");
        assertTrue(editor.isFinishing());
        assertEquals("科技园北路 1 号", address(1).get("detailAddress").getAsString());
        assertEquals(13, addresses().size());

        // Sending the list to the background and back makes it reload, so row 0 shows the saved
        // detail address.
        controller.pause().stop().restart().resume();
        Host.settle();
        assertEquals("广东省 深圳市 南山区科技园北路 1 号", text(row(list, 0), R.id.tv_address));
    }

    @Test
    public void afterDeleteTheDefaultStandsFirst() {
        addAddress(3, "王五");
        ReceiveAddressListActivity activity = Host.launch(ReceiveAddressListActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_address);
        assertEquals("张三", text(row(list, 0), R.id.tv_receiver_name));

        // Taps the first 删除 on screen, in row 0, which belongs to address 1, the default.
        Host.tap("删除");
        assertNotNull(address(3));
        // With the default deleted, the server marks address 3 as default, and the list puts it
        // first with its default tag shown.
        assertEquals(1, address(3).get("isDefault").getAsInt());
        assertEquals(null, address(1));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("王五", text(row(list, 0), R.id.tv_receiver_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_default).getVisibility());

        // Deleting the other, non-default row removes address 2 and leaves the default as it was.
        row(list, 1).findViewById(R.id.tv_del).performClick();
        Host.settle();
        assertEquals(null, address(2));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王五", text(row(list, 0), R.id.tv_receiver_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void selectModeReturnsTheTappedAddress() {
        // isSelect true puts the screen into choosing mode, seen in its title.
        ReceiveAddressListActivity activity = Host.launch(ReceiveAddressListActivity.class,
                new Intent().putExtra("isSelect", true));
        assertEquals("选择收货地址", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.rv_address);

        // Tapping the row itself, not one of its buttons, picks it.
        row(list, 1).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the picked address as a serializable ReceiveAddressBean under that
        // key.
        ReceiveAddressBean picked = (ReceiveAddressBean) shadowOf(activity).getResultIntent().getExtras()
                .getSerializable("ReceiveAddressBean");
        assertEquals(2, picked.getId());
        assertEquals("李四", picked.getNickName());
        assertEquals("浙江省 杭州市 西湖区", picked.getArea());
        assertFalse(picked.getIsDefault() == 1);
    }
}
