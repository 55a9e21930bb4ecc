/*
 * A stand-in for the freight platform's back end: a loopback HTTP server with the paths of NetUrls
 * (accounts, profile, real-name, bank cards, vehicles, common questions, feedback, uploads; the
 * waybill paths go to Waybills). State is kept in memory, seeded from /backend/seed.json. The SMS
 * gateway's stand-in prints each code as "SMS to <phone>: <code>".
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.example.luyuntong.config.Const;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class FreightBackend {
    private static final String CONTEXT = "/wlcyadmin";
    private static final Pattern UPLOAD = Pattern.compile("/android/driver/personage/(headImage|opinionFeedback)/([^/]+)/(change|fileUrl)\\.do");
    private static HttpServer server;
    private static volatile FreightBackend current;

    private final JSONObject seed;
    private final Waybills waybills;
    /** Accounts by userid; each holds its profile, password, cards, vehicles and real-name data. */
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    /** The last code sent to each phone number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Helpful ("1") or not helpful ("2") votes, by userid and question id. */
    private final Map<String, String> votes = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private final List<String> uploadNames = new ArrayList<>();
    private final JSONArray feedback = new JSONArray();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    private FreightBackend() throws IOException {
        seed = JSON.parseObject(FreightBackend.class.getResourceAsStream("/backend/seed.json"), JSONObject.class);
        waybills = new Waybills();
        for (Object o : seed.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o;
            a.put("cards", new JSONArray());
            a.put("vehicles", new JSONArray());
            accounts.put(a.getString("userid"), a);
        }
    }

    /** Starts the server once per JVM on 127.0.0.1 and the port of the setting luyuntong.port. */
    public static synchronized void ensureStarted() {
        if (server != null) return;
        try {
            int port = Integer.parseInt(System.getProperty("luyuntong.port", "18931"));
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            current = new FreightBackend();
            s.createContext(CONTEXT, ex -> current.exchange(ex));
            s.start();
            server = s;
        } catch (IOException e) {
            throw new IllegalStateException("back end could not start", e);
        }
    }

    /** Starts it if needed and puts every account and waybill back as seeded (each test starts from the seed). */
    public static synchronized void reset() {
        ensureStarted();
        try {
            current = new FreightBackend();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ensureStarted();
        System.out.println("Back end on http://127.0.0.1:" + server.getAddress().getPort() + CONTEXT);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(CONTEXT.length());
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            if (path.startsWith("/upload/")) {
                int n = Integer.parseInt(path.split("/")[2]);
                if (n < uploads.size()) {
                    out = uploads.get(n);
                    type = URLConnection.guessContentTypeFromName(uploadNames.get(n));
                    if (type == null) type = "application/octet-stream";
                } else {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                JSONObject params = new JSONObject();
                Map<String, byte[]> files = new LinkedHashMap<>();
                Map<String, String> fileNames = new HashMap<>();
                parse(ex, params, files, fileNames);
                String base = "http://" + ex.getRequestHeaders().getFirst("Host") + CONTEXT + "/upload/";
                JSONObject answer;
                try {
                    answer = answer(path, params, files, fileNames, base);
                } catch (RuntimeException e) {
                    status = 500;
                    answer = err("服务器错误：" + e);
                }
                if (answer == null) {
                    status = 404;
                    answer = err("接口不存在：" + path);
                }
                out = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Reads the query, and a JSON, form or multipart body, into params (text) and files. */
    private static void parse(HttpExchange ex, JSONObject params, Map<String, byte[]> files, Map<String, String> fileNames) throws IOException {
        form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/json")) {
            if (body.length > 0) params.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
        } else if (ct.startsWith("multipart/form-data")) {
            byte[] delim = ("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2;
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void form(String text, JSONObject params) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    /** The envelope for one request, or null for an unknown path. */
    private JSONObject answer(String path, JSONObject p, Map<String, byte[]> files, Map<String, String> fileNames, String base) {
        if (path.startsWith("/android/driver/waybillorder/") || path.endsWith("/forMeEvaluationInfo.do") || path.endsWith("/myEvaluationInfo.do")) {
            return waybills.handle(path, p);
        }
        Matcher upload = UPLOAD.matcher(path);
        if (upload.matches()) {
            JSONObject a = accounts.get(upload.group(2));
            if (a == null) return err("用户不存在");
            if (!files.containsKey("file")) return err("请选择图片");
            String url = store(files.get("file"), fileNames.get("file"), base);
            if (upload.group(1).equals("headImage")) a.put("avatar", url);
            JSONObject r = ok("上传成功", null);
            r.put("url", url);
            return r;
        }
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".do", "");
        String phone = p.getString("phone");
        String loginName = p.getString("loginname");
        switch (name) {
            case "send": // sendSmsCode (a new number) and registered (a number with an account)
                if (empty(phone)) return err("请输入手机号");
                boolean known = byPhone(phone) != null;
                if (path.contains("/registered/") && !known) return err("该手机号未注册");
                if (path.contains("/code/") && known) return err("该手机号已注册");
                return sendCode(phone);
            case "register":
                if (empty(loginName) || empty(p.getString("password"))) return err("请输入手机号和密码");
                if (byPhone(loginName) != null) return err("该手机号已注册");
                if (!takeCode(loginName, p.getString("phonecode"))) return err("验证码错误");
                JSONObject a = new JSONObject();
                String userid = String.valueOf(10001 + accounts.size());
                a.put("userid", userid);
                a.put("phone", loginName);
                a.put("password", p.getString("password"));
                a.put("user_name", "司机" + loginName.substring(Math.max(0, loginName.length() - 4)));
                a.put("avatar", "");
                a.put("cards", new JSONArray());
                a.put("vehicles", new JSONArray());
                accounts.put(userid, a);
                return ok("注册成功", null);
            case "login": { // checklogin (phonecode) and passlogin (password)
                JSONObject user = byPhone(loginName);
                if (user == null) return err("该手机号未注册");
                if (path.contains("/phonecode/")) {
                    if (!takeCode(loginName, p.getString("phonecode"))) return err("验证码错误");
                } else if (user.getString("password") == null || !user.getString("password").equals(decrypt(p.getString("password")))) {
                    return err("密码错误");
                }
                return session(user);
            }
            case "weChatLogin": {
                for (JSONObject user : accounts.values()) {
                    if (!empty(p.getString("code")) && p.getString("code").equals(user.getString("wechat"))) return session(user);
                }
                return err("该微信未绑定账号，请先用手机号登录");
            }
        }
        JSONObject user = accounts.get(p.getString("userid"));
        if (user == null) return err("用户不存在");
        switch (name) {
            case "savePassword":
                if (empty(p.getString("password"))) return err("请输入密码");
                if (!p.getString("password").equals(p.getString("confirm"))) return err("两次密码输入不一样");
                user.put("password", p.getString("password"));
                return ok("设置成功", null);
            case "updatePassword":
                if (user.getString("password") == null || !user.getString("password").equals(p.getString("formerPassword"))) return err("原密码错误");
                if (empty(p.getString("newPassword")) || !p.getString("newPassword").equals(p.getString("affirmPassword"))) return err("两次密码输入不一样");
                user.put("password", p.getString("newPassword"));
                return ok("修改成功", null);
            case "bindingPhoneCode":
                if (empty(phone)) return err("请输入手机号");
                if (byPhone(phone) != null) return err("该手机号已被绑定");
                return sendCode(phone);
            case "bindingPhone":
                if (empty(phone)) return err("请输入手机号");
                if (byPhone(phone) != null) return err("该手机号已被绑定");
                if (!takeCode(phone, p.getString("phonecode"))) return err("验证码错误");
                user.put("phone", phone);
                return ok("更换成功", null);
            case "acquirePersonageInfo":
                return ok("请求成功", profile(user));
            case "updAcquirePersonageInfo":
                if (empty(p.getString("user_name"))) return err("请输入姓名");
                user.put("user_name", p.getString("user_name").trim());
                return ok("修改成功", profile(user));
            case "acquirePersonageAuthInfo":
                return ok("请求成功", user.get("auth"));
            case "submitAcquirePersonageAuthInfo": {
                String id = p.getString("idnumber");
                if (empty(p.getString("realname"))) return err("请输入姓名");
                if (id == null || id.length() != 18) return err("身份证号格式不正确");
                if (!files.containsKey("file1") || !files.containsKey("file2") || !files.containsKey("file3")) return err("请上传三张证件照片");
                JSONObject auth = new JSONObject();
                auth.put("realname", p.getString("realname"));
                auth.put("idnumber", id);
                auth.put("identityFront", store(files.get("file1"), fileNames.get("file1"), base));
                auth.put("identityReverseSide", store(files.get("file2"), fileNames.get("file2"), base));
                auth.put("driverPhoto", store(files.get("file3"), fileNames.get("file3"), base));
                user.put("auth", auth);
                return ok("提交成功", auth);
            }
            case "typeOfBankCard":
                return list(filter(seed.getJSONArray("banks"), "name", p.getString("bankName")));
            case "acquirePersonageBankInfo":
                return list(user.getJSONArray("cards"));
            case "saveAcquirePersonageBankInfo": {
                String number = p.getString("cardnumber");
                if (empty(number)) return err("请输入银行卡号");
                if (seed.getJSONArray("banks").stream().noneMatch(b -> ((JSONObject) b).getString("name").equals(p.getString("banktype")))) return err("请选择银行");
                JSONArray cards = user.getJSONArray("cards");
                for (Object c : cards) if (((JSONObject) c).getString("cardnumber").equals(number)) return err("该银行卡已添加");
                JSONObject card = new JSONObject(true);
                card.put("id", nextId++);
                for (String k : new String[]{"banktype", "cardnumber", "banklinenum", "subbranch"}) card.put(k, p.getString(k));
                card.put("ifuse", cards.isEmpty() ? "1" : "0");
                cards.add(card);
                return ok("添加成功", card);
            }
            case "updAcquirePersonageBankInfo": {
                JSONArray cards = user.getJSONArray("cards");
                if (cards.stream().noneMatch(c -> ((JSONObject) c).getIntValue("id") == p.getIntValue("id"))) return err("银行卡不存在");
                for (Object c : cards) ((JSONObject) c).put("ifuse", ((JSONObject) c).getIntValue("id") == p.getIntValue("id") ? "1" : "0");
                return ok("已设为使用中", null);
            }
            case "operationVehicleTypeInfo":
                return list(filter(named(seed.getJSONArray("vehicleTypes"), "typename"), "typename", p.getString("vehicleType")));
            case "accountDataCarColorInfo":
                return list(named(seed.getJSONArray("plateColors"), "cname"));
            case "accountDataCarEnergyInfo":
                return list(named(seed.getJSONArray("energyTypes"), "cname"));
            case "saveRegistrationOfVehiclesInfo": {
                String plate = p.getString("licenseplate");
                if (empty(plate)) return err("请输入车牌号");
                for (JSONObject a : accounts.values()) {
                    for (Object v : a.getJSONArray("vehicles")) if (((JSONObject) v).getString("licenseplate").equals(plate)) return err("该车辆已登记");
                }
                JSONObject v = new JSONObject(true);
                v.put("id", nextId++);
                v.putAll(p);
                v.remove("userid");
                user.getJSONArray("vehicles").add(v);
                return ok("保存成功", v);
            }
            case "registrationOfVehiclesInfo":
                return list(user.getJSONArray("vehicles"));
            case "commonProblemInfo":
                return list(filter(seed.getJSONArray("questions"), "headline", p.getString("headline")));
            case "clickToViewStatus":
            case "availNumber":
            case "helplessNumber": {
                String id = p.getString("id");
                if (seed.getJSONArray("questions").stream().noneMatch(q -> ((JSONObject) q).getString("id").equals(id))) return err("问题不存在");
                String key = user.getString("userid") + "/" + id;
                if (!name.equals("clickToViewStatus")) votes.put(key, name.equals("availNumber") ? "1" : "2");
                JSONObject status = new JSONObject();
                status.put("status", votes.getOrDefault(key, "0"));
                return ok(name.equals("clickToViewStatus") ? "请求成功" : "感谢您的反馈", status);
            }
            case "opinionFeedbackContent": {
                if (empty(p.getString("content"))) return err("请输入反馈内容");
                JSONObject f = new JSONObject(true);
                f.put("id", nextId++);
                f.put("userid", user.getString("userid"));
                f.put("content", p.getString("content"));
                f.put("url", p.getString("url"));
                feedback.add(f);
                return ok("提交成功", f);
            }
        }
        return null;
    }

    private JSONObject sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    /** True when code is the one last sent to phone; a matching code is used up. */
    private boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    private JSONObject byPhone(String phone) {
        for (JSONObject a : accounts.values()) if (a.getString("phone").equals(phone)) return a;
        return null;
    }

    /** The login answer: userid, status ("1" while no password is set) and the profile. */
    private static JSONObject session(JSONObject user) {
        JSONObject data = profile(user);
        data.put("userid", user.getString("userid"));
        data.put("status", user.getString("password") == null ? "1" : "0");
        return ok("登录成功", data);
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("user_name", user.getString("user_name"));
        data.put("phonenumber", user.getString("phone"));
        data.put("avatar", user.getString("avatar"));
        return data;
    }

    /** The app's AES password (AES/ECB/PKCS5Padding, Base64, key Const.Encode) in plain text, or null. */
    private static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Const.Encode.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private String store(byte[] bytes, String fileName, String base) {
        uploads.add(bytes);
        uploadNames.add(fileName);
        try {
            return base + (uploads.size() - 1) + "/" + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows whose key contains text (all rows when text is empty). */
    private static JSONArray filter(JSONArray rows, String key, String text) {
        JSONArray out = new JSONArray();
        for (Object r : rows) if (empty(text) || ((JSONObject) r).getString(key).contains(text.trim())) out.add(r);
        return out;
    }

    /** Each name as a row {key: name}. */
    private static JSONArray named(JSONArray names, String key) {
        JSONArray out = new JSONArray();
        for (Object n : names) out.add(new JSONObject().fluentPut(key, n));
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static JSONObject list(JSONArray rows) {
        JSONObject r = ok("请求成功", rows);
        r.put("count", rows.size());
        return r;
    }

    static JSONObject ok(String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", 0);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    static JSONObject err(String msg) {
        JSONObject r = ok(msg, null);
        r.put("code", 1);
        return r;
    }
}
