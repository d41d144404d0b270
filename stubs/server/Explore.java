// Part of the app's server stand-in (see Server.java): the explore endpoints — node details, the element check,
// a node's links, tags, articles, comments and likes, and creating, renaming, switching the privacy of and deleting
// nodes. Everything answered comes from the store: nodes (kind "node"), links ("link": anid, bnid, linkName,
// linkType), tags ("label": refId, refType, labelName), articles ("article": refId, refType), comments ("comment":
// refId, refType, content, userId) and likes ("like": domainId, likeType, userId). The app parses every answer
// with fastjson into the class it asks for, a String too, so each answer is a JSON object or array, never bare text.
// Also: the nodes a user recently explored ("visit": userId, nodeId), a space's introduction and statistics (with
// its "nodeCollection" and "nodeGroup" items), and the posters ("poster": poster, skipTargetConfig).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Server.BAD;
import static server.Server.str;

final class Explore {
    /** A node's privacy type: 1 public, anything else private to its owner. */
    static final int PUBLIC = 1;

    private final Server s;

    private Explore(Server s) { this.s = s; }

    static void install(Server s) {
        Explore e = new Explore(s);
        s.routes.put("check/checkElement", e::check);
        s.routes.put("share/check/checkElement", e::check);
        s.routes.put("node/detail", c -> e.details(c, str(c.in(), "nodeId")));
        s.routes.put("share/node/detail", c -> e.details(c, str(c.in(), "id")));
        s.routes.put("node/sumCommentAndLike", e::sums);
        s.routes.put("link/pageLinkGroup", e::linkGroups);
        s.routes.put("share/link/pageLinkGroup", e::linkGroups);
        s.routes.put("v2/article/pageArticleTitle", e::articles);
        s.routes.put("instant/searchLabelList", c -> e.labels(str(c.in(), "refId")));
        s.routes.put("share/searchLabelList", c -> e.labels(str(c.in(), "refId")));
        s.routes.put("explore/addLabel", e::addLabel);
        s.routes.put("explore/deleteLabel", e::deleteLabel);
        s.routes.put("v2/like/save-like", e::like);
        s.routes.put("v2/like/cancel-like", e::unlike);
        s.routes.put("v2/like/get-like-by-domain", c -> e.likeBean(c, str(c.in(), "domainId"), (int) Server.number(c.in(), "likeType", 0)));
        s.routes.put("v2/comment/save-comment", e::comment);
        s.routes.put("v2/comment/delete-comment", e::deleteComment);
        s.routes.put("v2/comment/get-comment-list-by-domain", e::comments);
        s.routes.put("node/createNode", e::createNode);
        s.routes.put("explore/upate-node-name", e::rename);
        s.routes.put("explore/switchNodePrivacyType", e::switchPrivacy);
        s.routes.put("explore/delete-individual-node", e::deleteNode);
        // recently explored (a signed-in node/detail is a visit), introductions, statistics, posters
        Server.Route detail = s.routes.get("node/detail");
        s.routes.put("node/detail", c -> e.visit(c, detail.answer(c)));
        s.routes.put("node/pageLastExploreList", e::lastExplored);
        s.routes.put("space/introduction", e::introduction);
        s.routes.put("explore/statistics", c -> e.statistics(str(c.in(), "spaceId").isEmpty() ? s.me(c).getString("spaceId") : str(c.in(), "spaceId")));
        s.routes.put("poster/list", c -> new JSONArray(new ArrayList<>(s.all("poster"))));
        // node editing, cloning, links and articles
        s.routes.put("node/clone-exterior-node", e::cloneNode);
        s.routes.put("link/v2/detail", e::linkDetail);
        s.routes.put("share/link/v2/detail", e::linkDetail);
        s.routes.put("link/update", e::updateLink);
        s.routes.put("explore/deleteLink", e::deleteLink);
        s.routes.put("link/listLinkTitle", e::linkTitles);
        s.routes.put("explore/save-article", e::saveArticle);
        s.routes.put("explore/delete-article", e::deleteArticle);
        s.routes.put("v2/article/v2/detail", e::articleDetail);
        s.routes.put("share/article/v2/detail", e::articleDetail);
        s.routes.put("node/saveNodeAndLink", e::saveNodeAndLink);
        s.routes.put("explore/latestNodelink", e::latestLinked);
        s.routes.put("explore/getNodeBySpaceIdAndNodeName", e::nodeByName);
    }

    // ---- looking ----

