// Part of the app's server stand-in (see Server.java): follow, friends, messages and notices, answered from what the
// store holds. Kinds: "follow" {userId, spaceId, selected, note} (userId follows the space spaceId, note is the
// alias userId gave its owner), "followMessage" {userId, fromUserId} (fromUserId started following userId),
// "friendApply" {userId, friendUserId, remark, applyFlag, fromRead, toRead, fromDeleted, toDeleted} (userId asked
// friendUserId; applyFlag 1 waiting, 2 agreed, 3 refused), "friend" {userId, friendUserId, spaceId, friendRemark}
// (one each way; spaceId is the friend's space, friendRemark the name userId gives the friend), "notice" {userId,
// subjectType, auditId, auditType, content, isAppeal, read, ...} (a system notice, NoticeData; stored by the operator's
// review, which no app call makes), "appeal" {userId, notifyId, auditId, reason}, "interactionState" {userId,
// notifyId, read, deleted} (the user's read and delete state of an interaction message: another user's like or
// comment on one of the user's nodes, or like of one of the user's comments, as Explore.java stores them).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.Server.BAD;
import static server.Server.str;

final class Social {
    private final Server s;

    private Social(Server s) { this.s = s; }

    static void install(Server s) {
        Social social = new Social(s);
        s.routes.put("user_v2/follow", social::follow);
        s.routes.put("user_v2/follow-page", social::followPage);
        s.routes.put("user_v2/note", social::note);
        s.routes.put("user_v2/delete-follow-message", social::deleteFollowMessage);
        s.routes.put("friend/apply", social::apply);
        s.routes.put("friend/noticeList", social::noticeList);
        s.routes.put("friend/readNotice", social::readNotice);
        s.routes.put("friend/handleApply", social::handleApply);
        s.routes.put("friend/list", social::friends);
        s.routes.put("friend/info", social::friendInfo);
        s.routes.put("friend/updateRemark", social::updateRemark);
        s.routes.put("notify/nodeInteractionMessage", c -> Server.page(c.in(), social.interactions(s.me(c))));
        s.routes.put("notify/deleteInteractionMessage", social::deleteInteraction);
        s.routes.put("notify/getBroadMes", c -> Server.page(c.in(), social.notices(s.me(c))));
        s.routes.put("notify/refreshMark", social::refreshMark);
        s.routes.put("notify/get-message-notify-list", social::notifyList);
        s.routes.put("notify/appeal", social::appeal);
        s.routes.put("notify/appealDetail", social::appealDetail);
        Server.Route marks = s.routes.get("notify/getMark");
        s.routes.put("notify/getMark", c -> {
            JSONObject m = (JSONObject) marks.answer(c);
            int notices = 0, interactions = 0;
            for (JSONObject n : social.notices(s.me(c))) if (n.getIntValue("readType") == 0) notices++;
            for (JSONObject i : social.interactions(s.me(c))) if (i.getIntValue("readType") == 0) interactions++;
            return m.fluentPut("detailMark", m.getIntValue("detailMark") + notices)
                    .fluentPut("interactiveMark", m.getIntValue("interactiveMark") + interactions);
        });
    }

    // ---- follow ----

    /** {operateType, userId}: 1 follows userId, 0 unfollows, 2 removes userId from one's fans; FollowResult. */
    Object follow(Server.Call c) {
        JSONObject me = s.me(c), other = user(str(c.in(), "userId"));
        String myId = me.getString("id"), otherId = other.getString("id");
        if (myId.equals(otherId)) throw new Server.Refusal(BAD, "You can't follow yourself");
        switch ((int) Server.number(c.in(), "operateType", -1)) {
            case 1:
                if (s.followOf(myId, other.getString("spaceId")) == null) {
                    s.add("follow", new JSONObject().fluentPut("userId", myId)
                            .fluentPut("spaceId", other.getString("spaceId")).fluentPut("selected", true));
                    s.add("followMessage", new JSONObject().fluentPut("userId", otherId).fluentPut("fromUserId", myId));
                    s.add("notify", new JSONObject().fluentPut("userId", otherId).fluentPut("mark", "userFollowMark")
                            .fluentPut("read", false));
                }
                break;
            case 0:
                remove("follow", s.followOf(myId, other.getString("spaceId")));
                break;
            case 2:
                remove("follow", s.followOf(otherId, me.getString("spaceId")));
                break;
            default:
                throw new Server.Refusal(BAD, "Unknown operateType");
        }
        return new JSONObject().fluentPut("followStatus", s.relation(myId, other));
    }

