// Part of the app's server stand-in (see Server.java): follow, friends, messages and notices, answered from what the
// store holds. Kinds: "follow" {userId, spaceId, selected, note} (userId follows the space spaceId, note is the
// alias userId gave its owner), "followMessage" {userId, fromUserId} (fromUserId started following userId),
// "friendApply" {userId, friendUserId, remark, applyFlag, fromRead, toRead, fromDeleted, toDeleted} (userId asked
// friendUserId; applyFlag 1 waiting, 2 agreed, 3 refused), "friend" {userId, friendUserId, spaceId, friendRemark}
// (one each way; spaceId is the friend's space, friendRemark the name userId gives the friend).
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
        s.routes.put("user/get-card", social::card);
    }

    // ---- follow ----

    /** {operateType, userId}: 1 follows userId, 0 unfollows, 2 removes userId from one's fans; FollowResult. */
    Object follow(Server.Call c) {
        JSONObject me = s.me(c), other = user(str(c.in(), "userId"));
        String myId = me.getString("id"), otherId = other.getString("id");
        if (myId.equals(otherId)) throw new Server.Refusal(BAD, "You can't follow yourself");
        switch ((int) Server.number(c.in(), "operateType", -1)) {
            case 1:
                if (followOf(myId, other.getString("spaceId")) == null) {
                    s.add("follow", new JSONObject().fluentPut("userId", myId)
                            .fluentPut("spaceId", other.getString("spaceId")).fluentPut("selected", true));
                    s.add("followMessage", new JSONObject().fluentPut("userId", otherId).fluentPut("fromUserId", myId));
                    s.add("notify", new JSONObject().fluentPut("userId", otherId).fluentPut("mark", "userFollowMark")
                            .fluentPut("read", false));
                }
                break;
            case 0:
                remove("follow", followOf(myId, other.getString("spaceId")));
                break;
            case 2:
                remove("follow", followOf(otherId, me.getString("spaceId")));
                break;
            default:
                throw new Server.Refusal(BAD, "Unknown operateType");
        }
        return new JSONObject().fluentPut("followStatus", status(me, other));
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
        JSONObject follow = followOf(me.getString("id"), other.getString("spaceId"));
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

    /** {spaceId, userId}: the user's card (CardBean) on the old mine screen. */
    Object card(Server.Call c) {
        JSONObject other = user(str(c.in(), "userId")), space = s.get("space", other.getString("spaceId"));
        return new JSONObject().fluentPut("email", other.getString("email")).fluentPut("nickName", other.getString("nickName"))
                .fluentPut("spaceId", space.getString("id")).fluentPut("spaceName", space.getString("spaceName"))
                .fluentPut("headSculpture", other.getString("headSculpture"));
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
        JSONObject mine = followOf(me.getString("id"), other.getString("spaceId"));
        return new JSONObject().fluentPut("userId", other.getString("id")).fluentPut("spaceId", space.getString("id"))
                .fluentPut("spaceName", space.getString("spaceName")).fluentPut("userAccount", other.getString("userAccount"))
                .fluentPut("headSculpture", other.getString("headSculpture"))
                .fluentPut("note", mine == null ? null : mine.getString("note"))
                .fluentPut("eachFollow", mine != null && followOf(other.getString("id"), me.getString("spaceId")) != null ? 1 : 0)
                .fluentPut("followStatus", 1);
    }

    /** 0 none, 1 me follows other, 2 both follow each other. */
    int status(JSONObject me, JSONObject other) {
        if (followOf(me.getString("id"), other.getString("spaceId")) == null) return 0;
        return followOf(other.getString("id"), me.getString("spaceId")) == null ? 1 : 2;
    }

    JSONObject followOf(String userId, String spaceId) {
        for (JSONObject f : s.where("follow", "userId", userId)) if (spaceId.equals(f.getString("spaceId"))) return f;
        return null;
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
