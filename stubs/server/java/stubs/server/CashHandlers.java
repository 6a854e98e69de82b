// Stand-in for the backend's cash-order endpoints (the real server can't be had): orders per account, in memory, shared with the pay-server stand-in.
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * api_073 makes a cash order (state 1, waiting); the pay stand-in ({@link PayServer}) pays it (3);
 * api_077 reports a failed (10) or cancelled (12) payment, by {@code orderNo}; api_081 keeps the
 * SDK's result {code, message, extra}, by {@code sysOrderId}. A paid order stays paid.
 */
public class CashHandlers {

    /** A cash order; state as the transaction screens read it: 1 waiting, 3 paid, 10 failed, 12 cancelled. */
    public static class CashOrder {
        public String sysOrderId, merchantCode, merchantName, authCode = "", payTime = "", refNo = "", resultCode = "", resultMessage = "", extra = "";
        public long amount;
        public int state = 1;
        public int customerId;
    }

    static final Map<BackendServer, CashHandlers> ALL = new WeakHashMap<>();

    public final Map<String, CashOrder> orders = new LinkedHashMap<>();
    int nextOrder = 1;

    public static void register(BackendServer s) {
        CashHandlers h = new CashHandlers();
        ALL.put(s, h);
        s.handlers.put("api_073", r -> h.create(MainHandlers.account(s, r), r));
        s.handlers.put("api_077", r -> h.report(MainHandlers.account(s, r), r));
        s.handlers.put("api_081", r -> h.result(MainHandlers.account(s, r), r));
    }

    public static CashHandlers of(BackendServer s) {
        return ALL.get(s);
    }

    public synchronized CashOrder order(String sysOrderId) {
        return orders.get(sysOrderId);
    }

    /** api_073 {id, amount (fen), longitude, latitude, orderType, addFeeFlag} -> JiFuPayOrderBean. */
    synchronized Object create(BackendServer.Account account, BackendServer.Request request) {
        long amount = Long.parseLong(request.param("amount"));
        if (amount <= 0) {
            throw new BackendServer.Fail("002", "金额错误");
        }
        CashOrder order = new CashOrder();
        order.sysOrderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        order.customerId = account.customerId;
        order.amount = amount;
        order.merchantCode = "M" + account.customerId;
        order.merchantName = account.realName.isEmpty() ? account.mobile : account.realName;
        orders.put(order.sysOrderId, order);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("sysOrderId", order.sysOrderId);
        body.put("merchantOrderId", "MO" + order.sysOrderId);
        body.put("merchantCode", order.merchantCode);
        body.put("merchantName", order.merchantName);
        body.put("merchantMessage", "");
        body.put("orgCode", "ORG01");
        body.put("bizCode", "WK_014");
        body.put("amount", String.valueOf(amount));
        body.put("mobileNo", account.mobile);
        body.put("fromMobileNo", account.mobile);
        return body;
    }

    CashOrder mine(BackendServer.Account account, String sysOrderId) {
        CashOrder order = orders.get(sysOrderId);
        if (order == null || order.customerId != account.customerId) {
            throw new BackendServer.Fail("002", "订单不存在");
        }
        return order;
    }

    /** api_077 {id, orderNo, orderType, state} -> {}. */
    synchronized Object report(BackendServer.Account account, BackendServer.Request request) {
        CashOrder order = mine(account, request.param("orderNo"));
        if (order.state != 3) {
            order.state = Integer.parseInt(request.param("state"));
        }
        return new LinkedHashMap<>();
    }

    /** api_081 {sysOrderId, code, message, extra} -> {}. */
    synchronized Object result(BackendServer.Account account, BackendServer.Request request) {
        CashOrder order = mine(account, request.param("sysOrderId"));
        order.resultCode = request.param("code");
        order.resultMessage = request.param("message");
        order.extra = request.param("extra");
        return new LinkedHashMap<>();
    }
}
