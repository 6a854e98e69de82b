// Stand-in for the payment SDK's pay and upload servers https://openpays.91dbq.com/, https://upload-openpayfile.91dbq.com/ (the real servers can't be had): scan-code (no-card) pay of the backend stand-in's orders, paid when the customer pays; card pay with a PIN on a scrambled keyboard, signature upload, result query.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Request: POST of ApiClient's envelope {sign, aesKey, body, bizCode, orgCode, ...}, body = Base64 of the
 * JSON the SDK sends and sign = hex SHA-256 of that JSON (the DSSDKNativeSupport stand-in's scheme).
 * Reply: {code "0000" | error, msg, data}; data {code, msg, slip fields} with code "OPQ84" while the
 * customer has not paid, "0000" once paid.
 * bizCode WK_014 (scan the customer's code: sysOrderId, amount, authCode) starts the payment;
 * qrPayResult {sysOrderId} asks for its state; {@link #customerPays} is the customer paying.
 * Card pay: trade without transType (the SDK's orderAuth) answers a scrambled keyboard (10 keys: digit
 * images, shuffled) and 6 offsets; trade with transType 1 {cardNo, pin} pays when the PIN (each digit sent as
 * its key's position plus that digit's offset, comma-separated) is the one {@link #pins} holds for the card,
 * else answers "55"; uploadSignature {sign} keeps the signature; queryPayResult answers as qrPayResult.
 * The orders are the backend stand-in's ({@link CashHandlers#order}); state 1 waiting, 3 paid.
 */
public class PayServer {

    /** What the pay server knows of an order's payment. */
    public static class Payment {
        public String authCode = "", payTime = "", refNo = "", cardNo = "", signature = "";
    }

    /** A card trade's keyboard: keys[position] is the digit shown there; offsets per PIN digit. */
    public static class Keyboard {
        public final int[] keys = new int[10], offsets = new int[6];
    }

    /** Card number -> its PIN, as the issuing bank holds it. */
    public final Map<String, String> pins = new HashMap<>();
    /** Order number -> the keyboard its card trade was given. */
    public final Map<String, Keyboard> keyboards = new HashMap<>();
    final Random random = new Random();

    public final BackendServer backend;
    /** Order number -> its payment, once the customer's code was scanned. */
    public final Map<String, Payment> payments = new HashMap<>();
    public HttpServer server;
    int nextRef = 1;

    public PayServer(BackendServer backend) {
        this.backend = backend;
    }

    /** Starts on the port (0 = any free one) and returns the pay URL the SDK is pointed at. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The customer confirms the payment of a waiting order; false when there is none. */
    public boolean customerPays(String sysOrderId) {
        synchronized (backend) {
            TerminalVipHandlers.Order order = CashHandlers.of(backend).order(sysOrderId);
            Payment payment = payments.get(sysOrderId);
            if (order == null || order.txnState != 1 || payment == null) {
                return false;
            }
            order.txnState = 3;
            payment.payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            order.operationTime = payment.payTime;
            payment.refNo = String.format("%012d", nextRef++);
            return true;
        }
    }

    void exchange(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            JsonObject envelope = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String body = new String(Base64.getDecoder().decode(envelope.get("body").getAsString()), StandardCharsets.UTF_8);
            if (!sha256(body).equals(envelope.get("sign").getAsString())) {
                reply.put("code", "E0001");
                reply.put("msg", "验签失败");
            } else {
                reply.put("code", "0000");
                reply.put("msg", "");
                reply.put("data", handle(envelope.get("bizCode").getAsString(), JsonParser.parseString(body).getAsJsonObject()));
            }
        } catch (RuntimeException e) {
            reply.put("code", "E0002");
            reply.put("msg", String.valueOf(e.getMessage()));
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    Map<String, Object> handle(String bizCode, JsonObject body) {
        synchronized (backend) {
            TerminalVipHandlers.Order order = CashHandlers.of(backend).order(text(body, "sysOrderId"));
            if (order == null) {
                return state("OPQ85", "订单不存在");
            }
            Payment payment = payments.get(order.orderNo);
            if ("WK_014".equals(bizCode)) {
                if (order.txnState == 1 && !text(body, "authCode").isEmpty() && order.txnAmount.equals(text(body, "amount"))) {
                    payment = new Payment();
                    payment.authCode = text(body, "authCode");
                    payments.put(order.orderNo, payment);
                } else if (order.txnState != 3) {
                    return state("OPQ86", "付款码或金额有误");
                }
            } else if ("trade".equals(bizCode) && text(body, "transType").isEmpty()) {
                return order.txnState == 1 && order.txnAmount.equals(text(body, "amount")) ? keyboard(order.orderNo) : state("OPQ86", "订单已支付或金额有误");
            } else if ("trade".equals(bizCode) && "1".equals(text(body, "transType"))) {
                if (order.txnState == 1) {
                    if (!pinOk(keyboards.get(order.orderNo), text(body, "pin"), pins.get(text(body, "cardNo")))) {
                        return state("55", "密码错误");
                    }
                    payment = new Payment();
                    payment.cardNo = text(body, "cardNo");
                    payments.put(order.orderNo, payment);
                    order.txnState = 3;
                    payment.payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    order.operationTime = payment.payTime;
                    payment.refNo = String.format("%012d", nextRef++);
                }
            } else if ("uploadSignature".equals(bizCode)) {
                if (payment == null || order.txnState != 3) {
                    return state("OPQ85", "订单未支付");
                }
                payment.signature = text(body, "sign");
                return state("0000", "签名已上传");
            } else if (!"qrPayResult".equals(bizCode) && !"queryPayResult".equals(bizCode)) {
                return state("OPQ99", "不支持的业务 " + bizCode);
            }
            if (order.txnState != 3 || payment == null) {
                return order.txnState == 1 && payment != null ? state("OPQ84", "等待用户付款") : state("OPQ85", "订单未支付");
            }
            long amount = Long.parseLong(order.txnAmount);
            Map<String, Object> data = state("0000", "交易成功");
            data.put("terminalId", "T" + order.customerId);
            data.put("merchantNo", "M" + order.customerId);
            data.put("merchantName", order.merchantName);
            data.put("orderId", order.orderNo);
            data.put("transactionType", payment.cardNo.isEmpty() ? "扫码支付" : "消费");
            data.put("cardNo", payment.cardNo.replaceAll("(?<=.{6}).(?=.{4})", "*"));
            data.put("selectId", payment.refNo);
            data.put("dateTime", payment.payTime);
            data.put("amount", String.format("%d.%02d", amount / 100, amount % 100));
            return data;
        }
    }

    /** A new scrambled keyboard for the order's card trade: key images (seven-segment digits, PNG, Base64) and offsets. */
    Map<String, Object> keyboard(String orderNo) {
        Keyboard board = new Keyboard();
        List<Integer> digits = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            digits.add(i);
        }
        Collections.shuffle(digits, random);
        List<Map<String, String>> keys = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            board.keys[i] = digits.get(i);
            Map<String, String> key = new LinkedHashMap<>();
            key.put("value", "*");
            key.put("image", digitImage(board.keys[i]));
            keys.add(key);
        }
        List<String> offsets = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            board.offsets[i] = random.nextInt(10);
            offsets.add(String.valueOf(board.offsets[i]));
        }
        keyboards.put(orderNo, board);
        Map<String, Object> data = state("0000", "");
        data.put("keyboard", keys);
        data.put("offsets", offsets);
        return data;
    }

    static boolean pinOk(Keyboard board, String pin, String cardPin) {
        String[] tags = pin.split(",");
        if (board == null || cardPin == null || tags.length != 6) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            int position = Integer.parseInt(tags[i]) - board.offsets[i];
            if (position < 0 || position > 9) {
                return false;
            }
            digits.append(board.keys[position]);
        }
        return digits.toString().equals(cardPin);
    }

    /** Segments top, upper left, upper right, middle, lower left, lower right, bottom lit for each digit. */
    static final String[] SEGMENTS = {"1110111", "0010010", "1011101", "1011011", "0111010", "1101011", "1101111", "1010010", "1111111", "1111011"};
    static final int[][] RECTS = {{4, 2, 16, 4}, {2, 4, 4, 15}, {18, 4, 4, 15}, {4, 18, 16, 4}, {2, 21, 4, 15}, {18, 21, 4, 15}, {4, 34, 16, 4}};

    static String digitImage(int digit) {
        BufferedImage image = new BufferedImage(24, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 24, 40);
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < 7; i++) {
            if (SEGMENTS[digit].charAt(i) == '1') {
                g.fillRect(RECTS[i][0], RECTS[i][1], RECTS[i][2], RECTS[i][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static Map<String, Object> state(String code, String msg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", code);
        data.put("msg", msg);
        return data;
    }

    static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
