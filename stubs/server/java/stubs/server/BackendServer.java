// Stand-in for the app's backend .../kpos-api-web-srv/ (the real server can't be had): answers the app's api_NNN posts, with accounts, tokens and SMS codes kept in memory.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Wire format, as the app's HttpApi/ReqMessage and BaseHttpResultBean have it:
 * request {@code POST <base>api_NNN}, form field {@code REQ_MESSAGE={"HEAD":{"TOKEN":"..."},"BODY":{params}}};
 * reply {@code {"HEAD":{"CODE":"000","MSG":"..."},"BODY":{...}}}, where a CODE other than "000" is an error
 * whose MSG the app shows ("001" sends it back to log on).
 * Each endpoint is one {@link Handler} in {@link #handlers}: it returns the BODY or throws {@link Fail}.
 */
public class BackendServer {

    public static final String PATH = "/kpos-api-web-srv/";

    /** One endpoint: reads the request and returns the BODY of the reply. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A request as ReqMessage builds it. */
    public static class Request {
        public final JsonObject head;
        public final JsonObject body;
        /** The body as sent, one char a byte (an upload's multipart parts are read from it). */
        public final String form;

        Request(String form) {
            this.form = form;
            JsonObject message = new JsonObject();
            for (String field : form.split("&")) {
                if (field.startsWith("REQ_MESSAGE=")) {
                    message = JsonParser.parseString(URLDecoder.decode(field.substring(12), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            head = message.has("HEAD") ? message.getAsJsonObject("HEAD") : new JsonObject();
            body = message.has("BODY") ? message.getAsJsonObject("BODY") : new JsonObject();
        }

        /** A BODY parameter as text, "" when absent. */
        public String param(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /** A refused request: CODE and MSG of the reply's HEAD. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An account; its non-transient fields are the customerInfo the app stores after log on. */
    public static class Account {
        public int customerId;
        public String mobile;
        public String realName = "";
        public String idCard = "";
        public int authState = 1, bankState, bindState, actnState, examineState, depositAmount, agreementState;
        public String signTime = "";
        public transient String password;
        public transient String token;
        public transient boolean isVip, isBuyVip;
        public transient long lastLoginTime;
    }

    public final Map<String, Handler> handlers = new HashMap<>();
    /** Accounts by mobile number. */
    public final Map<String, Account> accounts = new HashMap<>();
    /** The last SMS code sent to each mobile number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Gson gson = new Gson();
    public final Random random = new Random();
    public int nextCustomerId = 10001;
    /** The released app version; 0 means nothing newer than any installed app. */
    public int versionNum;
    public boolean versionForced;
    public String versionUrl = "";
    public List<String> versionRecord = new ArrayList<>();
    public HttpServer server;

    public BackendServer() {
        handlers.put("api_001", this::logon);
        handlers.put("api_002", this::smsCode);
        handlers.put("api_008", this::version);
        AccountHandlers.register(this);
        CardHandlers.register(this);
        AuthHandlers.register(this);
        MainHandlers.register(this);
        TerminalVipHandlers.register(this);
        MerchantHandlers.register(this);
        CashHandlers.register(this);
    }

    /** api_001 log on {accountType, mobile, password} -> CommonLogonBean. */
    Object logon(Request request) {
        Account account = accounts.get(request.param("mobile"));
        if (account == null || !account.password.equals(request.param("password"))) {
            throw new Fail("002", "手机号或密码错误");
        }
        account.token = UUID.randomUUID().toString();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("token", account.token);
        body.put("isVip", account.isVip);
        body.put("isBuyVip", account.isBuyVip);
        body.put("lastLoginTime", account.lastLoginTime);
        body.put("customerInfo", account);
        account.lastLoginTime = System.currentTimeMillis();
        return body;
    }

    /** api_002 SMS code {mobile, type} -> CommonPhoneCodeBean (no fields); the code is kept for the check. */
    Object smsCode(Request request) {
        String mobile = request.param("mobile");
        if (mobile.isEmpty()) {
            throw new Fail("002", "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return new JsonObject();
    }

    /** api_008 version check {} -> UpdateApkBean. */
    Object version(Request request) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("intVersionNum", versionNum);
        body.put("isForced", versionForced ? 1 : 0);
        body.put("record", versionRecord);
        body.put("url", versionUrl);
        return body;
    }

    public synchronized Account addAccount(String mobile, String password) {
        Account account = new Account();
        account.customerId = nextCustomerId++;
        account.mobile = mobile;
        account.password = password;
        accounts.put(mobile, account);
        return account;
    }

    public synchronized void setVersion(int versionNum, boolean forced, String url, String... record) {
        this.versionNum = versionNum;
        this.versionForced = forced;
        this.versionUrl = url;
        this.versionRecord = new ArrayList<>(Arrays.asList(record));
    }

    public synchronized String smsCodeFor(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Starts on the port (0 = any free one) and returns the base URL the app is pointed at. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::exchange);
        server.createContext(PATH + "html/", this::page);
        server.createContext(PATH + "html/dbqAuth.html", AuthHandlers.of(this)::page);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** The pages the app opens (html/NAME): plain texts; the e-agreement shows the merchant name, address and signature picture its query names. */
    static final Map<String, String> PAGES = Map.of("kpos.html", "<h3>隐私政策</h3><p>我们仅为提供收款服务收集和使用您的信息。</p>",
            "agreement.html", "<h3>用户协议</h3><p>使用本应用收款即表示您同意本协议。</p>",
            "Customer20200907.html", "<h3>超级补贴协议</h3><p>符合条件的交易可享受手续费补贴。</p>",
            "e_agreement.html", "<h3>电子协议</h3>");

    void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring((PATH + "html/").length());
        String text = PAGES.get(name);
        if (text == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (name.equals("e_agreement.html")) {
            Map<String, String> query = query(exchange);
            String signature = query.getOrDefault("signature", "");
            text += "<p>商户名称：" + escape(query.getOrDefault("mercFullName", "")) + "</p><p>商户地址："
                    + escape(query.getOrDefault("mercAddress", "")) + "</p>"
                    + (signature.isEmpty() || signature.equals("null") ? "" : "<p>签名：<img src=\"../api_078/" + escape(signature) + "\"></p>");
        }
        html(exchange, text);
    }

    /** The decoded query parameters of a request. */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
        return query;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Answers an HTML page with this body. */
    static void html(HttpExchange exchange, String body) throws IOException {
        byte[] page = ("<html><head><meta charset=\"UTF-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    void exchange(HttpExchange exchange) throws IOException {
        Handler handler = handlers.get(exchange.getRequestURI().getPath().substring(PATH.length()));
        if (handler == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Request request = new Request(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
        JsonObject reply = new JsonObject();
        JsonObject head = new JsonObject();
        try {
            synchronized (this) {
                reply.add("BODY", gson.toJsonTree(handler.handle(request)));
            }
            head.addProperty("CODE", "000");
            head.addProperty("MSG", "成功");
        } catch (Fail fail) {
            head.addProperty("CODE", fail.code);
            head.addProperty("MSG", fail.getMessage());
        }
        reply.add("HEAD", head);
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs on its own: {@code BackendServer [port] [mobile:password ...]}. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        for (int i = 1; i < args.length; i++) {
            backend.addAccount(args[i].split(":", 2)[0], args[i].split(":", 2)[1]);
        }
        System.out.println("Backend stand-in at " + backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
