/*
 * Part of the stand-in back end (see ShopServer): creating orders (OrderApi createOrder,
 * submitOrder, createGroupOrder, submitGroupOrder). A preview is computed from one goods item (id,
 * optionid, total), from the cart's selected rows (fromcart 1), or for a group order from a
 * group_goods item (ids, optionid of its goods, total): the goods lines, their quantity, the goods
 * price, the freight, the points deduction, the user's balance, commission and default address.
 * A submit request carries no quantity: the server reads it from the last preview, kept in the
 * state's "order_preview". A submitted order is appended to "orders" in the shape the order screens read
 * ({id, orderSn, status, orderType, price, dispatchPrice, deductCredit, paymentStatus, payType,
 * commentStatus, createTime, paymentTime, receiveTime, logisticsCompany, logisticsSn, remark,
 * address, goodsItemList}) and the bought cart rows leave the cart. "credit" pays it from the
 * balance (user.credit2), "commission" from the commission (credit3); alipay and wechat leave it
 * unpaid (status 0): alipay gets the order string for the Alipay SDK, wechat is answered as not
 * paid. A paid group order also starts a group record (status -1 拼团中) in "group_records".
 * Settings, state's "order_settings": creditRate (points per yuan), deductRate (the part of the
 * goods price that points may pay, as far as the user's points reach; not in group orders),
 * dispatchPrice and freeDispatchOver (no freight from that goods price on).
 */
