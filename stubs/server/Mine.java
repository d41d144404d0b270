// Part of the app's server stand-in (Server.java): the mine area's endpoints (the profile's edits, the avatar,
// a space's themes, the liked lists, the statistics calls, the trace) and the release desk that stores the versions the
// version check answers from.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Mine {
    /** The answer of a save that the app reads as a String (JSON.parseObject(result, String.class)): a JSON string. */
    static final String SAVED = JSON.toJSONString("Saved");
    static final String RECORDED = JSON.toJSONString("Recorded");

    private Mine() {}

    static void install(Server s) {
        // {nickname, spaceDesc, sex, birthday, area, areaCode}: the fields sent (not null) replace the stored ones;
        // the name is the user's and its space's name, the description the space's. The profile dialog's save sends
        // an empty name with the description (ClickDispatcher kind 10): the name stays.
        s.routes.put("user/update-info", c -> {
            JSONObject me = s.me(c), space = s.get("space", me.getString("spaceId"));
            JSONObject in = c.in();
            if (in.get("nickname") != null && !(Server.str(in, "nickname").isEmpty() && in.get("spaceDesc") != null)) {
                if (Server.str(in, "nickname").isEmpty()) throw new Server.Refusal(Server.BAD, "Enter a name");
                me.put("nickName", Server.str(in, "nickname"));
                space.put("spaceName", Server.str(in, "nickname"));
            }
            if (in.get("spaceDesc") != null) space.put("spaceDes", in.getString("spaceDesc"));
            if (in.get("sex") != null) me.put("sex", in.getIntValue("sex"));
            if (!Server.str(in, "birthday").isEmpty()) me.put("birthday", Server.str(in, "birthday"));
            if (!Server.str(in, "area").isEmpty()) {
                me.put("area", Server.str(in, "area"));
                me.put("areaCode", Server.str(in, "areaCode"));
            }
            return SAVED;
        });
        // {headSculpture}: the uploaded avatar's storage key becomes the user's; the answer (CardBean) is the
        // user's avatar as it now stands.
        s.routes.put("user/update-head-sculpture", c -> {
            JSONObject me = s.me(c);
            if (!Server.str(c.in(), "headSculpture").isEmpty()) me.put("headSculpture", Server.str(c.in(), "headSculpture"));
            return new JSONObject().fluentPut("headSculpture", me.getString("headSculpture"));
        });
        // {id, url}: the picture url becomes the user's avatar.
        s.routes.put("user/customHeadPortrait", c -> {
            JSONObject me = s.me(c);
            if (Server.str(c.in(), "url").isEmpty()) throw new Server.Refusal(Server.BAD, "No picture");
            me.put("headSculpture", Server.str(c.in(), "url"));
            return SAVED;
        });
        // {spaceId}: the space's themes (its node collections: spaceId, nodeCollectionName, image), oldest
        // first, as ThemeBean {data}.
        s.routes.put("theme/list", c -> new JSONObject().fluentPut("data",
                new JSONArray(new ArrayList<>(s.where("nodeCollection", "spaceId", Server.str(c.in(), "spaceId"))))));
        // {pageNum, pageSize}: what the caller likes, the newest like first: nodes (likeType 2) as Node, links
        // (3, 31, 331) as SearchLinkBean with their two nodes, articles (4) as NewSearchArticleBean with their node;
        // a like whose item is gone is left out. The liked screens keep a page whose hasNext is false only on the
        // first page and stop at it after, so hasNext says whether the page asked for holds any.
        s.routes.put("v2/like/pageLikeNode", c -> likedPage(c, liked(s, c, "node", 2), n -> s.node(n, c.user())));
        s.routes.put("v2/like/pageLikeLink", c -> likedPage(c, liked(s, c, "link", 3, 31, 331), l -> Search.linkBean(s, l)));
        s.routes.put("v2/like/pageLikeArticle", c -> likedPage(c, liked(s, c, "article", 4), a ->
                Search.copy(a, Search.ARTICLE).fluentPut("node", s.get("node", a.getString("nodeId")))));
        // {pageNum, pageSize, query}: the narratives the caller likes (likeType 15), the newest like first, as
        // RecommendStoryBean; a draft shows only to its owner.
        s.routes.put("narrative/pageLikeNarrative", c -> {
            String me = s.me(c).getString("id");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject n : liked(s, c, "narrative", 15))
                if (n.getIntValue("publishState") != 1 || me.equals(n.getString("userId"))) list.add(s.narrative(n));
            return Server.page(c.in(), list);
        });
        // {platform}: the signed-in app is alive; each beat is kept ("heartbeat": userId, platform).
        s.routes.put("statistics/heartbeat", c -> {
            s.add("heartbeat", new JSONObject().fluentPut("userId", s.me(c).getString("id"))
                    .fluentPut("platform", c.in().get("platform")));
            return RECORDED;
        });
        // {objectIds, visitType, platform, userId}: objects a user (or a signed-out viewer) saw in a list ("visit").
        s.routes.put("statistics/visit", c -> {
            JSONArray ids = c.in().getJSONArray("objectIds");
            if (ids == null || ids.isEmpty()) throw new Server.Refusal(Server.BAD, "No objects");
            s.add("visit", new JSONObject().fluentPut("userId", c.user() == null ? null : c.user().getString("id"))
                    .fluentPut("objectIds", ids).fluentPut("visitType", c.in().getIntValue("visitType"))
                    .fluentPut("platform", Server.str(c.in(), "platform")));
            return RECORDED;
        });
        // {objectId, objectType, action, value}: one action of a user (or a signed-out viewer) on one object ("report").
        s.routes.put("statistics/report", c -> {
            if (Server.str(c.in(), "objectId").isEmpty()) throw new Server.Refusal(Server.BAD, "No object");
            s.add("report", new JSONObject().fluentPut("userId", c.user() == null ? null : c.user().getString("id"))
                    .fluentPut("objectId", Server.str(c.in(), "objectId")).fluentPut("objectType", c.in().getIntValue("objectType"))
                    .fluentPut("action", Server.str(c.in(), "action")).fluentPut("value", c.in().getIntValue("value")));
            return RECORDED;
        });
        // {pageNum, pageSize}: the caller's trace, newest first ("trace": userId and nodeList, the moment's patches
        // {id, nodeName, nodeLabel, linkContent, artItem, background}), as TraceListBean: each moment's instanceId,
        // createTime (epoch ms) and its patches' id, name and background.
        s.routes.put("trace/pageTrace", c -> {
            String me = s.me(c).getString("id");
            return Server.page(c.in(), Server.map(s.newest("trace", t -> me.equals(t.getString("userId"))), t -> {
                JSONArray nodes = new JSONArray();
                for (JSONObject p : patches(t))
                    nodes.add(new JSONObject().fluentPut("id", p.getString("id")).fluentPut("nodeName", p.getString("nodeName"))
                            .fluentPut("background", p.getString("background")));
                return new JSONObject().fluentPut("instanceId", t.getString("id")).fluentPut("createTime", millis(t.getString("createTime")))
                        .fluentPut("draft", false).fluentPut("delete", false).fluentPut("nodeList", nodes);
            }));
        });
        // {instanceId}: one moment of the caller's trace, as TraceMomentBean {nodeList: its patches}.
        s.routes.put("trace/getTraceMoment", c -> {
            JSONObject t = s.get("trace", Server.str(c.in(), "instanceId"));
            if (t == null || !s.me(c).getString("id").equals(t.getString("userId")))
                throw new Server.Refusal(Server.BAD, "No such moment");
            return new JSONObject().fluentPut("nodeList", new JSONArray(new ArrayList<>(patches(t))));
        });
    }

    /** The items of kind that the caller likes with one of types, the newest like first. */
    static List<JSONObject> liked(Server s, Server.Call c, String kind, int... types) {
        String me = s.me(c).getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : s.newest("like", l -> me.equals(l.getString("userId")))) {
            JSONObject item = s.get(kind, l.getString("domainId"));
            for (int t : types) if (item != null && t == l.getIntValue("likeType")) out.add(item);
        }
        return out;
    }

    static JSONObject likedPage(Server.Call c, List<JSONObject> items, Function<JSONObject, JSONObject> f) {
        JSONObject page = Server.page(c.in(), Server.map(items, f));
        return page.fluentPut("hasNext", !page.getJSONArray("data").isEmpty());
    }

    static List<JSONObject> patches(JSONObject trace) {
        JSONArray list = trace.getJSONArray("nodeList");
        return list == null ? new ArrayList<>() : list.toJavaList(JSONObject.class);
    }

    /** A stored time ("yyyy-MM-dd HH:mm:ss") in epoch milliseconds. */
    static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Publishes a release of appType, as the version check reads it; returns its id. */
    public static String release(Server s, String appType, String versionNumber, boolean force, String notes, String link) {
        synchronized (s) {
            return s.add("version", new JSONObject().fluentPut("appType", appType).fluentPut("versionNumber", versionNumber)
                    .fluentPut("versionName", versionNumber).fluentPut("versionForce", force)
                    .fluentPut("releaseNotes", notes).fluentPut("releaseDownLink", link)).getString("id");
        }
    }

    /** Withdraws a published release. */
    public static void withdraw(Server s, String id) {
        synchronized (s) {
            s.kind("version").remove(id);
        }
    }
}
