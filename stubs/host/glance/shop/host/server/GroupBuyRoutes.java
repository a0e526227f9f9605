/*
 * Part of the stand-in back end (see ShopServer): the group-buy area (GroupBuyApi and
 * GoodsApi.getGroupGoodsList), read from the state's group_banners, group_categories, group_goods,
 * group_records, group_commission_logs, group_agreement and group_auto.
 * A group record is one group-buy order of the user: {id, goodsId, title, imageUrl, marketPrice,
 * orderSn, status, statusText, deliverType, startTime, gementTime}, status -1 拼团中 (may be
 * cancelled), 1 已拼中 (may be picked up to an address, or consigned when deliverType is 1),
 * 2 已提货 / 已寄售, 3 未拼中. A commission log row {oid, gid, title, createTime, money} belongs
 * to the record with id oid.
 */
package glance.shop.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class GroupBuyRoutes {

    /** Rows per page of newPort.groups.list, newPort.groups.team and newPort.groups.team.commissionLog. */
    static final int PAGE_SIZE = 5;

    private GroupBuyRoutes() {
    }

    static void register(ShopServer server) {
        // 拼团首页: 分类和广告图
        server.route("newPort.groups.index", (request, state) -> {
            JsonObject home = new JsonObject();
            home.add("category", ShopHomeRoutes.absolute(server, state.getAsJsonArray("group_categories"), "imageUrl"));
            home.add("gropusadv", ShopHomeRoutes.absolute(server, state.getAsJsonArray("group_banners"), "iconUrl"));
            return home;
        });
        // 一个分类的拼团商品, 分页
        server.route("newPort.groups.list", (request, state) -> {
            long category = request.longParam("category", 0);
            JsonArray found = new JsonArray();
            for (JsonElement g : state.getAsJsonArray("group_goods")) {
                if (g.getAsJsonObject().get("category").getAsLong() == category) {
                    found.add(g);
                }
            }
            return list(ShopHomeRoutes.absolute(server, page(found, request), "imageUrl"));
        });
        // 拼团记录: 按状态 success 筛选 (0 为全部), 分页, 附拼中/未拼中次数和自动拼团开关
        server.route("newPort.groups.team", (request, state) -> {
            long success = request.longParam("success", 0);
            JsonArray found = new JsonArray();
            int bingo = 0;
            int noBingo = 0;
            for (JsonElement r : records(state)) {
                int status = r.getAsJsonObject().get("status").getAsInt();
                bingo += status == 1 || status == 2 ? 1 : 0;
                noBingo += status == 3 ? 1 : 0;
                if (success == 0 || status == success) {
                    found.add(r);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("bingoNum", bingo);
            info.addProperty("noBingoNum", noBingo);
            info.addProperty("autoType", state.get("group_auto").getAsInt());
            info.add("list", ShopHomeRoutes.absolute(server, page(found, request), "imageUrl"));
            return info;
        });
        // 取消拼团: 只有拼团中的记录, 取消后记录不再列出
        server.route("newPort.groups.team.cansel", (request, state) -> {
            JsonObject record = record(state, request, -1, "只有拼团中的记录可以取消");
            records(state).remove(record);
            return null;
        });
        // 转寄售: 拼中且可寄售的记录
        server.route("newPort.groups.team.gement", (request, state) -> {
            JsonObject record = record(state, request, 1, "该记录不能转寄售");
            if (record.get("deliverType").getAsInt() != 1) {
                throw new ShopServer.Refusal("该记录不能转寄售");
            }
            record.addProperty("status", 2);
            record.addProperty("statusText", "已寄售");
            record.addProperty("gementTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return null;
        });
        // 选择提货: 拼中的记录发往收货地址 aid
        server.route("newPort.groups.team.sellOrder", (request, state) -> {
            JsonObject record = record(state, request, 1, "该记录不能提货");
            long aid = request.longParam("aid", 0);
            boolean found = false;
            for (JsonElement a : state.getAsJsonArray("addresses")) {
                found |= a.getAsJsonObject().get("id").getAsLong() == aid;
            }
            if (!found) {
                throw new ShopServer.Refusal("请选择收货地址");
            }
            record.addProperty("status", 2);
            record.addProperty("statusText", "已提货");
            record.addProperty("aid", aid);
            return null;
        });
        // 寄售协议 (html)
        server.route("newPort.groups.team.xieyi", (request, state) -> state.get("group_agreement").getAsString());
        // 一条记录的佣金记录, 分页
        server.route("newPort.groups.team.commissionLog", (request, state) -> {
            long oid = request.longParam("oid", 0);
            JsonArray found = new JsonArray();
            for (JsonElement log : state.getAsJsonArray("group_commission_logs")) {
                if (log.getAsJsonObject().get("oid").getAsLong() == oid) {
                    found.add(log);
                }
            }
            return list(page(found, request));
        });
        // 自动拼团开关 selected (1 开, 0 关); 开启要先有默认收货地址
        server.route("newPort.groups.check", (request, state) -> {
            long selected = request.longParam("selected", 0);
            if (selected == 1) {
                boolean hasDefault = false;
                for (JsonElement a : state.getAsJsonArray("addresses")) {
                    hasDefault |= a.getAsJsonObject().get("isDefault").getAsInt() == 1;
                }
                if (!hasDefault) {
                    throw new ShopServer.Refusal("请先设置默认收货地址");
                }
            }
            state.addProperty("group_auto", selected == 1 ? 1 : 0);
            return null;
        });
    }

    private static JsonArray records(JsonObject state) {
        return state.getAsJsonArray("group_records");
    }

    /** The record named by orderid, which must have the status; else refused with the message. */
    private static JsonObject record(JsonObject state, ShopServer.Request request, int status, String refusal) {
        long id = request.longParam("orderid", 0);
        for (JsonElement r : records(state)) {
            JsonObject record = r.getAsJsonObject();
            if (record.get("id").getAsLong() == id) {
                if (record.get("status").getAsInt() != status) {
                    throw new ShopServer.Refusal(refusal);
                }
                return record;
            }
        }
        throw new ShopServer.Refusal("拼团记录不存在");
    }

    /** The request's page (page, from 1) of the rows. */
    private static JsonArray page(JsonArray rows, ShopServer.Request request) {
        int page = (int) Math.max(1, request.longParam("page", 1));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, rows.size()); i++) {
            slice.add(rows.get(i));
        }
        return slice;
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject result = new JsonObject();
        result.add("listData", rows);
        return result;
    }
}
