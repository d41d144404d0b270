// Part of the app's server stand-in (see Server.java): narratives, their nodes and lines, and the links between
// nodes that a narrative's line uses. A narrative is stored under kind "narrative" (publishState 1 draft, 2
// published), each node placed in it under "narrativeNode" {narrativeId, nodeId, sort}, each line between two of
// its nodes under "narrativeLine" {narrativeId, linkId, linkType, headNarrativeNodeId, nextNarrativeNodeId}; links
// between nodes under "link" {anid, bnid, spaceId, userId, linkType}.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Narratives {
    /** The answers of calls that the app reads as a String (JSON.parseObject(result, String.class)): JSON strings. */
    static final String REMOVED = com.alibaba.fastjson.JSON.toJSONString("Removed");
    static final String MOVED = com.alibaba.fastjson.JSON.toJSONString("Moved");

    private Narratives() {}

    static void install(Server s) {
        s.routes.put("narrative/createNarrative", c -> create(s, c));
        s.routes.put("narrative/getNarrative", c -> details(s, c));
        s.routes.put("share/narrative/getNarrative", c -> details(s, c));
        s.routes.put("narrative/updateNarrative", c -> update(s, c));
        s.routes.put("narrative/removeNarrativeByIds", c -> remove(s, c));
        s.routes.put("narrative/moveNarrativeNode", c -> move(s, c));
        s.routes.put("narrative/createNarrativeLine", c -> createLine(s, c));
        s.routes.put("link/listLinkInfoBetweenNodeId", c -> linksBetween(s, c));
    }

    /** {name, description, spaceId, refId, refType, visibleState}: a new draft of the signed-in user. */
    static Object create(Server s, Server.Call c) {
        JSONObject me = s.me(c);
        String name = Server.str(c.in(), "name");
        if (name.isEmpty()) throw new Server.Refusal(Server.BAD, "Enter a name for the narrative");
        JSONObject n = s.add("narrative", new JSONObject().fluentPut("name", name)
                .fluentPut("desc", Server.str(c.in(), "description"))
                .fluentPut("userId", me.getString("id")).fluentPut("spaceId", me.getString("spaceId"))
                .fluentPut("refId", Server.str(c.in(), "refId")).fluentPut("refType", c.in().getIntValue("refType"))
                .fluentPut("visibleState", c.in().getIntValue("visibleState")).fluentPut("publishState", 1)
                .fluentPut("privacyType", 1));
        n.put("updateTime", n.getString("createTime"));
        return bean(s, n);
    }

    /** {id}: the narrative with its nodes in order and its lines; a draft only for its owner. */
    static Object details(Server s, Server.Call c) {
        JSONObject n = s.get("narrative", Server.str(c.in(), "id"));
        String me = c.user() == null ? "" : c.user().getString("id");
        if (n == null || n.getIntValue("publishState") != 2 && !me.equals(n.getString("userId")))
            throw new Server.Refusal(Server.BAD, "The narrative does not exist");
        JSONObject out = bean(s, n);
        JSONArray nodes = new JSONArray();
        for (JSONObject nn : nodes(s, n.getString("id"))) {
            JSONObject node = s.get("node", nn.getString("nodeId"));
            nodes.add(new JSONObject().fluentPut("id", nn.getString("id")).fluentPut("nodeId", nn.getString("nodeId"))
                    .fluentPut("nodeSpaceId", node == null ? null : node.getString("spaceId"))
                    .fluentPut("spaceId", n.getString("spaceId"))
                    .fluentPut("node", node == null ? null : s.node(node, c.user()).fluentPut("narrativeId", n.getString("id"))));
        }
        JSONArray lines = new JSONArray();
        for (JSONObject l : s.where("narrativeLine", "narrativeId", n.getString("id"))) {
            JSONObject link = s.get("link", l.getString("linkId"));
            lines.add(new JSONObject(new java.util.HashMap<>(l))
                    .fluentPut("aNid", link == null ? null : link.getString("anid"))
                    .fluentPut("bNid", link == null ? null : link.getString("bnid"))
                    .fluentPut("link", link));
        }
        return out.fluentPut("nodes", nodes).fluentPut("lines", lines);
    }

    /** {id, name, description, publishState, visibleState}: the owner's change; a field sent as null stays. */
    static Object update(Server s, Server.Call c) {
        JSONObject n = own(s, c, Server.str(c.in(), "id"));
        if (c.in().get("name") != null) n.put("name", c.in().getString("name"));
        if (c.in().get("description") != null) n.put("desc", c.in().getString("description"));
        if (c.in().get("visibleState") != null) n.put("visibleState", c.in().getIntValue("visibleState"));
        if (c.in().get("publishState") != null) {
            int state = c.in().getIntValue("publishState");
            if (state == 2 && (Server.str(n, "name").isEmpty() || nodes(s, n.getString("id")).isEmpty()))
                throw new Server.Refusal(Server.BAD, "A narrative needs a name and a node to be published");
            if (state == 2 && n.getIntValue("publishState") != 2) n.put("publishTime", Server.now());
            n.put("publishState", state);
        }
        n.put("updateTime", Server.now());
        return bean(s, n);
    }

    /**
     * {ids}: removes the signed-in user's narratives (with their nodes and lines), and the nodes and lines of
     * the user's narratives, among ids; a line touching a removed node goes too.
     */
    static Object remove(Server s, Server.Call c) {
        String me = s.me(c).getString("id");
        int removed = 0;
        for (Object o : ids(c.in())) {
            String id = String.valueOf(o);
            JSONObject n = s.get("narrative", id);
            if (n != null && me.equals(n.getString("userId"))) {
                for (JSONObject nn : s.where("narrativeNode", "narrativeId", id)) s.kind("narrativeNode").remove(nn.getString("id"));
                for (JSONObject l : s.where("narrativeLine", "narrativeId", id)) s.kind("narrativeLine").remove(l.getString("id"));
                s.kind("narrative").remove(id);
                removed++;
                continue;
            }
            JSONObject nn = s.get("narrativeNode", id);
            if (nn != null && owns(s, me, nn.getString("narrativeId"))) {
                s.kind("narrativeNode").remove(id);
                for (JSONObject l : s.filter("narrativeLine", l -> id.equals(l.getString("headNarrativeNodeId"))
                        || id.equals(l.getString("nextNarrativeNodeId")))) s.kind("narrativeLine").remove(l.getString("id"));
                removed++;
                continue;
            }
            JSONObject l = s.get("narrativeLine", id);
            if (l != null && owns(s, me, l.getString("narrativeId"))) {
                s.kind("narrativeLine").remove(id);
                removed++;
            }
        }
        if (removed == 0) throw new Server.Refusal(Server.BAD, "Nothing to remove");
        return REMOVED;
    }

    /** {ids: [moved, after]}: puts the moved narrative node right after the other, or first when none is given. */
    static Object move(Server s, Server.Call c) {
        List<Object> ids = ids(c.in());
        JSONObject moved = ids.isEmpty() ? null : s.get("narrativeNode", String.valueOf(ids.get(0)));
        if (moved == null) throw new Server.Refusal(Server.BAD, "No such node in the narrative");
        own(s, c, moved.getString("narrativeId"));
        List<JSONObject> order = nodes(s, moved.getString("narrativeId"));
        order.remove(moved);
        int at = 0;
        if (ids.size() > 1) {
            JSONObject after = s.get("narrativeNode", String.valueOf(ids.get(1)));
            at = after == null ? order.size() : order.indexOf(after) + 1;
        }
        order.add(at, moved);
        for (int i = 0; i < order.size(); i++) order.get(i).put("sort", i);
        return MOVED;
    }

    /** {linkId, linkType, narrativeId, headNarrativeNodeId, nextNarrativeNodeId}: the owner's line. */
    static Object createLine(Server s, Server.Call c) {
        String narrativeId = Server.str(c.in(), "narrativeId");
        own(s, c, narrativeId);
        if (s.get("link", Server.str(c.in(), "linkId")) == null) throw new Server.Refusal(Server.BAD, "No such link");
        for (JSONObject l : s.where("narrativeLine", "narrativeId", narrativeId))
            if (Server.str(c.in(), "headNarrativeNodeId").equals(l.getString("headNarrativeNodeId")))
                throw new Server.Refusal(Server.BAD, "This node already has a line");
        return s.add("narrativeLine", new JSONObject().fluentPut("narrativeId", narrativeId)
                .fluentPut("linkId", Server.str(c.in(), "linkId")).fluentPut("linkType", c.in().getIntValue("linkType"))
                .fluentPut("headNarrativeNodeId", Server.str(c.in(), "headNarrativeNodeId"))
                .fluentPut("nextNarrativeNodeId", Server.str(c.in(), "nextNarrativeNodeId")));
    }

    /** {aid, bid, linkType}: NarrativeLineBean, the links between the two nodes, used 1 when a line uses it. */
    static Object linksBetween(Server s, Server.Call c) {
        String a = Server.str(c.in(), "aid"), b = Server.str(c.in(), "bid");
        JSONArray data = new JSONArray();
        for (JSONObject l : s.filter("link", l -> a.equals(l.getString("anid")) && b.equals(l.getString("bnid"))
                || b.equals(l.getString("anid")) && a.equals(l.getString("bnid"))))
            data.add(new JSONObject().fluentPut("id", l.getString("id")).fluentPut("content", l.getString("content"))
                    .fluentPut("resources", new JSONArray())
                    .fluentPut("used", s.where("narrativeLine", "linkId", l.getString("id")).isEmpty() ? 0 : 1));
        return new JSONObject().fluentPut("data", data);
    }

    // ---- helpers ----

    /** NarrativeBean: the stored narrative with its space, like count and node count. */
    static JSONObject bean(Server s, JSONObject n) {
        return s.narrative(n).fluentPut("nodeCount", nodes(s, n.getString("id")).size());
    }

    /** The narrative's nodes in their order. */
    static List<JSONObject> nodes(Server s, String narrativeId) {
        List<JSONObject> list = new ArrayList<>(s.where("narrativeNode", "narrativeId", narrativeId));
        list.sort(Comparator.comparingLong(nn -> nn.getLongValue("sort")));
        return list;
    }

    /** The signed-in user's narrative id, or the refusal. */
    static JSONObject own(Server s, Server.Call c, String id) {
        JSONObject n = s.get("narrative", id);
        if (n == null || !s.me(c).getString("id").equals(n.getString("userId")))
            throw new Server.Refusal(Server.BAD, "The narrative does not exist");
        return n;
    }

    static boolean owns(Server s, String userId, String narrativeId) {
        JSONObject n = s.get("narrative", narrativeId);
        return n != null && userId.equals(n.getString("userId"));
    }

    /** The "ids" list of a body (an array, or one id). */
    static List<Object> ids(JSONObject in) {
        Object ids = in.get("ids");
        if (ids instanceof JSONArray) return new ArrayList<>((JSONArray) ids);
        List<Object> one = new ArrayList<>();
        if (ids != null) one.add(ids);
        return one;
    }
}
