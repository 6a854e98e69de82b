// Stand-in for the backend's main-screen endpoints (.../kpos-api-web-srv/, not reachable): home data, profile, notices and messages with read state, quota and the cash card, kept per account.
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * api_005 home, api_006 profile, api_069 notice/message pages, api_070 read report, api_406 quota,
 * api_043 cash card and limits. Each looks the account up by the TOKEN in the request HEAD and
 * answers from that account's {@link Data}; the cash card is the account's default settlement card
 * ({@link CardHandlers}), the merchant number {@link MerchantHandlers}'. Amounts are in fen.
 */
public class MainHandlers {

    /** One notice (type 1) or message (type 2); state 0 unread, 1 read. */
    public static class Notice {
        public String messageId;
        public String title;
        public String content;
        public String createTime;
        public int state;
        public transient boolean popup;
    }

    /** What the stand-in holds for one account. */
    public static class Data {
        public final List<Notice> notices = new ArrayList<>();
        public final List<Notice> messages = new ArrayList<>();
        public long pendIncome;
        public String customerOnlineService = "https://kefu.example/online";
        public String telePhone400 = "400-000-0000";
        public long creditTotalQuota = 5000000, creditAvailableQuota = 4200000;
        public long creditIcQuota = 3000000, creditIcSingleLimit = 2000000, creditIcAvailableQuota = 2500000;
        public long creditMagneticQuota = 2000000, creditMagneticSingleLimit = 1000000, creditMagneticAvailableQuota = 1700000;
        public String minAmount = "1000", maxAmount = "5000000";
        public long couponAmount;

        public Notice notice(String title, String content, boolean popup) {
            return add(notices, "N", title, content, popup);
        }

        public Notice message(String title, String content) {
            return add(messages, "M", title, content, false);
        }

        /** Notices and messages not yet reported read. */
        public synchronized int unread() {
            int count = 0;
            for (Notice notice : all()) {
                count += notice.state == 0 ? 1 : 0;
            }
            return count;
        }

        synchronized List<Notice> all() {
            List<Notice> all = new ArrayList<>(notices);
            all.addAll(messages);
            return all;
        }

        synchronized Notice add(List<Notice> list, String prefix, String title, String content, boolean popup) {
            Notice notice = new Notice();
            notice.messageId = prefix + (list.size() + 1);
            notice.title = title;
            notice.content = content;
            notice.createTime = String.format("2024-05-%02d 10:%02d:00", 1 + list.size() % 28, list.size() % 60);
            notice.popup = popup;
            list.add(notice);
            return notice;
        }
    }

    public static final Map<BackendServer.Account, Data> DATA = Collections.synchronizedMap(new WeakHashMap<>());

    /** The stand-in's data for an account (made on first use). */
    public static Data of(BackendServer.Account account) {
        synchronized (DATA) {
            Data data = DATA.get(account);
            if (data == null) {
                data = new Data();
                DATA.put(account, data);
            }
            return data;
        }
    }

    static void register(BackendServer s) {
        s.handlers.put("api_005", r -> home(of(account(s, r))));
        s.handlers.put("api_006", r -> profile(s, account(s, r)));
        s.handlers.put("api_069", r -> page(of(account(s, r)), r));
        s.handlers.put("api_070", r -> read(of(account(s, r)), r.param("messageId")));
        s.handlers.put("api_406", r -> quota(of(account(s, r))));
        s.handlers.put("api_043", r -> cash(s, account(s, r)));
    }

