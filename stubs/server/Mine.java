// Part of the app's server stand-in (Server.java): the mine area's endpoints (the profile's edits, the avatar)
// and the release desk that stores the versions the version check answers from.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class Mine {
    /** The answer of a save that the app reads as a String (JSON.parseObject(result, String.class)): a JSON string. */
    static final String SAVED = JSON.toJSONString("Saved");

    private Mine() {}

    static void install(Server s) {
        // {nickname, spaceDesc, sex, birthday, area, areaCode}: the fields sent (not null) replace the stored ones;
        // the name is the user's and its space's name, the description the space's. The profile dialog's save sends
        // an empty name with the description (ClickDispatcher kind 10): the name stays.
        s.routes.put("user/update-info", c -> {
            JSONObject me = s.me(c), space = s.get("space", me.getString("spaceId"));
            JSONObject in = c.in();
            if (in.get("nickname") != null && !(Server.str(in, "nickname").isEmpty() && in.get("spaceDesc") != null)) {
                if (Server.str(in, "nickname").isEmpty()) throw new Server.Refusal(Server.BAD, "Enter a name");
                me.put("nickName", Server.str(in, "nickname"));
                space.put("spaceName", Server.str(in, "nickname"));
            }
            if (in.get("spaceDesc") != null) space.put("spaceDes", in.getString("spaceDesc"));
            if (in.get("sex") != null) me.put("sex", in.getIntValue("sex"));
            if (!Server.str(in, "birthday").isEmpty()) me.put("birthday", Server.str(in, "birthday"));
            if (!Server.str(in, "area").isEmpty()) {
                me.put("area", Server.str(in, "area"));
                me.put("areaCode", Server.str(in, "areaCode"));
            }
            return SAVED;
        });
        // {headSculpture}: the uploaded avatar's storage key becomes the user's; the answer (CardBean) is the
        // user's avatar as it now stands.
        s.routes.put("user/update-head-sculpture", c -> {
            JSONObject me = s.me(c);
            if (!Server.str(c.in(), "headSculpture").isEmpty()) me.put("headSculpture", Server.str(c.in(), "headSculpture"));
            return new JSONObject().fluentPut("headSculpture", me.getString("headSculpture"));
        });
        // {id, url}: the picture url becomes the user's avatar.
        s.routes.put("user/customHeadPortrait", c -> {
            JSONObject me = s.me(c);
            if (Server.str(c.in(), "url").isEmpty()) throw new Server.Refusal(Server.BAD, "No picture");
            me.put("headSculpture", Server.str(c.in(), "url"));
            return SAVED;
        });
    }

    /** Publishes a release of appType, as the version check reads it; returns its id. */
    public static String release(Server s, String appType, String versionNumber, boolean force, String notes, String link) {
        synchronized (s) {
            return s.add("version", new JSONObject().fluentPut("appType", appType).fluentPut("versionNumber", versionNumber)
                    .fluentPut("versionName", versionNumber).fluentPut("versionForce", force)
                    .fluentPut("releaseNotes", notes).fluentPut("releaseDownLink", link)).getString("id");
        }
    }

    /** Withdraws a published release. */
    public static void withdraw(Server s, String id) {
        synchronized (s) {
            s.kind("version").remove(id);
        }
    }
}