    /** {elementId, elementType}: whether the element is there and the caller may see it (2 node, 1 space, 3/31/331 link, 4 article, 15 narrative). */
    Object check(Server.Call c) {
        String id = str(c.in(), "elementId");
        int type = (int) Server.number(c.in(), "elementType", 0);
        String kind = switch (type) {
            case 1 -> "space";
            case 2 -> "node";
            case 3, 31, 331 -> "link";
            case 4 -> "article";
            case 15 -> "narrative";
            default -> throw new Server.Refusal(BAD, "Unknown element type");
        };
        JSONObject item = s.get(kind, id);
        if (item == null) throw new Server.Refusal(BAD, "This content has been deleted");
        if (type == 2) visibleNode(c, id);
        return new JSONObject().fluentPut("elementId", id).fluentPut("elementType", type);
    }

    /** The node id, if it is there and public or the caller's own. */
    JSONObject visibleNode(Server.Call c, String id) {
        JSONObject node = s.get("node", id);
        if (node == null) throw new Server.Refusal(BAD, "This node has been deleted");
        if (node.getIntValue("privacyType") != PUBLIC && !mine(c, node))
            throw new Server.Refusal(BAD, "This node is private");
        return node;
    }

    boolean mine(Server.Call c, JSONObject item) {
        return c.user() != null && c.user().getString("id").equals(item.getString("userId"));
    }

    /** NodeDetailsBean: the node with its space, owner, tags, narratives through it and link count. */
    Object details(Server.Call c, String id) {
        JSONObject node = visibleNode(c, id);
        JSONObject space = s.get("space", node.getString("spaceId"));
        JSONObject owner = s.get("user", node.getString("userId"));
        JSONArray narratives = new JSONArray();
        for (JSONObject n : s.newest("narrative", n -> n.get("nodeIds") instanceof List<?> l && l.contains(id)))
            narratives.add(n);
        return new JSONObject(new LinkedHashMap<>(node)).fluentPut("nodeId", id)
                .fluentPut("nodeUrl", str(node, "nodeUrl")).fluentPut("nodeCover", str(node, "nodeCover", "nodeUrl"))
                .fluentPut("own", mine(c, node))
                .fluentPut("space", space)
                .fluentPut("spaceName", space == null ? null : space.getString("spaceName"))
                .fluentPut("nickName", owner == null ? null : owner.getString("nickName"))
                .fluentPut("headSculpture", owner == null ? null : owner.getString("headSculpture"))
                .fluentPut("label", labels(id))
                .fluentPut("narratives", narratives)
                .fluentPut("cloneInfo", new JSONArray())
                .fluentPut("linkCount", links(id).size()).fluentPut("linkGraph", linkGraph(c, id));
    }

    /** {elementType, id}: CommentAndLikeBean of that element. */
    Object sums(Server.Call c) {
        String id = str(c.in(), "id");
        int type = (int) Server.number(c.in(), "elementType", 0);
        return new JSONObject().fluentPut("commentCount", commentsOf(id, type).size())
                .fluentPut("likeCount", likesOf(id, type).size())
                .fluentPut("alreadyLike", liked(c, id, type) ? 1 : 0);
    }

    List<JSONObject> links(String nodeId) {
        return s.filter("link", l -> nodeId.equals(l.getString("anid")) || nodeId.equals(l.getString("bnid")));
    }

