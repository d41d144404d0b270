// Part of the app's server stand-in (Server.java): feedback and reports. feedback/save keeps what a user writes
// (its text, contact and images); report/save keeps a report of a node, link, comment, narrative or user, with its
// reason, by the signed-in user.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Feedback {
    private Feedback() {}

    static void install(Server s) {
        s.routes.put("feedback/save", c -> feedback(s, c));
        s.routes.put("report/save", c -> report(s, c));
    }

    /** {contact, content, resources, userId}: the feedback, by the signed-in user (or the sender's userId). */
    static Object feedback(Server s, Server.Call c) {
        String content = Server.str(c.in(), "content");
        if (content.isEmpty()) throw new Server.Refusal(Server.BAD, "Write your feedback");
        String userId = c.user() != null ? c.user().getString("id") : Server.str(c.in(), "userId");
        JSONArray resources = c.in().getJSONArray("resources");
        s.add("feedback", new JSONObject().fluentPut("userId", userId).fluentPut("content", content)
                .fluentPut("contact", Server.str(c.in(), "contact"))
                .fluentPut("resources", resources == null ? new JSONArray() : resources));
        return "Feedback saved";
    }

    /** {clientType, reason, reportObjId, reportObjType, reportType, reportedUserId, spaceId, resources}. */
    static Object report(Server s, Server.Call c) {
        JSONObject user = s.me(c);
        String reason = Server.str(c.in(), "reason");
        if (reason.isEmpty()) throw new Server.Refusal(Server.BAD, "Give a reason");
        if (Server.str(c.in(), "reportObjId").isEmpty()) throw new Server.Refusal(Server.BAD, "Nothing to report");
        JSONArray resources = c.in().getJSONArray("resources");
        s.add("report", new JSONObject().fluentPut("reportUserId", user.getString("id"))
                .fluentPut("reportObjId", Server.str(c.in(), "reportObjId"))
                .fluentPut("reportObjType", Server.number(c.in(), "reportObjType", 0))
                .fluentPut("reportType", Server.number(c.in(), "reportType", 0))
                .fluentPut("reportedUserId", Server.str(c.in(), "reportedUserId"))
                .fluentPut("spaceId", Server.str(c.in(), "spaceId")).fluentPut("reason", reason)
                .fluentPut("clientType", Server.number(c.in(), "clientType", 0))
                .fluentPut("resources", resources == null ? new JSONArray() : resources));
        return "Report saved";
    }
}
