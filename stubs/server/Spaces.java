// Part of the app's server stand-in (see Server.java): spaces, node collections and worlds, answered from what the
// store holds. Kinds: "rec" {userId, spaceId, type} (userId recommends the space spaceId), "nodeCollection"
// {spaceId, nodeCollectionName, describe, image, languageType, platform} (a theme of the space spaceId), "nodeGroup" {nodeCollectionId, nodeGroupName, nodeIds}
// (nodeIds: ids of stored nodes, in order); the choice of followed worlds is the "selected" flag of "follow".
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.Server.BAD;
import static server.Server.str;

final class Spaces {
    private final Server s;

    private Spaces(Server s) { this.s = s; }

    static void install(Server s) {
        Spaces spaces = new Spaces(s);
        s.routes.put("space/saveSelect", spaces::saveSelect);
        s.routes.put("space/rec/add", spaces::addRec);
        s.routes.put("space/rec/remove", spaces::removeRec);
        s.routes.put("nodeGroup/list", spaces::nodeGroups);
        s.routes.put("nodeCollectionManage/query", spaces::collections);
        s.routes.put("user/get-card", spaces::card);
    }

    /**
     * {selects: [{spaceId, type, userId}]}: the followed spaces listed are the chosen ones, the others are not; the
     * answer is read as JSON.parseObject(result, String.class).
     */
    Object saveSelect(Server.Call c) {
        String me = s.me(c).getString("id");
        JSONArray selects = c.in().getJSONArray("selects");
        Set<String> chosen = new HashSet<>();
        if (selects != null) for (int i = 0; i < selects.size(); i++) chosen.add(str(selects.getJSONObject(i), "spaceId"));
        for (JSONObject f : s.where("follow", "userId", me)) f.put("selected", chosen.contains(f.getString("spaceId")));
        return Mine.SAVED;
    }

    /** ExploreRecBean {spaceId, type}: the caller recommends the space (once). */
    Object addRec(Server.Call c) {
        String me = s.me(c).getString("id");
        JSONObject space = s.get("space", str(c.in(), "spaceId"));
        if (space == null) throw new Server.Refusal(BAD, "No such space");
        if (rec(me, space.getString("id")) == null)
            s.add("rec", new JSONObject().fluentPut("userId", me).fluentPut("spaceId", space.getString("id"))
                    .fluentPut("type", c.in().getIntValue("type")));
        return "Added";
    }

    /** ExploreRecBean {spaceId, type}: the caller takes their recommendation back. */
    Object removeRec(Server.Call c) {
        JSONObject r = rec(s.me(c).getString("id"), str(c.in(), "spaceId"));
        if (r == null) throw new Server.Refusal(BAD, "This space is not among your recommended spaces");
        s.kind("rec").remove(r.getString("id"));
        return "Removed";
    }

    JSONObject rec(String userId, String spaceId) {
        for (JSONObject r : s.where("rec", "userId", userId)) if (spaceId.equals(r.getString("spaceId"))) return r;
        return null;
    }

    /** {pageNum, pageSize, nodeCollectionId}: NodeBean {data: the collection's groups with their nodes}. */
    Object nodeGroups(Server.Call c) {
        String id = str(c.in(), "nodeCollectionId");
        if (s.get("nodeCollection", id) == null) throw new Server.Refusal(BAD, "No such node collection");
        return new JSONObject().fluentPut("data", Server.page(c.in(), groups(id)).getJSONArray("data"));
    }

    /** NodeGroupBeans of collection id, oldest first, each with its stored nodes as NodeItemBeans. */
    List<JSONObject> groups(String id) {
        return Server.map(s.where("nodeGroup", "nodeCollectionId", id), g -> {
            JSONArray nodes = new JSONArray();
            JSONArray ids = g.getJSONArray("nodeIds");
            if (ids != null) for (Object nodeId : ids) {
                JSONObject n = s.get("node", String.valueOf(nodeId));
                if (n != null) nodes.add(new JSONObject().fluentPut("id", n.getString("id"))
                        .fluentPut("nodeName", n.getString("nodeName")).fluentPut("nodeUrl", n.getString("nodeCover"))
                        .fluentPut("clientType", n.getIntValue("clientType")));
            }
            return new JSONObject().fluentPut("id", g.getString("id")).fluentPut("nodeGroupName", g.getString("nodeGroupName"))
                    .fluentPut("nodeList", nodes);
        });
    }

    /** {languageType, platform}: the NodeCollectionBeans stored for that language and platform, with their groups. */
    Object collections(Server.Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject n : s.filter("nodeCollection", n ->
                str(c.in(), "languageType").equals(str(n, "languageType")) && str(c.in(), "platform").equals(str(n, "platform"))))
            out.add(new JSONObject().fluentPut("id", n.getLongValue("id")).fluentPut("describe", n.getString("describe"))
                    .fluentPut("nodeCollectionName", n.getString("nodeCollectionName"))
                    .fluentPut("nodeGroupList", groups(n.getString("id"))));
        return out;
    }

    /** {spaceId, userId}: CardBean, the user with the counts of the space's nodes and links. */
    Object card(Server.Call c) {
        JSONObject user = s.get("user", str(c.in(), "userId"));
        JSONObject space = s.get("space", str(c.in(), "spaceId"));
        if (user == null || space == null) throw new Server.Refusal(BAD, "No such user");
        String id = space.getString("id");
        return new JSONObject().fluentPut("email", user.getString("email")).fluentPut("nickName", user.getString("nickName"))
                .fluentPut("spaceId", id).fluentPut("spaceName", space.getString("spaceName"))
                .fluentPut("headSculpture", user.getString("headSculpture"))
                .fluentPut("statistics", new JSONObject().fluentPut("nodeCount", s.where("node", "spaceId", id).size())
                        .fluentPut("linkCount", s.where("link", "spaceId", id).size()));
    }
}
