// Part of the app's server stand-in (see Server.java): follow, friends, messages and notices, answered from what the
// store holds. Kinds: "follow" {userId, spaceId, selected, note} (userId follows the space spaceId, note is the
// alias userId gave its owner), "followMessage" {userId, fromUserId} (fromUserId started following userId).
package server;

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
