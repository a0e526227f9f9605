/*
 * Part of the stand-in back end (see ShopServer): the shopping cart of ShoppingCartApi, kept in the
 * state's "cart" array ({id, goodsid, optionid, total, selected}). A row is one goods option (or
 * one goods without options); adding the same again raises its quantity. No quantity may go below
 * 1 or above the stock of its option (or goods). The list answers each row with its goods' title,
 * image and option, and the totals of the selected rows: quantity, price and points deduction.
 */
package glance.shop.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

final class CartRoutes {

    private CartRoutes() {
    }

    static void register(ShopServer server) {
        // 购物车: 各行与选中行的合计
        server.route("member.cart.get_list", (request, state) -> {
            JsonArray list = new JsonArray();
            boolean checkAll = cart(state).size() > 0;
            int total = 0;
            BigDecimal price = BigDecimal.ZERO;
            BigDecimal deduct = BigDecimal.ZERO;
            for (JsonElement r : cart(state)) {
                JsonObject row = r.getAsJsonObject();
                JsonObject goods = GoodsRoutes.goods(state, row.get("goodsid").getAsLong());
                JsonObject option = GoodsRoutes.option(goods, row.get("optionid").getAsLong());
                JsonObject item = new JsonObject();
                item.addProperty("id", row.get("id").getAsLong());
                item.addProperty("title", goods.get("title").getAsString());
                item.addProperty("imageUrl", goods.get("imageUrl").getAsString());
                item.addProperty("optionTitle", option == null ? "" : option.get("title").getAsString());
                float unit = (option == null ? goods : option).get("marketPrice").getAsFloat();
                float unitDeduct = goods.has("deduct") ? goods.get("deduct").getAsFloat() : 0f;
                item.addProperty("price", unit);
                item.addProperty("deduct", unitDeduct);
                item.addProperty("total", row.get("total").getAsInt());
                item.addProperty("selected", row.get("selected").getAsInt());
                list.add(item);
                if (row.get("selected").getAsInt() == 1) {
                    int quantity = row.get("total").getAsInt();
                    total += quantity;
                    price = price.add(new BigDecimal(Float.toString(unit)).multiply(BigDecimal.valueOf(quantity)));
                    deduct = deduct.add(new BigDecimal(Float.toString(unitDeduct)).multiply(BigDecimal.valueOf(quantity)));
                } else {
                    checkAll = false;
                }
            }
            JsonObject result = new JsonObject();
            result.add("list", ShopHomeRoutes.absolute(server, list, "imageUrl"));
            result.addProperty("ischeckall", checkAll);
            result.addProperty("total", total);
            result.addProperty("totalprice", price.setScale(2, RoundingMode.HALF_UP));
            result.addProperty("deductCredit1", deduct.setScale(2, RoundingMode.HALF_UP));
            return result;
        });
        // 加入购物车: id 商品, optionid 规格组合 (没有规格的商品为 0), total 数量
        server.route("member.cart.add", (request, state) -> {
            JsonObject goods = GoodsRoutes.goods(state, request.longParam("id", 0));
            long optionId = request.longParam("optionid", 0);
            if (goods.has("options") && GoodsRoutes.option(goods, optionId) == null) {
                throw new ShopServer.Refusal("请选择商品规格");
            }
            int total = (int) request.longParam("total", 1);
            JsonObject row = null;
            for (JsonElement r : cart(state)) {
                if (r.getAsJsonObject().get("goodsid").getAsLong() == goods.get("id").getAsLong()
                        && r.getAsJsonObject().get("optionid").getAsLong() == optionId) {
                    row = r.getAsJsonObject();
                }
            }
            boolean isNew = row == null;
            if (isNew) {
                row = new JsonObject();
                row.addProperty("id", nextId(state));
                row.addProperty("goodsid", goods.get("id").getAsLong());
                row.addProperty("optionid", optionId);
                row.addProperty("total", 0);
                row.addProperty("selected", 1);
            }
            setTotal(state, row, row.get("total").getAsInt() + total);
            if (isNew) {
                cart(state).add(row);
            }
            int count = 0;
            for (JsonElement r : cart(state)) {
                count += r.getAsJsonObject().get("total").getAsInt();
            }
            JsonObject result = new JsonObject();
            result.addProperty("cartcount", count);
            result.addProperty("goodsid", goods.get("id").getAsLong());
            result.addProperty("isnew", isNew);
            return result;
        });
        // 选中 (select 1) 或不选 (0) 一行; 没有 id 时是所有行
        server.route("member.cart.select", (request, state) -> {
            String id = request.param("id", "");
            int select = request.longParam("select", 0) == 1 ? 1 : 0;
            for (JsonElement r : id.isEmpty() ? cart(state) : single(row(state, Long.parseLong(id)))) {
                r.getAsJsonObject().addProperty("selected", select);
            }
            return null;
        });
        // 改一行的数量
        server.route("member.cart.update", (request, state) -> {
            setTotal(state, row(state, request.longParam("id", 0)), (int) request.longParam("total", 0));
            return null;
        });
        // 删除几行: ids 以逗号分开
        server.route("member.cart.remove", (request, state) -> {
            List<String> ids = Arrays.asList(request.param("ids", "").split(","));
            int before = cart(state).size();
            for (int i = cart(state).size() - 1; i >= 0; i--) {
                if (ids.contains(cart(state).get(i).getAsJsonObject().get("id").getAsString())) {
                    cart(state).remove(i);
                }
            }
            if (cart(state).size() == before) {
                throw new ShopServer.Refusal("购物车里没有这件商品");
            }
            return null;
        });
        // 清空购物车
        server.route("member.cart.submit", (request, state) -> {
            state.add("cart", new JsonArray());
            return null;
        });
    }

    private static JsonArray cart(JsonObject state) {
        return state.getAsJsonArray("cart");
    }

    private static JsonObject row(JsonObject state, long id) {
        for (JsonElement r : cart(state)) {
            if (r.getAsJsonObject().get("id").getAsLong() == id) {
                return r.getAsJsonObject();
            }
        }
        throw new ShopServer.Refusal("购物车里没有这件商品");
    }

    private static JsonArray single(JsonObject row) {
        JsonArray one = new JsonArray();
        one.add(row);
        return one;
    }

    private static long nextId(JsonObject state) {
        long next = 1;
        for (JsonElement r : cart(state)) {
            next = Math.max(next, r.getAsJsonObject().get("id").getAsLong() + 1);
        }
        return next;
    }

    /** Sets a row's quantity, from 1 to the stock of its option (or goods). */
    private static void setTotal(JsonObject state, JsonObject row, int total) {
        JsonObject goods = GoodsRoutes.goods(state, row.get("goodsid").getAsLong());
        JsonObject option = GoodsRoutes.option(goods, row.get("optionid").getAsLong());
        if (total < 1) {
            throw new ShopServer.Refusal("数量至少为 1");
        }
        if (total > (option == null ? GoodsRoutes.stock(goods) : option.get("stock").getAsInt())) {
            throw new ShopServer.Refusal("商品库存不足");
        }
        row.addProperty("total", total);
    }
}