package glance.shop.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class CreateOrderRoutes {

    private static final List<String> PAY_TYPES = Arrays.asList("credit", "commission", "alipay", "wechat");

    private CreateOrderRoutes() {
    }

    static void register(ShopServer server) {
        // 创建订单 (预览): 一件商品的规格和数量, 或购物车里选中的商品
        server.route("newPort.order.create", (request, state) -> {
            boolean fromCart = request.longParam("fromcart", 0) == 1;
            remember(state, false, fromCart, request.longParam("id", 0), request.longParam("optionid", 0),
                    (int) request.longParam("total", 1));
            Preview preview = preview(state);
            JsonObject result = preview.toJson(state);
            result.add("goods", ShopHomeRoutes.absolute(server, preview.lines, "imageUrl"));
            result.addProperty("realprice", preview.realPrice());
            return result;
        });
        // 提交订单: 收货地址、支付方式、是否用积分抵扣
        server.route("order.create.submit", (request, state) -> {
            JsonObject address = address(state, request.longParam("addressid", 0));
            String payType = payType(request.param("paytype"));
            Preview preview = preview(state, false, request.longParam("fromcart", 0) == 1,
                    request.longParam("id", 0), request.longParam("optionid", 0));
            return submit(state, preview, address, payType, request.param("remark", ""),
                    request.longParam("deduct", 0) == 1);
        });
        // 创建拼团订单 (预览): ids 为拼团商品, optionid 为它的商品的规格
        server.route("newPort.groups.autoOrder", (request, state) -> {
            remember(state, true, false, request.longParam("ids", 0), request.longParam("optionid", 0),
                    (int) request.longParam("total", 1));
            Preview preview = preview(state);
            JsonObject result = preview.toJson(state);
            result.add("goods", ShopHomeRoutes.absolute(server, preview.lines, "imageUrl").get(0));
            result.addProperty("price", preview.realPrice());
            return result;
        });
        // 提交拼团订单: 付款后开始拼团
        server.route("newPort.groups.autoOrder.submit", (request, state) -> {
            JsonObject address = address(state, request.longParam("aid", 0));
            String payType = payType(request.param("payType"));
            Preview preview = preview(state, true, false, request.longParam("ids", 0), request.longParam("optionid", 0));
            return submit(state, preview, address, payType, request.param("remark", ""), false);
        });
    }

    /** The goods lines of an order and what they come to. */
    private static final class Preview {
        final JsonArray lines = new JsonArray();
        final JsonArray cartRows = new JsonArray();
        boolean group;
        JsonObject groupGoods;
        int total;
        BigDecimal goodsPrice = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal deductMoney = BigDecimal.ZERO;
        BigDecimal deductCredit = BigDecimal.ZERO;

        BigDecimal realPrice() {
            return goodsPrice.add(freight);
        }

        /** One line: a goods item (in one option) at a unit price; its stock must hold the quantity. */
        void add(JsonObject goods, long optionId, int quantity, String title, String imageUrl, BigDecimal unit) {
            JsonObject option = GoodsRoutes.option(goods, optionId);
            if (goods.has("options") && option == null) {
                throw new ShopServer.Refusal("请选择商品规格");
            }
            if (quantity < 1) {
                throw new ShopServer.Refusal("数量至少为 1");
            }
            if (quantity > (option == null ? GoodsRoutes.stock(goods) : option.get("stock").getAsInt())) {
                throw new ShopServer.Refusal("商品库存不足");
            }
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", goods.get("id").getAsLong());
            line.addProperty("optionId", option == null ? 0 : optionId);
            line.addProperty("title", title);
            line.addProperty("imageUrl", imageUrl);
            line.addProperty("optionTitle", option == null ? "" : option.get("title").getAsString());
            line.addProperty("marketPrice", unit);
            line.addProperty("total", quantity);
            lines.add(line);
            total += quantity;
            goodsPrice = goodsPrice.add(unit.multiply(BigDecimal.valueOf(quantity)));
        }

        /** Freight by the goods price, and the deduction as far as the user's points reach. */
        void settle(JsonObject state) {
            JsonObject settings = state.getAsJsonObject("order_settings");
            freight = goodsPrice.compareTo(settings.get("freeDispatchOver").getAsBigDecimal()) >= 0
                    ? BigDecimal.ZERO : settings.get("dispatchPrice").getAsBigDecimal();
            BigDecimal rate = settings.get("creditRate").getAsBigDecimal();
            BigDecimal points = state.getAsJsonObject("user").get("credit1").getAsBigDecimal();
            deductMoney = group ? BigDecimal.ZERO : goodsPrice.multiply(settings.get("deductRate").getAsBigDecimal())
                    .setScale(2, RoundingMode.DOWN).min(points.divide(rate, 2, RoundingMode.DOWN));
            deductCredit = deductMoney.multiply(rate).setScale(0, RoundingMode.UP);
        }

        JsonObject toJson(JsonObject state) {
            JsonObject result = new JsonObject();
            result.add("credit", state.getAsJsonObject("user").get("credit2"));
            result.add("credit3", state.getAsJsonObject("user").get("credit3"));
            JsonObject address = null;
            for (JsonElement a : state.getAsJsonArray("addresses")) {
                if (a.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                    address = a.getAsJsonObject();
                }
            }
            result.add("address", address == null ? JsonNull.INSTANCE : address);
            result.addProperty("deductcredit", deductCredit);
            result.addProperty("deductmoney", deductMoney);
            result.addProperty("dispatch_price", freight);
            result.addProperty("goodsprice", goodsPrice);
            result.addProperty("total", total);
            return result;
        }
    }

    /** Keeps what a preview was made of, for the submit that follows it. */
    private static void remember(JsonObject state, boolean group, boolean fromCart, long id, long optionId, int total) {
        JsonObject preview = new JsonObject();
        preview.addProperty("group", group);
        preview.addProperty("fromcart", fromCart);
        preview.addProperty("id", id);
        preview.addProperty("optionid", optionId);
        preview.addProperty("total", total);
        state.add("order_preview", preview);
    }

    /** The preview of the submitted goods, with the quantity of the last preview of the same goods (else 1). */
    private static Preview preview(JsonObject state, boolean group, boolean fromCart, long id, long optionId) {
        JsonObject last = state.has("order_preview") ? state.getAsJsonObject("order_preview") : null;
        int total = last != null && last.get("group").getAsBoolean() == group && !fromCart
                && last.get("id").getAsLong() == id && last.get("optionid").getAsLong() == optionId
                ? last.get("total").getAsInt() : 1;
        remember(state, group, fromCart, id, optionId, total);
        return preview(state);
    }

    private static Preview preview(JsonObject state) {
        JsonObject asked = state.getAsJsonObject("order_preview");
        Preview preview = new Preview();
        preview.group = asked.get("group").getAsBoolean();
        long id = asked.get("id").getAsLong();
        long optionId = asked.get("optionid").getAsLong();
        if (preview.group) {
            JsonObject group = null;
            for (JsonElement g : state.getAsJsonArray("group_goods")) {
                if (g.getAsJsonObject().get("id").getAsLong() == id) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                throw new ShopServer.Refusal("商品不存在");
            }
            preview.groupGoods = group;
            preview.add(GoodsRoutes.goods(state, group.get("gid").getAsLong()), optionId, asked.get("total").getAsInt(),
                    group.get("title").getAsString(), group.get("imageUrl").getAsString(), group.get("groupPrice").getAsBigDecimal());
        } else if (asked.get("fromcart").getAsBoolean()) {
            for (JsonElement r : state.getAsJsonArray("cart")) {
                JsonObject row = r.getAsJsonObject();
                if (row.get("selected").getAsInt() == 1) {
                    JsonObject goods = GoodsRoutes.goods(state, row.get("goodsid").getAsLong());
                    long rowOption = row.get("optionid").getAsLong();
                    JsonObject option = GoodsRoutes.option(goods, rowOption);
                    preview.add(goods, rowOption, row.get("total").getAsInt(), goods.get("title").getAsString(),
                            goods.get("imageUrl").getAsString(), (option == null ? goods : option).get("marketPrice").getAsBigDecimal());
                    preview.cartRows.add(row);
                }
            }
            if (preview.lines.size() == 0) {
                throw new ShopServer.Refusal("请先选择要结算的商品");
            }
        } else {
            JsonObject goods = GoodsRoutes.goods(state, id);
            JsonObject option = GoodsRoutes.option(goods, optionId);
            preview.add(goods, optionId, asked.get("total").getAsInt(), goods.get("title").getAsString(),
                    goods.get("imageUrl").getAsString(), (option == null ? goods : option).get("marketPrice").getAsBigDecimal());
        }
        preview.settle(state);
        return preview;
    }

    private static JsonObject address(JsonObject state, long id) {
        for (JsonElement a : state.getAsJsonArray("addresses")) {
            if (a.getAsJsonObject().get("id").getAsLong() == id) {
                JsonObject address = a.getAsJsonObject().deepCopy();
                address.remove("isDefault");
                return address;
            }
        }
        throw new ShopServer.Refusal("请选择收货地址");
    }

    private static String payType(String payType) {
        if (!PAY_TYPES.contains(payType)) {
            throw new ShopServer.Refusal("请选择支付方式");
        }
        return payType;
    }

    /** Places the order, and pays it from the balance or the commission; answers what the app pays with. */
    private static String submit(JsonObject state, Preview preview, JsonObject address, String payType, String remark, boolean useCredit) {
        JsonObject user = state.getAsJsonObject("user");
        BigDecimal price = preview.realPrice().subtract(useCredit ? preview.deductMoney : BigDecimal.ZERO);
        String credit = payType.equals("credit") ? "credit2" : payType.equals("commission") ? "credit3" : null;
        if (credit != null && user.get(credit).getAsBigDecimal().compareTo(price) < 0) {
            throw new ShopServer.Refusal(credit.equals("credit2") ? "余额不足" : "佣金不足");
        }
        JsonArray orders = state.getAsJsonArray("orders");
        long id = 1;
        for (JsonElement o : orders) {
            id = Math.max(id, o.getAsJsonObject().get("id").getAsLong() + 1);
        }
        Date now = new Date();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderSn", String.format("SN%s%06d", new SimpleDateFormat("yyyyMMdd").format(now), id));
        order.addProperty("status", 0);
        order.addProperty("orderType", preview.group ? 1 : 0);
        order.addProperty("price", price);
        order.addProperty("dispatchPrice", preview.freight);
        order.addProperty("deductCredit", useCredit ? preview.deductMoney : BigDecimal.ZERO);
        order.addProperty("paymentStatus", 0);
        order.addProperty("payType", payType);
        order.addProperty("commentStatus", 0);
        order.addProperty("createTime", time);
        order.addProperty("paymentTime", "");
        order.addProperty("receiveTime", "");
        order.addProperty("logisticsCompany", "");
        order.addProperty("logisticsSn", "");
        order.addProperty("remark", remark);
        order.add("address", address);
        order.add("goodsItemList", preview.lines);
        orders.add(order);
        if (useCredit) {
            user.addProperty("credit1", user.get("credit1").getAsBigDecimal().subtract(preview.deductCredit));
        }
        for (JsonElement row : preview.cartRows) {
            state.getAsJsonArray("cart").remove(row);
        }
        if (credit == null) {
            if (payType.equals("wechat")) {
                throw new ShopServer.Refusal("微信支付未完成, 订单待付款");
            }
            return String.format("out_trade_no=%s&total_amount=%s&subject=%s", order.get("orderSn").getAsString(),
                    price.setScale(2, RoundingMode.HALF_UP), preview.lines.get(0).getAsJsonObject().get("title").getAsString());
        }
        UserRoutes.changeCredit(state, credit, price.negate(), "订单支付");
        order.addProperty("status", 1);
        order.addProperty("paymentStatus", 1);
        order.addProperty("paymentTime", time);
        if (preview.group) {
            JsonArray records = state.getAsJsonArray("group_records");
            long recordId = 1;
            for (JsonElement r : records) {
                recordId = Math.max(recordId, r.getAsJsonObject().get("id").getAsLong() + 1);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", recordId);
            record.addProperty("goodsId", preview.groupGoods.get("id").getAsLong());
            record.addProperty("title", preview.groupGoods.get("title").getAsString());
            record.addProperty("imageUrl", preview.groupGoods.get("imageUrl").getAsString());
            record.add("marketPrice", preview.groupGoods.get("groupPrice"));
            record.addProperty("orderSn", order.get("orderSn").getAsString());
            record.addProperty("status", -1);
            record.addProperty("statusText", "拼团中");
            record.addProperty("deliverType", 0);
            record.addProperty("startTime", time);
            record.addProperty("gementTime", "");
            // 最新的记录在前
            records.asList().add(0, record);
        }
        return order.get("orderSn").getAsString();
    }
}
