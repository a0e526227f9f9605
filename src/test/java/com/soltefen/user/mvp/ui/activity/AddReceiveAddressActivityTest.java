/*
 * Fills the new-address form, picks an area through the three-level picker, marks the address as
 * default and saves it, then checks what the server stored. The picker opens on 所在地区 with five
 * provinces; each tap goes one level down, and the third writes the joined area and hides the
 * picker. Saving finishes the activity and appends a third address with id 3, the typed fields and
 * isDefault 1, while the first seeded address loses its default flag.
 */
package com.soltefen.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltefen.user.R;

import glance.shop.host.Host;
import glance.shop.host.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new address gets its area from the province / city / area picker and is saved. */
@RunWith(RobolectricTestRunner.class)
public class AddReceiveAddressActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for the test, already holding two addresses, so the new one lands at
        // index 2.
        server = Host.startServer();
    }

    @Test
    public void addsAnAddressPickedFromTheProvinceList() {
        AddReceiveAddressActivity activity = Host.launch(AddReceiveAddressActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_receiver_name)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("13700137000");
        ((EditText) activity.findViewById(R.id.et_detail_address)).setText("天童南路 8 号");

        Host.tap("所在地区");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_area_picker).getVisibility());
        // The province list has five children before any choice is made.
        assertEquals(5, ((android.view.ViewGroup) activity.findViewById(R.id.ll_province)).getChildCount());
        Host.tap("浙江省");
        Host.tap("宁波市");
        Host.tap("鄞州区");
        // The three picked names are joined with single spaces, the same string later stored as
        // area.
        assertEquals("浙江省 宁波市 鄞州区", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_area_picker).getVisibility());

        ((CheckBox) activity.findViewById(R.id.cb_default)).setChecked(true);
        Host.tap("保存");

        // isFinishing is true once the save has closed the screen.
        assertTrue(activity.isFinishing());
        JsonArray addresses = server.state().getAsJsonArray("addresses");
        assertEquals(3, addresses.size());
        JsonObject added = addresses.get(2).getAsJsonObject();
        assertEquals(3, added.get("id").getAsLong());
        assertEquals("王五", added.get("nickName").getAsString());
        assertEquals("13700137000", added.get("phoneNumber").getAsString());
        assertEquals("浙江省 宁波市 鄞州区", added.get("area").getAsString());
        assertEquals("天童南路 8 号", added.get("detailAddress").getAsString());
        assertEquals(1, added.get("isDefault").getAsInt());
        // Marking the new address as default clears the flag on the first one, so only one stays
        // default.
        assertEquals(0, addresses.get(0).getAsJsonObject().get("isDefault").getAsInt());
    }
}
