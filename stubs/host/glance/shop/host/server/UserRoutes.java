/*
 * Part of the stand-in back end (see ShopServer): the user module's routes. The personal centre
 * (member index: the user's points credit1, balance credit2, commission credit3 and the orders
 * counted by status), the ad tasks (advert index, set_price: one more watch, its coin to the task
 * income and the balance), the notices, the balance records by type, the commission summary, the
 * withdrawal (info and submit: lowers the balance, or the commission when applytype is 3) and the
 * invite QR code. State keys: "user", "orders" (each with a "status"), "adverts", "notices",
 * "balance_records", "cards", "commission", "withdraw".
 */
package glance.shop.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

final class UserRoutes {

    private static final int PAGE_SIZE = 10;

    private UserRoutes() {
    }

    static void register(ShopServer server) {
        // 个人中心
        server.route("newPort.member.index", (request, state) -> {
            JsonObject user = state.getAsJsonObject("user");
            JsonObject info = new JsonObject();
            info.add("id", user.get("id"));
            info.add("nickname", user.get("nickname"));
            info.addProperty("avatarUrl", image(server, user.get("avatar").getAsString()));
            for (String credit : new String[]{"credit1", "credit2", "credit3"}) {
                info.add(credit, user.get(credit));
            }
            int[] counts = new int[4];
            for (JsonElement order : state.getAsJsonArray("orders")) {
                int status = order.getAsJsonObject().get("status").getAsInt();
                if (status >= 0 && status < counts.length) {
                    counts[status]++;
                }
            }
            JsonObject orders = new JsonObject();
            for (int i = 0; i < counts.length; i++) {
                orders.addProperty("status" + i, counts[i]);
            }
            info.add("orders", orders);
            return info;
        });
        // 任务: 收益统计和广告任务
        server.route("newPort.advert.index", (request, state) -> {
            JsonObject adverts = state.getAsJsonObject("adverts");
            JsonObject result = new JsonObject();
            result.add("price", adverts.get("price"));
            result.add("today_price", adverts.get("today_price"));
            JsonArray list = new JsonArray();
            for (JsonElement advert : adverts.getAsJsonArray("list")) {
                JsonObject row = advert.getAsJsonObject().deepCopy();
                row.addProperty("thumb", image(server, row.get("thumb").getAsString()));
                list.add(row);
            }
            result.add("advert_log", list);
            return result;
        });
        // 看完一次广告: 次数加一, 奖励计入任务收益和余额
        server.route("newPort.advert.index.set_price", (request, state) -> {
            JsonObject adverts = state.getAsJsonObject("adverts");
            JsonObject advert = find(adverts.getAsJsonArray("list"), "advert_id", request.param("advert_id"));
            if (advert == null) {
                throw new ShopServer.Refusal("任务不存在");
            }
            if (advert.get("click_num").getAsInt() >= advert.get("watch_limit").getAsInt()) {
                throw new ShopServer.Refusal("今日任务已完成");
            }
            advert.addProperty("click_num", advert.get("click_num").getAsInt() + 1);
            BigDecimal coin = advert.get("coin").getAsBigDecimal();
            adverts.addProperty("price", adverts.get("price").getAsBigDecimal().add(coin));
            adverts.addProperty("today_price", adverts.get("today_price").getAsBigDecimal().add(coin));
            changeCredit(state, "credit2", coin, advert.get("title").getAsString());
            return null;
        });
        // 系统通知
        server.route("newPort.index.notice", (request, state) -> page(state.getAsJsonArray("notices"), request));
        server.route("newPort.index.noticelog", (request, state) -> {
            JsonObject notice = find(state.getAsJsonArray("notices"), "id", request.param("id"));
            if (notice == null) {
                throw new ShopServer.Refusal("通知不存在");
            }
            return notice;
        });
        // 余额记录 (按 type), 新的在前
        server.route("newPort.member.log.get_list", (request, state) -> {
            int type = Integer.parseInt(request.param("type", "0"));
            JsonArray records = new JsonArray();
            JsonArray all = state.getAsJsonArray("balance_records");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("type").getAsInt() == type) {
                    records.add(all.get(i));
                }
            }
            return page(records, request);
        });
        // 佣金
        server.route("newPort.member.commission", (request, state) -> {
            JsonObject commission = state.getAsJsonObject("commission").deepCopy();
            commission.add("credit3", state.getAsJsonObject("user").get("credit3"));
            commission.addProperty("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            return commission;
        });
        // 提现信息: banktype 为提现的账户 (1 佣金, 其它为余额), 及绑定的账户
        server.route("newPort.member.withdraw", (request, state) -> {
            JsonObject info = state.getAsJsonObject("withdraw").deepCopy();
            String credit = "1".equals(request.param("banktype")) ? "credit3" : "credit2";
            info.addProperty("credit", state.getAsJsonObject("user").get(credit).getAsBigDecimal().toPlainString());
            info.add("banklist", state.getAsJsonArray("cards"));
            return info;
        });
        // 提现: applytype 3 从佣金, 其它从余额
        server.route("member.withdraw.submit", (request, state) -> {
            String credit = "3".equals(request.param("applytype")) ? "credit3" : "credit2";
            BigDecimal money = new BigDecimal(request.param("money", "0"));
            BigDecimal available = state.getAsJsonObject("user").get(credit).getAsBigDecimal();
            if (find(state.getAsJsonArray("cards"), "id", request.param("bid")) == null) {
                throw new ShopServer.Refusal("请选择提现账户");
            }
            if (money.signum() <= 0) {
                throw new ShopServer.Refusal("请输入提现金额");
            }
            if (money.compareTo(state.getAsJsonObject("withdraw").get("maxmoney").getAsBigDecimal()) > 0) {
                throw new ShopServer.Refusal("超过单笔最高提现金额");
            }
            if (money.compareTo(available) > 0) {
                throw new ShopServer.Refusal("可提现金额不足");
            }
            if (credit.equals("credit3")) {
                JsonObject commission = state.getAsJsonObject("commission");
                commission.addProperty("withMoney", commission.get("withMoney").getAsBigDecimal().add(money));
            }
            changeCredit(state, credit, money.negate(), credit.equals("credit3") ? "佣金提现" : "余额提现");
            return null;
        });
        // 邀请二维码
        server.route("newPort.member.yqCode", (request, state) -> {
            JsonObject share = new JsonObject();
            share.addProperty("img", image(server, state.getAsJsonObject("user").get("qrcode").getAsString()));
            return share;
        });
    }

    /** Changes the user's credit by the amount; a balance change (credit2) is also recorded. */
    static void changeCredit(JsonObject state, String credit, BigDecimal amount, String title) {
        JsonObject user = state.getAsJsonObject("user");
        user.addProperty(credit, user.get(credit).getAsBigDecimal().add(amount));
        if (credit.equals("credit2")) {
            JsonArray records = state.getAsJsonArray("balance_records");
            JsonObject record = new JsonObject();
            record.addProperty("id", records.size() + 1);
            record.addProperty("type", 0);
            record.addProperty("title", title);
            record.addProperty("money", amount);
            record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            records.add(record);
        }
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The request's page (from 1) of the list, as BaseListResponse reads it. */
    private static JsonObject page(JsonArray list, ShopServer.Request request) {
        int page = Integer.parseInt(request.param("page", "1"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            rows.add(list.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("listData", rows);
        return result;
    }

    private static String image(ShopServer server, String path) {
        return server.url().replace("/app/", "") + path;
    }
}
