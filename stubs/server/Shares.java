// Part of the app's server stand-in (Server.java): shares. share/create keeps a share of a node (refType 2), a
// space (1) or a narrative (15) by its sharer, with where it went (shareTo), and answers as ShareBean: its title
// (the item's name, cover and the shared page's address, which carries what the page's deep link opens) and its
// poster (the item's owner, the node, the space's counts or the narrative with its nodes);
// share/updateShareRecord adds where a share went afterwards (a poster shared or saved).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Shares {
    private Shares() {}

    /** The page a shared link opens; it wakes the app with lw://open and the same query. */
    static final String PAGE = "https://links.app.example/share";

    static void install(Server s) {
        s.routes.put("share/create", c -> create(s, c));
        s.routes.put("share/updateShareRecord", c -> record(s, c));
    }

    /** ShareParamsBean {refId, refType, shareFrom, shareTo, shareType, spaceId, userId}. */
    static Object create(Server s, Server.Call c) {
        long refType = Server.number(c.in(), "refType", 2);
        String kind = refType == 1 ? "space" : refType == 15 ? "narrative" : "node";
        JSONObject item = s.get(kind, Server.str(c.in(), "refId"));
        String me = c.user() == null ? "" : c.user().getString("id");
        if (item == null || refType == 15 && item.getIntValue("publishState") != 2 && !me.equals(item.getString("userId")))
            throw new Server.Refusal(Server.BAD, "Nothing to share");
        JSONArray to = new JSONArray();
        if (c.in().get("shareTo") != null) to.add(Server.number(c.in(), "shareTo", 0));
        JSONObject share = s.add("share", new JSONObject().fluentPut("refId", item.getString("id")).fluentPut("refType", refType)
                .fluentPut("userId", me.isEmpty() ? Server.str(c.in(), "userId") : me)
                .fluentPut("shareFrom", Server.number(c.in(), "shareFrom", 0))
                .fluentPut("shareType", Server.number(c.in(), "shareType", 0)).fluentPut("shareTo", to));
        String id = share.getString("id");
        JSONObject owner = s.get("user", item.getString("userId"));
        JSONObject space = s.get("space", refType == 1 ? item.getString("id") : item.getString("spaceId"));

        String name, cover, type;
        JSONObject poster = new JSONObject().fluentPut("shareId", id).fluentPut("refType", refType)
                .fluentPut("user", owner == null ? null : new JSONObject().fluentPut("email", owner.getString("email"))
                        .fluentPut("headSculpture", owner.getString("headSculpture")).fluentPut("nickName", owner.getString("nickName")));
        if (refType == 1) {
            name = item.getString("spaceName");
            cover = owner == null ? null : owner.getString("headSculpture");
            type = "1";
            JSONObject bean = s.spaceBean(item, c.user());
            poster.put("space", new JSONObject().fluentPut("fansNum", bean.getString("fansNum"))
                    .fluentPut("likeNum", bean.getString("likeNum")).fluentPut("nodeNum", bean.getString("nodeNum"))
                    .fluentPut("spaceDes", bean.getString("spaceDes")));
        } else if (refType == 15) {
            name = item.getString("name");
            type = "3";
            JSONArray nodes = new JSONArray();
            cover = null;
            for (JSONObject nn : Narratives.nodes(s, item.getString("id"))) {
                JSONObject node = s.get("node", nn.getString("nodeId"));
                if (node == null) continue;
                if (cover == null) cover = Server.str(node, "nodeCover", "nodeUrl");
                nodes.add(new JSONObject().fluentPut("nodeId", node.getString("id")).fluentPut("node", s.node(node, c.user())));
            }
            poster.put("narrative", s.narrative(item).fluentPut("nodes", nodes));
        } else {
            name = item.getString("nodeName");
            cover = Server.str(item, "nodeCover", "nodeUrl");
            type = "2";
            poster.put("node", new JSONObject().fluentPut("nodeName", name).fluentPut("nodeCover", cover));
        }
        String url = PAGE + "?type=" + type + "&id=" + item.getString("id")
                + "&userId=" + item.getString("userId") + "&shareId=" + id;
        return new JSONObject().fluentPut("title", new JSONObject().fluentPut("shareId", id).fluentPut("titleName", name)
                .fluentPut("cover", cover).fluentPut("url", url)).fluentPut("poster", poster);
    }

    /** {shareId, shareTo}: where the share went next (1 WeChat timeline, 12 saved to the gallery). */
    static Object record(Server s, Server.Call c) {
        JSONObject share = s.get("share", Server.str(c.in(), "shareId"));
        if (share == null) throw new Server.Refusal(Server.BAD, "The share does not exist");
        share.getJSONArray("shareTo").add(Server.number(c.in(), "shareTo", 0));
        return "Share recorded";
    }
}
