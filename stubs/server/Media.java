// Part of the app's server stand-in (Server.java): the media library. It hands out upload credentials
// (v2/resources/get-sts-token) that name its own upload endpoint, serves that endpoint (the OSS SDK's PUT of an
// object stores its bytes, a GET serves them back), and keeps the resources recorded on nodes and links
// (v2/resources/save, page, remove, updateResourceTimeLength; share/resource/page for signed-out viewers;
// v2/resources/batch-del-file deletes stored objects).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class Media {
    /** The bucket of the upload endpoint: objects are at /BUCKET/<key> (the SDK's path style for an IP host). */
    static final String BUCKET = "media";

    private Media() {}

    static void install(Server s) {
        s.routes.put("v2/resources/get-sts-token", c -> sts(s, c));
        s.context("/" + BUCKET + "/", x -> object(s, x));
        s.routes.put("v2/resources/save", c -> save(s, c));
        s.routes.put("v2/resources/page", c -> page(s, c, s.me(c)));
        s.routes.put("share/resource/page", c -> page(s, c, null));
        s.routes.put("v2/resources/remove", c -> remove(s, c));
        s.routes.put("v2/resources/updateResourceTimeLength", c -> timeLength(s, c));
        s.routes.put("v2/resources/batch-del-file", c -> deleteFiles(s, c));
        s.routes.put("node/gallery", c -> gallery(s, c));
        s.routes.put("node/updateNodeShape", c -> updateShape(s, c));
    }

    /**
     * OSSBean: new credentials, good for the upload endpoint, and the user's folder there. Home and the login screen
     * ask before any sign-in, for the address that images are read from: a signed-out caller gets no folder, and
     * its credentials store nothing.
     */
    static Object sts(Server s, Server.Call c) {
        String userId = c.user() == null ? null : c.user().getString("id");
        String host = "127.0.0.1:" + s.port();
        JSONObject sts = s.add("sts", new JSONObject().fluentPut("userId", userId)
                .fluentPut("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""))
                .fluentPut("accessKeySecret", UUID.randomUUID().toString().replace("-", ""))
                .fluentPut("securityToken", UUID.randomUUID().toString().replace("-", "")));
        return new JSONObject().fluentPut("accessKeyId", sts.getString("accessKeyId"))
                .fluentPut("accessKeySecret", sts.getString("accessKeySecret"))
                .fluentPut("securityToken", sts.getString("securityToken")).fluentPut("bucket", BUCKET)
                .fluentPut("endpoint", "http://" + host).fluentPut("userFolder", userId == null ? null : "individual/" + userId)
                .fluentPut("region", "local").fluentPut("scheme", "http://").fluentPut("host", host);
    }

    /**
     * The upload endpoint: PUT /media/<key> with a security token the server handed out stores the body under key
     * (only inside the token owner's folder); GET /media/<key> serves the stored bytes back.
     */
    static void object(Server s, HttpExchange x) throws IOException {
        String key = x.getRequestURI().getPath().substring(BUCKET.length() + 2);
        byte[] body = x.getRequestBody().readAllBytes();
        int status;
        byte[] out = new byte[0];
        String type = "application/octet-stream";
        synchronized (s) {
            JSONObject stored = s.find("object", "key", key);
            if ("PUT".equals(x.getRequestMethod())) {
                JSONObject sts = s.find("sts", "securityToken", x.getRequestHeaders().getFirst("x-oss-security-token"));
                if (sts == null || sts.getString("userId") == null
                        || !key.startsWith("individual/" + sts.getString("userId") + "/")) {
                    status = 403;
                } else {
                    if (stored == null) stored = s.add("object", new JSONObject().fluentPut("key", key));
                    stored.fluentPut("bytes", body).fluentPut("userId", sts.getString("userId"))
                            .fluentPut("type", x.getRequestHeaders().getFirst("Content-Type"));
                    x.getResponseHeaders().set("ETag", "\"" + stored.getString("id") + "-" + body.length + "\"");
                    status = 200;
                }
            } else if (stored != null && ("GET".equals(x.getRequestMethod()) || "HEAD".equals(x.getRequestMethod()))) {
                out = (byte[]) stored.get("bytes");
                if (stored.getString("type") != null) type = stored.getString("type");
                status = 200;
            } else {
                status = 404;
            }
        }
        x.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(x.getRequestMethod());
        x.sendResponseHeaders(status, head || out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            if (!head) os.write(out);
        }
    }

    /** {refId, spaceId, refType, resources: [UploadResourceBean]}: records each resource for the user; the stored list. */
    static Object save(Server s, Server.Call c) {
        JSONObject user = s.me(c);
        JSONArray resources = c.in().getJSONArray("resources");
        if (resources == null || resources.isEmpty()) throw new Server.Refusal(Server.BAD, "No resources to save");
        JSONArray saved = new JSONArray();
        for (int i = 0; i < resources.size(); i++) {
            JSONObject in = resources.getJSONObject(i);
            JSONObject r = new JSONObject(new java.util.HashMap<>(in));
            r.remove("id");
            r.fluentPut("userId", user.getString("id"))
                    .fluentPut("refId", Server.str(in, "refId").isEmpty() ? Server.str(c.in(), "refId") : Server.str(in, "refId"))
                    .fluentPut("refType", Server.str(in, "refType").isEmpty() ? Server.str(c.in(), "refType") : Server.str(in, "refType"))
                    .fluentPut("spaceId", Server.str(in, "spaceId").isEmpty() ? Server.str(c.in(), "spaceId") : Server.str(in, "spaceId"))
                    .fluentPut("auditStatus", 1);
            // Where the upload endpoint serves the stored object back; the image list shows it as the cover.
            if (!Server.str(in, "storageKey").isEmpty() && Server.str(in, "cover").isEmpty())
                r.put("wholeCover", "http://127.0.0.1:" + s.port() + "/" + BUCKET + "/individual/" + user.getString("id")
                        + "/" + Server.str(in, "storageKey"));
            saved.add(s.add("resource", r));
        }
        return saved;
    }

    /**
     * {pageNum, pageSize, query: {refId, refType, resourceType}}, newest first: the resources of refId (of that
     * kind of item; a space's, refType 1, holds every resource of the space), or without refId the viewer's own; a
     * signed-out viewer (share/resource/page) needs a refId.
     */
    static Object page(Server s, Server.Call c, JSONObject viewer) {
        JSONObject q = c.in().get("query") instanceof JSONObject ? c.in().getJSONObject("query") : new JSONObject();
        String refId = Server.str(q, "refId"), refType = Server.str(q, "refType");
        long type = Server.number(q, "resourceType", -1);
        if (viewer == null && refId.isEmpty()) throw new Server.Refusal(Server.BAD, "No such resources");
        List<JSONObject> list = s.newest("resource", r ->
                (refId.isEmpty() ? viewer.getString("id").equals(r.getString("userId"))
                        : refType.equals("1") ? refId.equals(r.getString("spaceId"))
                        : refId.equals(r.getString("refId"))
                                && (refType.isEmpty() || refType.equals("-1") || refType.equals(r.getString("refType"))))
                        && (type == -1 || type == r.getIntValue("resourceType")));
        return Server.page(c.in(), list);
    }

    /** A list of resource ids: removes those the user owns; {removed} (read as a String and as a ResourcesBean). */
    static Object remove(Server s, Server.Call c) {
        JSONObject user = s.me(c);
        JSONArray ids = c.in().getJSONArray("list");
        int removed = 0;
        if (ids != null) for (Object id : ids) {
            JSONObject r = s.get("resource", String.valueOf(id));
            if (r != null && user.getString("id").equals(r.getString("userId"))) {
                s.kind("resource").remove(r.getString("id"));
                removed++;
            }
        }
        if (removed == 0) throw new Server.Refusal(Server.BAD, "No such resources");
        return new JSONObject().fluentPut("removed", removed);
    }

    /** {storageKey, timeLength}: the length (ms) of the user's resources stored under storageKey. */
    static Object timeLength(Server s, Server.Call c) {
        JSONObject user = s.me(c);
        List<JSONObject> found = s.filter("resource", r -> user.getString("id").equals(r.getString("userId"))
                && Server.str(c.in(), "storageKey").equals(r.getString("storageKey")));
        if (found.isEmpty()) throw new Server.Refusal(Server.BAD, "No such resource");
        for (JSONObject r : found) r.put("timeLength", Server.number(c.in(), "timeLength", 0));
        return "Saved";
    }

    /** {keyList: [key], id}: deletes the user's stored objects of those keys (a key is a path in the user's folder). */
    static Object deleteFiles(Server s, Server.Call c) {
        JSONObject user = s.me(c);
        JSONArray keys = c.in().getJSONArray("keyList");
        List<String> deleted = new ArrayList<>();
        if (keys != null) for (Object key : keys) {
            for (JSONObject o : s.filter("object", o -> user.getString("id").equals(o.getString("userId"))
                    && (o.getString("key").equals(String.valueOf(key)) || o.getString("key").endsWith("/" + key)))) {
                s.kind("object").remove(o.getString("id"));
                deleted.add(String.valueOf(key));
            }
        }
        if (deleted.isEmpty()) throw new Server.Refusal(Server.BAD, "No such files");
        return "Deleted";
    }

    /**
     * {id} of a node: GllerMedoBeans, its pictures (the node's image resources) and the stored 3D models, each
     * "used" when it is the node's shape.
     */
    static Object gallery(Server s, Server.Call c) {
        JSONObject node = s.get("node", Server.str(c.in(), "id"));
        if (node == null) throw new Server.Refusal(Server.BAD, "No such node");
        String shape = node.getString("shape");
        JSONArray pictures = new JSONArray();
        for (JSONObject r : s.newest("resource", r -> node.getString("id").equals(r.getString("refId"))
                && "2".equals(r.getString("refType")) && r.getIntValue("resourceType") == 0))
            pictures.add(new JSONObject().fluentPut("ModelId", r.getString("id"))
                    .fluentPut("resourceName", r.getString("resourceName")).fluentPut("storageKey", r.getString("storageKey"))
                    .fluentPut("wholeCover", r.getString("wholeCover")).fluentPut("shapeURL", r.getString("wholeCover"))
                    .fluentPut("auditStatus", r.getIntValue("auditStatus"))
                    .fluentPut("used", r.getString("storageKey") != null && r.getString("storageKey").equals(shape)));
        JSONArray models = new JSONArray();
        for (JSONObject m : s.all("model"))
            models.add(new JSONObject(new java.util.HashMap<>(m)).fluentPut("modelId", m.getString("id"))
                    .fluentPut("used", m.getString("storageKey") != null && m.getString("storageKey").equals(shape)));
        return new JSONObject().fluentPut("picture", pictures).fluentPut("model", models);
    }

    /** {id, shape}: the owner sets the node's shape (the storage key of a picture or model). */
    static Object updateShape(Server s, Server.Call c) {
        JSONObject user = s.me(c);
        JSONObject node = s.get("node", Server.str(c.in(), "id"));
        if (node == null || !user.getString("id").equals(node.getString("userId")))
            throw new Server.Refusal(Server.BAD, "No such node");
        if (Server.str(c.in(), "shape").isEmpty()) throw new Server.Refusal(Server.BAD, "Choose a shape");
        node.put("shape", Server.str(c.in(), "shape"));
        return "Shape saved";
    }
}