    /**
     * {pageNum, pageSize, query: {nodeId}}: the node's links grouped by the node at their other end (NodeLinkBean:
     * that node, its space, and the links as NodeContentBean).
     */
    Object linkGroups(Server.Call c) {
        JSONObject q = query(c);
        String nodeId = str(q, "nodeId");
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject l : links(nodeId)) {
            String other = nodeId.equals(l.getString("anid")) ? l.getString("bnid") : l.getString("anid");
            JSONObject node = s.get("node", other);
            if (node == null || node.getIntValue("privacyType") != PUBLIC && !mine(c, node)) continue;
            JSONObject group = groups.computeIfAbsent(other, k -> {
                JSONObject space = s.get("space", node.getString("spaceId"));
                return new JSONObject().fluentPut("node", s.node(node, c.user()))
                        .fluentPut("space", space).fluentPut("link", new JSONArray());
            });
            group.getJSONArray("link").add(new JSONObject().fluentPut("id", l.getString("id"))
                    .fluentPut("content", l.getString("linkName")).fluentPut("linkType", l.getIntValue("linkType"))
                    .fluentPut("refId", l.getString("id")).fluentPut("updateTime", l.getString("createTime"))
                    .fluentPut("isOwn", mine(c, l)));
        }
        return Server.page(c.in(), new ArrayList<>(groups.values()));
    }

    /** {pageNum, pageSize, query: {refId, refType}}: the articles on refId, newest first (NodeContentBean). */
    Object articles(Server.Call c) {
        JSONObject q = query(c);
        String refId = str(q, "refId");
        return Server.page(c.in(), Server.map(s.newest("article", a -> refId.equals(a.getString("refId"))),
                a -> new JSONObject(new LinkedHashMap<>(a)).fluentPut("isOwn", mine(c, a))));
    }

    static JSONObject query(Server.Call c) {
        return c.in().get("query") instanceof JSONObject ? c.in().getJSONObject("query") : new JSONObject();
    }

    // ---- tags ----

    /** The tags on refId, oldest first (NodeTagList of TagBean). */
    JSONArray labels(String refId) {
        return new JSONArray(new ArrayList<>(s.where("label", "refId", refId)));
    }

    /** {refId, refType, labelName, spaceId}: the owner tags their node; the answer is its tag list. */
    Object addLabel(Server.Call c) {
        JSONObject node = own(c, str(c.in(), "refId"));
        String name = str(c.in(), "labelName");
        if (name.isEmpty()) throw new Server.Refusal(BAD, "Enter a tag");
        for (JSONObject l : s.where("label", "refId", node.getString("id")))
            if (name.equals(l.getString("labelName"))) throw new Server.Refusal(BAD, "The node already has this tag");
        s.add("label", new JSONObject().fluentPut("refId", node.getString("id")).fluentPut("refType", str(c.in(), "refType"))
                .fluentPut("nodeId", node.getString("id")).fluentPut("labelName", name)
                .fluentPut("spaceId", node.getString("spaceId")).fluentPut("labelOwner", me(c)));
        return labels(node.getString("id"));
    }

    /** {labelId, refId}: the owner removes a tag; the answer is the tag list left. */
    Object deleteLabel(Server.Call c) {
        JSONObject label = s.get("label", str(c.in(), "labelId"));
        if (label == null) throw new Server.Refusal(BAD, "This tag has been deleted");
        own(c, label.getString("refId"));
        s.kind("label").remove(label.getString("id"));
        return labels(label.getString("refId"));
    }

    // ---- likes and comments ----

    List<JSONObject> likesOf(String id, int type) {
        return s.filter("like", l -> id.equals(l.getString("domainId")) && type == l.getIntValue("likeType"));
    }

    boolean liked(Server.Call c, String id, int type) {
        if (c.user() == null) return false;
        for (JSONObject l : likesOf(id, type)) if (c.user().getString("id").equals(l.getString("userId"))) return true;
        return false;
    }

    /** {domainId, likeType}: the caller likes it (once). */
    Object like(Server.Call c) {
        String id = str(c.in(), "domainId");
        int type = (int) Server.number(c.in(), "likeType", 0);
        String me = me(c);
        if (!liked(c, id, type)) {
            JSONObject node = type == 2 ? s.get("node", id) : null;
            s.add("like", new JSONObject().fluentPut("domainId", id).fluentPut("likeType", type).fluentPut("userId", me)
                    .fluentPut("spaceId", node == null ? null : node.getString("spaceId")));
        }
        return likeBean(c, id, type);
    }

    /** {domainId, likeType}: the caller takes their like back. */
    Object unlike(Server.Call c) {
        String id = str(c.in(), "domainId");
        int type = (int) Server.number(c.in(), "likeType", 0);
        String me = me(c);
        for (JSONObject l : likesOf(id, type))
            if (me.equals(l.getString("userId"))) s.kind("like").remove(l.getString("id"));
        return likeBean(c, id, type);
    }

    /** LikeBean of domainId for the caller. */
    JSONObject likeBean(Server.Call c, String id, int type) {
        return new JSONObject().fluentPut("alreadyLike", liked(c, id, type) ? 1 : 0).fluentPut("domainId", id)
                .fluentPut("likeType", type).fluentPut("num", likesOf(id, type).size());
    }

    List<JSONObject> commentsOf(String id, int type) {
        return s.filter("comment", m -> id.equals(m.getString("refId")) && type == m.getIntValue("refType"));
    }

    /** {content, refId, refType}: the caller's comment; the answer is the CommentBean. */
    Object comment(Server.Call c) {
        String me = me(c);
        String content = str(c.in(), "content");
        if (content.isEmpty()) throw new Server.Refusal(BAD, "Enter a comment");
        JSONObject m = s.add("comment", new JSONObject().fluentPut("refId", str(c.in(), "refId", "id"))
                .fluentPut("refType", Server.number(c.in(), "refType", Server.number(c.in(), "linkType", 0)))
                .fluentPut("content", content).fluentPut("userId", me));
        return commentBean(c, m);
    }

    /** {contentId}: the comment's writer deletes it. */
    Object deleteComment(Server.Call c) {
        JSONObject m = s.get("comment", str(c.in(), "contentId", "id"));
        if (m == null) throw new Server.Refusal(BAD, "This comment has been deleted");
        if (!mine(c, m) && !ownsElement(c, m.getString("refId")))
            throw new Server.Refusal(BAD, "Only its writer or the space's owner can delete a comment");
        s.kind("comment").remove(m.getString("id"));
        for (JSONObject l : likesOf(m.getString("id"), 14)) s.kind("like").remove(l.getString("id"));
        return new JSONObject().fluentPut("id", m.getString("id")).fluentPut("refId", m.getString("refId"));
    }

    /** {refId, refType, pageNum, pageSize}: CommentListBean, newest first. */
    Object comments(Server.Call c) {
        String id = str(c.in(), "refId");
        int type = (int) Server.number(c.in(), "refType", 0);
        List<JSONObject> list = new ArrayList<>(commentsOf(id, type));
        java.util.Collections.reverse(list);
        JSONObject page = Server.page(c.in(), Server.map(list, m -> commentBean(c, m)));
        return page.fluentPut("total", String.valueOf(list.size()));
    }

    /** CommentBean; comments' own likes are of likeType 14. */
    JSONObject commentBean(Server.Call c, JSONObject m) {
        JSONObject user = s.get("user", m.getString("userId"));
        return new JSONObject().fluentPut("id", m.getString("id")).fluentPut("content", m.getString("content"))
                .fluentPut("domainId", m.getString("refId")).fluentPut("userId", m.getString("userId"))
                .fluentPut("userName", user == null ? "" : user.getString("nickName"))
                .fluentPut("headSculpture", user == null ? "" : user.getString("headSculpture"))
                .fluentPut("commentTime", String.valueOf(millis(m.getString("createTime")))).fluentPut("commentStatus", 0)
                .fluentPut("likeNum", likesOf(m.getString("id"), 14).size())
                .fluentPut("alreadyLike", liked(c, m.getString("id"), 14) ? 1 : 0)
                .fluentPut("ownSpace", ownsElement(c, m.getString("refId")));
    }

    // ---- the owner's nodes ----

    String me(Server.Call c) { return s.me(c).getString("id"); }

    /** The caller's own node id, or the refusal. */
    JSONObject own(Server.Call c, String id) {
        JSONObject node = s.get("node", id);
        if (node == null) throw new Server.Refusal(BAD, "This node has been deleted");
        if (!mine(c, node)) throw new Server.Refusal(BAD, "Only the node's owner can change it");
        return node;
    }

    /** CreateNodeParamsBean {nodeName, spaceId, ...}: a new public node in the caller's space (message.bean.NodeBean). */
    Object createNode(Server.Call c) {
        JSONObject user = s.me(c);
        String name = str(c.in(), "nodeName");
        if (name.isEmpty()) throw new Server.Refusal(BAD, "Enter a node name");
        String spaceId = user.getString("spaceId");
        for (JSONObject n : s.where("node", "spaceId", spaceId))
            if (name.equals(n.getString("nodeName"))) throw new Server.Refusal(BAD, "Your space already has this node");
        JSONObject node = s.add("node", new JSONObject(new LinkedHashMap<>(c.in())).fluentPut("nodeName", name)
                .fluentPut("spaceId", spaceId).fluentPut("userId", user.getString("id"))
                .fluentPut("privacyType", PUBLIC));
        node.remove("linkNodes");
        return s.node(node, user);
    }

    /** {id, nodeName}: the owner renames the node; the answer is the node. */
    Object rename(Server.Call c) {
        JSONObject node = own(c, str(c.in(), "id", "nodeId"));
        String name = str(c.in(), "nodeName", "name");
        if (name.isEmpty()) throw new Server.Refusal(BAD, "Enter a node name");
        node.put("nodeName", name);
        return s.node(node, c.user());
    }

    /** {nodeId, type}: the owner makes the node public (1) or private (2). */
    Object switchPrivacy(Server.Call c) {
        JSONObject node = own(c, str(c.in(), "nodeId", "id"));
        node.put("privacyType", (int) Server.number(c.in(), "type", PUBLIC));
        return s.node(node, c.user());
    }

    /** {id or nodeId}: the owner deletes the node with its links, tags, comments and likes. */
    Object deleteNode(Server.Call c) {
        JSONObject node = own(c, str(c.in(), "id", "nodeId"));
        String id = node.getString("id");
        s.kind("node").remove(id);
        for (JSONObject l : links(id)) s.kind("link").remove(l.getString("id"));
        for (JSONObject l : s.where("label", "refId", id)) s.kind("label").remove(l.getString("id"));
        for (JSONObject m : s.where("comment", "refId", id)) s.kind("comment").remove(m.getString("id"));
        for (JSONObject l : s.where("like", "domainId", id)) s.kind("like").remove(l.getString("id"));
        return new JSONObject().fluentPut("id", id).fluentPut("nodeName", node.getString("nodeName"));
    }

    // ---- comments' owners, recently explored, introductions, posters ----

    /** A stored "yyyy-MM-dd HH:mm:ss" time as epoch millis (CommentAdapter reads commentTime so). */
    static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whether the element refId (a node, link, article, narrative or space) is in the caller's space. */
    boolean ownsElement(Server.Call c, String refId) {
        for (String kind : new String[]{"node", "link", "article", "narrative", "space"}) {
            JSONObject item = s.get(kind, refId);
            if (item != null) return mine(c, item);
        }
        return false;
    }

    /** The caller's visit of the node whose details are answered: it becomes their latest ("visit": userId, nodeId). */
    Object visit(Server.Call c, Object details) {
        if (c.user() == null) return details;
        String id = ((JSONObject) details).getString("nodeId");
        for (JSONObject v : s.where("visit", "userId", me(c)))
            if (id.equals(v.getString("nodeId"))) s.kind("visit").remove(v.getString("id"));
        s.add("visit", new JSONObject().fluentPut("userId", me(c)).fluentPut("nodeId", id));
        return details;
    }

    /**
     * {pageNum, pageSize, query}: with query.refId it is the signed-out list of refId's articles (ExploreApi.getNodeArticles
     * sends it here); else the caller's recently explored nodes, latest first, that are still there and visible
     * (ExploreList: the page under node and data, hasNext).
     */
    Object lastExplored(Server.Call c) {
        if (!str(query(c), "refId").isEmpty()) return articles(c);
        List<JSONObject> nodes = new ArrayList<>();
        for (JSONObject v : s.newest("visit", v -> me(c).equals(v.getString("userId")))) {
            JSONObject node = s.get("node", v.getString("nodeId"));
            if (node != null && (node.getIntValue("privacyType") == PUBLIC || mine(c, node))) nodes.add(s.node(node, c.user()));
        }
        JSONObject page = Server.page(c.in(), nodes);
        return page.fluentPut("node", page.getJSONArray("data"));
    }

    /** {spaceId, triggerType}: IntroductionBean of the space: its name, description, statistics and node collections. */
    Object introduction(Server.Call c) {
        JSONObject space = s.get("space", str(c.in(), "spaceId"));
        if (space == null) throw new Server.Refusal(BAD, "This space has been deleted");
        JSONArray collections = new JSONArray();
        for (JSONObject n : s.where("nodeCollection", "spaceId", space.getString("id"))) {
            JSONArray groups = new JSONArray();
            for (JSONObject g : s.where("nodeGroup", "nodeCollectionId", n.getString("id")))
                groups.add(new JSONObject().fluentPut("id", g.getString("id")).fluentPut("nodeGroupName", g.getString("nodeGroupName")));
            collections.add(new JSONObject().fluentPut("id", n.getString("id")).fluentPut("describe", n.getString("describe"))
                    .fluentPut("nodeCollectionName", n.getString("nodeCollectionName")).fluentPut("nodeGroupList", groups));
        }
        return new JSONObject().fluentPut("id", space.getString("id")).fluentPut("spaceName", space.getString("spaceName"))
                .fluentPut("spaceDes", space.getString("spaceDes")).fluentPut("spaceType", space.getIntValue("spaceType"))
                .fluentPut("nodeCollection", collections)
                .fluentPut("statisticsInfo", new JSONArray().fluentAdd(statistics(space.getString("id"))))
                .fluentPut("display", false);
    }

    /** Statistics of a space: its nodes, and the links that touch them (inner: both ends in the space). */
    JSONObject statistics(String spaceId) {
        List<JSONObject> nodes = s.where("node", "spaceId", spaceId);
        List<String> ids = new ArrayList<>();
        for (JSONObject n : nodes) ids.add(n.getString("id"));
        int links = 0, inner = 0;
        int[] media = new int[3]; // images, videos and audios (resourceType 0, 1, 2) kept in the space
        for (JSONObject r : s.where("resource", "spaceId", spaceId))
            if (r.getIntValue("resourceType") >= 0 && r.getIntValue("resourceType") < 3) media[r.getIntValue("resourceType")]++;
        for (JSONObject l : s.all("link")) {
            boolean a = ids.contains(l.getString("anid")), b = ids.contains(l.getString("bnid"));
            if (a || b) links++;
            if (a && b) inner++;
        }
        return new JSONObject().fluentPut("nodeCount", nodes.size()).fluentPut("linkCount", links)
                .fluentPut("innerLinkCount", inner).fluentPut("outerLinkCount", links - inner)
                .fluentPut("imageCount", media[0]).fluentPut("videoCount", media[1]).fluentPut("audioCount", media[2]);
    }

    // ---- cloning, links and articles ----

    /** What the app reads as "a node of that name is already in your space": it then asks for another name. */
    static final int NAME_TAKEN = 200057;

    /**
     * {nodeId, nodeName?}: a copy of another user's visible node (its text, cover and tags) in the caller's space,
     * under nodeName or its own name; the answer is the copy's NodeDetailsBean.
     */
    Object cloneNode(Server.Call c) {
        JSONObject user = s.me(c);
        JSONObject source = visibleNode(c, str(c.in(), "nodeId"));
        if (mine(c, source)) throw new Server.Refusal(BAD, "This node is already in your space");
        String name = str(c.in(), "nodeName").isEmpty() ? source.getString("nodeName") : str(c.in(), "nodeName");
        String spaceId = user.getString("spaceId");
        for (JSONObject n : s.where("node", "spaceId", spaceId))
            if (name.equals(n.getString("nodeName"))) throw new Server.Refusal(NAME_TAKEN, "Your space already has a node named " + name);
        JSONObject copy = new JSONObject(new LinkedHashMap<>(source));
        copy.remove("id");
        copy.remove("createTime");
        JSONObject node = s.add("node", copy.fluentPut("nodeName", name).fluentPut("spaceId", spaceId)
                .fluentPut("userId", user.getString("id")).fluentPut("privacyType", PUBLIC)
                .fluentPut("cloned", true).fluentPut("cloneFrom", source.getString("id")));
        for (JSONObject l : s.where("label", "refId", source.getString("id")))
            s.add("label", new JSONObject().fluentPut("refId", node.getString("id")).fluentPut("refType", l.getString("refType"))
                    .fluentPut("nodeId", node.getString("id")).fluentPut("labelName", l.getString("labelName"))
                    .fluentPut("spaceId", spaceId).fluentPut("labelOwner", user.getString("id")));
        return details(c, node.getString("id"));
    }

    /**
     * A node's links as its relation graph (LinksBean): one entry per visible node at the other end, with the ids of
     * the links to it and their type.
     */
    JSONArray linkGraph(Server.Call c, String nodeId) {
        Map<String, JSONObject> ends = new LinkedHashMap<>();
        for (JSONObject l : links(nodeId)) {
            String other = nodeId.equals(l.getString("anid")) ? l.getString("bnid") : l.getString("anid");
            JSONObject node = s.get("node", other);
            if (node == null || node.getIntValue("privacyType") != PUBLIC && !mine(c, node)) continue;
            JSONObject space = s.get("space", node.getString("spaceId"));
            ends.computeIfAbsent(other, k -> new JSONObject().fluentPut("nodeId", other)
                    .fluentPut("nodeName", node.getString("nodeName")).fluentPut("spaceId", node.getString("spaceId"))
                    .fluentPut("spaceName", space == null ? null : space.getString("spaceName"))
                    .fluentPut("linktype", l.getString("linkType")).fluentPut("updateLevel", 1)
                    .fluentPut("isMyLink", mine(c, l)).fluentPut("linkIds", new JSONArray()))
                    .getJSONArray("linkIds").add(l.getString("id"));
        }
        return new JSONArray(new ArrayList<>(ends.values()));
    }

    JSONObject link(String id) {
        JSONObject link = s.get("link", id);
        if (link == null) throw new Server.Refusal(BAD, "This link has been deleted");
        return link;
    }

    /** What a link says: its owner's newest description (saved as a comment on it, as the app sends it), else its name. */
    String description(JSONObject link) {
        List<JSONObject> said = s.newest("comment", m -> link.getString("id").equals(m.getString("refId"))
                && link.getString("userId") != null && link.getString("userId").equals(m.getString("userId")));
        return said.isEmpty() ? str(link, "linkName") : said.get(0).getString("content");
    }

    /** A link as NodeContentBean. */
    JSONObject linkContent(Server.Call c, JSONObject l) {
        return new JSONObject().fluentPut("id", l.getString("id")).fluentPut("content", description(l))
                .fluentPut("linkType", l.getIntValue("linkType")).fluentPut("refId", l.getString("id"))
                .fluentPut("updateTime", l.getString("createTime")).fluentPut("own", mine(c, l));
    }

    /** {linkId, linkType, sourceNodeId}: LinkDetailBean: the link, its two nodes (the source first) and its names as tags. */
    Object linkDetail(Server.Call c) {
        JSONObject l = link(str(c.in(), "linkId", "id"));
        JSONObject a = s.get("node", l.getString("anid")), b = s.get("node", l.getString("bnid"));
        if (b != null && b.getString("id").equals(str(c.in(), "sourceNodeId"))) { JSONObject t = a; a = b; b = t; }
        JSONArray nodes = new JSONArray();
        for (JSONObject n : new JSONObject[]{a, b})
            if (n != null) nodes.add(new JSONObject().fluentPut("id", n.getString("id")).fluentPut("nodeName", n.getString("nodeName"))
                    .fluentPut("spaceId", n.getString("spaceId")));
        return linkContent(c, l).fluentPut("spaceId", l.getString("spaceId")).fluentPut("node", nodes)
                .fluentPut("label", labels(l.getString("id")));
    }

    /** The caller's own link, or the refusal. */
    JSONObject ownLink(Server.Call c, String id) {
        JSONObject l = link(id);
        me(c);
        if (!mine(c, l)) throw new Server.Refusal(BAD, "Only the link's owner can change it");
        return l;
    }

    /** CreateLinkRequest {linkId, linkName, linkType, linkDesc, space}: the owner names the link (the name joins its tags). */
    Object updateLink(Server.Call c) {
        JSONObject l = ownLink(c, str(c.in(), "linkId"));
        String name = str(c.in(), "linkName");
        if (name.isEmpty()) throw new Server.Refusal(BAD, "Enter a name");
        l.put("linkName", name);
        if (!str(c.in(), "linkDesc").isEmpty()) l.put("linkDesc", str(c.in(), "linkDesc"));
        boolean named = false;
        for (JSONObject t : s.where("label", "refId", l.getString("id"))) named |= name.equals(t.getString("labelName"));
        if (!named) s.add("label", new JSONObject().fluentPut("refId", l.getString("id")).fluentPut("refType", l.getString("linkType"))
                .fluentPut("labelName", name).fluentPut("spaceId", l.getString("spaceId")).fluentPut("labelOwner", me(c)));
        return l.getString("id");
    }

    /** {linkId, linkType}: the owner deletes the link with its tags, comments and likes. */
    Object deleteLink(Server.Call c) {
        JSONObject l = ownLink(c, str(c.in(), "linkId", "id"));
        String id = l.getString("id");
        s.kind("link").remove(id);
        for (JSONObject t : s.where("label", "refId", id)) s.kind("label").remove(t.getString("id"));
        for (JSONObject m : s.where("comment", "refId", id)) s.kind("comment").remove(m.getString("id"));
        for (JSONObject k : s.where("like", "domainId", id)) s.kind("like").remove(k.getString("id"));
        return id;
    }

    /** {linkId: [ids], linkType}: those links still there, as NodeContentList. */
    Object linkTitles(Server.Call c) {
        JSONArray out = new JSONArray();
        JSONArray ids = c.in().getJSONArray("linkId");
        if (ids != null) for (Object id : ids) {
            JSONObject l = s.get("link", String.valueOf(id));
            if (l != null) out.add(linkContent(c, l));
        }
        return out;
    }

    /**
     * NodeEditDetailsBean {id?, refId, refType, content, label, ...}: the node's owner writes an article on it (id set:
     * updates that one); the answer is the article's id.
     */
    Object saveArticle(Server.Call c) {
        JSONObject node = own(c, str(c.in(), "refId", "nodeId"));
        String content = str(c.in(), "content");
        JSONObject article = s.get("article", str(c.in(), "id"));
        if (article == null) {
            article = s.add("article", new JSONObject().fluentPut("refId", node.getString("id"))
                    .fluentPut("refType", Server.number(c.in(), "refType", 2)).fluentPut("spaceId", node.getString("spaceId"))
                    .fluentPut("userId", me(c)));
        } else if (!mine(c, article)) throw new Server.Refusal(BAD, "Only the article's writer can change it");
        article.fluentPut("articleContent", content).fluentPut("content", content).put("updateTime", Server.now());
        return article.getString("id");
    }

    /** {id}: the writer deletes the article. */
    Object deleteArticle(Server.Call c) {
        JSONObject article = s.get("article", str(c.in(), "id"));
        if (article == null) throw new Server.Refusal(BAD, "This article has been deleted");
        me(c);
        if (!mine(c, article)) throw new Server.Refusal(BAD, "Only the article's writer can delete it");
        s.kind("article").remove(article.getString("id"));
        return article.getString("id");
    }

    /** {articleId}: NodeArticleDetailBean: the article with the node it is on. */
    Object articleDetail(Server.Call c) {
        JSONObject article = s.get("article", str(c.in(), "articleId", "id"));
        if (article == null) throw new Server.Refusal(BAD, "This article has been deleted");
        JSONObject node = visibleNode(c, article.getString("refId"));
        return new JSONObject(new LinkedHashMap<>(article)).fluentPut("own", mine(c, article))
                .fluentPut("node", new JSONArray(List.of(new JSONObject().fluentPut("id", node.getString("id"))
                        .fluentPut("nodeName", node.getString("nodeName")))))
                .fluentPut("label", labels(article.getString("id"))).fluentPut("resources", new JSONArray());
    }

    /**
     * {sourceNodeId, targetNodeName}: links the source node to the caller's node of that name, made in their space if
     * it is not there (QuickCreateNodeBean). A link inside one space is of type 3, one from another space 31.
     */
    Object saveNodeAndLink(Server.Call c) {
        JSONObject user = s.me(c);
        JSONObject source = visibleNode(c, str(c.in(), "sourceNodeId"));
        String name = str(c.in(), "targetNodeName");
        if (name.isEmpty()) throw new Server.Refusal(BAD, "Enter a node name");
        String spaceId = user.getString("spaceId");
        JSONObject target = null;
        for (JSONObject n : s.where("node", "spaceId", spaceId)) if (name.equals(n.getString("nodeName"))) target = n;
        if (target == null)
            target = s.add("node", new JSONObject().fluentPut("nodeName", name).fluentPut("spaceId", spaceId)
                    .fluentPut("userId", user.getString("id")).fluentPut("privacyType", PUBLIC));
        if (target.getString("id").equals(source.getString("id"))) throw new Server.Refusal(BAD, "A node can't link to itself");
        int type = spaceId.equals(source.getString("spaceId")) ? 3 : 31;
        JSONObject link = s.add("link", new JSONObject().fluentPut("anid", source.getString("id"))
                .fluentPut("bnid", target.getString("id")).fluentPut("linkName", "").fluentPut("linkType", type)
                .fluentPut("userId", user.getString("id")).fluentPut("spaceId", spaceId));
        return new JSONObject().fluentPut("linkId", link.getString("id")).fluentPut("refId", link.getString("id"))
                .fluentPut("refType", type).fluentPut("sourceNodeId", source.getString("id"))
                .fluentPut("sourceNodeName", source.getString("nodeName")).fluentPut("targetNodeId", target.getString("id"))
                .fluentPut("targetNodeName", name);
    }

    /** {excludeNodeId}: the names of the nodes the caller linked to last, newest first, that node left out (LatestNodelinkBean.Tag). */
    Object latestLinked(Server.Call c) {
        String me = me(c), left = str(c.in(), "excludeNodeId");
        List<String> names = new ArrayList<>();
        for (JSONObject l : s.newest("link", l -> me.equals(l.getString("userId"))))
            for (String end : new String[]{l.getString("bnid"), l.getString("anid")}) {
                JSONObject n = s.get("node", end);
                if (n != null && !end.equals(left) && !names.contains(n.getString("nodeName"))) names.add(n.getString("nodeName"));
            }
        JSONArray out = new JSONArray();
        for (String n : names.subList(0, Math.min(10, names.size()))) out.add(new JSONObject().fluentPut("nodeName", n));
        return out;
    }

    /** {userId or spaceId, nodeName}: the id of that space's node of that name. */
    Object nodeByName(Server.Call c) {
        JSONObject owner = s.get("user", str(c.in(), "userId"));
        String spaceId = owner != null ? owner.getString("spaceId") : str(c.in(), "spaceId");
        for (JSONObject n : s.where("node", "spaceId", spaceId))
            if (str(c.in(), "nodeName").equals(n.getString("nodeName"))) return visibleNode(c, n.getString("id")).getString("id");
        throw new Server.Refusal(BAD, "No node of that name");
    }
}
