/*
 * Part of the stand-in back end (see ShopServer): my orders (OrderApi): the list by status, the
 * detail, cancel, confirm receipt, the pay string, and the comment page and its submit. Orders
 * live in the state's "orders", each {id, orderSn, status, orderType, price, dispatchPrice,
 * deductCredit, paymentStatus, payType, commentStatus, createTime, paymentTime, receiveTime,
 * logisticsCompany, logisticsSn, address, goodsItemList}; status 0 待付款, 1 待发货, 2 待收货,
 * 3 已收货 (待评价, or 已评价 once commentStatus is 1), -1 已取消. A submitted comment goes to the
 * front of its goods' "comments" in shop_goods, as the user, with its pictures' paths.
 */
package glance.shop.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OrderRoutes {

    /** Orders per page of order.get_list. */
    static final int PAGE_SIZE = 2;

    private OrderRoutes() {
    }

    static void register(ShopServer server) {
        // 我的订单: 一种状态的订单, 新的在前, 分页
        server.route("order.get_list", (request, state) -> {
            long status = request.longParam("status", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement o : state.getAsJsonArray("orders")) {
                if (o.getAsJsonObject().get("status").getAsLong() == status) {
                    found.add(o.getAsJsonObject());
                }
            }
            found.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
            int page = (int) Math.max(1, request.longParam("page", 1));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, found.size()); i++) {
                rows.add(wire(server, found.get(i)));
            }
            JsonObject result = new JsonObject();
            result.add("listData", rows);
            return result;
        });
        // 订单详情: 订单, 收货地址和商品
        server.route("newPort.order.index.detail", (request, state) -> {
            JsonObject order = wire(server, order(state, request.longParam("id", 0)));
            JsonObject detail = new JsonObject();
            detail.add("order", order);
            detail.add("address", order.get("address"));
            detail.add("goodsItemList", order.get("goodsItemList"));
            return detail;
        });
        // 取消订单: 只有待付款的
        server.route("order.op.cancel", (request, state) -> {
            JsonObject order = order(state, request.longParam("id", 0));
            if (order.get("status").getAsInt() != 0) {
                throw new ShopServer.Refusal("只有待付款的订单可以取消");
            }
            order.addProperty("status", -1);
            return null;
        });
        // 确认收货: 只有待收货的
        server.route("order.op.finish", (request, state) -> {
            JsonObject order = order(state, request.longParam("id", 0));
            if (order.get("status").getAsInt() != 2) {
                throw new ShopServer.Refusal("只有待收货的订单可以确认收货");
            }
            order.addProperty("status", 3);
            order.addProperty("receiveTime", now());
            return null;
        });
        // 支付参数: 待付款订单的支付宝订单串 (支付由支付宝的替身回答, 订单仍未付款)
        server.route("newPort.payapi", (request, state) -> {
            JsonObject order = null;
            for (JsonElement o : state.getAsJsonArray("orders")) {
                if (o.getAsJsonObject().get("orderSn").getAsString().equals(request.param("ordersn"))) {
                    order = o.getAsJsonObject();
                }
            }
            if (order == null || order.get("status").getAsInt() != 0) {
                throw new ShopServer.Refusal("订单不存在或已支付");
            }
            JsonObject goods = order.getAsJsonArray("goodsItemList").get(0).getAsJsonObject();
            return "out_trade_no=" + order.get("orderSn").getAsString()
                    + "&total_amount=" + String.format("%.2f", order.get("price").getAsDouble())
                    + "&subject=" + goods.get("title").getAsString();
        });
        // 评价页: 已收货且未评价的订单的商品
        server.route("newPort.order.comment", (request, state) -> {
            JsonObject order = commentable(state, request.longParam("id", 0));
            JsonObject page = new JsonObject();
            page.add("goodsItemList", wire(server, order).get("goodsItemList"));
            return page;
        });
        // 提交评价: 每件商品一条 (内容或图片至少一样), 加到商品的评价前面, 订单记为已评价
        server.route("newPort.order.comment.submit", (request, state) -> {
            JsonObject order = commentable(state, request.longParam("orderid", 0));
            JsonArray comments = JsonParser.parseString(request.param("comments", "[]")).getAsJsonArray();
            String base = server.url().replace("/app/", "");
            JsonObject user = state.getAsJsonObject("user");
            for (JsonElement c : comments) {
                JsonObject comment = c.getAsJsonObject();
                long goodsId = comment.get("goodsId").getAsLong();
                boolean inOrder = false;
                for (JsonElement item : order.getAsJsonArray("goodsItemList")) {
                    inOrder |= item.getAsJsonObject().get("goodsId").getAsLong() == goodsId;
                }
                String content = comment.has("content") && !comment.get("content").isJsonNull() ? comment.get("content").getAsString() : "";
                JsonArray images = new JsonArray();
                for (JsonElement image : comment.getAsJsonArray("imageUrls")) {
                    images.add(image.getAsString().startsWith(base) ? image.getAsString().substring(base.length()) : image.getAsString());
                }
                if (!inOrder || (content.isEmpty() && images.size() == 0)) {
                    throw new ShopServer.Refusal("评论内容和图片必填一项");
                }
                int level = comment.has("level") ? comment.get("level").getAsInt() : 0;
                JsonObject stored = new JsonObject();
                stored.add("nickname", user.get("nickname"));
                stored.add("avatarUrl", user.get("avatar"));
                // 没有点星的评价算好评
                stored.addProperty("level", level < 1 ? 5 : Math.min(level, 5));
                stored.addProperty("content", content);
                stored.addProperty("createTime", now());
                stored.add("imageUrls", images);
                JsonObject goods = GoodsRoutes.goods(state, goodsId);
                if (!goods.has("comments")) {
                    goods.add("comments", new JsonArray());
                }
                JsonArray list = new JsonArray();
                list.add(stored);
                list.addAll(goods.getAsJsonArray("comments"));
                goods.add("comments", list);
            }
            order.addProperty("commentStatus", 1);
            return null;
        });
    }

    private static JsonObject order(JsonObject state, long id) {
        for (JsonElement o : state.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsLong() == id) {
                return o.getAsJsonObject();
            }
        }
        throw new ShopServer.Refusal("订单不存在");
    }

    private static JsonObject commentable(JsonObject state, long id) {
        JsonObject order = order(state, id);
        if (order.get("status").getAsInt() != 3 || order.get("commentStatus").getAsInt() != 0) {
            throw new ShopServer.Refusal("该订单不能评价");
        }
        return order;
    }

    /** The order as the app reads it: full image addresses, the goods count, the payment status as text. */
    private static JsonObject wire(ShopServer server, JsonObject order) {
        JsonObject copy = order.deepCopy();
        JsonArray goods = ShopHomeRoutes.absolute(server, order.getAsJsonArray("goodsItemList"), "imageUrl");
        int total = 0;
        for (JsonElement item : goods) {
            total += item.getAsJsonObject().get("total").getAsInt();
        }
        copy.add("goodsItemList", goods);
        copy.addProperty("total", total);
        copy.addProperty("paymentStatus", order.get("paymentStatus").getAsInt() == 1 ? "已付款" : "未付款");
        return copy;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
