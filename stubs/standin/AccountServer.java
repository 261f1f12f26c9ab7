// Stand-in for the account (sign-in) server; not part of the app.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the account (sign-in) server, plain and in memory on loopback HTTP. It answers the
 * calls of account.api.AccountApi: users, verification codes, tokens, phone/e-mail and
 * third-party bindings, and the account cancellation page that calls
 * window.appAndroid.nativePage. Codes it "sends" are kept for {@link #codeFor}, the user's inbox.
 * {@link #start} publishes its base URL in the system property {@value #URL_PROPERTY}.
 */
public class AccountServer {
    public static final String URL_PROPERTY = "remote.host.account";

    static class User {
        int id;
        String mobile = "", mail = "", password, nickname, avatar = "", country = "", introduction = "";
        int sex;
        String imei;
        String deletionTicket;
        final List<Map<String, Object>> binds = new ArrayList<>();
    }

    private final HttpServer server;
    private final String baseUrl;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> vtokens = new HashMap<>();
    private final Set<String> challenges = new HashSet<>();
    private int nextId = 1000;

    private AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static AccountServer start() throws IOException {
        AccountServer accountServer = new AccountServer();
        accountServer.server.start();
        System.setProperty(URL_PROPERTY, accountServer.baseUrl);
        return accountServer;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * The last verification code sent to a phone ("+" dialling code and number) or an address.
     */
    public synchronized String codeFor(String to) {
        return codes.get(to);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        String reply;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if (path.equals("user/deletion/page")) {
                reply = deletionPage(params.get("token"));
                type = "text/html; charset=utf-8";
            } else {
                reply = gson.toJson(answer(path, params, body));
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> p, String body) {
        switch (path) {
            case "gt/register": {
                String challenge = UUID.randomUUID().toString().replace("-", "");
                challenges.add(challenge);
                Map<String, Object> gt = new LinkedHashMap<>();
                gt.put("success", 1);
                gt.put("gt", "standin");
                gt.put("challenge", challenge);
                gt.put("new_captcha", true);
                return gt;
            }
            case "login": {
                User user = byName(p.get("username"));
                if (user == null) {
                    return error(211, "Account not registered");
                }
                if (!p.get("password").equals(user.password)) {
                    return error(204, "Wrong account or password");
                }
                return signIn(user);
            }
            case "quick/login": {
                if (!codeMatches(p.get("phone"), p.get("vcode"))) {
                    return error(201, "Wrong verification code");
                }
                User user = byName(p.get("phone"));
                return user == null ? error(211, "Account not registered") : signIn(user);
            }
            case "login_by_imei": {
                if (p.get("imei") == null) {
                    return error(400, "No device id");
                }
                User user = null;
                for (User each : users.values()) {
                    if (p.get("imei").equals(each.imei)) {
                        user = each;
                    }
                }
                if (user == null) {
                    user = newUser("Visitor");
                    user.imei = p.get("imei");
                }
                return signIn(user);
            }
            case "sforeignlogin": {
                JsonObject auth = gson.fromJson(p.get("authData"), JsonObject.class);
                String openid = auth.get("openid").getAsString();
                User user = boundTo(p.get("platform"), openid);
                if (user == null) {
                    user = newUser(auth.get("nickname").getAsString());
                    bindThird(user, p.get("platform"), openid, user.nickname);
                }
                return signIn(user);
            }
            case "sendvcode":
            case "requestPasswordReset": {
                if (!challenges.remove(p.get("geetest_challenge"))) {
                    return error(301, "Captcha not passed");
                }
                boolean exists = byName(p.get("to")) != null;
                if ("Y".equals(p.get("checkExist")) && exists) {
                    return error(202, "Already registered");
                }
                if (("1".equals(p.get("sendExists")) || path.equals("requestPasswordReset")) && !exists) {
                    return error(211, "Account not registered");
                }
                return send(p.get("to"));
            }
            case "verifyvcode_inner": {
                if (!codeMatches(p.get("to"), p.get("vcode"))) {
                    return error(201, "Wrong verification code");
                }
                boolean exists = byName(p.get("to")) != null;
                if ("Y".equals(p.get("checkExist")) && exists) {
                    return error(202, "Already registered");
                }
                if (!"Y".equals(p.get("checkExist")) && !exists) {
                    return error(211, "Account not registered");
                }
                String vtoken = UUID.randomUUID().toString();
                vtokens.put(vtoken, p.get("to"));
                Map<String, Object> reply = ok();
                reply.put("vtoken", vtoken);
                return reply;
            }
            case "unbind_verifyvcode":
                return codeMatches(p.get("to"), p.get("vcode")) ? ok() : error(201, "Wrong verification code");
            case "register": {
                String name = p.get("username");
                if (!checked(name, p)) {
                    return error(201, "Wrong verification code");
                }
                if (byName(name) != null) {
                    return error(202, "Already registered");
                }
                User user = newUser(name);
                setAddress(user, name);
                user.password = p.get("password");
                return ok();
            }
            case "resetpassword": {
                String name = p.get("username");
                if (!checked(name, p)) {
                    return error(201, "Wrong verification code");
                }
                User user = byName(name);
                if (user == null) {
                    return error(211, "Account not registered");
                }
                user.password = p.get("password");
                return ok();
            }
            case "user/deletion/concel": {
                for (User user : users.values()) {
                    if (p.get("ticket") != null && p.get("ticket").equals(user.deletionTicket)) {
                        user.deletionTicket = null;
                        return ok();
                    }
                }
                return error(225, "No account awaits deletion");
            }
            case "profile": {
                if (signedIn(p.get("token")) == null) {
                    return error(10009, "Please log in");
                }
                User user = users.get(Integer.parseInt(p.get("userId")));
                return user == null ? error(211, "Account not registered") : profile(user, null);
            }
            default:
                break;
        }
        String token = p.get("token");
        JsonObject json = null;
        if (path.equals("bind/oauth")) {
            json = gson.fromJson(body, JsonObject.class);
            token = json.get("token").getAsString();
        }
        User user = signedIn(token);
        if (user == null) {
            return error(10009, "Please log in");
        }
        switch (path) {
            case "logout":
                tokens.remove(token);
                return ok();
            case "initpassword":
                user.password = p.get("password");
                return ok();
            case "unbind_sendvcode": {
                if (!challenges.remove(p.get("geetest_challenge"))) {
                    return error(301, "Captcha not passed");
                }
                String to = "2".equals(p.get("unbindType")) ? user.mobile : user.mail;
                return to.isEmpty() ? error(207, "Nothing bound") : send(to);
            }
            case "bind": {
                String to = p.get("to");
                if (!codeMatches(to, p.get("vcode"))) {
                    return error(201, "Wrong verification code");
                }
                User owner = byName(to);
                if (owner != null && owner != user) {
                    return error(202, "Already bound to another account");
                }
                setAddress(user, to);
                return ok();
            }
            case "unbind_email_or_mobile": {
                boolean phone = "2".equals(p.get("unbindType"));
                String address = phone ? user.mobile : user.mail;
                if (p.containsKey("vcode") && !codeMatches(address, p.get("vcode"))) {
                    return error(201, "Wrong verification code");
                }
                if ((phone ? user.mail : user.mobile).isEmpty() && user.binds.isEmpty()) {
                    return error(207, "The only way to sign in can't be unbound");
                }
                if (phone) {
                    user.mobile = "";
                } else {
                    user.mail = "";
                }
                return ok();
            }
            case "bind/oauth": {
                String platform = json.get("platform").getAsString();
                JsonObject auth = json.getAsJsonObject("authData");
                String openid = auth.get("openid").getAsString();
                User owner = boundTo(platform, openid);
                if (owner != null) {
                    return error(208, "This account is already bound");
                }
                bindThird(user, platform, openid, auth.get("nickname").getAsString());
                return ok();
            }
            case "bind/oauth/list": {
                Map<String, Object> reply = ok();
                reply.put("list", user.binds);
                return reply;
            }
            case "unbind/oauth":
                user.binds.removeIf(bind -> String.valueOf(bind.get("id")).equals(p.get("bindId")));
                return ok();
            case "profile/update":
                if (p.containsKey("avatar")) user.avatar = p.get("avatar");
                if (p.containsKey("nickname")) user.nickname = p.get("nickname");
                if (p.containsKey("country")) user.country = p.get("country");
                if (p.containsKey("introduction")) user.introduction = p.get("introduction");
                if (p.containsKey("sex")) user.sex = Integer.parseInt(p.get("sex"));
                return ok();
            case "user/deletion/req": {
                Map<String, Object> reply = ok();
                reply.put("confirmUrl", baseUrl + "user/deletion/page?token=" + token);
                return reply;
            }
            case "user/deletion/confirm":
                user.deletionTicket = UUID.randomUUID().toString();
                tokens.values().removeIf(id -> id == user.id);
                return ok();
            default:
                return error(404, "Unknown call " + path);
        }
    }

    private String deletionPage(String token) {
        return "<html><body><h3>Cancel your account</h3>"
                + "<button id=\"confirm\" onclick=\"confirmDeletion()\">Confirm</button>"
                + "<script>function confirmDeletion(){var x=new XMLHttpRequest();"
                + "x.open('POST','user/deletion/confirm');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){window.appAndroid.nativePage(JSON.parse(x.responseText).errcode==0?1:3);};"
                + "x.onerror=function(){window.appAndroid.nativePage(3);};"
                + "x.send('token='+encodeURIComponent('" + token + "'));}</script></body></html>";
    }

    private Map<String, Object> signIn(User user) {
        if (user.deletionTicket != null) {
            Map<String, Object> reply = error(222, "The account is waiting to be deleted");
            reply.put("ticket", user.deletionTicket);
            return reply;
        }
        // the user's id first: the app server (AppServer) knows the user of a call by its token
        String token = user.id + "." + UUID.randomUUID();
        tokens.put(token, user.id);
        return profile(user, token);
    }

    private Map<String, Object> profile(User user, String token) {
        Map<String, Object> reply = ok();
        reply.put("id", user.id);
        reply.put("token", token);
        reply.put("nickname", user.nickname);
        reply.put("avatar", user.avatar);
        reply.put("mobile", user.mobile);
        reply.put("mail", user.mail);
        reply.put("country", user.country);
        reply.put("introduction", user.introduction);
        reply.put("sex", user.sex);
        return reply;
    }

    private User newUser(String nickname) {
        User user = new User();
        user.id = nextId++;
        user.nickname = nickname;
        users.put(user.id, user);
        return user;
    }

    private static void setAddress(User user, String address) {
        if (address.contains("@")) {
            user.mail = address;
        } else {
            user.mobile = address;
        }
    }

    private void bindThird(User user, String platform, String openid, String nickname) {
        Map<String, Object> bind = new LinkedHashMap<>();
        bind.put("id", nextId++);
        bind.put("platform", platform);
        bind.put("nickname", nickname);
        bind.put("openid", openid);
        user.binds.add(bind);
    }

    private User boundTo(String platform, String openid) {
        for (User user : users.values()) {
            for (Map<String, Object> bind : user.binds) {
                if (platform.equals(bind.get("platform")) && openid.equals(bind.get("openid"))) {
                    return user;
                }
            }
        }
        return null;
    }

    private User byName(String name) {
        for (User user : users.values()) {
            if (name != null && !name.isEmpty() && (name.equals(user.mobile) || name.equals(user.mail))) {
                return user;
            }
        }
        return null;
    }

    private User signedIn(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private Map<String, Object> send(String to) {
        codes.put(to, String.format("%06d", random.nextInt(1000000)));
        return ok();
    }

    private boolean codeMatches(String to, String code) {
        return code != null && code.equals(codes.get(to));
    }

    /**
     * A register or reset call proves the address with a code token from verifyvcode_inner or
     * with the code itself.
     */
    private boolean checked(String name, Map<String, String> p) {
        if (p.containsKey("vtoken")) {
            return name.equals(vtokens.remove(p.get("vtoken")));
        }
        return codeMatches(name, p.get("vcode"));
    }

    private static Map<String, Object> ok() {
        return error(0, "");
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errcode", code);
        reply.put("errmsg", message);
        return reply;
    }
}
