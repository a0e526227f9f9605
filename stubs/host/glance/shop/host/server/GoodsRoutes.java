/*
 * Part of the stand-in back end (see ShopServer): one goods item for the goods detail screen, its
 * spec picker and its comments (GoodsApi.getGoodsDetail, getGoodsPicker, checkGoods,
 * getGoodsComments, getCommentList), read from the state's shop_goods and group_goods. A goods
 * item may hold "specs" (spec groups with their values), "options" (one per combination of values:
 * its "specs" key joins the value ids with "_", and it has its own prices and stock) and
 * "comments"; without options its stock is its "total". A group_goods item ({id, gid, groupNum,
 * groupPrice}) sells the goods gid at groupPrice; its comments are those of that goods.
 */
package glance.shop.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GoodsRoutes {

    /** Comments per page of goods.detail.get_comment_list. */
    static final int COMMENT_PAGE_SIZE = 5;
    /** Comments shown with the summary on the detail screen. */
    static final int SUMMARY_COMMENTS = 2;

    private GoodsRoutes() {
    }

    static void register(ShopServer server) {
        // 商品详情: type 为 goods 时 id 是商品, 为 groups 时 id 是拼团商品
        server.route("newPort.goods.get_detail", (request, state) -> {
            long id = request.longParam("id", 0);
            JsonObject goods;
            if ("groups".equals(request.param("type"))) {
                JsonObject group = find(state.getAsJsonArray("group_goods"), id, "商品不存在");
                goods = card(server, find(state.getAsJsonArray("shop_goods"), group.get("gid").getAsLong(), "商品不存在"));
                goods.addProperty("id", id);
                goods.addProperty("productPrice", goods.get("marketPrice").getAsFloat());
                goods.addProperty("marketPrice", group.get("groupPrice").getAsFloat());
                goods.addProperty("groupNum", group.get("groupNum").getAsInt());
            } else {
                goods = card(server, goods(state, id));
            }
            JsonObject result = new JsonObject();
            result.add("goods", goods);
            return result;
        });
        // 规格选择: 商品、它的规格组合和规格
        server.route("newPort.goods.picker", (request, state) -> picker(server, goods(state, request.longParam("id", 0))));
        // 拼团前查商品 (id 为商品) 的库存: 没有库存时不能拼团
        server.route("newPort.groups.goods.goodsCheck", (request, state) -> {
            JsonObject goods = goods(state, request.longParam("id", 0));
            if (stock(goods) <= 0) {
                throw new ShopServer.Refusal("商品库存不足");
            }
            return picker(server, goods);
        });
        // 评价摘要: 最新的几条和各类的条数
        server.route("goods.detail.get_comments", (request, state) -> {
            List<JsonObject> all = comments(state, request.longParam("id", 0), "");
            JsonObject count = new JsonObject();
            for (String level : new String[]{"all", "good", "normal", "bad", "pic"}) {
                count.addProperty(level, comments(state, request.longParam("id", 0), level).size());
            }
            JsonObject result = new JsonObject();
            result.add("list", page(server, all, 0, SUMMARY_COMMENTS));
            result.add("count", count);
            return result;
        });
        // 评价列表: 按类 (level 空为全部, good / normal / bad 按星级, pic 有图), 分页
        server.route("goods.detail.get_comment_list", (request, state) -> {
            List<JsonObject> found = comments(state, request.longParam("id", 0), request.param("level", ""));
            int page = (int) Math.max(1, request.longParam("page", 1));
            JsonObject result = new JsonObject();
            result.add("listData", page(server, found, (page - 1) * COMMENT_PAGE_SIZE, COMMENT_PAGE_SIZE));
            return result;
        });
    }

    static JsonObject goods(JsonObject state, long id) {
        return find(state.getAsJsonArray("shop_goods"), id, "商品不存在");
    }

    /** The stock of a goods item: that of all its options, or its own total when it has none. */
    static int stock(JsonObject goods) {
        if (!goods.has("options")) {
            return goods.has("total") ? goods.get("total").getAsInt() : 0;
        }
        int stock = 0;
        for (JsonElement option : goods.getAsJsonArray("options")) {
            stock += option.getAsJsonObject().get("stock").getAsInt();
        }
        return stock;
    }

    /** The option of a goods item with this id, or null. */
    static JsonObject option(JsonObject goods, long optionId) {
        if (goods.has("options")) {
            for (JsonElement option : goods.getAsJsonArray("options")) {
                if (option.getAsJsonObject().get("id").getAsLong() == optionId) {
                    return option.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The goods as the app reads it: no specs, options or comments; gid, stock and a full image address. */
    private static JsonObject card(ShopServer server, JsonObject goods) {
        JsonArray one = new JsonArray();
        one.add(goods);
        JsonObject card = ShopHomeRoutes.absolute(server, one, "imageUrl").get(0).getAsJsonObject();
        card.remove("specs");
        card.remove("options");
        card.remove("comments");
        card.addProperty("gid", goods.get("id").getAsLong());
        card.addProperty("total", stock(goods));
        return card;
    }

    private static JsonObject picker(ShopServer server, JsonObject goods) {
        JsonObject result = new JsonObject();
        result.add("goods", card(server, goods));
        result.add("options", goods.has("options") ? goods.get("options").deepCopy() : new JsonArray());
        result.add("specs", goods.has("specs") ? goods.get("specs").deepCopy() : new JsonArray());
        return result;
    }

    /** The comments of a goods item (or of a group item's goods) in one class: "" all, good, normal, bad, pic. */
    private static List<JsonObject> comments(JsonObject state, long id, String level) {
        for (JsonElement group : state.getAsJsonArray("group_goods")) {
            if (group.getAsJsonObject().get("id").getAsLong() == id) {
                id = group.getAsJsonObject().get("gid").getAsLong();
            }
        }
        JsonObject goods = goods(state, id);
        List<JsonObject> found = new ArrayList<>();
        if (!goods.has("comments")) {
            return found;
        }
        for (JsonElement c : goods.getAsJsonArray("comments")) {
            JsonObject comment = c.getAsJsonObject();
            int stars = comment.get("level").getAsInt();
            boolean in;
            switch (level) {
                case "good":
                    in = stars >= 4;
                    break;
                case "normal":
                    in = stars == 2 || stars == 3;
                    break;
                case "bad":
                    in = stars <= 1;
                    break;
                case "pic":
                    in = comment.getAsJsonArray("imageUrls").size() > 0;
                    break;
                default:
                    in = true;
            }
            if (in) {
                found.add(comment);
            }
        }
        return found;
    }

    /** count comments from index from, with full addresses for the avatar and the pictures. */
    private static JsonArray page(ShopServer server, List<JsonObject> comments, int from, int count) {
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + count, comments.size()); i++) {
            page.add(comments.get(i));
        }
        page = ShopHomeRoutes.absolute(server, page, "avatarUrl");
        String base = server.url().replace("/app/", "");
        for (JsonElement comment : page) {
            JsonArray images = new JsonArray();
            for (JsonElement image : comment.getAsJsonObject().getAsJsonArray("imageUrls")) {
                images.add(base + image.getAsString());
            }
            comment.getAsJsonObject().add("imageUrls", images);
        }
        return page;
    }

    private static JsonObject find(JsonArray items, long id, String missing) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new ShopServer.Refusal(missing);
    }
}
