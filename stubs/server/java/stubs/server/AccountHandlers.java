// Stand-in for the backend's account endpoints (the real server can't be had): register, forgotten-password reset, change password and log out, on the accounts and SMS codes the stand-in keeps.
package stubs.server;

import com.google.gson.JsonObject;

/**
 * api_004 register {mobile, code, password, accountType[, cPassword | inviteCode]}; api_003 reset
 * {accountType, mobile, nPassword, cnPassword, code, type}; api_018 change {accountType, oPassword, nPassword,
 * cnPassword, customerId}; api_012 log out {accountType}. A code is the last one api_002 sent to that mobile
 * and is used up by the request it passes; change and log out find the account by the HEAD's TOKEN, and log
 * out ends that session.
 */
public class AccountHandlers {

    static void register(BackendServer s) {
        s.handlers.put("api_004", request -> {
            String mobile = request.param("mobile");
            if (s.accounts.containsKey(mobile)) {
                throw new BackendServer.Fail("002", "该手机号已注册");
            }
            useCode(s, mobile, request.param("code"));
            s.addAccount(mobile, request.param("password"));
            return new JsonObject();
        });
        s.handlers.put("api_003", request -> {
            BackendServer.Account account = s.accounts.get(request.param("mobile"));
            if (account == null) {
                throw new BackendServer.Fail("002", "该手机号未注册");
            }
            useCode(s, account.mobile, request.param("code"));
            account.password = request.param("nPassword");
            return new JsonObject();
        });
        s.handlers.put("api_018", request -> {
            BackendServer.Account account = loggedOn(s, request);
            if (!account.password.equals(request.param("oPassword"))) {
                throw new BackendServer.Fail("002", "原密码错误");
            }
            account.password = request.param("nPassword");
            return new JsonObject();
        });
        s.handlers.put("api_012", request -> {
            loggedOn(s, request).token = null;
            return new JsonObject();
        });
    }

    static void useCode(BackendServer s, String mobile, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) {
            throw new BackendServer.Fail("002", "验证码错误");
        }
        s.smsCodes.remove(mobile);
    }

    /** The account whose session the HEAD's TOKEN is; "001" (log on again) when there is none. */
    static BackendServer.Account loggedOn(BackendServer s, BackendServer.Request request) {
        String token = request.head.has("TOKEN") ? request.head.get("TOKEN").getAsString() : "";
        for (BackendServer.Account account : s.accounts.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        throw new BackendServer.Fail("001", "登录已失效，请重新登录");
    }
}
