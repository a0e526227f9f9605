/*
 * Part of the stand-in back end (see ShopServer): the shop home tab, the goods categories and the
 * goods list (HomeApi.getGroupBuyZoneHome, GoodsApi.getCategoryList, GoodsApi.getGoodsList), read
 * from the state's shop_banners, shop_categories and shop_goods. Image and page paths in the state
 * ("/images/x.png") are answered as full addresses on this server.
 */
package glance.shop.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ShopHomeRoutes {

    /** Goods per page of goods.get_list. */
    static final int PAGE_SIZE = 6;

    private ShopHomeRoutes() {
    }

    static void register(ShopServer server) {
        // 拼团主页: 广告图, 热门 (ishot) / 推荐 (isrecommand) / 新品 (isnew) 商品
        server.route("newPort.index.groups", (request, state) -> {
            JsonObject home = new JsonObject();
            home.add("gropusadv", absolute(server, state.getAsJsonArray("shop_banners"), "iconUrl", "url"));
            home.add("gropusadv1", new JsonArray());
            for (String flag : new String[]{"ishot", "isrecommand", "isnew"}) {
                JsonArray goods = new JsonArray();
                for (JsonElement g : state.getAsJsonArray("shop_goods")) {
                    if (g.getAsJsonObject().get(flag).getAsBoolean()) {
                        goods.add(g);
                    }
                }
                home.add(flag, absolute(server, goods, "imageUrl"));
            }
            return home;
        });
        // 商品分类: 一级分类和它的二级分类
        server.route("newPort.index.category", (request, state) -> {
            JsonArray categories = state.getAsJsonArray("shop_categories").deepCopy();
            for (JsonElement c : categories) {
                JsonObject category = c.getAsJsonObject();
                category.add("subClassifyList", absolute(server, category.getAsJsonArray("subClassifyList"), "imageUrl"));
            }
            return categories;
        });
        // 商品列表: 分类 cate (0 为全部, 一级分类含其二级分类), 标题含 keywords, 按 order 与 by 排序, 分页
        server.route("goods.get_list", (request, state) -> {
            long cate = request.longParam("cate", 0);
            String keywords = request.param("keywords", "");
            String order = request.param("order", "");
            boolean ascending = "asc".equals(request.param("by", "desc"));
            int page = (int) Math.max(1, request.longParam("page", 1));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement g : state.getAsJsonArray("shop_goods")) {
                JsonObject goods = g.getAsJsonObject();
                if ((cate == 0 || inCategory(state, goods.get("cate").getAsLong(), cate))
                        && goods.get("title").getAsString().contains(keywords)) {
                    found.add(goods);
                }
            }
            if ("sales".equals(order) || "minprice".equals(order)) {
                String field = "sales".equals(order) ? "salesQty" : "marketPrice";
                Comparator<JsonObject> comparator = Comparator.comparingDouble(goods -> goods.get(field).getAsDouble());
                found.sort(ascending ? comparator : comparator.reversed());
            }
            JsonArray listData = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, found.size()); i++) {
                listData.add(found.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("listData", absolute(server, listData, "imageUrl"));
            return result;
        });
    }

    /** Whether goods of sub-category goodsCate belong to cate (that sub-category, or its top category). */
    private static boolean inCategory(JsonObject state, long goodsCate, long cate) {
        if (goodsCate == cate) {
            return true;
        }
        for (JsonElement c : state.getAsJsonArray("shop_categories")) {
            if (c.getAsJsonObject().get("id").getAsLong() == cate) {
                for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("subClassifyList")) {
                    if (sub.getAsJsonObject().get("id").getAsLong() == goodsCate) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A copy of the objects with the named path fields made full addresses on this server. */
    static JsonArray absolute(ShopServer server, JsonArray objects, String... fields) {
        String base = server.url().replace("/app/", "");
        JsonArray copy = objects.deepCopy();
        for (JsonElement o : copy) {
            for (String field : fields) {
                JsonElement value = o.getAsJsonObject().get(field);
                if (value != null && value.getAsString().startsWith("/")) {
                    o.getAsJsonObject().addProperty(field, base + value.getAsString());
                }
            }
        }
        return copy;
    }
}