    /**
     * {content, followType, hasNotRead, pageNum, pageSize}: followType 0 those who follow each other with the user,
     * 1 those the user follows, 2 the user's fans, 3 the user's follow messages; content filters the shown names.
     */
    Object followPage(Server.Call c) {
        JSONObject me = s.me(c);
        String myId = me.getString("id"), content = str(c.in(), "content").toLowerCase();
        int type = (int) Server.number(c.in(), "followType", 1);
        List<JSONObject> rows = new ArrayList<>();
        if (type == 3) {
            for (JSONObject m : s.newest("followMessage", m -> myId.equals(m.getString("userId"))))
                rows.add(row(me, s.get("user", m.getString("fromUserId"))).fluentPut("id", m.getString("id"))
                        .fluentPut("createTime", m.getString("createTime")));
            for (JSONObject n : s.where("notify", "userId", myId))
                if ("userFollowMark".equals(n.getString("mark"))) n.put("read", true);
        } else {
            List<JSONObject> follows = type == 2 ? s.newest("follow", f -> me.getString("spaceId").equals(f.getString("spaceId")))
                    : s.newest("follow", f -> myId.equals(f.getString("userId")));
            for (JSONObject f : follows) {
                JSONObject other = type == 2 ? s.get("user", f.getString("userId"))
                        : s.get("user", s.get("space", f.getString("spaceId")).getString("userId"));
                JSONObject row = row(me, other).fluentPut("createTime", f.getString("createTime"));
                if (type == 0 && row.getIntValue("eachFollow") == 0) continue;
                String name = row.getString("note") == null || row.getString("note").isEmpty()
                        ? row.getString("spaceName") : row.getString("note");
                if (content.isEmpty() || String.valueOf(name).toLowerCase().contains(content)) rows.add(row);
            }
        }
        return Server.page(c.in(), rows);
    }

    /** {note, userId}: the alias the user gives someone they follow. Answers (as the others a String callback
     * reads) with a JSON object, whose text that callback takes. */
    Object note(Server.Call c) {
        JSONObject me = s.me(c), other = user(str(c.in(), "userId"));
        JSONObject follow = s.followOf(me.getString("id"), other.getString("spaceId"));
        if (follow == null) throw new Server.Refusal(BAD, "You don't follow this user");
        follow.put("note", str(c.in(), "note"));
        return new JSONObject().fluentPut("userId", other.getString("id")).fluentPut("note", follow.getString("note"));
    }

    /** {id}: deletes one of the user's follow messages. */
    Object deleteFollowMessage(Server.Call c) {
        JSONObject message = s.get("followMessage", str(c.in(), "id"));
        if (message == null || !s.me(c).getString("id").equals(message.getString("userId")))
            throw new Server.Refusal(BAD, "No such message");
        remove("followMessage", message);
        return new JSONObject().fluentPut("id", message.getString("id"));
    }

    // ---- friends ----

    /** {friendUserId, remark}: asks friendUserId to be friends. */
    Object apply(Server.Call c) {
        JSONObject me = s.me(c), other = user(str(c.in(), "friendUserId"));
        String myId = me.getString("id"), otherId = other.getString("id");
        if (myId.equals(otherId)) throw new Server.Refusal(BAD, "You can't add yourself");
        if (friendOf(myId, otherId) != null) throw new Server.Refusal(BAD, "You are friends already");
        for (JSONObject a : s.where("friendApply", "userId", myId))
            if (otherId.equals(a.getString("friendUserId")) && a.getIntValue("applyFlag") == 1)
                throw new Server.Refusal(BAD, "Your request is waiting for an answer");
        s.add("friendApply", new JSONObject().fluentPut("userId", myId).fluentPut("friendUserId", otherId)
                .fluentPut("remark", str(c.in(), "remark")).fluentPut("applyFlag", 1).fluentPut("fromRead", true)
                .fluentPut("toRead", false));
        return "The request has been sent";
    }

    /** The requests the user sent (applyModel 1) and received (applyModel 2), newest first, as FriendsBean. */
    Object noticeList(Server.Call c) {
        String myId = s.me(c).getString("id");
        JSONArray rows = new JSONArray();
        for (JSONObject a : s.newest("friendApply", a -> myId.equals(a.getString("userId")) && !a.getBooleanValue("fromDeleted")
                || myId.equals(a.getString("friendUserId")) && !a.getBooleanValue("toDeleted"))) {
            boolean received = myId.equals(a.getString("friendUserId"));
            JSONObject other = s.get("user", received ? a.getString("userId") : a.getString("friendUserId"));
            rows.add(new JSONObject().fluentPut("applyId", a.getString("id")).fluentPut("friendUserId", other.getString("id"))
                    .fluentPut("nickName", other.getString("nickName")).fluentPut("headSculpture", other.getString("headSculpture"))
                    .fluentPut("remark", a.getString("remark")).fluentPut("applyModel", received ? 2 : 1)
                    .fluentPut("applyFlag", a.getIntValue("applyFlag"))
                    .fluentPut("readFlag", a.getBooleanValue(received ? "toRead" : "fromRead") ? 2 : 1));
        }
        return rows;
    }

