// Stand-in for the app's backend: one in-memory HTTP server (JDK HttpServer + Gson) on 127.0.0.1.
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    private static Backend running;
    private static final Map<String, String> TP = Map.of("WEIXIN", "weixinName", "QQ", "qqName", "SINA", "sinaName",
            "FACEBOOK", "facebookName", "GOOGLEPLUS", "googleName", "TWITTER", "twitterName", "APPLE", "appleName");
    private static final Set<String> LOCKED = new HashSet<>(List.of("userId", "token", "phone", "email", "areaCode",
            "createTime", "updateTime", "isPasswordSet", "memberId", "mainUserId", "isMain", "isDeleted", "isNew",
            "avatarFullAddress", "mqttProductKey", "mqttHostUrl", "mqttHostPort", "mqttDeviceName", "mqttDeviceSecret",
            "mqttPubTopic", "mqttSubTopic"));
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random rnd = new Random();
    private final Map<String, Function<JsonObject, Object>> api = new HashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>(), codes = new HashMap<>(), pending = new HashMap<>(),
            devices = new LinkedHashMap<>();
    private final Map<String, Integer> resetTokens = new HashMap<>(), revokeTokens = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>(), signs = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, boolean[]> msgState = new HashMap<>();
    private final List<JsonObject> msgs = new ArrayList<>(), feedbacks = new ArrayList<>(), warranties = new ArrayList<>();
    private HttpServer server;
    private Broker broker;
    private String base;
    private int port, seq = 10000;
    private JsonObject global, country, product, lang, app, ads;
    private JsonArray agreements;

    /** Starts the one server (or returns the running one) and points cynolix.api.url at it. */
    public static synchronized Backend start() {
        if (running == null) {
            Backend b = new Backend();
            b.open();
            running = b;
        }
        System.setProperty("cynolix.api.url", running.base);
        System.setProperty("cynolix.push.url", running.broker.url());
        return running;
    }

    public String baseUrl() {
        return base;
    }

    private void open() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + port + "/";
        try {
            broker = new Broker("/app/+/up");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        global = data("global.json").getAsJsonObject();
        country = data("country.json").getAsJsonObject();
        product = data("product.json").getAsJsonObject();
        lang = data("lang.json").getAsJsonObject();
        app = data("app.json").getAsJsonObject();
        ads = data("ads.json").getAsJsonObject();
        agreements = data("agreements.json").getAsJsonArray();
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        // the dispatcher thread inherits daemon status from the thread that starts it
        Thread t = new Thread(server::start);
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private JsonElement data(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name)) {
            return JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{base}", base).replace("{port}", "" + port).replace("{mqttPort}", "" + broker.port));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange x) throws IOException {
        String p = x.getRequestURI().toString().replaceFirst("[?#].*", "").replaceFirst("^/+", ""), m = x.getRequestMethod(), q = x.getRequestURI().getRawQuery();
        byte[] in = x.getRequestBody().readAllBytes(), out = null;
        String type = "application/json";
        int st = 200;
        try {
            synchronized (this) {
                Function<JsonObject, Object> f = api.get(p);
                if (f != null && m.equals("POST")) out = call(f, in);
                else if (p.startsWith("config/")) out = config(p.substring(7).replace(".json", ""));
                else if (p.startsWith("page/")) {
                    type = "text/html; charset=utf-8";
                    out = page(p.substring(5));
                } else if (p.startsWith("img/")) {
                    type = "image/png";
                    out = png(p);
                } else if (p.startsWith("fw/")) {
                    type = "application/octet-stream";
                    out = firmware(p.substring(3));
                } else if (p.startsWith("oss/")) {
                    type = "application/octet-stream";
                    String name = p.substring(4), sig = q == null ? "" : q.replaceAll("(^|.*&)sig=([^&]*).*", "$2");
                    if (!(m + " " + name).equals(signs.get(sig))) st = 403;
                    else if (m.equals("PUT")) {
                        objects.put(name, in);
                        out = new byte[0];
                    } else out = objects.get(name);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            st = 500;
        }
        if (out == null && st == 200) st = 404;
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(st, out == null || out.length == 0 ? -1 : out.length);
        if (out != null && out.length > 0) x.getResponseBody().write(out);
        x.close();
    }

    private byte[] call(Function<JsonObject, Object> f, byte[] in) {
        JsonObject r = new JsonObject();
        int code = 0;
        Object c;
        try {
            JsonElement b = JsonParser.parseString(new String(in, UTF_8));
            c = f.apply(b.isJsonObject() ? b.getAsJsonObject() : new JsonObject());
        } catch (Fail e) {
            code = e.code;
            c = e.content;
            if (e.reason != null) r.add("tokenInvalidReason", e.reason);
        }
        r.addProperty("code", code);
        if (c != null) r.add("content", pub(c));
        r.addProperty("msg", code == 0 ? "success" : text("service_error_" + code));
        return gson.toJson(r).getBytes(UTF_8);
    }

    private static class Fail extends RuntimeException {
        final int code;
        final Object content;
        final JsonElement reason;

        Fail(int code, Object content, JsonElement reason) {
            super("code " + code, null, false, false);
            this.code = code;
            this.content = content;
            this.reason = reason;
        }
    }

    private static Fail fail(int code) {
        return new Fail(code, null, null);
    }

    private void on(String path, Function<JsonObject, Object> f) {
        api.put(path, f);
    }

    private void routes() {
        on("app/user/login/sendSms", b -> {
            String a = acct(b), k = a + "#" + n(b, "smsType");
            JsonObject u = find(a), old = codes.get(k);
            if (n(b, "smsType") > 0 && u == null) throw fail(20009);
            if (n(b, "smsType") == 0 && u != null && t(b, "isPreCheck")) throw fail(a.contains("@") ? 20072 : 20071);
            long left = old == null ? 0 : 50 - (System.currentTimeMillis() - old.get("t").getAsLong()) / 1000;
            if (left > 0) throw new Fail(20063, sms(left + "s"), null);
            String c = String.format("%06d", rnd.nextInt(1000000));
            codes.put(k, obj("code", c, "t", System.currentTimeMillis()));
            lastCodes.put(a, c);
            // The code reaches no phone or mailbox in this stub: it only goes to standard output
            // and into lastCodes, where tests read it back through lastCode.
            System.out.println("[backend] verification code for " + a + ": " + c);
            return sms(null);
        });
        on("app/user/login/verifySmsCode", b -> {
            String a = acct(b);
            int type = n(b, "smsType");
            check(a, type, s(b, "smsCode"));
            JsonObject u = find(a);
            if (type > 0 && u == null) throw fail(20009);
            codes.remove(a + "#" + type);
            if (type > 0) {
                String tok = hex(16);
                (type == 1 ? resetTokens : revokeTokens).put(tok, id(u));
                return obj("token", tok, "user", u.deepCopy());
            }
            return u == null ? login(newUser(a, s(b, "areaCode"), 0), b, true) : login(u, b, false);
        });
        on("app/user/login/passwordLogin", b -> {
            JsonObject u = find(acct(b));
            if (u == null) throw fail(20002);
            if (!u.has("_pwd") || !s(u, "_pwd").equals(s(b, "passwordSalt"))) throw fail(20003);
            return login(u, b, false);
        });
        on("app/user/login/resetPassword", b -> {
            Integer id = resetTokens.get(s(b, "resetPasswordToken"));
            JsonObject u = id == null ? null : users.get(id);
            if (u == null || u != find(acct(b))) throw fail(20005);
            resetTokens.remove(s(b, "resetPasswordToken"));
            u.addProperty("_pwd", s(b, "newPasswordSalt"));
            u.addProperty("isPasswordSet", true);
            return null;
        });
        on("app/user/login/oneKeyLogin", b -> {
            String at = String.valueOf(s(b, "accessToken"));
            if (!at.matches("onekey:\\+?\\d{5,}")) throw fail(20020);
            JsonObject u = find(at.substring(7));
            return u == null ? login(newUser(at.substring(7), "86", 0), b, true) : login(u, b, false);
        });
        on("app/user/login/thirdPartyLogin", b -> {
            JsonObject ti = o(b, "thirdPartyInfoApp");
            String type = s(ti, "thirdPartyType"), open = openId(ti);
            tp(type);
            if (open == null) throw fail(20001);
            for (JsonObject u : users.values()) if (open.equals(s(o(u, "_third"), type))) return login(u, b, false);
            int id = ++seq;
            String tok = hex(16);
            pending.put(tok, obj("_uid", id, "type", type, "open", open, "name", s(ti, "name")));
            return obj("token", tok, "isNeedPhoneNumber", true, "user", obj("userId", id, "nickname", s(ti, "name")));
        });
        on("app/user/login/thirdPartyPhoneBind", b -> {
            JsonObject pd = pending.get(s(b, "token"));
            if (pd == null || n(pd, "_uid") != n(b, "userId")) throw expired();
            String a = acct(b);
            check(a, 0, s(b, "smsCode"));
            JsonObject u = find(a);
            if (u != null && !t(b, "isForce")) throw fail(a.contains("@") ? 20072 : 20071);
            boolean fresh = u == null;
            if (fresh) {
                u = newUser(a, s(b, "areaCode"), n(pd, "_uid"));
                if (s(pd, "name") != null) u.addProperty("nickname", s(pd, "name"));
            }
            bind(u, s(pd, "type"), s(pd, "open"), s(pd, "name"));
            codes.remove(a + "#0");
            pending.remove(s(b, "token"));
            return login(u, b, fresh);
        });
        on("app/user/main/thirdPartyAddBind", b -> {
            JsonObject u = auth(b), ti = o(b, "thirdPartyInfoApp");
            String type = s(ti, "thirdPartyType"), open = openId(ti);
            tp(type);
            if (open == null) throw fail(20001);
            for (JsonObject v : users.values()) if (v != u && open.equals(s(o(v, "_third"), type))) throw fail(20100);
            bind(u, type, open, s(ti, "name"));
            return u;
        });
        on("app/user/main/thirdPartyDeleteBind", b -> {
            JsonObject u = auth(b);
            String type = s(b, "thirdPartyType");
            u.remove(tp(type));
            if (u.has("_third")) u.getAsJsonObject("_third").remove(type);
            return u;
        });
        on("app/user/login/switchDc", b -> {
            JsonObject u = auth(b);
            String dc = s(b, "destDcCode");
            boolean known = false;
            for (JsonElement e : country.getAsJsonArray("countryList")) known |= Objects.equals(dc, s(e.getAsJsonObject(), "dcCode"));
            if (!known) throw fail(20070);
            u.addProperty("_dc", dc);
            sessions.remove(s(b, "token"));
            return login(u, b, false);
        });
        on("app/user/tokenCheck", b -> {
            auth(b);
            return "valid";
        });
        on("app/user/login/logout", b -> {
            sessions.remove(s(b, "token"));
            return null;
        });
        on("app/user/main/revoke", b -> {
            JsonObject u = auth(b);
            int id = id(u);
            if (!Integer.valueOf(id).equals(revokeTokens.remove(s(b, "revokeToken")))) throw fail(20005);
            for (JsonObject d : devices.values()) if (n(d, "_owner") == id) unbind(d, u);
            users.remove(id);
            sessions.values().removeIf(x -> n(x, "_uid") == id);
            return null;
        });
        on("app/user/main/query", this::auth);
        on("app/user/update", b -> {
            JsonObject u = auth(b);
            for (Map.Entry<String, JsonElement> e : b.entrySet())
                if (!LOCKED.contains(e.getKey()) && !TP.containsValue(e.getKey()) && !e.getKey().startsWith("_")) u.add(e.getKey(), e.getValue());
            if (s(u, "avatar") != null) u.addProperty("avatarFullAddress", sign("GET", s(u, "avatar")));
            u.addProperty("updateTime", now());
            cloudMsg(id(u), "server.changed.objectStatus", null);
            return u;
        });
        on("app/user/updateSetting", b -> {
            JsonObject u = auth(b);
            u.addProperty("_country", s(b, "country"));
            u.addProperty("_lang", s(b, "lang"));
            return null;
        });
        on("app/user/updateTimeZone", b -> {
            auth(b).addProperty("_tz", s(b, "timeZone"));
            return null;
        });
        on("app/user/member/queryAll", b -> {
            JsonObject u = auth(b);
            JsonArray a = new JsonArray();
            a.add(u);
            if (u.has("_members")) a.addAll(u.getAsJsonArray("_members"));
            return obj("memberArray", a);
        });
        on("app/push/unbind", b -> {
            int id = id(auth(b));
            for (JsonObject x : sessions.values()) if (n(x, "_uid") == id && Objects.equals(s(x, "_push"), s(b, "deviceToken"))) x.remove("_push");
            return null;
        });
        on("app/location/getCountryLocation", b -> {
            JsonArray list = country.getAsJsonArray("countryList");
            JsonObject area = list.get(0).getAsJsonObject();
            for (JsonElement e : list) if (Locale.getDefault().getCountry().equals(s(e.getAsJsonObject(), "isoCode"))) area = e.getAsJsonObject();
            String nonce = hex(4);
            JsonObject cur = obj("isoCode", s(area, "isoCode"), "cnName", s(area, "chineseName"), "enName", s(area, "englishName"));
            return obj("nonce", nonce, "enc", aes(nonce + "YOUR_KEY", gson.toJson(cur)));
        });
        on("app/upload/getUploadSignedAddress", b -> {
            auth(b);
            return obj("signedAddress", sign("PUT", need(b, "objectName")));
        });
        on("app/upload/getDownloadSignedAddress", b -> {
            auth(b);
            return obj("signedAddress", sign("GET", need(b, "objectName")));
        });

        on("app/equipment/binding/bindingEquipment", b -> {
            JsonObject u = auth(b);
            String mac = need(b, "macAddress").toUpperCase();
            JsonObject d = devices.get(mac), sp = d != null ? spu(s(d, "spu")) : spuOf(s(b, "productKey"), s(b, "btBleName"));
            if (sp == null) throw fail(20050);
            if (d == null) d = newDevice(mac, sp);
            if (n(d, "_owner") == id(u)) throw new Fail(20032, d, null);
            if (d.has("_owner")) throw new Fail(20067, obj("equipmentId", n(d, "equipmentId"), "spu", s(d, "spu"), "macAddress", mac), null);
            JsonArray sales = sp.getAsJsonArray("_sales");
            if (sales != null && u.has("_country") && !sales.contains(u.get("_country"))) throw fail(30207);
            if (t(b, "isPreCheck")) return d;
            d.addProperty("_owner", id(u));
            d.addProperty("bindTime", now());
            for (String k : List.of("btBleName", "firmwareVersion1")) if (s(b, k) != null) d.addProperty(k, s(b, k));
            int eid = n(d, "equipmentId");
            hist(u).asList().removeIf(h -> n(h.getAsJsonObject(), "equipmentId") == eid);
            cloudMsg(id(u), "server.changed.equipmentBinding", obj("equipmentId", eid));
            return d;
        });
        on("app/equipment/binding/userEquipmentQuery", b -> {
            JsonObject u = auth(b);
            JsonArray a = new JsonArray();
            for (JsonObject d : devices.values()) if (n(d, "_owner") == id(u)) a.add(online(d));
            return obj("equipmentArray", a, "equipmentBindingHistoryArray", hist(u));
        });
        on("app/equipment/binding/unbindEquipment", b -> {
            JsonObject u = auth(b);
            unbind(mine(u, n(b, "equipmentId"), 20033), u);
            cloudMsg(id(u), "server.changed.equipmentBinding", obj("equipmentId", n(b, "equipmentId")));
            return null;
        });
        on("app/equipment/info/query", b -> online(mine(auth(b), n(b, "equipmentId"), 20040)));
        on("app/equipment/info/update", b -> {
            JsonObject d = mine(auth(b), n(b, "equipmentId"), 20040);
            d.addProperty("name", need(b, "name"));
            if (b.has("nameV2")) d.add("nameV2", b.get("nameV2"));
            return d;
        });
        on("app/equipment/electricDesk/updateConfig", b -> {
            mine(auth(b), n(b, "equipmentId"), 20040).add("customDeskModeJson", b.get("customDeskModeJson"));
            return null;
        });
        on("app/equipment/info/updateUserEquipmentConfig", b -> {
            JsonObject d = mine(auth(b), n(b, "equipmentId"), 20040);
            String k = switch (String.valueOf(s(b, "configType"))) {
                case "PAIR_TOKEN" -> "pairToken";
                case "ASSEMBLE_PRODUCT_KEY" -> "assembleProductKey";
                default -> throw fail(20001);
            };
            d.addProperty(k, s(b, "configValue"));
            return d;
        });
        on("app/thing/property/changed", b -> {
            JsonObject u = auth(b);
            for (JsonElement e : arr(b, "params")) {
                JsonObject p = e.getAsJsonObject(), d = mine(u, n(p, "equipmentId"), 20040);
                d.addProperty("_seen", System.currentTimeMillis());
                d.add("_p" + n(p, "siid") + "." + n(p, "piid"), p.get("value"));
                if (n(p, "siid") == 1 && n(p, "piid") == 3) {
                    d.addProperty("firmwareVersion1", s(p, "value"));
                    if (Objects.equals(s(p, "value"), s(o(d, "_ota"), "target"))) d.remove("_ota");
                }
            }
            return obj("code", 0, "content", "ok", "msg", "success");
        });
        on("app/equipment/firmwareUpdate/check", b -> {
            JsonObject d = b.has("token") ? mine(auth(b), n(b, "equipmentId"), 20040) : device(n(b, "equipmentId"));
            if (d == null) throw fail(20040);
            return ota(d, s(b, "firmwareVersion"));
        });
        on("app/equipment/firmwareUpdate/confirm", b -> {
            JsonObject d = mine(auth(b), n(b, "equipmentId"), 20040);
            d.add("_ota", obj("taskId", hex(8), "target", s(o(spu(s(d, "spu")), "_fw"), "version"), "percent", 0));
            return ota(d, s(d, "firmwareVersion1"));
        });
        on("app/ota/reportUpgradePercent", b -> {
            JsonObject d = mine(auth(b), n(b, "equipmentId"), 20040);
            d.addProperty("_seen", System.currentTimeMillis());
            if (d.has("_ota")) d.getAsJsonObject("_ota").addProperty("percent", n(b, "percent"));
            return obj("equipmentId", n(d, "equipmentId"), "percent", n(b, "percent"));
        });

        on("app/update/check", b -> {
            String v = String.valueOf(s(b, "appVersion"));
            JsonObject r = app.deepCopy();
            r.addProperty("isNeedUpdate", cmp(v, s(app, "notificationVersion")) < 0);
            r.addProperty("isForceUpdate", cmp(v, s(app, "_minVersion")) < 0);
            return r;
        });
        on("app/update/configCheck", b -> {
            String type = s(b, "configType");
            JsonObject c = cfg(type);
            if (c == null) throw fail(20001);
            return obj("isNeedUpdate", cmp(String.valueOf(s(b, "version")), s(c, "version")) < 0, "downLink", base + "config/" + type + ".json");
        });
        on("app/agreement/queryAgreementUpdateInfo", b -> agreeInfo(auth(b)));
        on("app/agreement/queryAgreementDetailList", b -> {
            JsonObject u = auth(b);
            Map<String, JsonObject> g = new LinkedHashMap<>();
            for (JsonElement e : agreements) {
                JsonObject a = e.getAsJsonObject();
                g.computeIfAbsent(s(a, "type"), k -> obj("type", k, "typeName", s(a, "typeName"), "userAgreedTime", s(u, "_agreedTime"), "items", new JsonArray()))
                        .getAsJsonArray("items").add(a);
            }
            JsonArray l = new JsonArray();
            g.values().forEach(l::add);
            return obj("agreementList", l);
        });
        on("app/agreement/agree", b -> {
            JsonObject u = auth(b), ag = u.getAsJsonObject("_agreed");
            for (JsonElement id : arr(b, "agreementIdList"))
                for (JsonElement e : agreements)
                    if (id.getAsString().equals(s(e.getAsJsonObject(), "agreementId"))) ag.addProperty(id.getAsString(), s(e.getAsJsonObject(), "version"));
            u.addProperty("_agreedTime", now());
            return agreeInfo(u);
        });
        on("app/agreement/withdraw", b -> {
            JsonObject u = auth(b);
            for (JsonElement id : arr(b, "agreementIdList")) u.getAsJsonObject("_agreed").remove(id.getAsString());
            return agreeInfo(u);
        });
        on("app/ad/queryAd", b -> {
            auth(b);
            String k = String.valueOf(s(b, "positionKey"));
            JsonArray a = ads.has(k) ? ads.getAsJsonArray(k).deepCopy() : new JsonArray();
            for (JsonElement e : a) e.getAsJsonObject().addProperty("positionKey", k);
            return obj("adList", a);
        });

        on("app/msg/fetch", b -> msgList(auth(b)));
        on("app/msg/updateStatus", b -> {
            JsonObject u = auth(b);
            for (JsonElement e : arr(b, "msgUpdateArray")) {
                JsonObject x = e.getAsJsonObject();
                boolean[] st = msgState.computeIfAbsent(id(u) + "/" + msgKey(x), k -> new boolean[2]);
                st[0] = t(x, "isRead");
                st[1] = t(x, "isUserDeleted");
            }
            return msgList(u);
        });
        on("app/msg/updateSettings", b -> {
            JsonObject u = auth(b);
            for (String k : List.of("isEquipmentMsgPushSwitchOn", "isSystemNotifyMsgPushSwitchOn", "isEmailMsgPushSwitchOn"))
                if (b.has(k)) u.add(k, b.get(k));
            return null;
        });

        on("app/feedback/add", b -> {
            JsonObject u = auth(b);
            long now = System.currentTimeMillis();
            JsonArray c = new JsonArray(), types = arr(b, "problemTypeMultiList");
            for (JsonElement e : arr(b, "contentList")) c.add(fbItem(e.getAsJsonObject(), u, now, "USER"));
            JsonObject d = device(n(b, "equipmentId"));
            JsonObject f = obj("feedbackId", ++seq, "userId", id(u), "createTime", now(), "createTimeUtc", now,
                    "feedbackStatus", "UNPROCESSED", "feedbackText", s(b, "feedbackText"), "problemType", types.isEmpty() ? 0 : types.get(0).getAsInt(),
                    "problemTypeMultiList", types, "equipmentId", d == null ? null : n(d, "equipmentId"), "sn", s(d, "sn"),
                    "isRead", true, "isCanReply", true, "_content", c);
            feedbacks.add(f);
            return "" + n(f, "feedbackId");
        });
        on("app/feedback/queryPage", b -> fbPage(auth(b), Math.max(1, n(b, "currentPage")), n(b, "pageSize") > 0 ? n(b, "pageSize") : 20));
        on("app/feedback/queryDetail", b -> {
            JsonObject f = fb(auth(b), n(b, "feedbackId")).deepCopy();
            JsonArray c = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("_content")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                if (!"TEXT".equals(s(x, "elementType"))) x.addProperty("content", sign("GET", s(x, "content")));
                c.add(x);
            }
            f.add("feedbackContent", c);
            return f;
        });
        on("app/feedback/reply", b -> {
            JsonObject u = auth(b);
            long now = System.currentTimeMillis();
            for (JsonElement e : arr(b, "contentList")) {
                JsonObject x = e.getAsJsonObject(), f = fb(u, n(x, "feedbackId"));
                if (!t(f, "isCanReply")) throw fail(20061);
                f.getAsJsonArray("_content").add(fbItem(x, u, now, "USER"));
                f.addProperty("feedbackStatus", "UNPROCESSED");
            }
            return null;
        });
        on("app/feedback/close", b -> {
            JsonObject f = fb(auth(b), n(b, "feedbackId"));
            f.addProperty("feedbackStatus", "CLOSED");
            f.addProperty("isCanReply", false);
            return null;
        });
        on("app/feedback/markAsRead", b -> {
            JsonObject u = auth(b);
            fb(u, n(b, "feedbackId")).addProperty("isRead", true);
            return fbPage(u, 1, 20);
        });

        on("app/warranty/add", b -> {
            JsonObject u = auth(b);
            String sn = String.valueOf(s(b, "sn")).trim().toUpperCase();
            JsonObject sp = sn.length() > 9 ? spu(sn.substring(0, 9)) : null;
            if (sp == null) throw fail(20080);
            for (JsonObject w : warranties) if (sn.equals(s(w, "sn"))) throw fail(20081);
            List<String> proof = new ArrayList<>();
            arr(b, "purchaseProof").forEach(e -> proof.add(e.getAsString()));
            String date = s(b, "purchaseDate") == null ? LocalDate.now().toString() : s(b, "purchaseDate");
            warranties.add(obj("warrantyId", ++seq, "userId", id(u), "sn", sn, "contactInformation", s(b, "contactInformation"),
                    "country", s(b, "country"), "orderNumber", s(b, "orderNumber"), "purchaseChannel", s(b, "purchaseChannel"),
                    "purchaseDate", date, "purchaseProof", String.join(",", proof), "productModel", s(sp, "spuCode"),
                    "productName", s(sp, "scanShowName"), "productKey", s(sp, "productKey"), "color", "black",
                    "createTime", now(), "updateTime", now()));
            return "" + seq;
        });
        on("app/warranty/list", b -> {
            JsonObject u = auth(b);
            JsonArray a = new JsonArray();
            for (JsonObject w : warranties) if (n(w, "userId") == id(u)) a.add(warranty(w));
            return obj("warrantyList", a);
        });
        on("app/warranty/detail", b -> {
            JsonObject u = auth(b), w = null;
            for (JsonObject x : warranties) if (n(x, "userId") == id(u) && n(x, "warrantyId") == n(b, "warrantyId")) w = warranty(x);
            if (w == null) throw fail(20082);
            // the channel is stored by type and shown by its label
            for (Map.Entry<String, JsonElement> g : o(global, "purchaseChannel").entrySet())
                for (JsonElement c : g.getValue().getAsJsonArray()) if (Objects.equals(s(w, "purchaseChannel"), s(c.getAsJsonObject(), "type"))) w.add("purchaseChannel", c.getAsJsonObject().get("label"));
            JsonArray items = new JsonArray();
            String contact = String.valueOf(s(w, "contactInformation"));
            String[][] rows = {{"sn_code", "sn"}, {"purchase_channel", "purchaseChannel"}, {"date", "purchaseDate"},
                    {"order_number", "orderNumber"}, {"country", "country"}, {contact.contains("@") ? "email_address" : "phone_address", "contactInformation"}};
            for (String[] r : rows) if (s(w, r[1]) != null) items.add(obj("key", "{#warranty_detail_" + r[0] + "}", "value", s(w, r[1])));
            return obj("electronicExpireRemainDayNum", w.get("electronicExpireRemainDayNum"), "mechanicalExpireRemainDayNum",
                    w.get("mechanicalExpireRemainDayNum"), "items", items);
        });
    }

    // ---- accounts, codes and tokens

    private String acct(JsonObject b) {
        String e = s(b, "email"), p = s(b, "phoneNumber");
        boolean mail = e != null && !e.isBlank() && ("EMAIL".equals(s(b, "verificationType")) || p == null || p.isBlank());
        String a = mail ? e.trim().toLowerCase() : p == null ? "" : p.trim();
        if (a.isEmpty()) throw fail(20001);
        return a;
    }

    private JsonObject find(String a) {
        for (JsonObject u : users.values()) if (a.equalsIgnoreCase(s(u, a.contains("@") ? "email" : "phone"))) return u;
        return null;
    }

    private JsonObject newUser(String a, String area, int id) {
        if (id == 0) id = ++seq;
        String t = now();
        JsonObject u = obj("userId", id, "createTime", t, "updateTime", t, "memberId", id, "mainUserId", id, "isMain", true,
                "isNew", true, "isDeleted", false, "isPasswordSet", false, "isHaveHistoryActivity", false, "medalCount", 0,
                "isEquipmentMsgPushSwitchOn", true, "isSystemNotifyMsgPushSwitchOn", true, "isEmailMsgPushSwitchOn", a.contains("@"),
                "nickname", a.contains("@") ? a.substring(0, a.indexOf('@')) : "User" + a.substring(Math.max(0, a.length() - 4)),
                "mqttProductKey", "app", "mqttHostUrl", broker.host, "mqttHostPort", "" + broker.port, "mqttDeviceName", "u" + id,
                "mqttDeviceSecret", hex(16), "mqttPubTopic", "/app/" + id + "/up", "mqttSubTopic", "/app/" + id + "/down",
                "_agreed", new JsonObject(), "_agreedTime", t);
        if (a.contains("@")) u.addProperty("email", a);
        else {
            u.addProperty("phone", a);
            u.addProperty("areaCode", area == null ? "86" : area.replace("+", ""));
        }
        for (JsonElement e : agreements) u.getAsJsonObject("_agreed").add(s(e.getAsJsonObject(), "agreementId"), e.getAsJsonObject().get("version"));
        users.put(id, u);
        return u;
    }

    private void check(String a, int type, String code) {
        JsonObject c = codes.get(a + "#" + type);
        if (c == null || !s(c, "code").equals(code)) throw fail(20004);
        if (System.currentTimeMillis() - c.get("t").getAsLong() > 300_000) throw fail(20005);
    }

    private JsonObject sms(String extra) {
        return obj("bizToken", hex(8), "expireTime", System.currentTimeMillis() + 300_000, "stsAccessKeyId", "",
                "stsAccessKeySecret", "", "stsToken", "", "extraInfo", extra);
    }

    /** A new session for u; the user's other sessions end with RELOGIN. */
    private JsonObject login(JsonObject u, JsonObject b, boolean fresh) {
        JsonObject pi = o(b, "phoneInfo"), ses = obj("loginTime", now(), "phoneModel", str(pi, "phoneModel"),
                "phoneName", str(pi, "phoneName"), "_uid", id(u), "_push", s(pi, "deviceToken"));
        for (JsonObject x : sessions.values()) if (n(x, "_uid") == id(u) && !x.has("_reason")) x.add("_reason", reason(ses, "RELOGIN"));
        String tok = hex(16);
        sessions.put(tok, ses);
        String reset = null;
        if (fresh) resetTokens.put(reset = hex(16), id(u));
        JsonObject r = obj("token", tok, "user", u.deepCopy(), "newUserResetPasswordToken", reset);
        u.addProperty("isNew", false);
        return r;
    }

    private JsonObject reason(JsonObject ses, String type) {
        return obj("loginTime", s(ses, "loginTime"), "invalidType", type, "phoneModel", str(ses, "phoneModel"), "phoneName", str(ses, "phoneName"));
    }

    private Fail expired() {
        return new Fail(20016, null, obj("loginTime", now(), "invalidType", "EXPIRED", "phoneModel", "", "phoneName", ""));
    }

    /** The user owning the token and userId of the body, or 20016. */
    private JsonObject auth(JsonObject b) {
        JsonObject ses = sessions.get(s(b, "token"));
        if (ses == null || n(ses, "_uid") != n(b, "userId") || !users.containsKey(n(ses, "_uid"))) throw expired();
        if (ses.has("_reason")) throw new Fail(20016, null, ses.get("_reason"));
        return users.get(n(ses, "_uid"));
    }

    private static String openId(JsonObject ti) {
        return s(ti, "weixinOpenId") != null ? s(ti, "weixinOpenId") : s(ti, "uid");
    }

    private void bind(JsonObject u, String type, String open, String name) {
        if (!u.has("_third")) u.add("_third", new JsonObject());
        u.getAsJsonObject("_third").addProperty(type, open);
        u.addProperty(tp(type), name == null ? type : name);
    }

    private static String tp(String type) {
        String f = type == null ? null : TP.get(type);
        if (f == null) throw fail(20101);
        return f;
    }

    private JsonObject agreeInfo(JsonObject u) {
        JsonArray add = new JsonArray(), upd = new JsonArray();
        for (JsonElement e : agreements) {
            String v = s(u.getAsJsonObject("_agreed"), s(e.getAsJsonObject(), "agreementId"));
            if (v == null) add.add(e);
            else if (!v.equals(s(e.getAsJsonObject(), "version"))) upd.add(e);
        }
        return obj("addList", add, "updateList", upd);
    }

    // ---- devices and firmware

    private JsonObject spu(String code) {
        for (JsonElement e : product.getAsJsonArray("spuType")) if (s(e.getAsJsonObject(), "spuCode").equals(code)) return e.getAsJsonObject();
        return null;
    }

    /** The product of a device, by its product key, else by the longest BLE name prefix it carries. */
    private JsonObject spuOf(String key, String ble) {
        for (JsonElement e : product.getAsJsonArray("productType"))
            if (key != null && key.equals(s(e.getAsJsonObject(), "productKey"))) return spu(s(e.getAsJsonObject(), "spuCode"));
        JsonObject best = null;
        int len = 0;
        for (JsonElement e : product.getAsJsonArray("spuType"))
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("blePrefix"))
                if (ble != null && ble.toLowerCase().contains(p.getAsString().toLowerCase()) && p.getAsString().length() > len) {
                    best = e.getAsJsonObject();
                    len = p.getAsString().length();
                }
        return best;
    }

    private JsonObject newDevice(String mac, JsonObject sp) {
        String code = s(sp, "spuCode");
        JsonObject d = obj("equipmentId", ++seq, "macAddress", mac, "spu", code, "productKey", s(sp, "productKey"),
                "sn", code + mac.replaceAll("[^0-9A-F]", ""), "equipmentType", code.startsWith("C06A02") ? 101010201 : 101010101,
                "color", "black", "createTime", now(), "isDeleted", false, "isActivated", true);
        reset(d);
        devices.put(mac, d);
        return d;
    }

    private void reset(JsonObject d) {
        for (String k : List.of("_owner", "bindTime", "pairToken", "assembleProductKey", "nameV2", "_ota")) d.remove(k);
        d.addProperty("name", s(spu(s(d, "spu")), "scanShowName"));
        if (s(d, "spu").startsWith("C06A02")) d.add("customDeskModeJson", product.get("_deskModes").deepCopy());
    }

    private void unbind(JsonObject d, JsonObject u) {
        JsonArray h = hist(u);
        h.asList().removeIf(x -> n(x.getAsJsonObject(), "equipmentId") == n(d, "equipmentId"));
        h.add(obj("equipmentId", n(d, "equipmentId"), "name", s(d, "name"), "nameV2", s(d, "nameV2"), "bindTime", s(d, "bindTime"),
                "equipmentType", n(d, "equipmentType")));
        reset(d);
    }

    private JsonArray hist(JsonObject u) {
        if (!u.has("_hist")) u.add("_hist", new JsonArray());
        return u.getAsJsonArray("_hist");
    }

    private JsonObject device(int id) {
        for (JsonObject d : devices.values()) if (n(d, "equipmentId") == id) return d;
        return null;
    }

    private JsonObject mine(JsonObject u, int id, int code) {
        JsonObject d = device(id);
        if (d == null || n(d, "_owner") != id(u)) throw fail(code);
        return d;
    }

    /** A device counts as online for 5 minutes after the app last reported one of its properties. */
    private JsonObject online(JsonObject d) {
        boolean on = d.has("_seen") && System.currentTimeMillis() - d.get("_seen").getAsLong() < 300_000;
        d.addProperty("isOnline", on);
        d.addProperty("isRecentlyOnline", on);
        return d;
    }

    private JsonObject ota(JsonObject d, String cur) {
        JsonObject fw = o(spu(s(d, "spu")), "_fw");
        String v = s(fw, "version"), dir = base + "fw/" + s(d, "spu") + "/";
        boolean need = cur == null || cmp(cur, v) < 0;
        JsonArray links = new JsonArray();
        for (JsonElement m : fw.getAsJsonArray("modules")) {
            String f = m.getAsString() + "_" + v + ".bin";
            byte[] bin = firmware(s(d, "spu") + "/" + f);
            links.add(obj("link", dir + f, "md5", hex(digest("MD5", bin)), "module", m.getAsString(), "size", bin.length, "version", v));
        }
        byte[] ini = firmware(s(d, "spu") + "/" + v + ".ini");
        JsonObject pkg = obj("firmwareLink", links, "isNeedRebootAfterFinish", true, "totalInfo",
                obj("configLink", dir + v + ".ini", "firmwareVersion", v, "md5", hex(digest("MD5", ini)), "size", ini.length));
        return obj("isUpdating", d.has("_ota"), "isForceUpdate", need && t(fw, "force"), "isNeedUpdate", need,
                "notificationDeltaTime", 24, "notificationTextBody", s(product, "_fwNotes"), "notificationTextTitle", "Firmware " + v,
                "notificationVersion", v, "taskId", str(o(d, "_ota"), "taskId"), "forceUpdateText", text("device_ota_update"),
                "upgradePackage", need ? pkg : null);
    }

    /** fw/SPU/MODULE_VERSION.bin: 4 KiB whose first line is "FW SPU MODULE VERSION"; fw/SPU/VERSION.ini: the module list. */
    private byte[] firmware(String path) {
        int i = path.indexOf('/');
        JsonObject sp = i < 0 ? null : spu(path.substring(0, i));
        if (sp == null) return null;
        String f = path.substring(i + 1);
        if (f.endsWith(".ini")) {
            StringBuilder ini = new StringBuilder();
            int slave = 0;
            for (JsonElement m : o(sp, "_fw").getAsJsonArray("modules"))
                ini.append('[').append(m.getAsString()).append("]\nslave_id=").append(++slave).append("\nmodule_ver=")
                        .append(m.getAsString()).append('_').append(f, 0, f.length() - 4).append('\n');
            return ini.append("[config]\nslave_id=").append(++slave).append('\n').toString().getBytes(UTF_8);
        }
        byte[] h = ("FW " + path.substring(0, i) + " " + f.replace(".bin", "").replace('_', ' ') + "\n").getBytes(UTF_8), b = new byte[4096];
        new Random(path.hashCode()).nextBytes(b);
        System.arraycopy(h, 0, b, 0, h.length);
        return b;
    }

    // ---- messages, feedback, warranty

    private static String msgKey(JsonObject m) {
        return t(m, "isAnnouncement") ? "a" + s(m, "announcementId") : "u" + s(m, "msgCenterUnicastId");
    }

    private JsonObject msgList(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject m : msgs) {
            if (m.has("_uid") && n(m, "_uid") != id(u)) continue;
            boolean[] st = msgState.computeIfAbsent(id(u) + "/" + msgKey(m), k -> new boolean[2]);
            JsonObject c = m.deepCopy();
            c.addProperty("isRead", st[0]);
            c.addProperty("isUserDeleted", st[1]);
            a.add(c);
        }
        return obj("msgArray", a);
    }

    private JsonObject fbItem(JsonObject x, JsonObject u, long time, String userType) {
        return obj("content", s(x, "content"), "elementType", s(x, "elementType"), "createTime", time,
                "userId", "" + n(u, "userId"), "userName", s(u, "nickname"), "userType", userType);
    }

    private JsonObject fb(JsonObject u, int id) {
        for (JsonObject f : feedbacks) if (n(f, "feedbackId") == id && n(f, "userId") == id(u)) return f;
        throw fail(20060);
    }

    private JsonObject fbPage(JsonObject u, int page, int size) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : feedbacks) if (n(f, "userId") == id(u)) l.add(0, f);
        JsonArray r = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(l.size(), page * size); k++) r.add(l.get(k));
        return obj("currentPage", page, "records", r, "totalPages", (l.size() + size - 1) / size, "totalRecords", l.size());
    }

    /** Electronic parts are covered for 2 years and ergonomic parts for 5 years from the purchase date. */
    private JsonObject warranty(JsonObject w) {
        LocalDate d = LocalDate.parse(s(w, "purchaseDate").substring(0, 10)), e = d.plusYears(2), m = d.plusYears(5);
        JsonObject r = w.deepCopy();
        r.addProperty("electronicExpireTime", e.toString());
        r.addProperty("mechanicalExpireTime", m.toString());
        r.addProperty("electronicExpireRemainDayNum", ChronoUnit.DAYS.between(LocalDate.now(), e));
        r.addProperty("mechanicalExpireRemainDayNum", ChronoUnit.DAYS.between(LocalDate.now(), m));
        return r;
    }

    // ---- files and pages

    private String sign(String method, String name) {
        // In this stub a signed address carries only a random token that is mapped to the method
        // and object name in signs; unlike a cloud object store's presigned URL, it has no expiry
        // and no cryptographic signature, and it can be used any number of times.
        String sig = hex(8);
        signs.put(sig, method + " " + name);
        return base + "oss/" + name + "?sig=" + sig;
    }

    private JsonObject cfg(String type) {
        return switch (String.valueOf(type)) {
            case "GLOBAL" -> global;
            case "COUNTRY" -> country;
            case "PRODUCT" -> product;
            case "MULTI_LANG" -> lang;
            default -> null;
        };
    }

    /** The config file of a type; MULTI_LANG's key-text maps become LanguageBean lists. */
    private byte[] config(String type) {
        JsonObject c = cfg(type);
        if (c == null) return null;
        if (c == lang) {
            c = lang.deepCopy();
            JsonObject ml = new JsonObject();
            for (Map.Entry<String, JsonElement> l : o(lang, "multiLangList").entrySet()) {
                JsonArray a = new JsonArray();
                l.getValue().getAsJsonObject().entrySet().forEach(kv -> a.add(obj("key", kv.getKey(), "text", kv.getValue())));
                ml.add(l.getKey(), a);
            }
            c.add("multiLangList", ml);
        }
        return gson.toJson(pub(c)).getBytes(UTF_8);
    }

    private byte[] page(String name) {
        String title = name, body = "";
        for (JsonElement e : agreements)
            if (name.equals("agreement-" + s(e.getAsJsonObject(), "agreementId"))) {
                title = s(e.getAsJsonObject(), "name");
                body = s(e.getAsJsonObject(), "_text");
            }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>").getBytes(UTF_8);
    }

    /** A plain picture whose colour follows its name. */
    private static byte[] png(String name) {
        BufferedImage im = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = im.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", o);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }

    // ---- JSON and small helpers

    private String text(String key) {
        String t = s(o(o(lang, "multiLangList"), "enUs"), key);
        return t == null ? key : t;
    }

    /** A JSON copy of o without the server's own "_" members. */
    private JsonElement pub(Object o) {
        JsonElement e = o instanceof JsonElement j ? j : gson.toJsonTree(o);
        if (e.isJsonObject()) {
            JsonObject r = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(kv -> {
                if (!kv.getKey().startsWith("_")) r.add(kv.getKey(), pub(kv.getValue()));
            });
            return r;
        }
        if (e.isJsonArray()) {
            JsonArray r = new JsonArray();
            e.getAsJsonArray().forEach(x -> r.add(pub(x)));
            return r;
        }
        return e;
    }

    private JsonObject obj(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2)
            if (kv[k + 1] != null) j.add((String) kv[k], kv[k + 1] instanceof JsonElement e ? e : gson.toJsonTree(kv[k + 1]));
        return j;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static String str(JsonObject o, String k) {
        return Objects.toString(s(o, k), "");
    }

    private static String need(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isBlank()) throw fail(20001);
        return v;
    }

    private static int n(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static int id(JsonObject u) {
        return n(u, "userId");
    }

    private static boolean t(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    private static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Compares dotted version numbers: "1.0.10" is newer than "1.0.9". */
    private static int cmp(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = String.valueOf(b).replaceAll("[^0-9.]", "").split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            long p = k < x.length && !x[k].isEmpty() ? Long.parseLong(x[k]) : 0, q = k < y.length && !y[k].isEmpty() ? Long.parseLong(y[k]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static byte[] digest(String alg, byte[] b) {
        try {
            return MessageDigest.getInstance(alg).digest(b);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/CBC with the key as IV, hex encoded, as RegionSelectActivity decrypts the location. */
    private static String aes(String key, String text) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] k = key.getBytes(UTF_8);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            return hex(c.doFinal(text.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A cloud message to the user's topic, in the shape the app's MsgUtils reads. */
    private void cloudMsg(int userId, String method, JsonObject params) {
        JsonObject u = users.get(userId);
        if (u != null) broker.publish(s(u, "mqttSubTopic"), gson.toJson(obj("id", "" + ++seq, "method", method, "version", "1.0", "params", params)));
    }

    // ---- for tests and the start command

    /** Whether the broker has the user's app connected, and whether some client subscribes to a topic. */
    public boolean mqttConnected(int userId) {
        return broker.clients.containsKey("app/u" + userId);
    }

    public boolean mqttSubscribed(String topic) {
        return broker.clients.values().stream().anyMatch(t -> t.contains(topic));
    }

    /** What the user's app published back on its topic. */
    public List<String> mqttReplies(int userId) {
        return broker.received.stream().filter(m -> m.startsWith("/app/" + userId + "/up ")).map(m -> m.substring(m.indexOf(' ') + 1)).toList();
    }

    /** The device goes online or offline; its owner is told. */
    public synchronized void setOnline(int equipmentId, boolean on) {
        JsonObject d = device(equipmentId);
        if (on) d.addProperty("_seen", System.currentTimeMillis());
        else d.remove("_seen");
        if (d.has("_owner")) cloudMsg(n(d, "_owner"), "server.changed.onOffLine", obj("equipmentId", equipmentId, "isOnline", on));
    }

    /** The last verification code sent to a phone number or e-mail address. */
    public synchronized String lastCode(String account) {
        return lastCodes.get(account.contains("@") ? account.toLowerCase() : account);
    }

    /** Registers an account (phone number or e-mail) with a password as the app hashes it; returns its userId. */
    public synchronized int addUser(String account, String password) {
        String a = account.contains("@") ? account.toLowerCase() : account;
        JsonObject u = find(a) != null ? find(a) : newUser(a, "86", 0);
        if (password != null) {
            u.addProperty("_pwd", hex(digest("SHA-256", (password + "passxh").getBytes(UTF_8))));
            u.addProperty("isPasswordSet", true);
        }
        u.addProperty("isNew", false);
        return id(u);
    }

    /** A field the server keeps for a user, e.g. "_lang" as updateSetting stored it. */
    public synchronized String userField(int userId, String key) {
        return s(users.get(userId), key);
    }

    public synchronized int userId(String account) {
        JsonObject u = find(account.contains("@") ? account.toLowerCase() : account);
        return u == null ? -1 : id(u);
    }

    /** Makes a device known to the server, bound to ownerAccount when that is not null; returns its equipmentId. */
    public synchronized int addDevice(String mac, String spu, String ownerAccount) {
        JsonObject d = devices.get(mac.toUpperCase());
        if (d == null) d = newDevice(mac.toUpperCase(), Objects.requireNonNull(spu(spu), spu));
        if (ownerAccount != null) {
            d.addProperty("_owner", userId(ownerAccount));
            d.addProperty("bindTime", now());
        }
        return n(d, "equipmentId");
    }

    /** Ends the user's sessions: their next call gets 20016 EXPIRED. */
    public synchronized void expireToken(int userId) {
        for (JsonObject x : sessions.values()) if (n(x, "_uid") == userId && !x.has("_reason")) x.add("_reason", reason(x, "EXPIRED"));
    }

    /** Adds a message: an announcement for everyone when userId is null; msgType 1-3 are device messages; a link off this server opens outside the app. */
    public synchronized int pushMessage(Integer userId, int msgType, String title, String content, String link) {
        int id = ++seq;
        JsonObject m = obj("isAnnouncement", userId == null, userId == null ? "announcementId" : "msgCenterUnicastId", id,
                "msgType", msgType, "title", title, "content", content, "isLink", link != null, "isLinkExternal", link != null && !link.startsWith(base),
                "link", link, "msgTime", now(), "_uid", userId);
        msgs.add(m);
        // sent as an Umeng push to the phones the user is logged in on
        JsonObject push = obj("msg_id", "m" + id, "display_type", "notification", "body", obj("title", title, "text", content,
                "after_open", link == null ? "go_activity" : "go_url", "activity", "com.cynolix.smart.notifyInfo.PushInfoActivity", "url", link));
        // This stub never sends the Umeng-shaped payload through Umeng's own push service. It is
        // only published on the in-memory broker under the topic umeng/ followed by the session's
        // device token, so only a client subscribed to that topic on this broker receives it.
        for (JsonObject x : sessions.values())
            if (s(x, "_push") != null && !s(x, "_push").isEmpty() && (userId == null || n(x, "_uid") == userId)) broker.publish("umeng/" + s(x, "_push"), gson.toJson(push));
        return id;
    }

    /** Customer service answers a feedback. */
    public synchronized void replyFeedback(int feedbackId, String text) {
        for (JsonObject f : feedbacks)
            if (n(f, "feedbackId") == feedbackId) {
                f.getAsJsonArray("_content").add(obj("content", text, "elementType", "TEXT", "createTime", System.currentTimeMillis(),
                        "userId", "0", "userName", "Customer service", "userType", "CUSTOMER"));
                f.addProperty("feedbackStatus", "PROCESSED");
                f.addProperty("isRead", false);
            }
    }

    public synchronized void setAppVersion(String latest, String min) {
        app.addProperty("notificationVersion", latest);
        app.addProperty("_minVersion", min);
    }

    public synchronized void setFirmware(String spu, String version, boolean force) {
        JsonObject fw = o(spu(spu), "_fw");
        fw.addProperty("version", version);
        fw.addProperty("force", force);
    }

    /** Publishes a new version of an agreement: users who agreed to an older one see it in updateList. */
    public synchronized void publishAgreement(int agreementId, String version) {
        for (JsonElement e : agreements)
            if (n(e.getAsJsonObject(), "agreementId") == agreementId) {
                e.getAsJsonObject().addProperty("version", version);
                e.getAsJsonObject().addProperty("updateTime", now());
            }
    }

    /** Adds a family member to an account. */
    public synchronized int addMember(String account, String nickname) {
        JsonObject u = users.get(userId(account));
        if (!u.has("_members")) u.add("_members", new JsonArray());
        int id = ++seq;
        u.getAsJsonArray("_members").add(obj("userId", id, "memberId", id, "mainUserId", id(u), "nickname", nickname,
                "isMain", false, "createTime", now()));
        return id;
    }
}
