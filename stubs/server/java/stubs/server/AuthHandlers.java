// Stand-in for the backend's real-name check (the real server can't be had): keeps uploaded pictures, signed authorisations and submitted checks in memory; a reviewer call moves a check's state.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * api_007 picture upload (multipart: file part "idPicture" + part "REQ_MESSAGE") -> {imgPath}, the picture
 * then served at api_078/imgPath; api_019 submit the check -> {authState}. The account's authState is the
 * check's state, as the app reads it: 1 not checked, 2 in progress, 3 passed, 10 failed.
 */
public class AuthHandlers {

    static final Map<BackendServer, AuthHandlers> BY_SERVER = new WeakHashMap<>();

    public final BackendServer server;
    /** Uploaded pictures by imgPath. */
    public final Map<String, byte[]> images = new HashMap<>();
    /** The last check each customer submitted (the BODY of api_019) by customerId. */
    public final Map<Integer, JsonObject> checks = new HashMap<>();
    /** Signed authorisations by ID number: the day signed (yyyyMMdd), taken over by that check's submission. */
    public final Map<String, String> signed = new HashMap<>();
    boolean serving;

    AuthHandlers(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        AuthHandlers auth = new AuthHandlers(s);
        BY_SERVER.put(s, auth);
        s.handlers.put("api_007", auth::upload);
        s.handlers.put("api_019", auth::submit);
    }

    /** The check state of the server's accounts. */
    public static AuthHandlers of(BackendServer s) {
        return BY_SERVER.get(s);
    }

    /** The reviewer's decision: moves the customer's check to state 3 (passed) or 10 (failed). */
    public void review(String mobile, int state) {
        synchronized (server) {
            BackendServer.Account account = server.accounts.get(mobile);
            if (account == null || !checks.containsKey(account.customerId)) {
                throw new IllegalStateException("no check submitted for " + mobile);
            }
            account.authState = state;
        }
    }

    BackendServer.Account account(JsonObject head) {
        String token = head.has("TOKEN") ? head.get("TOKEN").getAsString() : "";
        for (BackendServer.Account account : server.accounts.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        throw new BackendServer.Fail("001", "登录已失效，请重新登录");
    }

    /** api_007 {accountType, id, imageType} + picture -> AuthUploadIDCardBean. */
    Object upload(BackendServer.Request request) {
        Map<String, byte[]> parts = parts(request.form);
        byte[] message = parts.get("REQ_MESSAGE");
        JsonObject json = message == null ? new JsonObject()
                : JsonParser.parseString(new String(message, StandardCharsets.UTF_8)).getAsJsonObject();
        BackendServer.Account account = account(json.has("HEAD") ? json.getAsJsonObject("HEAD") : new JsonObject());
        byte[] picture = parts.get("idPicture");
        if (picture == null || picture.length == 0) {
            throw new BackendServer.Fail("002", "请选择图片");
        }
        JsonObject body = json.has("BODY") ? json.getAsJsonObject("BODY") : new JsonObject();
        String imageType = body.has("imageType") ? body.get("imageType").getAsString() : "0";
        String path = "auth/" + account.customerId + "_" + imageType + "_" + (images.size() + 1) + ".jpg";
        images.put(path, picture);
        if (!serving) {
            // the server's HttpServer exists once it runs, which it does by the time anything is uploaded
            server.server.createContext(BackendServer.PATH + "api_078/", this::image);
            serving = true;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("imgPath", path);
        return reply;
    }

    /** api_019 {accountType, realName, idCard, frontPath, backPath, address, id, facePath, holdPath, expiryDateBegin, expiryDateEnd} -> AuthBean. */
    Object submit(BackendServer.Request request) {
        BackendServer.Account account = account(request.head);
        for (String name : new String[]{"frontPath", "backPath", "holdPath"}) {
            if (!images.containsKey(request.param(name))) {
                throw new BackendServer.Fail("002", "请先上传身份证照片");
            }
        }
        checks.put(account.customerId, request.body);
        account.realName = request.param("realName");
        account.idCard = request.param("idCard");
        account.authState = 2;
        String signTime = signed.remove(account.idCard);
        if (signTime != null) {
            account.agreementState = 1;
            account.signTime = signTime;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("authState", account.authState);
        return reply;
    }

    /**
     * GET html/dbqAuth.html?username=&idcard=: the authorisation page; its sign button POSTs the same address
     * (the signing, recorded for the ID number until its check is submitted) and then calls the app's question.over().
     * With signTime the signed page is viewed.
     */
    void page(HttpExchange exchange) throws IOException {
        Map<String, String> query = BackendServer.query(exchange);
        if ("POST".equals(exchange.getRequestMethod())) {
            synchronized (server) {
                signed.put(query.getOrDefault("idcard", ""), new SimpleDateFormat("yyyyMMdd").format(new Date()));
            }
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        BackendServer.html(exchange, "<h3>个人信息授权书</h3><p>" + BackendServer.escape(query.getOrDefault("username", "")) + " "
                + BackendServer.escape(query.getOrDefault("idcard", "")) + "</p>" + (query.containsKey("signTime")
                ? "<p>已签名 " + BackendServer.escape(query.get("signTime")) + "</p>"
                : "<button onclick=\"var r = new XMLHttpRequest(); r.open('POST', location.href, false); r.send(); question.over()\">签名</button>"));
    }

    /** GET api_078/imgPath: the picture as uploaded. */
    void image(HttpExchange exchange) throws IOException {
        byte[] picture;
        synchronized (server) {
            picture = images.get(exchange.getRequestURI().getPath().substring((BackendServer.PATH + "api_078/").length()));
        }
        if (picture == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, picture.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(picture);
        }
    }

    /** The parts of a multipart/form-data body read one char a byte: name -> content. */
    static Map<String, byte[]> parts(String form) {
        Map<String, byte[]> parts = new HashMap<>();
        int eol = form.indexOf("\r\n");
        if (!form.startsWith("--") || eol < 0) {
            return parts;
        }
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : form.substring(eol).split(Pattern.quote("\r\n" + form.substring(0, eol)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher matcher = name.matcher(part);
            if (headersEnd >= 0 && matcher.find() && matcher.start() < headersEnd) {
                parts.put(matcher.group(1), part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }
}