    /** {noticeId}: marks one of the user's requests read for the user. */
    Object readNotice(Server.Call c) {
        JSONObject a = apply(s.me(c).getString("id"), str(c.in(), "noticeId"));
        a.put(s.me(c).getString("id").equals(a.getString("friendUserId")) ? "toRead" : "fromRead", true);
        return "Read";
    }

    /**
     * {applyId, applyResult, friendUserId}: 1 agrees to a request received, 2 refuses it; 3 deletes the request from
     * the user's notices, or, sent with friendUserId alone, ends the friendship with that friend.
     */
    Object handleApply(Server.Call c) {
        String myId = s.me(c).getString("id");
        int result = (int) Server.number(c.in(), "applyResult", -1);
        if (result == 3 && str(c.in(), "applyId").isEmpty()) {
            JSONObject friend = friendOf(myId, str(c.in(), "friendUserId"));
            if (friend == null) throw new Server.Refusal(BAD, "Not your friend");
            remove("friend", friend);
            remove("friend", friendOf(friend.getString("friendUserId"), myId));
            return "Friend removed";
        }
        JSONObject a = apply(myId, str(c.in(), "applyId"));
        boolean received = myId.equals(a.getString("friendUserId"));
        if (result == 3) {
            a.put(received ? "toDeleted" : "fromDeleted", true);
            if (a.getBooleanValue("toDeleted") && a.getBooleanValue("fromDeleted")) remove("friendApply", a);
            return "Deleted";
        }
        if (result != 1 && result != 2) throw new Server.Refusal(BAD, "Unknown applyResult");
        if (!received || a.getIntValue("applyFlag") != 1) throw new Server.Refusal(BAD, "This request has been answered");
        a.fluentPut("applyFlag", result == 1 ? 2 : 3).fluentPut("toRead", true).fluentPut("fromRead", false);
        if (result == 1 && friendOf(myId, a.getString("userId")) == null) {
            befriend(myId, a.getString("userId"));
            befriend(a.getString("userId"), myId);
        }
        return result == 1 ? "Agreed" : "Refused";
    }

    /** The user's friends as FriendsBean, newest first. */
    Object friends(Server.Call c) {
        JSONArray rows = new JSONArray();
        for (JSONObject f : s.newest("friend", f -> s.me(c).getString("id").equals(f.getString("userId")))) {
            JSONObject other = s.get("user", f.getString("friendUserId"));
            String spaceId = other.getString("spaceId");
            rows.add(new JSONObject().fluentPut("friendUserId", other.getString("id")).fluentPut("nickName", other.getString("nickName"))
                    .fluentPut("friendRemark", f.getString("friendRemark")).fluentPut("headSculpture", other.getString("headSculpture"))
                    .fluentPut("nodeCount", s.where("node", "spaceId", spaceId).size())
                    .fluentPut("linkCount", s.where("link", "spaceId", spaceId).size()).fluentPut("outLinkCount", 0));
        }
        return rows;
    }

    /** {friendUserId}: FriendInfoBean of that user as the user sees them. */
    Object friendInfo(Server.Call c) {
        JSONObject me = s.me(c), other = user(str(c.in(), "friendUserId"));
        JSONObject friend = friendOf(me.getString("id"), other.getString("id"));
        String spaceId = other.getString("spaceId");
        return new JSONObject().fluentPut("friendId", other.getString("id")).fluentPut("nickName", other.getString("nickName"))
                .fluentPut("spaceId", spaceId).fluentPut("friendRemark", friend == null ? null : friend.getString("friendRemark"))
                .fluentPut("headSculpture", other.getString("headSculpture")).fluentPut("email", other.getString("email"))
                .fluentPut("friendLinkTotal", s.where("link", "spaceId", spaceId).size()).fluentPut("spaceTotal", 1)
                .fluentPut("isFriend", friend != null).fluentPut("friend", friend != null)
                .fluentPut("subjectType", other.getIntValue("subjectType"))
                .fluentPut("statistics", new JSONObject().fluentPut("linkCount", String.valueOf(s.where("link", "spaceId", spaceId).size())));
    }

