/*
 * Stand-in for the platform server (the SDK's backend), on the JDK's com.sun.net.httpserver, bound to
 * 127.0.0.1 on the port of the manifest's SOLSAVIO_SERVER_URL. It keeps everything in memory and
 * answers each JSON request from what it holds; the setters let a test or the example play the
 * operator. Codes: 10000 success, 10001 bad parameters, 10002 not logged in, 10003 wrong code.
 */
package stub.server;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlatformServer implements HttpHandler {

    public static final int OK = 10000;
    public static final int BAD_PARAMS = 10001;
    public static final int NOT_LOGGED_IN = 10002;
    public static final int WRONG_CODE = 10003;

    private final HttpServer server;
    private final String baseUrl;
    /** account name -> uid, session_id, phone, and a "wechat" / "qq" bind */
    private final Map<String, JSONObject> accounts = new HashMap<>();
    /** "device:<id>", "wechat:<code>", "qq:<code>" -> account name */
    private final Map<String, String> identities = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> closedSlots = new HashSet<>();
    private final Random random = new Random();
    private boolean cashOpen = true;
    private int newestVersion;
    private String downloadUrl;

    public final List<JSONObject> activations = new CopyOnWriteArrayList<>();
    public final List<JSONObject> adLogs = new CopyOnWriteArrayList<>();
    public final List<JSONObject> adErrorLogs = new CopyOnWriteArrayList<>();
    public final List<JSONObject> roles = new CopyOnWriteArrayList<>();
    public final List<JSONObject> behaviors = new CopyOnWriteArrayList<>();
    public final List<JSONObject> cashRequests = new CopyOnWriteArrayList<>();

    private PlatformServer(int port) throws IOException {
        baseUrl = "http://127.0.0.1:" + port + "/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts on the port that the app's SOLSAVIO_SERVER_URL setting names. */
    public static PlatformServer start(Context context) throws Exception {
        String url = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("SOLSAVIO_SERVER_URL");
        return new PlatformServer(new URL(url).getPort());
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setCashOpen(boolean open) {
        cashOpen = open;
    }

    public synchronized void closeSlot(String slotId) {
        closedSlots.add(slotId);
    }

    public synchronized void publishVersion(int versionCode, String url) {
        newestVersion = versionCode;
        downloadUrl = url;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** What the server holds for the account: uid, session, phone and binds. */
    public synchronized JSONObject account(String name) {
        return accounts.get(name);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(1), new JSONObject(read(exchange.getRequestBody())));
        } catch (JSONException e) {
            answer = new JSONObject(Collections.singletonMap("code", BAD_PARAMS));
        }
        byte[] bytes = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }

    private static JSONObject result(int code) throws JSONException {
        return new JSONObject().put("code", code).put("msg", code == OK ? "ok" : "failed");
    }

    private synchronized JSONObject answer(String path, JSONObject q) throws JSONException {
        switch (path) {
            case "activate":
                return record(activations, q, !q.optString("device_id").isEmpty());
            case "login":
                return login(q);
            case "version":
                JSONObject version = result(OK).put("version", newestVersion);
                return newestVersion > q.optInt("version_code") ? version.put("url", downloadUrl) : version;
            case "ad/log":
                return record(adLogs, q, !q.optString("slot_id").isEmpty());
            case "ad/error":
                return record(adErrorLogs, q, true);
            case "ad/state":
                String slotId = q.optString("slot_id");
                return slotId.isEmpty() ? result(BAD_PARAMS) : result(OK).put("is_open", !closedSlots.contains(slotId));
            case "role":
                return record(roles, q, !q.optString("role_id").isEmpty());
            case "behavior":
                return record(behaviors, q, q.has("action_id"));
            case "kf":
                return kfAddress(q);
            case "cash/state":
                return result(OK).put("is_open", cashOpen);
        }
        JSONObject account = accounts.get(q.optString("account"));
        if (account == null || !account.optString("session_id").equals(q.optString("session_id"))) {
            return result(NOT_LOGGED_IN);
        }
        String phone = q.optString("phone");
        switch (path) {
            case "bind/phone/state":
                return result(OK).putOpt("phone", account.opt("phone"));
            case "bind/state":
                return result(OK).put("is_bind", account.has(q.optString("type")));
            case "sms":
                if (phone.isEmpty()) {
                    return result(BAD_PARAMS);
                }
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return result(OK);
            case "bind/phone":
                if (!q.optString("code").equals(smsCodes.get(phone))) {
                    return result(WRONG_CODE);
                }
                smsCodes.remove(phone);
                account.put("phone", phone);
                return result(OK);
            case "bind":
                String identity = signIn(q);
                if (identity == null) {
                    return result(WRONG_CODE);
                }
                account.put(q.getString("type"), new JSONObject().put("identity", identity)
                        .put("official_open", q.optBoolean("official_open")));
                identities.put(identity, q.getString("account"));
                return result(OK);
            case "cash":
                double money = q.optDouble("money");
                return record(cashRequests, q, money > 0);
        }
        return result(BAD_PARAMS);
    }

    private static JSONObject record(List<JSONObject> records, JSONObject q, boolean valid) throws JSONException {
        if (!valid) {
            return result(BAD_PARAMS);
        }
        records.add(q);
        return result(OK);
    }

    /** "wechat:<code>" or "qq:<code>" for a sign-in with a code; null without one. */
    private static String signIn(JSONObject q) {
        String type = q.optString("type");
        String code = q.optString("code");
        return ("wechat".equals(type) || "qq".equals(type)) && !code.isEmpty() ? type + ":" + code : null;
    }

    private JSONObject login(JSONObject q) throws JSONException {
        boolean device = "device".equals(q.optString("type"));
        String identity = device ? (q.optString("device_id").isEmpty() ? null : "device:" + q.optString("device_id")) : signIn(q);
        if (identity == null) {
            return result(device ? BAD_PARAMS : WRONG_CODE);
        }
        String name = identities.get(identity);
        boolean isNew = name == null;
        if (isNew) {
            String uid = String.valueOf(100001 + accounts.size());
            name = "sv" + uid;
            accounts.put(name, new JSONObject().put("uid", uid));
            identities.put(identity, name);
        }
        JSONObject account = accounts.get(name);
        account.put("session_id", UUID.randomUUID().toString());
        return result(OK).put("uid", account.getString("uid")).put("account", name)
                .put("session_id", account.getString("session_id")).put("is_new", isNew);
    }

    /** The game's customer service: a hotline from the game id and a contact page for the player. */
    private JSONObject kfAddress(JSONObject q) throws JSONException {
        int gameId = q.optInt("game_id");
        if (gameId <= 0) {
            return new JSONObject().put("ret", 0);
        }
        return new JSONObject().put("ret", 1).put("phonenum", String.format("400-%03d-%04d", gameId / 10000, gameId % 10000))
                .put("contact_url", baseUrl + "kf/" + gameId + "?app=" + encode(q, "app_name") + "&account=" + encode(q, "account")
                        + "&role=" + encode(q, "role_id") + "&role_name=" + encode(q, "role_name") + "&server=" + encode(q, "server_name"));
    }

    private static String encode(JSONObject q, String key) throws JSONException {
        try {
            return URLEncoder.encode(q.optString(key), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new JSONException(e.toString());
        }
    }
}
