// Part of the app's server stand-in (stubs/server/Server.java): the account endpoints the sign-in and account
// screens call beyond the ones Server serves itself.
package server;

import com.alibaba.fastjson.JSONObject;

final class Accounts {
    private Accounts() {}

    static void install(Server s) {
        // {sourceType}: sign-up is refused while a stored "forbidRegister" item names that source.
        s.routes.put("user/is-forbidden-register", c -> {
            String source = Server.str(c.in(), "sourceType");
            for (JSONObject f : s.all("forbidRegister"))
                if (source.equals(f.getString("sourceType"))) throw new Server.Refusal(Server.BAD, "Sign-up is closed");
            return "Sign-up is open";
        });
    }
}