    /** {friendUserId, friendRemark}: the name the user gives a friend. */
    Object updateRemark(Server.Call c) {
        JSONObject friend = friendOf(s.me(c).getString("id"), str(c.in(), "friendUserId"));
        if (friend == null) throw new Server.Refusal(BAD, "Not your friend");
        friend.put("friendRemark", str(c.in(), "friendRemark"));
        return "Remark saved";
    }

    // ---- messages and notices ----

    /** MessageData of the likes and comments other users gave the user's nodes and comments, newest first. */
    List<JSONObject> interactions(JSONObject me) {
        String myId = me.getString("id");
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> made = new ArrayList<>(s.all("like"));
        made.addAll(s.all("comment"));
        made.sort((a, b) -> Long.compare(Long.parseLong(b.getString("id")), Long.parseLong(a.getString("id"))));
        for (JSONObject o : made) {
            if (myId.equals(o.getString("userId"))) continue;
            boolean like = o.containsKey("likeType");
            int type = like ? o.getIntValue("likeType") : o.getIntValue("refType");
            String target = like ? o.getString("domainId") : o.getString("refId");
            JSONObject comment = like && type == 5 ? s.get("comment", target) : null;
            JSONObject node = type == 2 ? s.get("node", target) : null;
            if (comment == null && (node == null || !myId.equals(node.getString("userId")))) continue;
            if (comment != null && !myId.equals(comment.getString("userId"))) continue;
            JSONObject state = interactionState(myId, o.getString("id"));
            if (state != null && state.getBooleanValue("deleted")) continue;
            JSONObject by = s.get("user", o.getString("userId"));
            JSONObject m = new JSONObject().fluentPut("id", o.getString("id")).fluentPut("operatorUser", by.getString("nickName"))
                    .fluentPut("headSculpture", by.getString("headSculpture")).fluentPut("notifyTime", o.getString("createTime"))
                    .fluentPut("readType", state != null && state.getBooleanValue("read") ? 1 : 0);
            if (comment != null) m.fluentPut("interactionType", 1).fluentPut("commentId", comment.getString("id"))
                    .fluentPut("comment", comment.getString("content")).fluentPut("domainId", comment.getString("refId"))
                    .fluentPut("beLikeCommentUserId", myId);
            else m.fluentPut("interactionType", like ? 11 : 4).fluentPut("commentStatus", 2).fluentPut("nodeId", node.getString("id"))
                    .fluentPut("nodeName", node.getString("nodeName")).fluentPut("domainId", node.getString("id"))
                    .fluentPut("domainName", node.getString("nodeName")).fluentPut("commentId", like ? null : o.getString("id"))
                    .fluentPut("comment", like ? null : o.getString("content"));
            out.add(m);
        }
        return out;
    }

    JSONObject interactionState(String userId, String notifyId) {
        for (JSONObject st : s.where("interactionState", "userId", userId))
            if (notifyId.equals(st.getString("notifyId"))) return st;
        return null;
    }

    JSONObject stateOf(String userId, String notifyId) {
        JSONObject st = interactionState(userId, notifyId);
        return st != null ? st : s.add("interactionState", new JSONObject().fluentPut("userId", userId).fluentPut("notifyId", notifyId));
    }

    /** {notifyId, interactionType}: the user deletes one of their interaction messages. */
    Object deleteInteraction(Server.Call c) {
        JSONObject me = s.me(c);
        String id = str(c.in(), "notifyId");
        boolean found = false;
        for (JSONObject m : interactions(me)) found |= id.equals(m.getString("id"));
        if (!found) throw new Server.Refusal(BAD, "No such message");
        stateOf(me.getString("id"), id).put("deleted", true);
        return new JSONObject().fluentPut("notifyId", id);
    }

