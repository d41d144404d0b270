// Part of the app's server stand-in (see Server.java): exhibits. The exhibit itself is a node made by
// node/createNode (Explore.java); here the links it gets to other nodes (link/create-link, from the result
// screen's search dialog), stored under "link" {anid, bnid, spaceId, userId, linkType} as Narratives.java reads them.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Exhibits {
    private Exhibits() {}

    static void install(Server s) {
        s.routes.put("link/create-link", c -> createLink(s, c));
    }

    /**
     * {anid, bnid}: the signed-in user links own node anid to node bnid (once); LinkNode {id, linkType, nodes}
     * with the target node first and the source second, as the result screen reads them.
     */
    static Object createLink(Server s, Server.Call c) {
        JSONObject me = s.me(c);
        String a = Server.str(c.in(), "anid"), b = Server.str(c.in(), "bnid");
        JSONObject source = s.get("node", a), target = s.get("node", b);
        if (source == null || target == null || !me.getString("id").equals(source.getString("userId")))
            throw new Server.Refusal(Server.BAD, "No such node");
        if (a.equals(b)) throw new Server.Refusal(Server.BAD, "A node can't be linked to itself");
        if (!s.filter("link", l -> a.equals(l.getString("anid")) && b.equals(l.getString("bnid"))).isEmpty())
            throw new Server.Refusal(Server.BAD, "These nodes are already linked");
        JSONObject link = s.add("link", new JSONObject().fluentPut("anid", a).fluentPut("bnid", b)
                .fluentPut("spaceId", me.getString("spaceId")).fluentPut("userId", me.getString("id")).fluentPut("linkType", 3));
        return new JSONObject().fluentPut("id", link.getString("id")).fluentPut("linkType", 3)
                .fluentPut("nodes", new JSONArray().fluentAdd(s.node(target, me)).fluentAdd(s.node(source, me)));
    }
}
