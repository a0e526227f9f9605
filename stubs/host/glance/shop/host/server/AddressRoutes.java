/*
 * Part of the stand-in back end (see ShopServer): the user's receive addresses of MemberApi, kept
 * in the state's "addresses" array ({id, nickName, phoneNumber, area, detailAddress, isDefault}).
 * The list comes default first, then newest first, ten to a page. One address at most is the
 * default; when the default goes (deleted, or saved as not default), the newest left takes its
 * place, so there is always a default while any address is left.
 */
package glance.shop.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AddressRoutes {

    static final int PAGE_SIZE = 10;

    private AddressRoutes() {
    }

    static void register(ShopServer server) {
        // 地址列表: 按页
        server.route("newPort.member.address.get_list", (request, state) -> {
            List<JsonObject> sorted = sorted(state);
            int page = (int) Math.max(1, request.longParam("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(sorted.size(), page * PAGE_SIZE); i++) {
                list.add(sorted.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("total", sorted.size());
            return result;
        });
        // 新增 (id 为空或 0) 或修改地址
        server.route("newPort.member.address.submit", (request, state) -> {
            String[][] required = {{"nickName", "请填写收货人"}, {"phoneNumber", "请填写手机号码"},
                    {"area", "请选择所在地区"}, {"detailAddress", "请填写详细地址"}};
            for (String[] field : required) {
                if (request.param(field[0], "").trim().isEmpty()) {
                    throw new ShopServer.Refusal(field[1]);
                }
            }
            JsonArray addresses = addresses(state);
            long id = request.longParam("id", 0);
            JsonObject address = id == 0 ? null : find(addresses, id);
            if (id != 0 && address == null) {
                throw new ShopServer.Refusal("地址不存在");
            }
            if (address == null) {
                address = new JsonObject();
                long next = 1;
                for (JsonElement each : addresses) {
                    next = Math.max(next, each.getAsJsonObject().get("id").getAsLong() + 1);
                }
                address.addProperty("id", next);
                address.addProperty("isDefault", 0);
                addresses.add(address);
            }
            for (String[] field : required) {
                address.addProperty(field[0], request.param(field[0]).trim());
            }
            if (request.longParam("isDefault", 0) == 1) {
                for (JsonElement each : addresses) {
                    each.getAsJsonObject().addProperty("isDefault", 0);
                }
                address.addProperty("isDefault", 1);
            } else {
                address.addProperty("isDefault", 0);
            }
            keepDefault(addresses);
            return address;
        });
        // 删除地址
        server.route("newPort.member.address.delete", (request, state) -> {
            JsonArray addresses = addresses(state);
            JsonObject address = find(addresses, request.longParam("id", 0));
            if (address == null) {
                throw new ShopServer.Refusal("地址不存在");
            }
            addresses.remove(address);
            keepDefault(addresses);
            return null;
        });
    }

    private static JsonArray addresses(JsonObject state) {
        if (!state.has("addresses")) {
            state.add("addresses", new JsonArray());
        }
        return state.getAsJsonArray("addresses");
    }

    private static JsonObject find(JsonArray addresses, long id) {
        for (JsonElement each : addresses) {
            if (each.getAsJsonObject().get("id").getAsLong() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** Default first, then the newest (highest id) first. */
    private static List<JsonObject> sorted(JsonObject state) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement each : addresses(state)) {
            sorted.add(each.getAsJsonObject());
        }
        sorted.sort(Comparator.<JsonObject>comparingInt(a -> -a.get("isDefault").getAsInt())
                .thenComparingLong(a -> -a.get("id").getAsLong()));
        return sorted;
    }

    /** With no default left, the newest address becomes the default. */
    private static void keepDefault(JsonArray addresses) {
        JsonObject newest = null;
        for (JsonElement each : addresses) {
            JsonObject address = each.getAsJsonObject();
            if (address.get("isDefault").getAsInt() == 1) {
                return;
            }
            if (newest == null || address.get("id").getAsLong() > newest.get("id").getAsLong()) {
                newest = address;
            }
        }
        if (newest != null) {
            newest.addProperty("isDefault", 1);
        }
    }
}