    /** The user's system notices (NoticeData), newest first. */
    List<JSONObject> notices(JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : s.newest("notice", n -> me.getString("id").equals(n.getString("userId"))))
            out.add(new JSONObject(new java.util.HashMap<>(n)).fluentPut("notifyId", n.getString("id"))
                    .fluentPut("readType", n.getBooleanValue("read") ? 1 : 0));
        return out;
    }

    /** {mark}: "1" marks all the user's system notices read, "2" all their interaction messages. */
    Object refreshMark(Server.Call c) {
        JSONObject me = s.me(c);
        String mark = str(c.in(), "mark");
        if ("1".equals(mark)) for (JSONObject n : s.where("notice", "userId", me.getString("id"))) n.put("read", true);
        else if ("2".equals(mark)) for (JSONObject m : interactions(me)) stateOf(me.getString("id"), m.getString("id")).put("read", true);
        else throw new Server.Refusal(BAD, "Unknown mark");
        return "Marked read";
    }

    /** MessageNoticeBean: the newest system notice, interaction message and follow message of the user. */
    Object notifyList(Server.Call c) {
        JSONObject me = s.me(c);
        List<JSONObject> notices = notices(me), interactions = interactions(me);
        List<JSONObject> follows = s.newest("followMessage", m -> me.getString("id").equals(m.getString("userId")));
        JSONObject follow = follows.isEmpty() ? null : row(me, s.get("user", follows.get(0).getString("fromUserId")))
                .fluentPut("createTime", follows.get(0).getString("createTime"));
        if (follow != null) follow.put("followStatus", s.following(me.getString("id"), follow.getString("spaceId")) ? 1 : 0);
        return new JSONObject().fluentPut("systemMessageInfo", notices.isEmpty() ? null : notices.get(0))
                .fluentPut("interactionNotifyRecord", interactions.isEmpty() ? null : interactions.get(0))
                .fluentPut("userFollowData", follow);
    }

    /** {auditId, auditType, appealType, notifyId, reason}: the user appeals a notice that allows it (isAppeal 1). */
    Object appeal(Server.Call c) {
        JSONObject me = s.me(c), notice = s.get("notice", str(c.in(), "notifyId"));
        if (notice == null || !me.getString("id").equals(notice.getString("userId"))) throw new Server.Refusal(BAD, "No such notice");
        if (notice.getIntValue("isAppeal") != 1) throw new Server.Refusal(BAD, "This notice can't be appealed");
        if (str(c.in(), "reason").isEmpty()) throw new Server.Refusal(BAD, "Give a reason");
        JSONObject appeal = s.add("appeal", new JSONObject().fluentPut("userId", me.getString("id"))
                .fluentPut("notifyId", notice.getString("id")).fluentPut("auditId", notice.getString("auditId"))
                .fluentPut("auditType", Server.number(c.in(), "auditType", 0)).fluentPut("appealType", Server.number(c.in(), "appealType", 0))
                .fluentPut("reason", str(c.in(), "reason")));
        notice.fluentPut("isAppeal", 0).fluentPut("appealId", appeal.getString("id")).fluentPut("appealContent", appeal.getString("reason"));
        return "Appeal sent";
    }

    /** {appealId}: ReasonBean of the user's appeal of that review (the notice's auditId) or of that id. */
    Object appealDetail(Server.Call c) {
        String id = str(c.in(), "appealId"), myId = s.me(c).getString("id");
        for (JSONObject a : s.newest("appeal", a -> myId.equals(a.getString("userId"))))
            if (id.equals(a.getString("auditId")) || id.equals(a.getString("id")))
                return new JSONObject().fluentPut("reason", a.getString("reason"));
        throw new Server.Refusal(BAD, "No such appeal");
    }

    void befriend(String userId, String friendUserId) {
        s.add("friend", new JSONObject().fluentPut("userId", userId).fluentPut("friendUserId", friendUserId)
                .fluentPut("spaceId", s.get("user", friendUserId).getString("spaceId")).fluentPut("friendRemark", "")
                .fluentPut("selected", true));
    }

    JSONObject friendOf(String userId, String friendUserId) {
        for (JSONObject f : s.where("friend", "userId", userId)) if (friendUserId.equals(f.getString("friendUserId"))) return f;
        return null;
    }

    /** The request id that userId sent or received. */
    JSONObject apply(String userId, String id) {
        JSONObject a = s.get("friendApply", id);
        if (a == null || !userId.equals(a.getString("userId")) && !userId.equals(a.getString("friendUserId")))
            throw new Server.Refusal(BAD, "No such request");
        return a;
    }

    /** FollowItemBean: other as seen by me. */
    JSONObject row(JSONObject me, JSONObject other) {
        JSONObject space = s.get("space", other.getString("spaceId"));
        JSONObject mine = s.followOf(me.getString("id"), other.getString("spaceId"));
        return new JSONObject().fluentPut("userId", other.getString("id")).fluentPut("spaceId", space.getString("id"))
                .fluentPut("spaceName", space.getString("spaceName")).fluentPut("userAccount", other.getString("userAccount"))
                .fluentPut("headSculpture", other.getString("headSculpture"))
                .fluentPut("note", mine == null ? null : mine.getString("note"))
                .fluentPut("eachFollow", s.relation(me.getString("id"), other) == 2 ? 1 : 0)
                .fluentPut("followStatus", 1);
    }

    JSONObject user(String id) {
        JSONObject user = s.get("user", id);
        if (user == null) throw new Server.Refusal(BAD, "No such user");
        return user;
    }

    void remove(String kind, JSONObject item) {
        if (item != null) s.kind(kind).remove(item.getString("id"));
    }
}
