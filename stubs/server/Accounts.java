// Part of the app's server stand-in (stubs/server/Server.java): the account endpoints the sign-in and account
// screens call beyond the ones Server serves itself: sign-up's open check, binding an email or a mobile number,
// account cancelling, and WeChat sign-in and binding. WeChat's own server can't be had: what it grants for an auth code (a stored "wxAuth" item, {code,
// unionId, wxNickname}) stands for the answer it would give when asked about that code.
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
        // {codeInfo: {account, code, countryCode, func, way}}: the signed-in user's own email or mobile and the code
        // sent to it; the account is cancelled and its sessions end.
        s.routes.put("user/createCancel", c -> {
            JSONObject me = s.me(c);
            JSONObject info = c.in().getJSONObject("codeInfo");
            String account = Server.key(Server.str(info == null ? new JSONObject() : info, "account"));
            if (account.isEmpty() || !(account.equals(Server.key(me.getString("email")))
                    || account.equals(Server.key(me.getString("mobile")))))
                throw new Server.Refusal(Server.BAD, "This is not your account's email or mobile number");
            s.checkCode(account, Server.str(info, "code"));
            s.codes.remove(account);
            me.fluentPut("cancelled", true).put("cancelTime", Server.now());
            s.tokens.values().removeIf(me.getString("id")::equals);
            return "The account has been cancelled";
        });
        // {account, code, loginType (1 email, 2 mobile), extra (the mobile's country code)}: binds the account, with
        // the code sent to it, to the signed-in user; an empty account unbinds the bound one, with the code sent to
        // that, while the user keeps another way to sign in.
        s.routes.put("user/user-bind-mobile-or-email", c -> {
            JSONObject me = s.me(c);
            String field = Server.number(c.in(), "loginType", 0) == 1 ? "email" : "mobile";
            String account = Server.key(Server.str(c.in(), "account"));
            if (account.isEmpty()) {
                String bound = Server.key(me.getString(field));
                if (bound.isEmpty()) throw new Server.Refusal(Server.BAD, "Nothing is bound");
                s.checkCode(bound, Server.str(c.in(), "code"));
                String other = field.equals("email") ? "mobile" : "email";
                if (Server.str(me, other).isEmpty() && Server.str(me, "unionId").isEmpty())
                    throw new Server.Refusal(Server.BAD, "Bind another account first");
                s.codes.remove(bound);
                me.put(field, null);
                return "Unbound";
            }
            s.checkCode(account, Server.str(c.in(), "code"));
            JSONObject holder = s.account(account);
            if (holder != null && holder != me) throw new Server.Refusal(Server.BAD, "This account is already registered");
            s.codes.remove(account);
            me.put(field, account);
            if (field.equals("mobile")) me.put("countryCode", Server.str(c.in(), "extra", "countryCode"));
            return "Bound";
        });
        // A code sent through sendCodeAndToken (the bind screens' sends) to a signed-in user is kept as that user's
        // binding code for the account it went to.
        Server.Route sendWithToken = s.routes.get("code/sendCodeAndToken");
        s.routes.put("code/sendCodeAndToken", c -> {
            Object answer = sendWithToken.answer(c);
            if (c.user() != null) s.add("bindCode", new JSONObject().fluentPut("userId", c.user().getString("id"))
                    .fluentPut("account", Server.key(Server.str(c.in(), "account", "email", "mobile"))));
            return answer;
        });
        // The email binding of a signed-in account without an email goes through sign-up's call ({email,
        // checkCode, password}, SetPasswordActivity): with that user's binding code, the email and its password
        // become the account's. Any other call signs up as before.
        Server.Route register = s.routes.get("user/email-register-v2");
        s.routes.put("user/email-register-v2", c -> {
            String email = Server.key(Server.str(c.in(), "email"));
            JSONObject me = c.user(), pending = null;
            if (me != null && Server.str(me, "email").isEmpty() && Server.str(c.in(), "mobile").isEmpty())
                for (JSONObject b : s.where("bindCode", "account", email))
                    if (me.getString("id").equals(b.getString("userId"))) pending = b;
            if (pending == null) return register.answer(c);
            s.checkCode(email, Server.str(c.in(), "checkCode", "code"));
            if (s.account(email) != null) throw new Server.Refusal(Server.BAD, "This email is already registered");
            String password = Server.str(c.in(), "password");
            if (password.isEmpty()) throw new Server.Refusal(Server.BAD, "Enter a password");
            s.codes.remove(email);
            s.kind("bindCode").remove(pending.getString("id"));
            me.fluentPut("email", email).put("password", password);
            return "The email has been bound";
        });
        // A cancelled account signs in no more.
        refuseCancelled(s, "user/email-login-v2", "email", "account", "mobile");
        refuseCancelled(s, "user/mobile-quick-login", "mobile", "account");

        // {code}: WeChat's user for the code signs in; one that no account has yet gets its WeChat identity
        // back unbound (bindWeiXin 0), for the app to bind a mobile number to it (user/wechat-login-register).
        s.routes.put("user_v2/wx-login-v2", c -> {
            JSONObject auth = grant(s, c);
            JSONObject user = s.find("user", "unionId", auth.getString("unionId"));
            if (user != null && user.getBooleanValue("cancelled"))
                throw new Server.Refusal(Server.BAD, "This account has been cancelled");
            if (user != null) return s.signIn(user, false);
            auth.put("pending", true);
            return new JSONObject().fluentPut("bindWeiXin", 0).fluentPut("wxId", auth.getString("unionId"))
                    .fluentPut("unionId", auth.getString("unionId")).fluentPut("wxNickname", auth.getString("wxNickname"));
        });
        // {mobile, code, countryCode, wxId, wxNickName}: binds the WeChat identity a sign-in left unbound to the
        // account of the mobile number (made when none has it), and signs it in.
        s.routes.put("user/wechat-login-register", c -> {
            String mobile = Server.key(Server.str(c.in(), "mobile"));
            JSONObject auth = s.find("wxAuth", "unionId", Server.str(c.in(), "wxId"));
            if (auth == null || !auth.getBooleanValue("pending") || s.find("user", "unionId", auth.getString("unionId")) != null)
                throw new Server.Refusal(Server.BAD, "Sign in with WeChat again");
            s.checkCode(mobile, Server.str(c.in(), "code"));
            JSONObject user = s.find("user", "mobile", mobile);
            if (user != null && !Server.str(user, "unionId").isEmpty())
                throw new Server.Refusal(Server.BAD, "This mobile number is bound to another WeChat account");
            boolean created = user == null;
            if (created) user = s.newUser("", mobile, Server.str(c.in(), "countryCode"), null);
            s.codes.remove(mobile);
            auth.remove("pending");
            bind(user, auth);
            return s.signIn(user, created);
        });
        // {code}: binds WeChat's user for the code to the signed-in account.
        s.routes.put("user_v2/wx-bind-user-v2", c -> {
            JSONObject me = s.me(c);
            JSONObject auth = grant(s, c);
            JSONObject holder = s.find("user", "unionId", auth.getString("unionId"));
            if (holder != null && holder != me)
                throw new Server.Refusal(Server.BAD, "This WeChat account is bound to another account");
            bind(me, auth);
            return new JSONObject().fluentPut("bindWeiXin", 1).fluentPut("wxId", me.getString("unionId"))
                    .fluentPut("unionId", me.getString("unionId")).fluentPut("wxNickname", me.getString("wxNickname"));
        });
        // {}: unbinds WeChat from the signed-in account; 200053 when none is bound. The account's WeChat state
        // comes back as an object: the app parses this answer as JSON (JSON.parseObject(result, String.class)).
        s.routes.put("user_v2/release-bind-wx-v2", c -> {
            JSONObject me = s.me(c);
            if (Server.str(me, "unionId").isEmpty()) throw new Server.Refusal(NOT_BOUND, "WeChat is not bound");
            me.remove("unionId");
            me.remove("wxNickname");
            return new JSONObject().fluentPut("bindWeiXin", 0).fluentPut("wxId", "").fluentPut("unionId", "")
                    .fluentPut("wxNickname", "");
        });
    }

    /** AccountManagementActivity.showErrorCode: WeChat is not bound to the account. */
    static final int NOT_BOUND = 200053;

    /** The unused "wxAuth" grant for the call's {code}, used up by this call. */
    static JSONObject grant(Server s, Server.Call c) {
        JSONObject auth = s.find("wxAuth", "code", Server.str(c.in(), "code"));
        if (auth == null || auth.getBooleanValue("used"))
            throw new Server.Refusal(Server.BAD, "The WeChat authorization is wrong or has expired");
        auth.put("used", true);
        return auth;
    }

    static void bind(JSONObject user, JSONObject auth) {
        user.fluentPut("unionId", auth.getString("unionId")).put("wxNickname", auth.getString("wxNickname"));
    }

    /** Puts a check before route: the account its body names (under keys) must not be cancelled. */
    static void refuseCancelled(Server s, String route, String... keys) {
        Server.Route then = s.routes.get(route);
        s.routes.put(route, c -> {
            String account = Server.key(Server.str(c.in(), keys));
            JSONObject user = s.account(account);
            if (user != null && user.getBooleanValue("cancelled"))
                throw new Server.Refusal(Server.BAD, "This account has been cancelled");
            return then.answer(c);
        });
    }
}