    /** The logged-on account whose token the request carries; "001" sends the app back to log on. */
    static BackendServer.Account account(BackendServer s, BackendServer.Request request) {
        String token = request.head.has("TOKEN") ? request.head.get("TOKEN").getAsString() : "";
        for (BackendServer.Account account : s.accounts.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        throw new BackendServer.Fail("001", "登录已失效，请重新登录");
    }

    /** api_005 -> UserHomeBean: every notice rolls; unread pop-up notices also pop up. */
    static Object home(Data data) {
        Map<String, Object> body = new LinkedHashMap<>();
        List<Notice> popups = new ArrayList<>();
        synchronized (data) {
            for (Notice notice : data.notices) {
                if (notice.popup && notice.state == 0) {
                    popups.add(notice);
                }
            }
            body.put("noticeList", new ArrayList<>(data.notices));
        }
        body.put("popupList", popups);
        body.put("bannerList", new ArrayList<>());
        body.put("thirdPartyList", new ArrayList<>());
        body.put("payTypeFlag", Collections.singletonMap("qrCode", false));
        return body;
    }

    /** api_006 -> FragUserMineBean. */
    static Object profile(BackendServer s, BackendServer.Account account) {
        Data data = of(account);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("customerNo", MerchantHandlers.of(s).merchantNo(account));
        body.put("realName", account.realName);
        body.put("mobile", account.mobile);
        body.put("authState", account.authState);
        body.put("pendIncome", data.pendIncome);
        body.put("customerOnlineService", data.customerOnlineService);
        body.put("telePhone400", data.telePhone400);
        body.put("isVip", account.isVip);
        body.put("bindState", account.bindState);
        body.put("bankState", account.bankState);
        body.put("examineState", account.examineState);
        body.put("agreementState", account.agreementState);
        body.put("signTime", account.signTime);
        return body;
    }

    /** api_069 {type 1 notices / 2 messages, M page from 1, N page size} -> MessageAndNoticeBean. */
    static Object page(Data data, BackendServer.Request request) {
        boolean notices = "1".equals(request.param("type"));
        int page = Integer.parseInt(request.param("M"));
        int size = Integer.parseInt(request.param("N"));
        List<Notice> list;
        synchronized (data) {
            List<Notice> all = notices ? data.notices : data.messages;
            int from = Math.min(all.size(), (page - 1) * size);
            list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
        return Collections.singletonMap(notices ? "noticeList" : "messageList", list);
    }

    /** api_070 {targetId, type, messageId} -> ResultActionBean: the notice or message is read. */
    static Object read(Data data, String messageId) {
        for (Notice notice : data.all()) {
            if (notice.messageId.equals(messageId)) {
                notice.state = 1;
                return new LinkedHashMap<>();
            }
        }
        throw new BackendServer.Fail("002", "消息不存在");
    }

    /** api_406 -> UserQuotaQueryBean. */
    static Object quota(Data data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("creditTotalQuota", data.creditTotalQuota);
        body.put("creditAvailableQuota", data.creditAvailableQuota);
        body.put("creditIcQuota", data.creditIcQuota);
        body.put("creditIcSingleLimit", data.creditIcSingleLimit);
        body.put("creditIcAvailableQuota", data.creditIcAvailableQuota);
        body.put("creditMagneticQuota", data.creditMagneticQuota);
        body.put("creditMagneticSingleLimit", data.creditMagneticSingleLimit);
        body.put("creditMagneticAvailableQuota", data.creditMagneticAvailableQuota);
        return body;
    }

    /** api_043 -> UserCashBankMsgBean: the default settlement card the cash tab pays into (number masked), and its limits. */
    static Object cash(BackendServer s, BackendServer.Account account) {
        Data data = of(account);
        CardHandlers.Card card = null;
        for (CardHandlers.Card each : CardHandlers.of(s).cardsOf(account)) {
            if (each.type == 1 && each.isDefault == 1) {
                card = each;
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("bankName", card == null ? "" : card.bankName);
        body.put("account", card == null ? "" : card.account.replaceAll("(?<=.{6}).(?=.{4})", "*"));
        body.put("bankLogUrl", card == null ? "" : card.bankLogUrl);
        body.put("minAmount", data.minAmount);
        body.put("maxAmount", data.maxAmount);
        body.put("actnState", account.actnState);
        body.put("examineState", account.examineState);
        body.put("amount", data.couponAmount);
        return body;
    }
}
