// Stand-in for the app's own servers (app server, community server, object store, terms pages); not part of the app.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's own servers, plain and in memory on loopback HTTP: the app server
 * (update check, splash ads and their click counter, OSS upload credentials), the
 * community server (products, firmware versions, feedback), the object store the uploads go to,
 * and the terms pages (md5.json and the html pages it lists). Everything it is sent is kept and
 * answered from; the catalog, the latest version, the ads and the pages are its own data, which a
 * test changes through the public methods. {@link #start} publishes the settings the app reads:
 * {@value #API_PROPERTY}, {@value #CONTRACTS_PROPERTY} and the OSS cipher settings.
 */
public class AppServer {
    public static final String API_PROPERTY = "remote.host.api";
    public static final String CONTRACTS_PROPERTY = "remote.host.contracts";
    public static final String OSS_KEY_PROPERTY = "remote.oss.key";
    public static final String OSS_IV_PROPERTY = "remote.oss.iv";
    public static final String OSS_PASS_PROPERTY = "remote.oss.pass";
    public static final String BUCKET = "remote";
    public static final String[] TERMS_LANGS = {"zh_cn", "zh_tw", "en"};
    public static final String[] TERMS_DOCS = {"user_agreement", "privacy_policy"};

    private final HttpServer server;
    private final String baseUrl;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String ossKey = randomText(16);
    private final String ossIv = randomText(16);
    private final String ossPass = randomText(8);

    private String latestVersion = "1.0.12";
    private boolean forceUpdate;
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final Map<String, List<String>> productVersions = new HashMap<>();
    private final List<Map<String, Object>> splashAds = new ArrayList<>();
    private final Map<Integer, Integer> clicks = new HashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Set<String> stsTokens = new HashSet<>();
    private final Map<String, String> pages = new LinkedHashMap<>();
    private int nextFeedbackId = 1;

    private AppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        addProduct("Remote gimbal", "gimbal", "1.0.0", "1.1.0");
        addProduct("Remote camera", "camera", "2.0.3");
        // The pages start as the ones the app ships with, so a fresh install sees no change.
        for (String doc : TERMS_DOCS) {
            for (String lang : TERMS_LANGS) {
                setTermsPage(doc, lang, new String(Files.readAllBytes(Paths.get("src/main/assets", "remote_" + lang + "_" + doc + ".html")), StandardCharsets.UTF_8));
            }
        }
    }

    public static AppServer start() throws IOException {
        AppServer appServer = new AppServer();
        appServer.server.start();
        System.setProperty(API_PROPERTY, appServer.baseUrl);
        System.setProperty(CONTRACTS_PROPERTY, appServer.baseUrl);
        System.setProperty(OSS_KEY_PROPERTY, appServer.ossKey);
        System.setProperty(OSS_IV_PROPERTY, appServer.ossIv);
        System.setProperty(OSS_PASS_PROPERTY, appServer.ossPass);
        return appServer;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The version the update check reports as the newest; a forced one must be installed. */
    public synchronized void publishVersion(String version, boolean force) {
        latestVersion = version;
        forceUpdate = force;
    }

    public synchronized void addProduct(String title, String code, String... versions) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", products.size() + 1);
        product.put("title", title);
        product.put("code", code);
        products.add(product);
        productVersions.put(code, new ArrayList<>(List.of(versions)));
    }

    /** A splash ad (type 1 once, 2 daily, 3 always) valid from yesterday to tomorrow, with its image. */
    public synchronized int addSplashAd(int type, int period, String lang, byte[] image, String suffix) {
        int id = splashAds.size() + 1;
        objects.put("ads/" + id + "." + suffix, image);
        long day = 24L * 3600 * 1000;
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("type", type);
        ad.put("period", period);
        ad.put("lang", lang);
        ad.put("image", baseUrl + "ads/" + id + "." + suffix);
        ad.put("startAt", time(System.currentTimeMillis() - day));
        ad.put("endAt", time(System.currentTimeMillis() + day));
        splashAds.add(ad);
        return id;
    }

    public synchronized int clicksOf(int adId) {
        return clicks.getOrDefault(adId, 0);
    }

    /** Replaces a terms page, which changes its md5 in md5.json. */
    public synchronized void setTermsPage(String doc, String lang, String html) {
        pages.put("com/remote/" + lang + "/" + doc + ".html", html);
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** A user's feedback as the app sends it, with a title and content; returns its id. */
    public synchronized int addFeedback(int userId, String type, String title) {
        Map<String, String> form = new HashMap<>();
        form.put("userId", String.valueOf(userId));
        form.put("type", type);
        form.put("title", title);
        form.put("content", title);
        addFeedback(form);
        return nextFeedbackId - 1;
    }

    /** The service team's side: moves a feedback to a deal status (1 to confirm, 2 waiting, 3 in progress, 4 closed). */
    public synchronized void setDealStatus(int feedbackId, int dealStatus) {
        Map<String, Object> feedback = findFeedback(feedbackId);
        if (feedback != null) {
            feedback.put("dealStatus", dealStatus);
        }
    }

    /** An uploaded object, by the path after the bucket (scene/filename), or null. */
    public synchronized byte[] object(String name) {
        return objects.get(BUCKET + "/" + name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
                params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            synchronized (this) {
                if (path.startsWith("oss/" + BUCKET + "/")) {
                    handleObject(exchange, path.substring("oss/".length()), body);
                } else if (objects.containsKey(path)) {
                    reply(exchange, 200, objects.get(path));
                } else if (pages.containsKey(path)) {
                    reply(exchange, 200, pages.get(path).getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("download/")) {
                    reply(exchange, 200, ("apk " + latestVersion).getBytes(StandardCharsets.UTF_8));
                } else {
                    Object answer = answer(path, params);
                    if (answer == null) {
                        reply(exchange, 404, new byte[0]);
                    } else {
                        reply(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleObject(HttpExchange exchange, String name, byte[] body) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod())) {
            if (!stsTokens.contains(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
                reply(exchange, 403, new byte[0]);
                return;
            }
            objects.put(name, body);
            reply(exchange, 200, new byte[0]);
        } else if (objects.containsKey(name)) {
            reply(exchange, 200, objects.get(name));
        } else {
            reply(exchange, 404, new byte[0]);
        }
    }

    private Object answer(String path, Map<String, String> p) throws Exception {
        switch (path) {
            case "remote/md5.json":
                return md5Json();
            case "app/checkForceUpdate":
                return versionResult(forceUpdate ? latestVersion : p.get("version"), forceUpdate);
            case "app/queryLatestVersionInfo":
                return versionResult(latestVersion, false);
            case "app/splash_ad": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> ad : splashAds) {
                    if (ad.get("lang").equals(p.get("lang"))) {
                        list.add(ad);
                    }
                }
                return entity("splash_ad", list);
            }
            case "incr_sitelayout_click":
                clicks.merge(Integer.parseInt(p.get("id")), 1, Integer::sum);
                return entity(null, null);
            case "oss/sts":
                return sts(p);
            case "product_list":
                return entity("list", products);
            case "product_version_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String version : productVersions.getOrDefault(p.get("channel"), new ArrayList<>())) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", list.size() + 1);
                    entry.put("version", version);
                    entry.put("channel", p.get("channel"));
                    list.add(entry);
                }
                return entity("list", list);
            }
            case "site/feedback/my/list": {
                int page = Integer.parseInt(p.getOrDefault("page", "1"));
                int size = Integer.parseInt(p.getOrDefault("pageSize", "0"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = feedbacks.size() - 1; i >= 0; i--) {
                    if (isOwn(feedbacks.get(i), p)) {
                        list.add(feedbacks.get(i));
                    }
                }
                int count = list.size();
                if (size > 0) {
                    list = list.subList(Math.min((page - 1) * size, list.size()), Math.min(page * size, list.size()));
                }
                JsonObject answer = entity("list", list);
                answer.addProperty("count", count);
                return answer;
            }
            case "site/add_feedback":
                return addFeedback(p);
            case "site/feedback/update":
                return updateFeedback(p);
            case "site/feedback/info": {
                Map<String, Object> feedback = ownFeedback(p.get("id"), p);
                return feedback == null ? error(10404, "no such feedback") : feedback;
            }
            case "site/feedback/extra": {
                Map<String, Object> feedback = ownFeedback(p.get("feedbackId"), p);
                if (feedback == null) {
                    return error(10404, "no such feedback");
                }
                Map<String, Object> extra = new LinkedHashMap<>();
                extra.put("content", p.get("content"));
                extra.put("files", p.getOrDefault("files", ""));
                extra.put("createdAt", now());
                ((List<Object>) feedback.get("extras")).add(extra);
                return entity(null, null);
            }
            case "site/feedback/revoke": {
                Map<String, Object> feedback = ownFeedback(p.get("id"), p);
                if (feedback == null) {
                    return error(10502, "no such feedback");
                }
                feedbacks.remove(feedback);
                return entity(null, null);
            }
            case "site/feedback/active": {
                Map<String, Object> feedback = ownFeedback(p.get("feedbackId"), p);
                if (feedback == null || !Integer.valueOf(4).equals(feedback.get("dealStatus"))) {
                    return error(10503, "only a closed feedback can be reopened");
                }
                feedback.put("dealStatus", 2);
                return entity(null, null);
            }
            default:
                return null;
        }
    }

    private JsonObject versionResult(String version, boolean force) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("version", version);
        result.put("fileURL", baseUrl + "download/remote-" + version + ".apk");
        result.put("forceUpdate", force);
        result.put("platform", "Android");
        Map<String, List<String>> notes = new LinkedHashMap<>();
        for (String lang : TERMS_LANGS) {
            notes.put(lang, List.of("Version " + version));
        }
        result.put("releaseNotes", notes);
        return entity("result", result);
    }

    private Object addFeedback(Map<String, String> p) {
        if (p.getOrDefault("content", "").trim().isEmpty()) {
            return error(10504, "content is empty");
        }
        String today = now().substring(0, 10);
        long sentToday = feedbacks.stream().filter(f -> String.valueOf(f.get("userId")).equals(p.get("userId"))
                && String.valueOf(f.get("createAt")).startsWith(today)).count();
        if (sentToday >= 5) {
            return error(10501, "at most 5 feedbacks a day");
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("id", nextFeedbackId++);
        feedback.put("userId", p.get("userId"));
        for (String key : new String[]{"contact", "title", "content", "appVersion", "deviceModel", "type", "images",
                "mobileModel", "mobileOSVersion", "user_lang", "firmwareVersion", "advice_target"}) {
            feedback.put(key, p.getOrDefault(key, ""));
        }
        feedback.put("frequency", parseInt(p.get("frequency")));
        feedback.put("platform", "Android");
        feedback.put("dealStatus", 1);
        feedback.put("canActive", true);
        feedback.put("createAt", now());
        feedback.put("extras", new ArrayList<>());
        feedbacks.add(feedback);
        return entity(null, null);
    }

    private Object updateFeedback(Map<String, String> p) {
        Map<String, Object> feedback = ownFeedback(p.get("id"), p);
        if (feedback == null || !Integer.valueOf(1).equals(feedback.get("dealStatus"))) {
            return error(10505, "only a feedback to be confirmed can be changed");
        }
        for (String key : new String[]{"contact", "title", "content", "deviceModel", "type", "images", "firmwareVersion", "advice_target"}) {
            feedback.put(key, p.getOrDefault(key, ""));
        }
        feedback.put("frequency", parseInt(p.get("frequency")));
        return entity(null, null);
    }

    /** Decrypts the upload request, then hands out credentials for one object of the bucket. */
    private Object sts(Map<String, String> p) throws Exception {
        if (!ossPass.equals(p.get("pass_name"))) {
            return error(10401, "unknown pass name");
        }
        JsonObject secret = gson.fromJson(new String(cipher(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(URLDecoder.decode(p.get("secret"), "utf-8"))), StandardCharsets.UTF_8), JsonObject.class);
        String name = secret.get("scene").getAsString() + "/" + secret.get("filename").getAsString();
        String token = UUID.randomUUID().toString();
        stsTokens.add(token);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("accessKeyId", randomText(12));
        config.put("accessKeySecret", randomText(24));
        config.put("stsToken", token);
        config.put("bucket", BUCKET);
        config.put("endpoint", baseUrl + "oss");
        config.put("region", "local");
        config.put("cdn", baseUrl + "oss/" + BUCKET);
        Map<String, Object> sts = new LinkedHashMap<>();
        sts.put("name", name);
        sts.put("config", config);
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, gson.toJson(sts).getBytes(StandardCharsets.UTF_8));
        JsonObject answer = entity(null, null);
        answer.addProperty("data", URLEncoder.encode(Base64.getEncoder().encodeToString(encrypted), "utf-8"));
        return answer;
    }

    private byte[] cipher(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(mode, new SecretKeySpec(ossKey.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(ossIv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(input);
    }

    /** md5.json: for each document and language, the page's md5 and its address. */
    private Map<String, Object> md5Json() throws Exception {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String doc : TERMS_DOCS) {
            Map<String, Object> byLang = new LinkedHashMap<>();
            for (String lang : TERMS_LANGS) {
                String page = "com/remote/" + lang + "/" + doc + ".html";
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("md5", md5(pages.get(page)));
                item.put("viewUrl", baseUrl + page);
                byLang.put(lang, item);
            }
            answer.put("privacy_policy".equals(doc) ? "privacyPolicy" : "userAgreement", byLang);
        }
        return answer;
    }

    private Map<String, Object> findFeedback(int id) {
        for (Map<String, Object> feedback : feedbacks) {
            if (Integer.valueOf(id).equals(feedback.get("id"))) {
                return feedback;
            }
        }
        return null;
    }

    /** The feedback of that id if it is the calling user's own, else null. */
    private Map<String, Object> ownFeedback(String id, Map<String, String> p) {
        Map<String, Object> feedback = findFeedback(Integer.parseInt(id));
        return feedback != null && isOwn(feedback, p) ? feedback : null;
    }

    /**
     * Whether a feedback is the calling user's own: the user is the one its token names (the
     * account stand-in's tokens begin with the user's id and a dot), the feedback keeps the userId
     * it was sent with.
     */
    private static boolean isOwn(Map<String, Object> feedback, Map<String, String> p) {
        String token = p.getOrDefault("token", "");
        return token.indexOf('.') > 0 && token.substring(0, token.indexOf('.')).equals(feedback.get("userId"));
    }

    private JsonObject entity(String key, Object value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", 0);
        answer.addProperty("errmsg", "");
        if (key != null) {
            answer.add(key, gson.toJsonTree(value));
        }
        return answer;
    }

    private JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", message);
        return answer;
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    /** Server time: UTC, ISO 8601 with milliseconds. */
    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private String randomText(int length) {
        String letters = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(letters.charAt(random.nextInt(letters.length())));
        }
        return text.toString();
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
