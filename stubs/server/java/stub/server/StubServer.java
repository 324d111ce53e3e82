// Stand-in for the app's backend server (not the real one): a small in-memory HTTP server for development and tests.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.security.*;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's API (envelope {code,msg,data}, HTTP 200, code 200 = success, user token in the
 * "token" header), the Qiniu-form upload at "/", stored files at /file/KEY and a few back-office
 * calls under /stub/. All state lives in memory and comes from requests.
 */
public class StubServer {
    static final String DEFAULT_DATA = "stubs/server/data.json";
    static final String[][] SELECT = { // selectIndex/setting key -> read-back key in selectUser
            {"hospitalQualificationCheck", "medicalImg"}, {"principalCheck", "leadImg"}, {"developmentCheck", "expandImg"},
            {"doctorQualificationCheck", "doctorImg"}, {"serviceCheck", "serviceImg"}, {"deviceCheck", "envImg"}};
    static final String[] AUTH_TEXT = {"name", "brandName", "job", "age", "contactName", "contactMobile", "contactJob",
            "hospitalName", "licenceValidDate", "provinceName", "provinceCode", "cityName", "cityCode", "areaName",
            "areaCode", "address", "doorNumber"};
    static final long CODE_TTL = 10 * 60 * 1000L;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SecureRandom rnd = new SecureRandom();
    private final byte[] uploadSecret = new byte[20];
    private final JsonObject data;
    private final Map<Integer, String> tagNames = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private int seq;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, KeyPair> rsaKeys = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // "mobile/TYPE" -> {code, millis}
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<String, byte[]>());
    private final Map<Integer, Record> records = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Withdraw> withdrawals = new LinkedHashMap<>();
    private final Map<String, Qr> qrs = new HashMap<>();

    // ---- state ----
    static class User {
        int id, type; // type 0 = nothing submitted yet, 2 organisation, 3 doctor
        String mobile, password, icon = "", age, introduction = "";
        int area;
        Cert cert;
        List<Integer> goodAt = new ArrayList<>();
        List<Env> env = new ArrayList<>();
        List<Photo> honours = new ArrayList<>(), album = new ArrayList<>();
        Map<String, String> select = new LinkedHashMap<>();
        Map<Integer, Integer> applies = new LinkedHashMap<>(); // organisation: review id -> doctor user id
        Set<Integer> team = new LinkedHashSet<>(); // organisation: doctor user ids
        List<Account> accounts = new ArrayList<>();
        List<Settle> settles = new ArrayList<>();
        double balance;
        long cashVerified; // when an ADD_CASH_ACCOUNT code was checked
    }

    static class Cert { int type, reviewFlag, passCount, recordId; Map<String, String> f; } // the current record's state
    static class Record { int id, userId, type, reviewFlag; String makeDate, remark = ""; Map<String, String> f; }
    static class Env { int id; String url; int cover; }
    static class Photo { int id; String url; }
    static class Account { int id, type, defaultFlag; String account, accountName, accountBank = "", accountBankBranch = ""; }
    static class Withdraw {
        int id, status, accountType; String orderNo, account, accountBank, accountName; double money, actualMoney;
        String makeDate, handleDate = "", remark = ""; transient int userId;
    }
    static class Order { int id; String orderNo, title; double money; String customerName, consumeCode, makeDate; int status; transient int orgId; }
    static class Settle { int id; String title, orderNo, settleDate; double settleMoney; }
    static class Qr { String identifier; int status; String token; Integer userId; } // status 0 waiting, 1 confirmed, 2 cancelled

    /** A business error: answered as the envelope's code and msg. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    // ---- life cycle ----
    StubServer(String dataFile) {
        try (Reader r = new InputStreamReader(new FileInputStream(dataFile), UTF_8)) {
            data = gson.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException("data file " + new File(dataFile).getAbsolutePath(), e);
        }
        for (Map.Entry<String, JsonElement> b : data.getAsJsonObject("tags").entrySet())
            for (JsonElement g : b.getValue().getAsJsonArray())
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("list"))
                    tagNames.put(t.getAsJsonObject().get("id").getAsInt(), t.getAsJsonObject().get("name").getAsString());
        rnd.nextBytes(uploadSecret);
        fmt.setLenient(false);
    }

    /** Starts on the port (0 = a free one) with stubs/server/data.json of the working directory. */
    public static StubServer start(int port) { return start(port, DEFAULT_DATA); }

    public static StubServer start(int port, String dataFile) {
        StubServer s = new StubServer(dataFile);
        try {
            s.http = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        // Every path goes to handle on this one port, so the Qiniu form upload and the stored
        // files are answered beside the API. Qiniu itself takes uploads on its own upload host and
        // serves files from a bucket domain.
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last SMS code printed for this mobile and type (REGISTER, FORGET_PASSWORD, ADD_CASH_ACCOUNT), or null. */
    public synchronized String smsCode(String mobile, String type) { return lastCodes.get(mobile + "/" + type); }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + s.port());
        new CountDownLatch(1).await();
    }

    // ---- transport ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/") && ct.startsWith("multipart/form-data")) {
                upload(ex, body, ct);
            } else if (path.startsWith("/file/")) {
                // Files come back from memory by their upload key, with a type guessed only from
                // the key's ending; no bucket or CDN stands behind this path.
                byte[] b = files.get(path.substring(6));
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                else send(ex, 200, contentType(path), b);
            } else {
                Object out;
                try {
                    Map<String, String> p = new HashMap<>();
                    parseForm(ex.getRequestURI().getRawQuery(), p);
                    if (ct.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, UTF_8), p);
                    synchronized (this) {
                        out = route(path, p, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("Host"));
                    }
                } catch (Fail f) {
                    out = env(f.code, f.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = env(500, "服务器开小差了，请稍后再试", null);
                }
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(out).getBytes(UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Object route(String path, Map<String, String> p, String token, String host) {
        switch (path) { // calls without a user
            case "/manage/common/rsa/key": return ok(rsaKey(need(p, "identifier", "缺少identifier")));
            case "/manage/common/send/sms": sendSms(p); return ok("验证码已发送", null);
            case "/manage/common/upload/token": return ok(uploadToken(opt(p, "suffix")));
            case "/manage/common/appVersion": return ok(version(host));
            case "/manage/tag/list": return ok(data.getAsJsonObject("tags").has(opt(p, "business"))
                    ? data.getAsJsonObject("tags").get(opt(p, "business")) : new ArrayList<>());
            case "/manage/user/register": return ok("注册成功", register(p));
            case "/manage/user/login": return ok("登录成功", login(p));
            case "/manage/user/forgetPassword/verifyCode":
                checkCode(known(mobile(p)).mobile, "FORGET_PASSWORD", need(p, "code", "请输入验证码"), false);
                return ok("验证成功", null);
            case "/manage/user/forgetPassword/reset": {
                User u = known(mobile(p));
                String pw = password(p);
                checkCode(u.mobile, "FORGET_PASSWORD", need(p, "code", "请输入验证码"), true);
                u.password = pw;
                return ok("密码已重置", null);
            }
            case "/stub/review": return ok(review(target(p), p));
            case "/stub/order": return ok(createOrder(target(p), p));
            case "/stub/withdraw": return ok(finishWithdraw(p));
            case "/stub/qr": {
                Qr q = new Qr();
                q.identifier = UUID.randomUUID().toString().replace("-", "");
                qrs.put(q.identifier, q);
                return ok(qrInfo(q));
            }
            case "/stub/qr/status": return ok(qrInfo(qr(need(p, "identifier", "缺少identifier"))));
        }
        if (!path.startsWith("/manage/")) throw new Fail(404, "接口不存在");
        User u = user(token);
        switch (path) { // calls of a logged-in user
            case "/manage/user/scan/qr/code": return ok(scanQr(u, p), null);
            case "/manage/user/getUserData": return ok(userData(u));
            case "/manage/user/avatar": u.icon = need(p, "avatarUrl", "请上传头像"); return ok("头像已更新", null);
            case "/manage/user/data/setting": dataSetting(u, p); return ok("保存成功", null);
            case "/manage/user/doctor/goodAt/list": {
                List<Object> l = new ArrayList<>();
                for (int id : u.goodAt) l.add(m("id", id, "name", tagNames.get(id)));
                return ok(l);
            }
            case "/manage/user/doctor/goodAt/add": goodAtAdd(u, opt(p, "ids")); return ok("保存成功", null);
            case "/manage/user/doctor/goodAt/delete":
                if (!u.goodAt.remove(Integer.valueOf(num(p, "id")))) throw new Fail(404, "擅长项目不存在");
                return ok("删除成功", null);
            case "/manage/user/hospital/env/setting":
                for (String url : csv(need(p, "url", "请上传环境图片"))) {
                    Env e = new Env(); e.id = next(); e.url = url; u.env.add(e);
                }
                return ok("保存成功", null);
            case "/manage/user/hospital/env/list": return ok(page(u.env, intOr(p.get("current"), 1), intOr(p.get("size"), 20)));
            case "/manage/user/hospital/env/cover": envCover(u, num(p, "id"), num(p, "type")); return ok("设置成功", null);
            case "/manage/user/hospital/env/delete": u.env.remove(envOf(u, num(p, "id"))); return ok("删除成功", null);
            case "/manage/user/hospital/selectIndex/setting":
                for (String[] k : SELECT) if (p.containsKey(k[0])) u.select.put(k[1], p.get(k[0]).trim());
                return ok("保存成功", null);
            case "/manage/user/ext/photo/page": {
                List<Photo> l = photos(u, num(p, "type"));
                int current = intOr(p.get("current"), 1), size = intOr(p.get("size"), 10);
                Map<String, Object> r = env(200, "success", page(l, current, size));
                r.put("total", l.size()); r.put("current", current); r.put("size", size);
                return r;
            }
            case "/manage/user/ext/photo/add": {
                List<Photo> l = photos(u, num(p, "type"));
                for (String url : csv(need(p, "urls", "请上传图片"))) {
                    Photo ph = new Photo(); ph.id = next(); ph.url = url; l.add(ph);
                }
                return ok("上传成功", null);
            }
            case "/manage/user/ext/photo/delete": {
                int id = num(p, "id");
                if (!u.honours.removeIf(x -> x.id == id) && !u.album.removeIf(x -> x.id == id)) throw new Fail(404, "图片不存在");
                return ok("删除成功", null);
            }
            case "/manage/user/auth/submit": submit(u, p, false); return ok("提交成功，请等待审核", null);
            case "/manage/user/auth/update": submit(u, p, true); return ok("提交成功，请等待审核", null);
            case "/manage/user/auth/info":
                if (u.cert == null) throw new Fail(404, "您还未提交认证资料");
                return ok(authInfo(u, records.get(u.cert.recordId)));
            case "/manage/user/auth/update/record": {
                List<Object> l = new ArrayList<>();
                for (Record r : records.values())
                    if (r.userId == u.id) l.add(0, m("id", r.id, "type", r.type, "reviewFlag", r.reviewFlag, "makeDate", r.makeDate));
                return ok(l);
            }
            case "/manage/user/auth/update/record/detail": {
                Record r = records.get(num(p, "id"));
                if (r == null || (r.userId != u.id && intOr(r.f.get("hospitalUserId"), 0) != u.id)) throw new Fail(404, "记录不存在");
                return ok(authInfo(users.get(r.userId), r));
            }
            case "/manage/user/auth/hospital/search": {
                List<Object> l = new ArrayList<>();
                for (User o : users.values())
                    if (certifiedOrg(o) && o.cert.f.get("name").contains(opt(p, "name"))) {
                        Map<String, Object> e = m("id", o.id, "lat", dbl(o.cert.f.get("lat")), "lng", dbl(o.cert.f.get("lng")));
                        for (String k : new String[]{"name", "brandName", "address", "doorNumber", "provinceName", "provinceCode",
                                "cityName", "cityCode", "areaName", "areaCode"}) e.put(k, s(o.cert.f, k));
                        l.add(e);
                    }
                return ok(l);
            }
            case "/manage/user/my/doctor": {
                List<Object> apply = new ArrayList<>(), team = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : u.applies.entrySet()) apply.add(doctorBean(e.getKey(), users.get(e.getValue())));
                for (int d : u.team) team.add(doctorBean(d, users.get(d)));
                return ok(m("applyDoctor", apply, "doctorList", team));
            }
            case "/manage/user/join/hospital": {
                int reviewId = num(p, "reviewId"), type = num(p, "type");
                if (type != 0 && type != 1) throw new Fail(400, "参数错误：type");
                Integer d = u.applies.remove(reviewId);
                if (d == null) throw new Fail(404, "该申请不存在或已处理");
                if (type == 0) return ok("已拒绝关联", null);
                for (User o : users.values()) o.team.remove(d);
                u.team.add(d);
                return ok("已同意关联", null);
            }
            case "/manage/user/my/doctor/info": {
                User d = users.get(num(p, "userId"));
                if (d == null || d.cert == null || !(u.team.contains(d.id) || u.applies.containsValue(d.id))) throw new Fail(404, "医生不存在");
                return ok(authInfo(d, records.get(d.cert.recordId)));
            }
            case "/manage/order/detail": {
                JsonObject o = gson.toJsonTree(order(u, p)).getAsJsonObject();
                o.addProperty("consumeCode", ""); // only the customer knows it
                return ok(o);
            }
            case "/manage/order/consumeOrder": consume(u, order(u, p), need(p, "consumeCode", "请输入核销码")); return ok("核销成功", null);
            case "/manage/withdraw/home": {
                double done = 0, pending = 0, earned = 0;
                for (Withdraw w : withdrawals.values())
                    if (w.userId == u.id) { if (w.status == 2) done += w.money; if (w.status == 1) pending += w.money; }
                for (Settle s : u.settles) earned += s.settleMoney;
                return ok(m("balance", r2(u.balance), "cashWithdrawMoneySum", r2(done), "balanceSum", r2(earned),
                        "cashWithdrawingMoney", r2(pending), "cashAccountCount", u.accounts.size()));
            }
            case "/manage/cash/account/list": return ok(u.accounts);
            case "/manage/cash/account/default": {
                Account a = account(u, num(p, "id"));
                for (Account x : u.accounts) x.defaultFlag = x == a ? 2 : 1;
                return ok("已设为默认账户", null);
            }
            case "/manage/cash/account/delete": {
                Account x = account(u, num(p, "id"));
                u.accounts.remove(x);
                if (x.defaultFlag == 2 && !u.accounts.isEmpty()) u.accounts.get(0).defaultFlag = 2;
                return ok("删除成功", null);
            }
            case "/manage/cash/account/verifyAddMsgCode":
                checkCode(u.mobile, "ADD_CASH_ACCOUNT", need(p, "code", "请输入验证码"), true);
                u.cashVerified = System.currentTimeMillis();
                return ok("验证成功", null);
            case "/manage/cash/account/save": addAccount(u, p); return ok("添加成功", null);
            case "/manage/withdraw/save": return ok("提现申请已提交", withdraw(u, p));
            case "/manage/withdraw/list": {
                String month = month(opt(p, "beginDate")), status = opt(p, "status");
                List<Withdraw> l = new ArrayList<>();
                for (Withdraw w : withdrawals.values())
                    if (w.userId == u.id && w.makeDate.startsWith(month) && (status.isEmpty() || status.equals(String.valueOf(w.status)))) l.add(0, w);
                return ok(l);
            }
            case "/manage/withdraw/detail": {
                Withdraw w = withdrawals.get(num(p, "id"));
                if (w == null || w.userId != u.id) throw new Fail(404, "提现记录不存在");
                return ok(w);
            }
            case "/manage/withdraw/settleList":
                return ok(page(settles(u, opt(p, "beginDate")), intOr(p.get("current"), 1), intOr(p.get("size"), 20)));
            case "/manage/withdraw/totalSettleMoney": {
                double sum = 0;
                for (Settle s : settles(u, opt(p, "beginDate"))) sum += s.settleMoney;
                return ok(m("settleMoney", String.format(Locale.ROOT, "%.2f", sum)));
            }
        }
        throw new Fail(404, "接口不存在");
    }

    // ---- users, codes, RSA ----
    private User user(String token) {
        if (token == null || token.isEmpty()) throw new Fail(401, "请先登录");
        Integer id = tokens.get(token);
        if (id == null) throw new Fail(401, "登录已失效，请重新登录");
        return users.get(id);
    }

    private String issue(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private User known(String mobile) {
        User u = byMobile(mobile);
        if (u == null) throw new Fail(400, "该手机号未注册");
        return u;
    }

    private static String mobile(Map<String, String> p) {
        String m = need(p, "mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        return m;
    }

    private static String password(Map<String, String> p) {
        String pw = need(p, "password", "请输入密码");
        if (pw.length() < 6) throw new Fail(400, "密码至少6位");
        return pw;
    }

    private Map<String, Object> register(Map<String, String> p) {
        String mobile = mobile(p), code = need(p, "code", "请输入验证码"), pw = password(p);
        if (byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        checkCode(mobile, "REGISTER", code, true);
        User u = new User();
        u.id = next(); u.mobile = mobile; u.password = pw;
        users.put(u.id, u);
        return userEntity(u, issue(u));
    }

    private Map<String, Object> login(Map<String, String> p) {
        User u = known(mobile(p));
        if (!u.password.equals(need(p, "password", "请输入密码"))) throw new Fail(400, "密码错误");
        return userEntity(u, issue(u));
    }

    private Map<String, Object> userEntity(User u, String token) {
        String name = name(u);
        return m("token", token, "mobile", u.mobile, "master", 0, "name", name, "userId", u.id,
                "userInfo", m("id", u.id, "type", u.type, "name", name));
    }

    private static String name(User u) {
        return u.cert != null && !u.cert.f.get("name").isEmpty() ? u.cert.f.get("name") : u.mobile;
    }

    private String rsaKey(String identifier) {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair kp = g.generateKeyPair();
            rsaKeys.put(identifier, kp);
            return Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts body (Base64 of RSA/ECB/PKCS1Padding, 256-byte blocks) to {"mobile","type"} and "sends" a code. */
    private void sendSms(Map<String, String> p) {
        KeyPair kp = rsaKeys.get(need(p, "identifier", "缺少identifier"));
        if (kp == null) throw new Fail(400, "密钥已失效，请重试");
        JsonObject req;
        try {
            byte[] raw = Base64.getMimeDecoder().decode(need(p, "body", "缺少body").replace('-', '+').replace('_', '/'));
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, kp.getPrivate());
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            for (int i = 0; i < raw.length; i += 256) o.write(c.doFinal(raw, i, Math.min(256, raw.length - i)));
            req = gson.fromJson(new String(o.toByteArray(), UTF_8), JsonObject.class);
        } catch (Exception e) {
            throw new Fail(400, "短信参数解析失败");
        }
        String mobile = req.has("mobile") ? req.get("mobile").getAsString() : "", type = req.has("type") ? req.get("type").getAsString() : "";
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        if (type.equals("REGISTER")) {
            if (byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        } else if (type.equals("FORGET_PASSWORD") || type.equals("ADD_CASH_ACCOUNT")) {
            known(mobile);
        } else throw new Fail(400, "不支持的短信类型");
        // No SMS goes out: the six-digit code is printed to standard output and kept in lastCodes,
        // where smsCode() hands it to tests.
        String code = String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000));
        codes.put(mobile + "/" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastCodes.put(mobile + "/" + type, code);
        System.out.println("SMS to " + mobile + " [" + type + "]: " + code);
    }

    private void checkCode(String mobile, String type, String code, boolean consume) {
        String[] c = codes.get(mobile + "/" + type);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL)
            throw new Fail(400, "验证码错误或已过期");
        if (consume) codes.remove(mobile + "/" + type);
    }

    // ---- uploads and version ----
    private Map<String, Object> uploadToken(String suffix) {
        String key = UUID.randomUUID().toString().replace("-", "") + (suffix.isEmpty() ? "" : "." + suffix);
        String policy = Base64.getUrlEncoder().encodeToString(gson.toJson(
                m("scope", "stub-bucket:" + key, "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(UTF_8));
        // The token has Qiniu's AccessKey:signature:policy shape and HMAC-SHA1 signing. The access
        // key is the fixed stub-ak, and the secret is drawn at random when the server is built, so
        // only this running instance accepts the token and a restart voids every earlier one.
        return m("upToken", "stub-ak:" + sign(policy) + ":" + policy, "key", key);
    }

    private String sign(String s) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(uploadSecret, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(s.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key an upload token allows, or null when the token was not issued here or has expired. */
    private String tokenKey(String token) {
        try {
            String[] t = token.split(":");
            if (t.length != 3 || !sign(t[2]).equals(t[1])) return null;
            JsonObject policy = gson.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), UTF_8), JsonObject.class);
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) return null;
            String scope = policy.get("scope").getAsString();
            return scope.substring(scope.indexOf(':') + 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Qiniu form upload: fields token, key, file (others ignored); answers {"key","hash"} raw. */
    private void upload(HttpExchange ex, byte[] body, String ct) throws IOException {
        Map<String, byte[]> f = multipart(body, ct);
        String key = tokenKey(f.containsKey("token") ? new String(f.get("token"), UTF_8) : "");
        int status = 200;
        Object out;
        if (key == null) { status = 401; out = m("error", "bad token"); }
        else if (f.containsKey("key") && !new String(f.get("key"), UTF_8).equals(key)) { status = 401; out = m("error", "key doesn't match with scope"); }
        else if (!f.containsKey("file")) { status = 400; out = m("error", "file is empty"); }
        else {
            files.put(key, f.get("file"));
            String hash;
            try {
                // The hash is the URL-safe Base64 of the file's plain SHA-1, so it does not equal
                // the etag Qiniu returns for the same bytes.
                hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(f.get("file")));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            out = m("key", key, "hash", hash);
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        send(ex, status, "application/json", gson.toJson(out).getBytes(UTF_8));
    }

    private JsonObject version(String host) {
        JsonObject v = data.getAsJsonObject("appVersion").deepCopy();
        String url = v.get("versionUrl").getAsString();
        if (url.startsWith("/") && host != null) v.addProperty("versionUrl", "http://" + host + url);
        return v;
    }

    // ---- certification ----
    /** Stores what was sent as the user's certification (review pending) and a record; files a doctor's association request. */
    private void submit(User u, Map<String, String> p, boolean update) {
        int type = "2".equals(p.get("type")) ? 2 : "3".equals(p.get("type")) ? 3 : 0;
        if (type == 0) throw new Fail(400, "认证类型错误");
        Cert c = u.cert;
        if (update && (c == null || c.reviewFlag != 3)) throw new Fail(400, "当前认证状态不能更新");
        if (update && c.type != type) throw new Fail(400, "认证类型不能更改");
        if (!update && c != null && c.reviewFlag == 2) throw new Fail(400, "认证资料审核中，请耐心等待");
        if (!update && c != null && c.reviewFlag == 3) throw new Fail(400, "认证已通过，如需修改请更新认证资料");
        need(p, "name", type == 2 ? "请输入机构全称" : "请输入姓名");
        need(p, "licence", "请上传证照");
        try {
            fmt.parse(need(p, "licenceValidDate", "请选择有效期"));
        } catch (ParseException e) {
            throw new Fail(400, "有效期格式不正确");
        }
        int hid = type == 3 ? intOr(p.get("hospitalUserId"), 0) : 0;
        User org = users.get(hid);
        if (hid != 0 && !certifiedOrg(org)) throw new Fail(400, "所选机构不存在");
        if (c == null) u.cert = c = new Cert();
        Record r = new Record();
        r.id = next(); r.userId = u.id; r.type = type; r.reviewFlag = 2; r.makeDate = now(); r.f = new HashMap<>(p);
        records.put(r.id, r);
        c.type = type; c.reviewFlag = 2; c.f = r.f; c.recordId = r.id;
        u.type = type;
        for (User o : users.values()) o.applies.values().removeIf(d -> d == u.id);
        if (org != null && !org.team.contains(u.id)) org.applies.put(r.id, u.id);
    }

    private static boolean certifiedOrg(User o) { return o != null && o.type == 2 && o.cert != null && o.cert.passCount > 0; }

    /** AuthInfoEntity of a record: top-level fields plus extJson; licence read back as doctorLicence / hospitalLicence. */
    private Map<String, Object> authInfo(User u, Record r) {
        Map<String, String> f = r.f;
        String lic = s(f, "licence"), cert = s(f, "professionalCertificate");
        boolean expired = false;
        try {
            expired = fmt.parse(s(f, "licenceValidDate")).before(new Date());
        } catch (ParseException ignored) {
        }
        Map<String, Object> a = m("id", r.id, "userId", u.id, "type", r.type, "reviewFlag", r.reviewFlag, "makeDate", r.makeDate,
                "expired", expired, "firstAuthCount", u.cert.passCount, "reviewRemark", r.remark,
                "doctorLicence", r.type == 3 ? lic : "", "hospitalLicence", r.type == 2 ? lic : "", "professionalCertificate", cert,
                "extJson", m("licence", lic, "professionalCertificate", cert, "age", s(f, "age")),
                "hospitalUserId", intOr(f.get("hospitalUserId"), 0), "lat", dbl(f.get("lat")), "lng", dbl(f.get("lng")));
        for (String k : AUTH_TEXT) a.put(k, s(f, k));
        return a;
    }

    /** Back office: decision 3 passed / 4 rejected (remark) on the pending certification. */
    private Map<String, Object> review(User u, Map<String, String> p) {
        int flag = num(p, "reviewFlag");
        if (flag != 3 && flag != 4) throw new Fail(400, "reviewFlag 只能是 3 或 4");
        if (u.cert == null || u.cert.reviewFlag != 2) throw new Fail(400, "该用户没有待审核的认证");
        String remark = flag == 4 ? need(p, "remark", "请填写驳回原因") : "";
        Record r = records.get(u.cert.recordId);
        u.cert.reviewFlag = r.reviewFlag = flag;
        r.remark = remark;
        if (flag == 3) u.cert.passCount++;
        return authInfo(u, r);
    }

    private Map<String, Object> doctorBean(int id, User d) {
        return m("id", id, "userId", d.id, "icon", d.icon, "name", name(d), "job", s(d.cert.f, "job"), "mobile", d.mobile);
    }

    // ---- profile ----
    private Map<String, Object> userData(User u) {
        Map<String, Object> sel = new LinkedHashMap<>();
        int count = 0;
        for (String[] k : SELECT) {
            String v = u.select.containsKey(k[1]) ? u.select.get(k[1]) : "";
            sel.put(k[1], v);
            if (!v.isEmpty()) count++;
        }
        StringBuilder goodAt = new StringBuilder();
        for (int id : u.goodAt) goodAt.append(goodAt.length() > 0 ? "、" : "").append(tagNames.get(id));
        return m("icon", u.icon, "isSelectUser", certifiedOrg(u), "selectUserCount", count, "selectUser", sel,
                "userExtHospital", m("area", u.area), "honorImage", firstPage(u.honours), "envList", firstPage(u.env),
                "extDoctor", m("age", u.age, "introduction", u.introduction), "goodAtNames", goodAt.toString(),
                "doctorPhoto", firstPage(u.album));
    }

    private static Map<String, Object> firstPage(List<?> l) { return m("records", page(l, 1, 10), "total", l.size()); }

    private void dataSetting(User u, Map<String, String> p) {
        if (!p.containsKey("age") && !p.containsKey("introduction") && !p.containsKey("area")) throw new Fail(400, "没有要保存的资料");
        if (p.containsKey("age")) {
            int age = intOr(p.get("age"), -1);
            if (age < 0 || age > 150) throw new Fail(400, "请输入正确的从业年限");
            u.age = String.valueOf(age);
        }
        if (p.containsKey("area")) {
            int area = intOr(p.get("area"), -1);
            if (area <= 0) throw new Fail(400, "请输入正确的面积");
            u.area = area;
        }
        if (p.containsKey("introduction")) u.introduction = p.get("introduction");
    }

    private void goodAtAdd(User u, String ids) {
        Set<Integer> set = new LinkedHashSet<>();
        for (String s : csv(ids)) {
            int id = intOr(s, 0);
            if (!tagNames.containsKey(id)) throw new Fail(400, "擅长项目不存在");
            set.add(id);
        }
        if (set.size() > 5) throw new Fail(400, "擅长项目最多选择5个");
        u.goodAt = new ArrayList<>(set);
    }

    private static Env envOf(User u, int id) {
        for (Env e : u.env) if (e.id == id) return e;
        throw new Fail(404, "图片不存在");
    }

    private static void envCover(User u, int id, int type) {
        Env e = envOf(u, id);
        if (type != 0 && type != 1) throw new Fail(400, "参数错误：type");
        if (type == 1 && e.cover != 1) {
            int covers = 0;
            for (Env x : u.env) covers += x.cover == 1 ? 1 : 0;
            if (covers >= 6) throw new Fail(501, "最多只能设置6张封面图，请先取消其他封面");
        }
        e.cover = type;
    }

    private static List<Photo> photos(User u, int type) {
        if (type == 1) return u.honours;
        if (type == 2) return u.album;
        throw new Fail(400, "参数错误：type");
    }

    // ---- withdraw, orders ----
    private static Account account(User u, int id) {
        for (Account a : u.accounts) if (a.id == id) return a;
        throw new Fail(404, "账户不存在");
    }

    private void addAccount(User u, Map<String, String> p) {
        if (System.currentTimeMillis() - u.cashVerified > CODE_TTL) throw new Fail(400, "请先完成短信验证");
        if (u.accounts.size() >= 2) throw new Fail(400, "最多只能添加2个提现账户");
        Account a = new Account();
        a.type = num(p, "type");
        a.account = need(p, "account", "请输入账号").replace(" ", "");
        a.accountName = need(p, "accountName", "请输入姓名");
        if (a.type == 1) {
            if (!a.account.matches("\\d{4,30}")) throw new Fail(400, "请输入正确的银行卡号");
            a.accountBank = need(p, "accountBank", "请选择开户银行");
            a.accountBankBranch = need(p, "accountBankBranch", "请输入开户支行");
        } else if (a.type == 2) {
            if (!a.account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "请输入正确的支付宝账号");
        } else throw new Fail(400, "账户类型错误");
        a.id = next();
        a.defaultFlag = u.accounts.isEmpty() ? 2 : 1;
        u.accounts.add(a);
        u.cashVerified = 0;
    }

    private Withdraw withdraw(User u, Map<String, String> p) {
        Account a = account(u, num(p, "accountId"));
        double money;
        try {
            money = r2(Double.parseDouble(need(p, "money", "请输入提现金额")));
        } catch (NumberFormatException e) {
            throw new Fail(400, "提现金额格式不正确");
        }
        for (Withdraw w : withdrawals.values())
            if (w.userId == u.id && w.status == 1) throw new Fail(400, "您有一笔提现正在处理中，请等待处理完成后再提现");
        if (!(money > 0)) throw new Fail(400, "提现金额必须大于0");
        if (money > r2(u.balance)) throw new Fail(400, "提现金额超出可提现余额");
        Withdraw w = new Withdraw();
        w.id = next(); w.userId = u.id; w.status = 1; w.makeDate = now();
        w.orderNo = "TX" + w.makeDate.replaceAll("\\D", "") + w.id;
        w.accountType = a.type; w.account = a.account; w.accountBank = a.accountBank; w.accountName = a.accountName;
        w.money = w.actualMoney = money;
        u.balance = r2(u.balance - money);
        withdrawals.put(w.id, w);
        return w;
    }

    /** Back office: finish (status 2) or fail (status 3, remark; the money returns to the balance) a pending withdrawal. */
    private Withdraw finishWithdraw(Map<String, String> p) {
        Withdraw w = withdrawals.get(num(p, "id"));
        int status = num(p, "status");
        if (w == null) throw new Fail(404, "提现记录不存在");
        if (w.status != 1) throw new Fail(400, "该提现已处理");
        if (status == 3) {
            w.remark = need(p, "remark", "请填写失败原因");
            w.actualMoney = 0;
            User u = users.get(w.userId);
            u.balance = r2(u.balance + w.money);
        } else if (status != 2) throw new Fail(400, "status 只能是 2 或 3");
        w.status = status;
        w.handleDate = now();
        return w;
    }

    private List<Settle> settles(User u, String beginDate) {
        String month = month(beginDate);
        List<Settle> l = new ArrayList<>();
        for (Settle s : u.settles) if (s.settleDate.startsWith(month)) l.add(0, s);
        return l;
    }

    /** Back office: an order a customer placed with this organisation, to be consumed with its code. */
    private JsonObject createOrder(User org, Map<String, String> p) {
        if (org.type != 2) throw new Fail(400, "该用户不是机构");
        Order o = new Order();
        try {
            o.money = r2(Double.parseDouble(need(p, "money", "请输入订单金额")));
        } catch (NumberFormatException e) {
            throw new Fail(400, "订单金额格式不正确");
        }
        if (!(o.money > 0)) throw new Fail(400, "订单金额必须大于0");
        o.id = next(); o.orgId = org.id; o.makeDate = now();
        o.orderNo = "DD" + o.makeDate.replaceAll("\\D", "") + o.id;
        o.title = need(p, "title", "请输入订单标题");
        o.customerName = opt(p, "customerName");
        o.consumeCode = String.format(Locale.ROOT, "%08d", rnd.nextInt(100000000));
        orders.put(o.id, o);
        JsonObject j = gson.toJsonTree(o).getAsJsonObject();
        j.addProperty("content", gson.toJson(m("event", "scanOrder", "id", String.valueOf(o.id), "consumeCode", o.consumeCode)));
        return j;
    }

    /** The caller's order by id or order number. */
    private Order order(User u, Map<String, String> p) {
        String id = need(p, "id", "请输入订单号");
        for (Order o : orders.values())
            if (o.orgId == u.id && (String.valueOf(o.id).equals(id) || o.orderNo.equals(id))) return o;
        throw new Fail(404, "订单不存在");
    }

    private void consume(User u, Order o, String code) {
        if (o.status == 1) throw new Fail(400, "该订单已核销");
        if (!o.consumeCode.equals(code)) throw new Fail(400, "核销码错误");
        o.status = 1;
        Settle s = new Settle();
        s.id = next(); s.title = o.title; s.orderNo = o.orderNo; s.settleDate = now(); s.settleMoney = o.money;
        u.settles.add(s);
        u.balance = r2(u.balance + o.money);
    }

    // ---- QR login ----
    private Qr qr(String identifier) {
        Qr q = qrs.get(identifier);
        if (q == null) throw new Fail(404, "二维码已失效");
        return q;
    }

    private String scanQr(User u, Map<String, String> p) {
        Qr q = qr(need(p, "identifier", "二维码已失效"));
        String event = opt(p, "event");
        if (!event.equals("LOGIN") && !event.equals("CANCEL")) throw new Fail(400, "不支持的操作");
        if (q.status != 0) throw new Fail(400, "二维码已失效");
        q.userId = u.id;
        q.status = event.equals("LOGIN") ? 1 : 2;
        if (q.status == 1) q.token = issue(u);
        return q.status == 1 ? "登录成功" : "已取消登录";
    }

    private Map<String, Object> qrInfo(Qr q) {
        return m("identifier", q.identifier, "status", q.status,
                "content", gson.toJson(m("event", "LOGIN", "identifier", q.identifier)),
                "user", q.status == 1 ? userEntity(users.get(q.userId), q.token) : null);
    }

    private User target(Map<String, String> p) {
        User u = p.containsKey("userId") ? users.get(intOr(p.get("userId"), 0)) : byMobile(opt(p, "mobile"));
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    // ---- helpers ----
    private int next() { return ++seq; }

    private String now() { return fmt.format(new Date()); }

    static Map<String, Object> env(int code, String msg, Object data) { return m("code", code, "msg", msg, "data", data); }

    static Map<String, Object> ok(Object data) { return env(200, "success", data); }

    static Map<String, Object> ok(String msg, Object data) { return env(200, msg, data); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static String need(Map<String, String> p, String k, String msg) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, msg);
        return v.trim();
    }

    static String opt(Map<String, String> p, String k) { return p.containsKey(k) ? p.get(k).trim() : ""; }

    static String s(Map<String, String> f, String k) { return f.containsKey(k) ? f.get(k) : ""; }

    static int num(Map<String, String> p, String k) {
        try {
            return Integer.parseInt(need(p, k, "缺少参数：" + k));
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误：" + k);
        }
    }

    static int intOr(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    /** "yyyy-MM" of a beginDate like "yyyy-MM-01 00:00:00"; "" (all) when empty. */
    static String month(String beginDate) { return beginDate.length() >= 7 ? beginDate.substring(0, 7) : ""; }

    static List<String> csv(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static <T> List<T> page(List<T> l, int current, int size) {
        if (current < 1) current = 1;
        if (size < 1) size = 10;
        int from = (int) Math.min((long) (current - 1) * size, l.size());
        return new ArrayList<>(l.subList(from, Math.min(from + size, l.size())));
    }

    static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                p.put(java.net.URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Fail(400, "请求参数格式错误");
        }
    }

    /** Fields of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(byte[] b, String ct) {
        Map<String, byte[]> parts = new HashMap<>();
        java.util.regex.Matcher mb = java.util.regex.Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!mb.find()) return parts;
        byte[] d = ("--" + mb.group(1)).getBytes(UTF_8), next = ("\r\n--" + mb.group(1)).getBytes(UTF_8);
        int i = indexOf(b, d, 0);
        while (i >= 0) {
            int start = i + d.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(UTF_8), start);
            if (headEnd < 0) break;
            int end = indexOf(b, next, headEnd + 4);
            if (end < 0) break;
            java.util.regex.Matcher mn = java.util.regex.Pattern.compile("name=\"([^\"]*)\"")
                    .matcher(new String(b, start, headEnd - start, UTF_8));
            if (mn.find()) parts.put(mn.group(1), Arrays.copyOfRange(b, headEnd + 4, end));
            i = end + 2;
        }
        return parts;
    }

    static int indexOf(byte[] b, byte[] x, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (b[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
    }
}
