// Stand-in for the backend's cash-order endpoints (the real server can't be had): the orders are the terminal/VIP stand-in's transactions, shared with the pay-server stand-in.
package stubs.server;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * api_073 makes a cash order, a transaction of {@link TerminalVipHandlers} in state 1 (waiting); the
 * pay stand-in ({@link PayServer}) pays it (3); api_077 reports a failed (10) or cancelled (12)
 * payment, by {@code orderNo}; api_081 keeps the SDK's result {code, message, extra}, by
 * {@code sysOrderId}. A paid order stays paid.
 */
public class CashHandlers {

    static final Map<BackendServer, CashHandlers> ALL = new WeakHashMap<>();

    public final BackendServer server;
    /** The SDK results reported by api_081: order number -> {code, message, extra}. */
    public final Map<String, String[]> results = new HashMap<>();

    CashHandlers(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer s) {
        CashHandlers h = new CashHandlers(s);
        ALL.put(s, h);
        s.handlers.put("api_073", r -> h.create(MainHandlers.account(s, r), r));
        s.handlers.put("api_077", r -> h.report(MainHandlers.account(s, r), r));
        s.handlers.put("api_081", r -> h.result(MainHandlers.account(s, r), r));
    }

    public static CashHandlers of(BackendServer s) {
        return ALL.get(s);
    }

    /** The order (transaction) with this number, null when there is none. */
    public TerminalVipHandlers.Order order(String orderNo) {
        for (TerminalVipHandlers.Order order : TerminalVipHandlers.of(server).orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** api_073 {id, amount (fen), longitude, latitude, orderType, addFeeFlag} -> JiFuPayOrderBean. */
    Object create(BackendServer.Account account, BackendServer.Request request) {
        long amount = Long.parseLong(request.param("amount"));
        if (amount <= 0) {
            throw new BackendServer.Fail("002", "金额错误");
        }
        TerminalVipHandlers.Order order = TerminalVipHandlers.of(server).addOrder(account, amount, 1, new Date());
        order.txnTypeEnum = "扫码支付";
        order.merchantName = account.realName.isEmpty() ? account.mobile : account.realName;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("sysOrderId", order.orderNo);
        body.put("merchantOrderId", "MO" + order.orderNo);
        body.put("merchantCode", "M" + account.customerId);
        body.put("merchantName", order.merchantName);
        body.put("merchantMessage", "");
        body.put("orgCode", "ORG01");
        body.put("bizCode", "WK_014");
        body.put("amount", order.txnAmount);
        body.put("mobileNo", account.mobile);
        body.put("fromMobileNo", account.mobile);
        return body;
    }

    TerminalVipHandlers.Order mine(BackendServer.Account account, String orderNo) {
        TerminalVipHandlers.Order order = order(orderNo);
        if (order == null || order.customerId != account.customerId) {
            throw new BackendServer.Fail("002", "订单不存在");
        }
        return order;
    }

    /** api_077 {id, orderNo, orderType, state} -> {}. */
    Object report(BackendServer.Account account, BackendServer.Request request) {
        TerminalVipHandlers.Order order = mine(account, request.param("orderNo"));
        if (order.txnState != 3) {
            order.txnState = Integer.parseInt(request.param("state"));
        }
        return new LinkedHashMap<>();
    }

    /** api_081 {sysOrderId, code, message, extra} -> {}; a paid VIP order, first reported, makes the account VIP. */
    Object result(BackendServer.Account account, BackendServer.Request request) {
        TerminalVipHandlers.Order order = mine(account, request.param("sysOrderId"));
        if (results.put(order.orderNo, new String[]{request.param("code"), request.param("message"), request.param("extra")}) == null
                && order.txnState == 3 && "VIP购买".equals(order.txnTypeEnum)) {
            TerminalVipHandlers.of(server).vipBought(account, Integer.parseInt(order.txnAmount));
        }
        return new LinkedHashMap<>();
    }
}
