package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer). The account side's own downloads: soft/download?fileName=NAME sends the installation file a release record
 * (AuthRoutes' "softReleases", sys/soft/get) names in its downloadUrl.
 * <p>
 * Keeps "softFiles" {fileName, content}: the release files, seeded from softFiles.json; content is sent as UTF-8
 * bytes. (Profiles are AuthRoutes' user/info and user/update; invitations are MainRoutes' "invites".)
 */
public final class AccountRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes, final Store store) {
        store.seedInto("softFiles", "softFiles.json");
        routes.put("soft/download", Handler.open(req -> {
            String name = req.param("fileName");
            JsonObject f = store.find("softFiles", "fileName", name == null ? "" : name);
            if (f == null) {
                throw new Fail("XZJ-404", "文件不存在: " + name);
            }
            return Result.file(Store.str(f, "content").getBytes(StandardCharsets.UTF_8));
        }));
    }
}
