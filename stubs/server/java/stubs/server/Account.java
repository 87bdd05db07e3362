// Stand-in for the app's own server, which cannot be had: SMS codes, register, password, login, update.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

import static stubs.server.State.str;

final class Account {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final State st;

    Account(State st) {
        this.st = st;
    }

    /**
     * Puts each handler into the shared route table under its route name; a name put twice keeps
     * the later handler.
     */
    void addTo(Map<String, StandInServer.Route> m) {
        m.put("getCode", this::getCode);
        m.put("register", this::register);
        m.put("modifyPass", this::modifyPass);
        m.put("login", this::login);
        m.put("update", this::update);
    }

    private static String mobile(StandInServer.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        // matches() tests the whole string: exactly 11 digits starting with 1, e.g. 13812345678,
        // so spaces or a +86 prefix fail.
        if (!mobile.matches("1\\d{10}")) throw new StandInServer.Fail("手机号格式错误");
        return mobile;
    }

    /** {mobile, type}: type "1" register (phone must be new), "2" login and "3" password (phone must exist). */
    private JsonElement getCode(StandInServer.Req r) {
        String mobile = mobile(r);
        String type = r.s("type");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw new StandInServer.Fail("验证码类型错误");
        // Type 1 needs an unknown phone and types 2 and 3 a known one, so at sending time a code
        // goes only to a phone that can use it.
        boolean known = st.userByPhone(mobile) != null;
        if (type.equals("1") && known) throw new StandInServer.Fail("该手机号已注册");
        if (!type.equals("1") && !known) throw new StandInServer.Fail("该手机号未注册");
        // nextInt(1000000) gives 0 to 999999 and %06d pads it, e.g. 4217 becomes 004217; login's
        // error choice relies on this six-digit shape.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        // Stored under "phone|type", e.g. 13812345678|2, replacing any earlier code for that phone
        // and purpose.
        st.codes.put(mobile + "|" + type, code);
        // Printed to the server console in place of sending an SMS.
        System.out.println("[SMS stand-in] to " + mobile + " type " + type + ": " + code);
        r.okMessage = "短信发送成功";
        return null;
    }

    private void checkCode(String mobile, String type, String smsCode) {
        // The empty check comes first, so a missing code gets its own prompt rather than a
        // mismatch.
        if (smsCode.isEmpty()) throw new StandInServer.Fail("请输入验证码");
        if (!smsCode.equals(st.lastCode(mobile, type))) throw new StandInServer.Fail("验证码错误");
    }

    private static String password(StandInServer.Req r) {
        return r.need("password", "请输入密码");
    }

    /** {mobile, password, smsCode}: code type "1"; a phone registers once; new users are 普通用户. */
    private JsonElement register(StandInServer.Req r) {
        String mobile = mobile(r);
        String password = password(r);
        // The duplicate check runs before the code check, so a registered phone reports that
        // instead of a code error.
        if (st.userByPhone(mobile) != null) throw new StandInServer.Fail("该手机号已注册");
        checkCode(mobile, "1", r.s("smsCode"));
        JsonObject u = new JsonObject();
        u.addProperty("userId", st.newId("u"));
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        // substring(7) of the 11-digit phone is its last four digits, e.g. 13812345678 gives
        // 用户5678.
        u.addProperty("userName", "用户" + mobile.substring(7));
        u.addProperty("roleName", State.ROLE_USER);
        u.addProperty("sex", "");
        u.addProperty("address", "");
        u.addProperty("headPictureurl", "");
        st.users.put(str(u, "userId"), u);
        r.okMessage = "注册成功";
        return null;
    }

    /** {mobile, password, smsCode}: code type "3". */
    private JsonElement modifyPass(StandInServer.Req r) {
        String mobile = mobile(r);
        String password = password(r);
        JsonObject u = st.userByPhone(mobile);
        if (u == null) throw new StandInServer.Fail("该手机号未注册");
        checkCode(mobile, "3", r.s("smsCode"));
        u.addProperty("password", password);
        r.okMessage = "密码修改成功";
        return null;
    }

    /** The header token carries "phone|secret"; secret = the password or the last login code (type "2"). */
    private JsonElement login(StandInServer.Req r) {
        // A missing token counts as empty, has no bar and fails with the combined prompt.
        String credential = r.token == null ? "" : r.token;
        // Split at the first bar: the phone is trimmed, but the secret keeps everything after it,
        // e.g. "13812345678|ab|c" gives secret "ab|c".
        int bar = credential.indexOf('|');
        if (bar < 0) throw new StandInServer.Fail("请输入手机号和密码或验证码");
        String mobile = credential.substring(0, bar).trim();
        String secret = credential.substring(bar + 1);
        if (mobile.isEmpty()) throw new StandInServer.Fail("请输入手机号");
        if (secret.isEmpty()) throw new StandInServer.Fail("请输入密码或验证码");
        JsonObject u = st.userByPhone(mobile);
        if (u == null) throw new StandInServer.Fail("该手机号未注册");
        String code = st.lastCode(mobile, "2");
        // Either the stored password or the last type-2 code is accepted. The error names the code
        // only when a code exists and the secret is six digits; otherwise it reports a wrong
        // password.
        if (!secret.equals(str(u, "password")) && !secret.equals(code)) {
            throw new StandInServer.Fail(code != null && secret.matches("\\d{6}") ? "验证码错误" : "密码错误");
        }
        // A UUID without hyphens is 32 hex characters; mapping it to userId lets later requests
        // carrying it resolve to this user.
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, str(u, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("phone", mobile);
        o.addProperty("userName", str(u, "userName"));
        o.addProperty("roleName", str(u, "roleName"));
        r.okMessage = "登录成功";
        return o;
    }

    /** {systemType}: the offered version and its APK's URL. */
    private JsonElement update(StandInServer.Req r) {
        String system = r.s("systemType");
        // An empty systemType passes, as does ANDROID in any case; anything else fails.
        if (!system.isEmpty() && !system.equalsIgnoreCase("ANDROID")) throw new StandInServer.Fail("不支持的系统类型");
        JsonObject o = new JsonObject();
        o.addProperty("versionCode", st.versionCode);
        o.addProperty("versionName", st.versionName);
        o.addProperty("apkUrl", st.fileUrl(st.apkFile));
        return o;
    }
}
