// Stand-in for the backend's terminal, coupon, VIP and order endpoints (the real server can't be had): per account, in memory.
package stubs.server;

import stubs.server.BackendServer.Account;
import stubs.server.BackendServer.Fail;
import stubs.server.BackendServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Terminals are known by TUSN ({@link #addTerminal}); binding (api_404) takes a known, free one.
 * Coupons and their uses, the VIP state and the orders are kept per account; a test sets them up
 * with the public methods. Money is in fen, times are "yyyy-MM-dd HH:mm:ss".
 */
public class TerminalVipHandlers {

    /** A card reader: its fields are the MyTerminalBean the app shows; transient ones are the stand-in's. */
    public static class Terminal {
        public String bindSN, terminalNo, customerName, customerNo, realName, agentName = "张三";
        public String rate = "0.006", fee = "300", debitFeeRate = "0.5", debitHighestAmount = "20", unionPayRate = "0.38", qrcodeFee = "0", NMSQ = "0";
        public int actnState, bindState;
        public long depositAmt, totalTxnAmt, totalTxnCount;
        public transient int customerId;
    }

    public static class Coupon {
        public String couponName, endTime;
        public long amount;
    }

    public static class CouponUse {
        public String couponName, useTime;
        public long amount;
    }

    public static class Vip {
        public int state, remainingDay, amout;
    }

    /** A transaction (TransactionRecordBean.OrderInfo) and its receipt items for api_160. */
    public static class Order {
        public String orderNo, createTime, operationTime, payeeMobile, txnSelAmt, sumTxnFee = "0", txnShortCardNo = "",
                filterPayeeCardId = "", txnType = "NO_CARD_PAY", txnTypeEnum = "无卡支付", settleType = "T+1", voucherFee = "0";
        public String txnAmount;
        public int txnState = 3;
        /** The payee name the order's pay details and slip show. */
        public transient String merchantName = "";
        public transient int customerId;
        public transient List<Map<String, String>> items = new ArrayList<>();
    }

    static final Map<BackendServer, TerminalVipHandlers> ALL = new WeakHashMap<>();

    public final BackendServer server;
    public final Map<String, Terminal> terminals = new LinkedHashMap<>();
    public final Map<Integer, List<Coupon>> coupons = new HashMap<>();
    public final Map<Integer, List<CouponUse>> couponUses = new HashMap<>();
    public final Map<Integer, Vip> vips = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    int nextOrder = 1;

    TerminalVipHandlers(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer s) {
        TerminalVipHandlers h = new TerminalVipHandlers(s);
        ALL.put(s, h);
        s.handlers.put("api_404", h::bind);
        s.handlers.put("api_009", h::terminal);
        s.handlers.put("api_020", h::coupons);
        s.handlers.put("api_021", h::couponUses);
        s.handlers.put("api_044", h::vip);
        s.handlers.put("api_074", h::createOrder);
        s.handlers.put("api_017", h::buyVip);
        s.handlers.put("api_022", h::transactions);
        s.handlers.put("api_160", h::orderItems);
    }

    /** The terminal, coupon, VIP and order state of a backend stand-in. */
    public static TerminalVipHandlers of(BackendServer s) {
        return ALL.get(s);
    }

    Account account(Request request) {
        String token = request.head.has("TOKEN") ? request.head.get("TOKEN").getAsString() : "";
        for (Account account : server.accounts.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        throw new Fail("001", "登录已失效，请重新登录");
    }

    /** api_404 bind {sequence, id} -> UserDeviceActBean: the TUSN must be known and free. */
    Object bind(Request request) {
        Account account = account(request);
        Terminal terminal = terminals.get(request.param("sequence"));
        if (terminal == null) {
            throw new Fail("002", "TUSN号不存在");
        }
        if (terminal.customerId != 0 && terminal.customerId != account.customerId) {
            throw new Fail("002", "该终端已被绑定");
        }
        terminal.customerId = account.customerId;
        terminal.bindState = 1;
        terminal.customerName = account.realName;
        terminal.realName = account.realName;
        terminal.customerNo = MerchantHandlers.of(server).merchantNo(account);
        account.bindState = 1;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("depositAmount", terminal.depositAmt);
        body.put("isBuyVip", account.isBuyVip);
        return body;
    }

    /** api_009 my terminal {accountType, id} -> MyTerminalBean (empty when none is bound). */
    Object terminal(Request request) {
        Account account = account(request);
        for (Terminal terminal : terminals.values()) {
            if (terminal.customerId == account.customerId) {
                return terminal;
            }
        }
        return new HashMap<>();
    }

    /** api_020 coupons {id} -> UserDiscountCouponBean. */
    Object coupons(Request request) {
        Map<String, Object> body = new HashMap<>();
        body.put("couponList", coupons.getOrDefault(account(request).customerId, new ArrayList<>()));
        return body;
    }

    /** api_021 coupon uses, paged {id, M (page from 1), N (page size)} -> UserDiscountRecordBean. */
    Object couponUses(Request request) {
        List<CouponUse> all = couponUses.getOrDefault(account(request).customerId, new ArrayList<>());
        Map<String, Object> body = page(all, request);
        body.put("couponDetailList", body.remove("list"));
        return body;
    }

    /** api_044 VIP state {id} -> MyVipBean. */
    Object vip(Request request) {
        return vips.getOrDefault(account(request).customerId, new Vip());
    }

    /** api_074 create an order {id, amount (fen), longitude, latitude, orderType, addFeeFlag} -> JiFuPayOrderBean. */
    Object createOrder(Request request) {
        Account account = account(request);
        Order order = addOrder(account, Long.parseLong(request.param("amount")), 1, new Date());
        order.txnTypeEnum = "3".equals(request.param("orderType")) ? "VIP购买" : "终端激活";
        order.merchantName = order.txnTypeEnum;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("sysOrderId", order.orderNo);
        body.put("merchantOrderId", "MO" + order.orderNo);
        body.put("merchantCode", "M" + account.customerId);
        body.put("merchantName", order.merchantName);
        body.put("merchantMessage", "");
        body.put("orgCode", "ORG01");
        body.put("bizCode", "B001");
        body.put("amount", order.txnAmount);
        body.put("mobileNo", account.mobile);
        body.put("fromMobileNo", account.mobile);
        return body;
    }

    /** api_017 confirm a VIP order {amount (yuan), orderId, id, txnRate} -> {}: the account becomes VIP. */
    Object buyVip(Request request) {
        vipBought(account(request), Integer.parseInt(request.param("amount").isEmpty() ? "0" : request.param("amount")) * 100);
        return new HashMap<>();
    }

    /** A VIP tier paid (fen): the account is VIP for the tier's days, as the update page offers them (¥90 90 days, ¥150 180 days). */
    public synchronized void vipBought(Account account, int amount) {
        setVip(account, 1, amount >= 15000 ? 180 : 90, amount);
        account.isVip = true;
        account.isBuyVip = true;
    }

    /** api_022 transactions {accountType, id, M, N, timeType 1 today, 2 month, 3 three months, 4 half year, else year}. */
    Object transactions(Request request) {
        Account account = account(request);
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        switch (request.param("timeType")) {
            case "1": break;
            case "2": from.add(Calendar.MONTH, -1); break;
            case "3": from.add(Calendar.MONTH, -3); break;
            case "4": from.add(Calendar.MONTH, -6); break;
            default: from.add(Calendar.YEAR, -1); break;
        }
        String since = format(from.getTime());
        List<Order> mine = new ArrayList<>();
        long sum = 0;
        for (Order order : orders) {
            if (order.customerId == account.customerId && order.createTime.compareTo(since) >= 0) {
                mine.add(order);
                sum += order.txnState == 3 ? Long.parseLong(order.txnAmount) : 0;
            }
        }
        mine.sort((x, y) -> y.createTime.compareTo(x.createTime));
        Map<String, Object> body = page(mine, request);
        body.put("orderList", body.remove("list"));
        body.put("txnAmountSum", String.valueOf(sum));
        return body;
    }

    /** api_160 order items {orderNo} -> OrderInfoBean. */
    Object orderItems(Request request) {
        for (Order order : orders) {
            if (order.orderNo.equals(request.param("orderNo")) && order.customerId == account(request).customerId) {
                Map<String, Object> body = new HashMap<>();
                body.put("orderInfo", order.items);
                return body;
            }
        }
        throw new Fail("002", "订单不存在");
    }

    static Map<String, Object> page(List<?> all, Request request) {
        int m = Math.max(1, Integer.parseInt(request.param("M").isEmpty() ? "1" : request.param("M")));
        int n = Math.max(1, Integer.parseInt(request.param("N").isEmpty() ? "20" : request.param("N")));
        Map<String, Object> param = new HashMap<>();
        param.put("M", m);
        param.put("TP", Math.max(1, (all.size() + n - 1) / n));
        Map<String, Object> body = new HashMap<>();
        body.put("PARAM", param);
        body.put("list", new ArrayList<>(all.subList(Math.min(all.size(), (m - 1) * n), Math.min(all.size(), m * n))));
        return body;
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** Makes a TUSN known to the backend, free to bind, with its deposit (fen). */
    public synchronized Terminal addTerminal(String tusn, long depositAmt) {
        Terminal terminal = new Terminal();
        terminal.bindSN = tusn;
        terminal.terminalNo = "T" + (10000000 + terminals.size() + 1);
        terminal.depositAmt = depositAmt;
        terminals.put(tusn, terminal);
        return terminal;
    }

    public synchronized Coupon addCoupon(Account account, String name, long amount, String endTime) {
        Coupon coupon = new Coupon();
        coupon.couponName = name;
        coupon.amount = amount;
        coupon.endTime = endTime;
        coupons.computeIfAbsent(account.customerId, k -> new ArrayList<>()).add(coupon);
        return coupon;
    }

    public synchronized CouponUse addCouponUse(Account account, String name, long amount, String useTime) {
        CouponUse use = new CouponUse();
        use.couponName = name;
        use.amount = amount;
        use.useTime = useTime;
        couponUses.computeIfAbsent(account.customerId, k -> new ArrayList<>()).add(use);
        return use;
    }

    public synchronized void setVip(Account account, int state, int remainingDay, int amout) {
        Vip vip = new Vip();
        vip.state = state;
        vip.remainingDay = remainingDay;
        vip.amout = amout;
        vips.put(account.customerId, vip);
    }

    /** An order of the account (state 1 processing, 3 success, 10 failed ...) made at the given time, with its receipt items. */
    public synchronized Order addOrder(Account account, long amount, int txnState, Date time, String... titleContent) {
        Order order = new Order();
        order.orderNo = String.format(Locale.ROOT, "%d%06d", account.customerId, nextOrder++);
        order.createTime = format(time);
        order.operationTime = order.createTime;
        order.payeeMobile = account.mobile;
        order.txnAmount = String.valueOf(amount);
        order.txnSelAmt = order.txnAmount;
        order.txnState = txnState;
        order.customerId = account.customerId;
        for (int i = 0; i + 1 < titleContent.length; i += 2) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("title", titleContent[i]);
            item.put("content", titleContent[i + 1]);
            order.items.add(item);
        }
        orders.add(order);
        return order;
    }
}
