/*
 * Stand-in of the app's API server: the real server can't be had. It answers the `wwyy/...` paths
 * of the app's Retrofit interfaces (CommonApi, FileApi, MeditationApi, HttpUserService, AppLogApi)
 * on 127.0.0.1, keeps its state in memory and computes each answer from that state, in the shape
 * the app parses: {"code":"1","message":..,"data":..}. The app reaches it through its own API-host
 * setting (spf_api = baseUrl()).
 *
 * Like the real server it knows the anonymous auth tokens it issued (cookie kjxl_session, see
 * HttpBase): a request without a known one gets code 988, a call that needs a logged-in user and
 * has none gets 900, and while a newer app version is set, calls get 911 until the session checks
 * the version (always, when the update is forced).
 *
 * Its catalogue (meditations, their periods, background music) is read from catalogue.json
 * on the class path; each period's audio is a WAV tone that its own code writes. No user is a
 * member until a caller sets it (setVipStatus).
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStandIn {

    /** The one WeChat account that the WeChat stand-in logs in with. */
    private static final String WECHAT_UNIONID = "standin-unionid";
    private static final String WECHAT_OPENID = "standin-openid";
    private static final String WECHAT_NICKNAME = "微信用户";

    private interface Handler {
        JsonObject answer(Request request, Session session);
    }

    private static final class Session {
        String userKey;
        boolean versionChecked;
    }

    private static final class User {
        final String userKey;
        final long createTime = System.currentTimeMillis();
        String mobile;
        String unionid;
        String wechatName;
        String nickname;
        String avatar;
        int vipStatus = -1;
        boolean haveScheduling;
        /** True until the login that created the user has been answered. */
        boolean fresh = true;

        User(String userKey) {
            this.userKey = userKey;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("id", userKey);
            o.addProperty("userKey", userKey);
            o.addProperty("nickname", nickname);
            o.addProperty("avatar", avatar);
            o.addProperty("mobile", mobile);
            o.addProperty("unionid", unionid);
            if (unionid != null) o.addProperty("openUserId", WECHAT_OPENID);
            o.addProperty("wechatName", wechatName);
            o.addProperty("deviceType", "Android");
            o.addProperty("createTime", String.valueOf(createTime));
            o.addProperty("registry", fresh);
            o.entrySet().removeIf(field -> field.getValue().isJsonNull());
            return o;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Handler> routes = new HashMap<>();
    private boolean verbose;

    private final Map<String, Session> sessions = new HashMap<>();
    private int tokenFailures;
    private final Map<String, User> users = new LinkedHashMap<>();
    private int userCount;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> usedWechatCodes = new HashSet<>();
    private final Random random = new Random();

    private int latestVersionCode;
    private String latestVersionName;
    private String latestLoadUrl;
    private boolean latestForce;

    private final JsonArray bootAds = new JsonArray();
    private int bootAdVersion;
    private final Map<String, JsonObject> ticketRoutes = new HashMap<>();
    private final Map<String, JsonObject> meditations = new HashMap<>();
    private final Map<String, JsonElement> configs = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<Map<String, String>>> calls = new HashMap<>();

    private ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);

        // user and session
        for (String app : new String[]{"meditation", "article", "talking", "qa", "activity", "fun"}) {
            routes.put("wwyy/" + app + "/user/info", this::userInfo);
        }
        routes.put("wwyy/meditation/vip/userDetail", this::vipDetail);
        routes.put("wwyy/meditation/user/logout", this::logout);
        routes.put("wwyy/article/user/logout", this::logout);
        routes.put("wwyy/meditation/sendCode", this::sendCode);
        routes.put("wwyy/meditation/user/bindCode", this::sendCode);
        routes.put("wwyy/meditation/user/sendLoginCode", this::sendCode);
        routes.put("wwyy/article/user/sendLoginCode", this::sendCode);
        routes.put("wwyy/meditation/mobileLogin", this::mobileLogin);
        routes.put("wwyy/meditation/weChatLoginApp", this::wechatLogin);
        routes.put("wwyy/article/weChatLoginApp", this::wechatLogin);
        routes.put("wwyy/meditation/appBindWeChat", this::bindWechat);
        routes.put("wwyy/article/appBindWeChat", this::bindWechat);
        routes.put("wwyy/meditation/user/appUnBindWeChat", this::unbindWechat);
        routes.put("wwyy/article/user/getLatestWechatUser", this::latestWechatUser);
        routes.put("wwyy/meditation/user/updateNickname", this::updateNickname);
        routes.put("wwyy/meditation/user/updateAvatar", this::updateAvatar);
        routes.put("wwyy/meditation/user/verifyLoginCode", this::verifyLoginCode);
        routes.put("wwyy/meditation/user/bindMobile", this::bindMobile);
        routes.put("wwyy/meditation/user/changeBindMobile", this::bindMobile);
        routes.put("wwyy/article/user/close", this::closeUser);
        routes.put("wwyy/article/user/group/match", (r, s) -> ok(new JsonPrimitive(false)));
        // app start and main screen
        routes.put("wwyy/fun/platform/configuration", this::configuration);
        routes.put("wwyy/article/app/bootAd", this::bootAd);
        routes.put("wwyy/meditation/promotion/getRouteInfo", this::routeInfo);
        routes.put("wwyy/meditation/detail", this::meditationDetail);
        routes.put("wwyy/article/app/checkAppUpdate", this::appVersion);
        routes.put("wwyy/zixun/app/wzhxlzxAppVersion", this::appVersion);
        // H5 bridge, files, push and logs: nothing to answer but "done"
        routes.put("wwyy/course/sendSubscribeTemplateMsg", (r, s) -> ok(null));
        routes.put("wwyy/course/uploadFile", this::uploadFile);
        routes.put("wwyy/article/push/bind", (r, s) -> ok(null));
        for (String app : new String[]{"zixun", "fun", "meditation", "talking"}) {
            routes.put("wwyy/" + app + "/appLog", (r, s) -> ok(null));
        }
        for (String app : new String[]{"qa", "activity", "fun", "talking", "meditation"}) {
            routes.put("wwyy/" + app + "/statistics/log", (r, s) -> ok(null));
        }
        // play: the catalogue of meditations, periods and background music, each period's
        // audio as a file, play records and finishes per account
        routes.put("wwyy/meditation/periodList", this::periodList);
        routes.put("wwyy/meditation/getPeriodPlayUrl", this::periodPlayUrl);
        routes.put("wwyy/meditation/getAllBgm", this::allBgm);
        routes.put("wwyy/meditation/play/record", this::playRecord);
        routes.put("wwyy/meditation/finishPeriod", this::finishPeriod);
        routes.put("wwyy/meditation/finishMeditation", this::finishMeditation);
        loadCatalogue();

        // settings: the diagnostic log the server asks a device for (i8)
        routes.put("wwyy/fun/getNeedUploadFilePath", this::neededUploadPath);
        // play extras: favourites per account (the detail tells the user's state) and share info
        routes.put("wwyy/meditation/collect", this::collect);
        routes.put("wwyy/meditation/detail", this::detailWithCollect);
        routes.put("wwyy/meditation/vip/shareInfo", this::shareInfo);
    }

    // ---------------------------------------------------------------- Java API

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port. */
    public static ApiStandIn start(int port) throws IOException {
        ApiStandIn standIn = new ApiStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's API-host setting, e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The next {@code times} token requests fail with HTTP 500. */
    public synchronized void failTokenRequests(int times) {
        tokenFailures = times;
    }

    /** Forgets every issued token, so the next call of each client gets code 988. */
    public synchronized void expireTokens() {
        sessions.clear();
    }

    /**
     * Makes versionCode the latest app version: the version endpoints answer "update available"
     * to older clients, whose calls get code 911 until they check the version (forced: always).
     */
    public synchronized void setLatestVersion(int versionCode, String versionName, String loadUrl, boolean force) {
        latestVersionCode = versionCode;
        latestVersionName = versionName;
        latestLoadUrl = loadUrl;
        latestForce = force;
        for (Session session : sessions.values()) session.versionChecked = false;
    }

    /** Makes the boot ad list hold one image ad, shown between the two times (milliseconds). */
    public synchronized void setBootAd(String id, String imageUrl, long startTime, long endTime) {
        JsonObject ad = new JsonObject();
        ad.addProperty("id", id);
        ad.addProperty("title", "Ad " + id);
        ad.addProperty("materialType", "0");
        ad.addProperty("materialUrl", imageUrl);
        ad.addProperty("displayTime", "3");
        ad.addProperty("ordinal", "1");
        ad.addProperty("startTime", startTime);
        ad.addProperty("endTime", endTime);
        ad.addProperty("showTime", false);
        while (bootAds.size() > 0) bootAds.remove(0);
        bootAds.add(ad);
        bootAdVersion++;
    }

    /** The route (an ARouterBean in JSON) that the clipboard ticket opens. */
    public synchronized void setTicketRoute(String ticket, String routeJson) {
        ticketRoutes.put(ticket, JsonParser.parseString(routeJson).getAsJsonObject());
    }

    /** Adds a meditation that meditation/detail answers for. */
    public synchronized void setMeditation(long id, String name, int displayType) {
        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        detail.addProperty("meditationId", id);
        detail.addProperty("detailId", id);
        detail.addProperty("name", name);
        detail.addProperty("displayType", displayType);
        detail.addProperty("meditationType", 1);
        detail.addProperty("isUserCollect", 0);
        meditations.put(String.valueOf(id), detail);
    }

    /** The value (JSON) that fun/platform/configuration answers for the key. */
    public synchronized void setConfig(String key, String json) {
        configs.put(key, JsonParser.parseString(json));
    }

    /**
     * Logs the session of authToken in as the user of the phone number (created if new). A null
     * token gets a newly issued one. Returns the token.
     */
    public synchronized String logIn(String authToken, String mobile) {
        String token = authToken != null ? authToken : newToken();
        User user = userByMobile(mobile);
        user.fresh = false;
        sessions.computeIfAbsent(token, t -> new Session()).userKey = user.userKey;
        return token;
    }

    /** Sets the membership that vip/userDetail answers for the user of the phone number. */
    public synchronized void setVipStatus(String mobile, int status, boolean haveScheduling) {
        User user = userByMobile(mobile);
        user.vipStatus = status;
        user.haveScheduling = haveScheduling;
    }

    /** The SMS code last sent to the phone number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The parameters of each call to the path (e.g. "wwyy/meditation/appLog"), oldest first; a JSON body is under "body". */
    public synchronized List<Map<String, String>> calls(String path) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> call : calls.getOrDefault(path, List.of())) list.add(new LinkedHashMap<>(call));
        return list;
    }

    // ---- startup ad, app update (j4)

    /** Serves the bytes at baseUrl() + "files/" + name (an ad picture, an APK) and returns that URL. */
    public synchronized String putFile(String name, byte[] bytes) {
        files.put("files/" + name, bytes);
        return baseUrl() + "files/" + name;
    }

    /** Starts the stand-in on the port of the first argument (default 0) and prints its base URL. */
    public static void main(String[] args) throws Exception {
        ApiStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        standIn.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println(standIn.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            if (request.path.startsWith("files/")) {
                serveFile(exchange, request.path);
                return;
            }
            int status = 200;
            JsonObject reply;
            synchronized (this) {
                record(request);
                Handler handler = routes.get(request.path);
                Session session = request.token == null ? null : sessions.get(request.token);
                if (request.path.endsWith("user/refreshToken")) {
                    if (tokenFailures > 0) {
                        tokenFailures--;
                        status = 500;
                        reply = fail("-1", "服务暂不可用");
                    } else {
                        JsonObject data = new JsonObject();
                        data.addProperty("authToken", newToken());
                        reply = ok(data);
                    }
                } else if (handler == null) {
                    status = 404;
                    reply = fail("404", "没有这个接口");
                } else if (session == null) {
                    reply = fail("988", "authToken无效");
                } else if (needsUpdate(request, session)) {
                    reply = fail("911", "请更新到新版本");
                    reply.addProperty("data", latestForce ? "2" : "1");
                } else {
                    reply = handler.answer(request, session);
                }
            }
            if (verbose) System.out.println(request.method + " " + request.path + " -> " + status + " " + reply.get("code"));
            send(exchange, status, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(path);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private void record(Request request) {
        Map<String, String> call = new LinkedHashMap<>(request.params);
        if (request.body != null) call.put("body", request.body);
        calls.computeIfAbsent(request.path, p -> new ArrayList<>()).add(call);
    }

    /** Code 911 while the client is older than the latest version and hasn't checked it. */
    private boolean needsUpdate(Request request, Session session) {
        if (request.versionCode < 0 || request.versionCode >= latestVersionCode) return false;
        if (request.path.endsWith("appLog") || request.path.endsWith("statistics/log")) return false;
        if (request.path.endsWith("checkAppUpdate") || request.path.endsWith("wzhxlzxAppVersion")) return false;
        return latestForce || !session.versionChecked;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("message", "成功");
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject notLoggedIn() {
        return fail("900", "请先登录");
    }

    // ---------------------------------------------------------------- state

    private String newToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session());
        return token;
    }

    private User user(Session session) {
        return session.userKey == null ? null : users.get(session.userKey);
    }

    private User newUser() {
        User user = new User("u" + (++userCount));
        user.nickname = "用户" + userCount;
        users.put(user.userKey, user);
        return user;
    }

    private User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) return user;
        }
        User user = newUser();
        user.mobile = mobile;
        return user;
    }

    private User userByUnionid(String unionid) {
        for (User user : users.values()) {
            if (unionid.equals(user.unionid)) return user;
        }
        return null;
    }

    /** True when the code is the one last sent to the number; a matching code is used up. */
    private boolean takeCode(String mobile, String code) {
        if (mobile.isEmpty() || code.isEmpty() || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** The answer of a login: the session is now the user's. */
    private JsonObject loggedIn(Session session, User user) {
        session.userKey = user.userKey;
        JsonObject data = user.json();
        user.fresh = false;
        return ok(data);
    }

    // ---------------------------------------------------------------- answers

    private JsonObject userInfo(Request request, Session session) {
        User user = user(session);
        return ok(user == null ? null : user.json());
    }

    private JsonObject vipDetail(Request request, Session session) {
        User user = user(session);
        JsonObject data = new JsonObject();
        data.addProperty("status", String.valueOf(user == null ? -1 : user.vipStatus));
        data.addProperty("haveScheduling", user != null && user.haveScheduling);
        return ok(data);
    }

    private JsonObject logout(Request request, Session session) {
        session.userKey = null;
        return ok(null);
    }

    private JsonObject sendCode(Request request, Session session) {
        String mobile = request.param("mobile");
        User user = user(session);
        if (mobile.isEmpty() && user != null && user.mobile != null) mobile = user.mobile;
        if (!mobile.matches("1\\d{10}")) return fail("-1", "手机号不正确");
        smsCodes.put(mobile, String.format("%04d", random.nextInt(10000)));
        return ok(null);
    }

    private JsonObject mobileLogin(Request request, Session session) {
        String mobile = request.param("mobile");
        if (!takeCode(mobile, request.param("code"))) return fail("-1", "验证码错误");
        return loggedIn(session, userByMobile(mobile));
    }

    /** Checks a WeChat authorization code: each one is good once. */
    private boolean takeWechatCode(String code) {
        return !code.isEmpty() && usedWechatCodes.add(code);
    }

    private JsonObject wechatLogin(Request request, Session session) {
        if (!takeWechatCode(request.param("code"))) return fail("-1", "微信授权无效");
        User user = userByUnionid(WECHAT_UNIONID);
        if (user == null) {
            user = newUser();
            user.unionid = WECHAT_UNIONID;
            user.wechatName = WECHAT_NICKNAME;
            user.nickname = WECHAT_NICKNAME;
        }
        return loggedIn(session, user);
    }

    private JsonObject bindWechat(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        if (!takeWechatCode(request.param("code"))) return fail("-1", "微信授权无效");
        User owner = userByUnionid(WECHAT_UNIONID);
        if (owner != null && owner != user) return fail("-1", "该微信已绑定其他账号");
        user.unionid = WECHAT_UNIONID;
        user.wechatName = WECHAT_NICKNAME;
        return ok(null);
    }

    private JsonObject unbindWechat(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        user.unionid = null;
        user.wechatName = null;
        return ok(null);
    }

    private JsonObject latestWechatUser(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        if (user.unionid == null) return ok(null);
        JsonObject data = new JsonObject();
        data.addProperty("nickname", user.wechatName);
        data.addProperty("unionid", user.unionid);
        return ok(data);
    }

    private JsonObject updateNickname(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        String nickname = request.param("nickname").trim();
        if (nickname.isEmpty()) return fail("-1", "昵称不能为空");
        user.nickname = nickname;
        return ok(null);
    }

    private JsonObject updateAvatar(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        String avatar = request.param("avatar");
        if (avatar.isEmpty()) return fail("-1", "头像不能为空");
        user.avatar = avatar;
        return ok(null);
    }

    private JsonObject verifyLoginCode(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        String mobile = request.param("mobile");
        if (mobile.isEmpty() && user.mobile != null) mobile = user.mobile;
        return takeCode(mobile, request.param("code")) ? ok(null) : fail("-1", "验证码错误");
    }

    /** Binds a first phone number or changes the bound one. */
    private JsonObject bindMobile(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        String mobile = request.param("mobile");
        if (!takeCode(mobile, request.param("code"))) return fail("-1", "验证码错误");
        for (User other : users.values()) {
            if (other != user && mobile.equals(other.mobile)) return fail("-1", "该手机号已绑定其他账号");
        }
        user.mobile = mobile;
        return ok(null);
    }

    private JsonObject closeUser(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        if (user.mobile != null && !takeCode(user.mobile, request.param("code"))) return fail("-1", "验证码错误");
        users.remove(user.userKey);
        for (Session s : sessions.values()) {
            if (user.userKey.equals(s.userKey)) s.userKey = null;
        }
        return ok(null);
    }

    private JsonObject configuration(Request request, Session session) {
        JsonElement value = configs.get(request.param("key"));
        return ok(value == null ? null : value.deepCopy());
    }

    private JsonObject bootAd(Request request, Session session) {
        JsonObject data = new JsonObject();
        data.addProperty("versionCode", String.valueOf(bootAdVersion));
        data.add("adList", bootAds.deepCopy());
        return ok(data);
    }

    private JsonObject routeInfo(Request request, Session session) {
        JsonObject route = ticketRoutes.get(request.param("encodeTicket"));
        return ok(route == null ? null : route.deepCopy());
    }

    private JsonObject meditationDetail(Request request, Session session) {
        JsonObject detail = meditations.get(request.param("meditationId"));
        return detail == null ? fail("467", "内容不存在") : ok(detail.deepCopy());
    }

    /** checkAppUpdate and wzhxlzxAppVersion: the client's versionCode against the latest one. */
    private JsonObject appVersion(Request request, Session session) {
        session.versionChecked = true;
        int clientVersion = request.versionCode;
        try {
            clientVersion = Integer.parseInt(request.param("versionCode"));
        } catch (NumberFormatException ignored) {
        }
        boolean newer = latestVersionCode > 0 && latestVersionCode > clientVersion;
        JsonObject data = new JsonObject();
        data.addProperty("canUpdate", newer);
        data.addProperty("needUpdate", newer);
        data.addProperty("force", newer && latestForce);
        if (newer) {
            data.addProperty("appVersionCode", String.valueOf(latestVersionCode));
            data.addProperty("version", latestVersionName);
            data.addProperty("title", "发现新版本");
            data.addProperty("desc", "新版本 " + latestVersionName);
            data.addProperty("loadUrl", latestLoadUrl);
            data.addProperty("popDays", 1);
        }
        return ok(data);
    }

    private JsonObject uploadFile(Request request, Session session) {
        JsonArray urls = new JsonArray();
        for (Request.FilePart part : request.files) {
            String name = part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "files/" + (files.size() + 1) + "/" + name;
            files.put(path, part.bytes);
            urls.add(baseUrl() + path);
        }
        if (urls.size() == 0) return fail("-1", "没有文件");
        return ok(urls);
    }

    // ---------------------------------------------------------------- play

    /** Periods (and background music) by id: {periodId, meditationId, title, seconds, contentType, isBgm}. */
    private final Map<String, JsonObject> periods = new LinkedHashMap<>();
    private final Map<String, JsonArray> periodsOfMeditation = new HashMap<>();
    private final JsonArray bgms = new JsonArray();
    private final Map<String, Integer> playRecords = new HashMap<>();
    private final Map<String, List<String>> finishes = new HashMap<>();

    /** Reads catalogue.json (beside this class on the class path): meditations, periods, music. */
    private void loadCatalogue() {
        java.io.InputStream in = ApiStandIn.class.getResourceAsStream("catalogue.json");
        if (in == null) return;
        JsonObject catalogue;
        try (java.io.Reader reader = new java.io.InputStreamReader(in, StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (JsonElement m : catalogue.getAsJsonArray("meditations")) {
            JsonObject meditation = m.getAsJsonObject();
            long id = meditation.get("id").getAsLong();
            setMeditation(id, meditation.get("name").getAsString(), meditation.get("displayType").getAsInt());
            meditations.get(String.valueOf(id)).addProperty("introduction", meditation.get("introduction").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement p : meditation.getAsJsonArray("periods")) {
                JsonObject period = p.getAsJsonObject().deepCopy();
                period.addProperty("meditationId", id);
                period.addProperty("meditationName", meditation.get("name").getAsString());
                period.addProperty("displayType", meditation.get("displayType").getAsInt());
                periods.put(period.get("periodId").getAsString(), period);
                list.add(period);
            }
            periodsOfMeditation.put(String.valueOf(id), list);
        }
        for (JsonElement b : catalogue.getAsJsonArray("bgm")) {
            JsonObject bgm = b.getAsJsonObject();
            JsonObject period = new JsonObject();
            period.add("periodId", bgm.get("bgmId"));
            period.add("title", bgm.get("title"));
            period.add("seconds", bgm.get("seconds"));
            period.addProperty("isBgm", 1);
            period.addProperty("displayType", 1);
            periods.put(bgm.get("bgmId").getAsString(), period);
            JsonObject item = new JsonObject();
            item.add("bgmId", bgm.get("bgmId"));
            item.add("materialId", bgm.get("bgmId"));
            item.add("title", bgm.get("title"));
            item.addProperty("isBgm", 1);
            item.addProperty("duration", bgm.get("seconds").getAsInt());
            bgms.add(item);
        }
    }

    /** How many play records the user of the phone number has sent. */
    public synchronized int playRecords(String mobile) {
        return playRecords.getOrDefault(userByMobile(mobile).userKey, 0);
    }

    /** What the user of the phone number finished, oldest first: "period <id>" or "meditation <id>". */
    public synchronized List<String> finishes(String mobile) {
        return new ArrayList<>(finishes.getOrDefault(userByMobile(mobile).userKey, List.of()));
    }

    private JsonObject periodList(Request request, Session session) {
        JsonArray list = periodsOfMeditation.get(request.param("meditationId"));
        if (list == null) return fail("467", "内容不存在");
        JsonArray answer = new JsonArray();
        for (JsonElement p : list) answer.add(periodJson(p.getAsJsonObject()));
        return ok(answer);
    }

    private JsonObject periodJson(JsonObject period) {
        JsonObject o = new JsonObject();
        o.add("periodId", period.get("periodId"));
        if (period.has("meditationId")) o.add("meditationId", period.get("meditationId"));
        o.add("title", period.get("title"));
        o.addProperty("duration", period.get("seconds").getAsLong() * 1000);
        o.addProperty("businessType", 23);
        o.addProperty("lastPlay", false);
        return o;
    }

    /** The period's play URL: free meditations and music for anyone, the others for members only. */
    private JsonObject periodPlayUrl(Request request, Session session) {
        JsonObject period = periods.get(request.param("periodId"));
        if (period == null) return fail("467", "内容不存在");
        User user = user(session);
        if (period.get("displayType").getAsInt() != 1 && (user == null || user.vipStatus <= 0)) {
            return fail("-1", "开通会员后可收听");
        }
        String id = period.get("periodId").getAsString();
        String path = "files/audio/" + id + ".wav";
        if (!files.containsKey(path)) files.put(path, tone(period.get("seconds").getAsInt()));
        JsonObject data = periodJson(period);
        data.addProperty("playUrl", baseUrl() + path);
        JsonObject child = new JsonObject();
        child.add("periodId", period.get("periodId"));
        if (period.has("meditationName")) child.add("meditationName", period.get("meditationName"));
        if (period.has("contentType")) child.add("contentType", period.get("contentType"));
        child.addProperty("isBgm", period.has("isBgm") ? 1 : 0);
        data.add("period", child);
        return ok(data);
    }

    /** A 440 Hz tone of the given seconds as a WAV file (8 kHz, 16-bit mono PCM). */
    private static byte[] tone(int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    private JsonObject allBgm(Request request, Session session) {
        return ok(bgms.deepCopy());
    }

    private JsonObject playRecord(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        if (!periods.containsKey(request.param("periodId"))) return fail("467", "内容不存在");
        playRecords.merge(user.userKey, 1, Integer::sum);
        return ok(null);
    }

    private JsonObject finishPeriod(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        if (!periods.containsKey(request.param("periodId"))) return fail("467", "内容不存在");
        finishes.computeIfAbsent(user.userKey, k -> new ArrayList<>()).add("period " + request.param("periodId"));
        return ok(null);
    }

    private JsonObject finishMeditation(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        if (!meditations.containsKey(request.param("meditationId"))) return fail("467", "内容不存在");
        finishes.computeIfAbsent(user.userKey, k -> new ArrayList<>()).add("meditation " + request.param("meditationId"));
        return ok(null);
    }

    // ---------------------------------------------------------------- settings (i8)

    /** The file on the device the server wants uploaded (getNeedUploadFilePath), until a file of that name arrives. */
    private String wantedUploadPath;

    /** Asks the app for the file at the path on the device (its diagnostic log). */
    public synchronized void askForFile(String devicePath) {
        wantedUploadPath = devicePath;
    }

    /** The bytes of a file received (course/uploadFile) under the name, or null. */
    public synchronized byte[] receivedFile(String name) {
        byte[] found = null;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            if (file.getKey().endsWith("/" + name)) found = file.getValue();
        }
        return found;
    }

    private JsonObject neededUploadPath(Request request, Session session) {
        String path = wantedUploadPath;
        if (path != null && receivedFile(path.substring(path.lastIndexOf('/') + 1)) != null) path = null;
        return ok(new JsonPrimitive(path == null ? "" : path));
    }

    // ---------------------------------------------------------------- play extras

    /** The favourite meditation ids per account. */
    private final Map<String, Set<String>> favourites = new HashMap<>();

    /** The meditations the user (by userKey) has made favourites. */
    public synchronized Set<String> favourites(String userKey) {
        return new HashSet<>(favourites.getOrDefault(userKey, Set.of()));
    }

    /** meditationIds (comma-separated), addOrSub 2 adds them to the user's favourites, 1 takes them out. */
    private JsonObject collect(Request request, Session session) {
        User user = user(session);
        if (user == null) return notLoggedIn();
        String add = request.param("addOrSub");
        if (!"1".equals(add) && !"2".equals(add)) return fail("-1", "参数错误");
        Set<String> mine = favourites.computeIfAbsent(user.userKey, k -> new HashSet<>());
        for (String id : String.valueOf(request.param("meditationIds")).split(",")) {
            if (!meditations.containsKey(id)) return fail("467", "内容不存在");
            if ("2".equals(add)) mine.add(id);
            else mine.remove(id);
        }
        return ok(new JsonPrimitive(mine.size()));
    }

    /** The meditation's detail with isUserCollect for the session's user (1 a favourite, 0 not). */
    private JsonObject detailWithCollect(Request request, Session session) {
        JsonObject reply = meditationDetail(request, session);
        User user = user(session);
        if (reply.has("data")) {
            boolean collected = user != null && favourites.getOrDefault(user.userKey, Set.of()).contains(request.param("meditationId"));
            reply.getAsJsonObject("data").addProperty("isUserCollect", collected ? 1 : 0);
        }
        return reply;
    }

    /** What a share of the meditation needs: the H5 domain its link points at, the WeChat channels (1 friend, 0 moments). */
    private JsonObject shareInfo(Request request, Session session) {
        JsonObject meditation = meditations.get(request.param("meditationId"));
        if (meditation == null) return fail("467", "内容不存在");
        JsonObject data = new JsonObject();
        data.addProperty("shareDomain", baseUrl().substring(0, baseUrl().length() - 1));
        data.add("meditationName", meditation.get("name"));
        JsonArray types = new JsonArray();
        types.add(1);
        types.add(0);
        data.add("shareTypes", types);
        return ok(data);
    }
}
