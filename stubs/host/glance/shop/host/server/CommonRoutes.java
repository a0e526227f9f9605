/*
 * Part of the stand-in back end (see ShopServer): the routes of commonsdk's CommonApi.
 */
package glance.shop.host.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

final class CommonRoutes {

    private CommonRoutes() {
    }

    static void register(ShopServer server) {
        // 登录密码验证
        server.route("newPort.member.updpwd.checkpwd", (request, state) -> {
            if (!state.getAsJsonObject("user").get("password").getAsString().equals(request.param("pwd"))) {
                throw new ShopServer.Refusal("密码错误");
            }
            return null;
        });
        // 检查更新: 服务器上的版本
        server.route("newPort.appUpdate", (request, state) -> state.get("version"));
        // 上传: 保存文件, 返回它的地址
        server.route("util.uploader", (request, state) -> {
            String field = request.param("file");
            byte[] content = request.files().get(field);
            if (content == null) {
                throw new ShopServer.Refusal("没有上传的文件");
            }
            String name = "upload-" + System.nanoTime() + "-" + request.param(field + ".filename").replaceAll("[^A-Za-z0-9._-]", "_");
            try {
                Files.write(ShopServer.uploads().resolve(name), content);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return server.url().replace("/app/", "/uploads/") + name;
        });
    }
}
