// Part of the app's server stand-in (see Server.java): the search calls of app.api.SearchApi, answered from what the
// store holds. A search matches its keyword, case-insensitively, inside the names the app's result beans read
// (a space's spaceName, a node's nodeName, a narrative's name, a link's name and its nodes' names, an article's content,
// a label's labelName), pages each kind with {pageNum, pageSize} and orders it by the chosen sort
// (SearchSortLayout: 1 default, 2 newest, 3 most liked).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class Search {
    /** indexEnum of each kind, as the search tabs send it and the result beans carry it; 0 asks for every kind. */
    static final int ALL = 0, SPACE = 1, NODE = 2, ARTICLE = 4, LABEL = 5, NARRATIVE = 15, LINK = 331;
    /** scope: 5 searches inside the given space (one's own), 4 across every user's space. */
    static final int INTERNAL = 5;

    private Search() {}

    static void install(Server s) {
        s.routes.put("v2/index/searchName", c -> search(s, c));
        s.routes.put("v2/index/searchInternal", c -> search(s, c));
        s.routes.put("v2/index/searchExternal", c -> search(s, c));
        // SearchActivity: {nodeName, pageNum, pageSize, excludeNodeId} -> SearchFullBean {data, pages, total}
        s.routes.put("node/fuzzyExplore", c -> {
            String me = s.me(c).getString("spaceId");
            String except = Server.str(c.in(), "excludeNodeId");
            List<JSONObject> nodes = s.newest("node", n -> me.equals(n.getString("spaceId"))
                    && !n.getString("id").equals(except) && matches(Server.str(c.in(), "nodeName"), n, "nodeName"));
            JSONObject page = Server.page(c.in(), Server.map(nodes, Search::searchBean));
            return new JSONObject().fluentPut("data", page.get("data")).fluentPut("pages", page.get("pages"))
                    .fluentPut("total", page.get("total"));
        });
        // SearchController: {searchCriteria} -> a list of SearchBean, the signed-in user's nodes
        s.routes.put("instant/search-node", c -> {
            String me = s.me(c).getString("spaceId");
            return new JSONArray(new ArrayList<>(Server.map(s.newest("node", n -> me.equals(n.getString("spaceId"))
                    && matches(Server.str(c.in(), "searchCriteria"), n, "nodeName")), Search::searchBean)));
        });
    }

    /**
     * {keyword, indexEnum, scope, spaceId, sort, pageNum, pageSize}: NewMultiSearchBean, one {records, total} group for
     * the kind asked for (every kind for indexEnum 0), and under "name" the matching spaces, nodes and narratives
     * as AutoSearchBean, which the search field lists as suggestions.
     */
    static JSONObject search(Server s, Server.Call c) {
        JSONObject in = c.in();
        String key = Server.str(in, "keyword");
        long kind = Server.number(in, "indexEnum", ALL);
        String spaceId = Server.str(in, "spaceId");
        boolean inside = Server.number(in, "scope", INTERNAL) == INTERNAL;
        long sort = Server.number(in, "sort", 1);
        String viewer = c.user() == null ? "" : c.user().getString("id");
        Predicate<JSONObject> where = o -> !inside || spaceId.equals(o.getString("spaceId"));
        JSONObject out = new JSONObject();

        List<JSONObject> spaces = inside ? new ArrayList<>()
                : s.newest("space", o -> matches(key, o, "spaceName"));
        List<JSONObject> nodes = s.newest("node", o -> where.test(o) && matches(key, o, "nodeName"));
        List<JSONObject> narratives = s.newest("narrative", o -> where.test(o) && matches(key, o, "name")
                && (o.getIntValue("publishState") == 2 || viewer.equals(o.getString("userId"))));
        if (kind == ALL || kind == SPACE)
            out.put("space", group(in, sorted(s, spaces, sort, "spaceId"), o -> s.cardBean(o, c.user())));
        if (kind == ALL || kind == NODE)
            out.put("node", group(in, sorted(s, nodes, sort, "domainId"), Search::nodeBean));
        if (kind == ALL || kind == NARRATIVE)
            out.put("narrative", group(in, sorted(s, narratives, sort, "domainId"),
                    o -> s.narrative(o).fluentPut("indexEnum", NARRATIVE)));
        if (kind == ALL || kind == LINK)
            out.put("link", group(in, sorted(s, s.newest("link", o -> {
                JSONObject bean = linkBean(s, o);
                return where.test(o) && (matches(key, o, "linkName") || matches(key, bean, "aNodeName") || matches(key, bean, "bNodeName"));
            }), sort, "domainId"), o -> linkBean(s, o).fluentPut("content", o.getString("linkName"))));
        if (kind == ALL || kind == ARTICLE)
            out.put("article", group(in, sorted(s, s.newest("article", o -> where.test(o) && matches(key, o, "content")),
                    sort, "domainId"), o -> copy(o, ARTICLE).fluentPut("node", s.get("node", o.getString("nodeId")))));
        if (kind == ALL || kind == LABEL)
            out.put("label", group(in, sorted(s, s.newest("label", o -> where.test(o) && matches(key, o, "labelName")),
                    sort, "domainId"), o -> copy(o, LABEL).fluentPut("name", o.getString("labelName"))
                    .fluentPut("labelOwner", spaceId.equals(o.getString("spaceId")) ? 1 : 0)));

        List<JSONObject> names = new ArrayList<>();
        for (JSONObject o : spaces) names.add(auto(o, SPACE, o.getString("id"), o.getString("spaceName")));
        for (JSONObject o : nodes) names.add(auto(o, NODE, o.getString("spaceId"), o.getString("nodeName")));
        for (JSONObject o : narratives) names.add(auto(o, NARRATIVE, o.getString("spaceId"), o.getString("name")));
        out.put("name", group(in, names, o -> o));
        return out;
    }

    /** Whether the field of o holds key, ignoring case ("" matches everything). */
    static boolean matches(String key, JSONObject o, String field) {
        String v = o.getString(field);
        return v != null && v.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    /** list (newest first) in the order sort names: 1 as stored, oldest first; 2 newest first; 3 most liked first. */
    static List<JSONObject> sorted(Server s, List<JSONObject> list, long sort, String likeField) {
        List<JSONObject> out = new ArrayList<>(list);
        if (sort == 3) out.sort(Comparator.comparingInt(o -> -s.where("like", likeField, o.getString("id")).size()));
        else if (sort != 2) java.util.Collections.reverse(out);
        return out;
    }

    static JSONObject group(JSONObject in, List<JSONObject> list, java.util.function.Function<JSONObject, JSONObject> f) {
        JSONObject page = Server.page(in, list);
        return new JSONObject().fluentPut("records", new JSONArray(new ArrayList<>(Server.map(
                page.getJSONArray("data").toJavaList(JSONObject.class), f)))).fluentPut("total", list.size());
    }

    static JSONObject copy(JSONObject o, int indexEnum) {
        return new JSONObject(new java.util.HashMap<>(o)).fluentPut("uid", o.getString("userId"))
                .fluentPut("indexEnum", indexEnum);
    }

    static JSONObject spaceOf(Server s, JSONObject o) {
        JSONObject space = s.get("space", o.getString("spaceId"));
        return space == null ? null : s.spaceBean(space, null);
    }

    /** SearchLinkBean: the link with its two nodes as stored (anid, bnid), the source first, and its space. */
    static JSONObject linkBean(Server s, JSONObject l) {
        JSONObject a = s.get("node", l.getString("anid")), b = s.get("node", l.getString("bnid"));
        JSONArray nodes = new JSONArray();
        for (JSONObject n : new JSONObject[]{a, b}) nodes.add(n == null ? null : nodeBean(n));
        return copy(l, LINK).fluentPut("aNid", l.getString("anid")).fluentPut("bNid", l.getString("bnid"))
                .fluentPut("aNodeName", a == null ? null : a.getString("nodeName"))
                .fluentPut("bNodeName", b == null ? null : b.getString("nodeName"))
                .fluentPut("nodes", nodes).fluentPut("space", spaceOf(s, l));
    }

    /** SearchNodeBean. */
    static JSONObject nodeBean(JSONObject n) {
        return copy(n, NODE);
    }

    /** SearchBean. */
    static JSONObject searchBean(JSONObject n) {
        return new JSONObject().fluentPut("id", n.getString("id")).fluentPut("nodeName", n.getString("nodeName"))
                .fluentPut("nodeCover", n.getString("nodeCover"));
    }

    /** AutoSearchBean: the item's id, space, owner and name. */
    static JSONObject auto(JSONObject o, int indexEnum, String spaceId, String name) {
        return new JSONObject().fluentPut("id", o.getString("id")).fluentPut("spaceId", spaceId)
                .fluentPut("userId", o.getString("userId")).fluentPut("indexEnum", indexEnum).fluentPut("name", name)
                .fluentPut("highlightName", name);
    }
}
