// Stand-in for the backend's bank-card endpoints (the real server can't be had): banks with logos, branches by city and bank, and each account's settlement and credit cards kept in memory.
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Cards have type 1 (settlement, bound with an SMS code through api_016) or 2 (credit, checked with
 * api_105 then bound through api_408). The first card of a type becomes its default.
 */
public class CardHandlers {

    static final Map<BackendServer, CardHandlers> INSTANCES = new WeakHashMap<>();

    /** A bank: name, logo path (the app loads .../api_078/&lt;logo&gt;) and the card-number prefix it issues. */
    public static class Bank {
        public final String bankName, bankLogUrl, bankLogId;
        final transient String bin;

        Bank(String bankLogId, String bankName, String bin) {
            this.bankLogId = bankLogId;
            this.bankName = bankName;
            this.bankLogUrl = "bank_logo_" + bankLogId + ".png";
            this.bin = bin;
        }
    }

    /** A bound card, as api_013 lists it. */
    public static class Card {
        public int bankCardId;
        public String account, bankName, bankLogUrl;
        public int isDefault;
        public transient int type;
        public transient String bankMobile, paybankNo, branchName;
    }

    public final BackendServer server;
    public final List<Bank> banks = new ArrayList<>();
    /** Branch names of each city code; a bank's branches are its name before each. */
    public final Map<String, String[]> branches = new LinkedHashMap<>();
    public final Map<Integer, List<Card>> cards = new HashMap<>();
    /** Card number checked by api_105 for each mobile, awaiting api_408. */
    public final Map<String, String> checkedCredit = new HashMap<>();
    public int nextCardId = 1;

    CardHandlers(BackendServer server) {
        this.server = server;
        banks.add(new Bank("1", "工商银行", "622202"));
        banks.add(new Bank("2", "建设银行", "621700"));
        banks.add(new Bank("3", "招商银行", "622588"));
        banks.add(new Bank("4", "中国银行", "621661"));
        branches.put("1100", new String[]{"北京分行营业部", "北京海淀支行"});
        branches.put("3100", new String[]{"上海分行营业部", "上海浦东支行"});
        branches.put("4401", new String[]{"广州分行营业部", "广州天河支行"});
        branches.put("4403", new String[]{"深圳分行营业部", "深圳南山支行", "深圳福田支行"});
        branches.put("4404", new String[]{"珠海分行营业部"});
        branches.put("3301", new String[]{"杭州分行营业部", "杭州西湖支行"});
        branches.put("3302", new String[]{"宁波分行营业部"});
    }

    public static void register(BackendServer s) {
        CardHandlers h = new CardHandlers(s);
        INSTANCES.put(s, h);
        s.handlers.put("api_010", h::bankList);
        s.handlers.put("api_011", h::validate);
        s.handlers.put("api_013", h::list);
        s.handlers.put("api_014", h::setDefault);
        s.handlers.put("api_015", h::delete);
        s.handlers.put("api_016", h::bindSettlement);
        s.handlers.put("api_068", h::branchList);
        s.handlers.put("api_105", h::creditCode);
        s.handlers.put("api_408", h::bindCredit);
    }

    /** The card state of a running stand-in. */
    public static CardHandlers of(BackendServer s) {
        return INSTANCES.get(s);
    }

    /** The logged-on account named by the TOKEN in the request HEAD. */
    BackendServer.Account account(BackendServer.Request request) {
        String token = request.head.has("TOKEN") ? request.head.get("TOKEN").getAsString() : "";
        for (BackendServer.Account account : server.accounts.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        throw new BackendServer.Fail("001", "登录已失效，请重新登录");
    }

    public List<Card> cardsOf(BackendServer.Account account) {
        return cards.computeIfAbsent(account.customerId, id -> new ArrayList<>());
    }

    /** Adds a card of the type to the account, the default if it is the first of that type. */
    public synchronized Card addCard(BackendServer.Account account, int type, String number, String bankName) {
        Card card = new Card();
        card.bankCardId = nextCardId++;
        card.type = type;
        card.account = number;
        card.bankName = bankName;
        Bank bank = bankOf(number);
        card.bankLogUrl = bank == null ? "" : bank.bankLogUrl;
        card.isDefault = 1;
        for (Card other : cardsOf(account)) {
            if (other.type == type) {
                card.isDefault = 0;
            }
        }
        cardsOf(account).add(card);
        return card;
    }

    Bank bankOf(String number) {
        for (Bank bank : banks) {
            if (number.startsWith(bank.bin)) {
                return bank;
            }
        }
        return null;
    }

    /** 15 to 19 digits passing the Luhn check. */
    static boolean validNumber(String number) {
        if (!number.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** api_010 banks {} -> BankNameLogoBean. */
    Object bankList(BackendServer.Request request) {
        Map<String, Object> body = new HashMap<>();
        body.put("banks", banks);
        return body;
    }

    /** api_011 card number -> its bank {account, type} -> ValidateBankCardBean. */
    Object validate(BackendServer.Request request) {
        String number = request.param("account");
        Bank bank = validNumber(number) ? bankOf(number) : null;
        if (bank == null) {
            throw new BackendServer.Fail("002", "暂不支持该银行卡");
        }
        return bank;
    }

    /** api_013 cards {accountType, type, id} -> CommonSearchSettleCardBean. */
    Object list(BackendServer.Request request) {
        List<Card> list = new ArrayList<>();
        for (Card card : cardsOf(account(request))) {
            if (String.valueOf(card.type).equals(request.param("type"))) {
                list.add(card);
            }
        }
        Map<String, Object> body = new HashMap<>();
        body.put("bankList", list);
        return body;
    }

    Card card(BackendServer.Request request) {
        for (Card card : cardsOf(account(request))) {
            if (String.valueOf(card.bankCardId).equals(request.param("bankCardId"))) {
                return card;
            }
        }
        throw new BackendServer.Fail("002", "银行卡不存在");
    }

    /** api_014 default card {accountType, type, bankCardId, id} -> ResultActionBean. */
    Object setDefault(BackendServer.Request request) {
        Card chosen = card(request);
        for (Card card : cardsOf(account(request))) {
            if (card.type == chosen.type) {
                card.isDefault = card == chosen ? 1 : 0;
            }
        }
        return new HashMap<>();
    }

    /** api_015 delete {accountType, bankCardId, id} -> ResultActionBean. */
    Object delete(BackendServer.Request request) {
        cardsOf(account(request)).remove(card(request));
        return new HashMap<>();
    }

    /** api_016 bind a settlement card {accountName, account, bankMobile, code, paybankNo, bankName, bankbranchName, ...} -> BindingBankCardBean. */
    Object bindSettlement(BackendServer.Request request) {
        BackendServer.Account account = account(request);
        String mobile = request.param("bankMobile");
        String code = server.smsCodes.get(mobile);
        // codeType 3: the merchant certification's settlement card, bound without an SMS code
        if (!"3".equals(request.param("codeType")) && (code == null || !code.equals(request.param("code")))) {
            throw new BackendServer.Fail("002", "验证码错误");
        }
        if (!validNumber(request.param("account"))) {
            throw new BackendServer.Fail("002", "银行卡号有误");
        }
        server.smsCodes.remove(mobile);
        Card card = addCard(account, request.param("type").isEmpty() ? 1 : Integer.parseInt(request.param("type")),
                request.param("account"), request.param("bankName"));
        card.bankMobile = mobile;
        card.paybankNo = request.param("paybankNo");
        card.branchName = request.param("bankbranchName");
        account.bankState = 10;
        return new HashMap<>();
    }

    /** api_068 branches {cityCode, bankName} -> CityBankListBean. */
    Object branchList(BackendServer.Request request) {
        String cityCode = request.param("cityCode");
        String bankName = request.param("bankName");
        List<Map<String, Object>> list = new ArrayList<>();
        String[] names = branches.getOrDefault(cityCode, new String[0]);
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> branch = new LinkedHashMap<>();
            branch.put("paybankNo", 102000000000L + banks.indexOf(bankByName(bankName)) * 100000000L + Long.parseLong(cityCode) * 100 + i);
            branch.put("accBankNo", 0);
            branch.put("cityCode", cityCode);
            branch.put("instName", bankName + names[i]);
            list.add(branch);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("subBranchList", list);
        return body;
    }

    Bank bankByName(String name) {
        for (Bank bank : banks) {
            if (bank.bankName.equals(name)) {
                return bank;
            }
        }
        return null;
    }

    /** api_105 check a credit card and send an SMS code {id, bankMobile, accountName, idCard, account, type=4} -> CommonPhoneCodeBean. */
    Object creditCode(BackendServer.Request request) {
        account(request);
        if (!validNumber(request.param("account"))) {
            throw new BackendServer.Fail("002", "银行卡号有误");
        }
        String mobile = request.param("bankMobile");
        checkedCredit.put(mobile, request.param("account"));
        server.smsCodes.put(mobile, String.format("%06d", server.random.nextInt(1000000)));
        return new HashMap<>();
    }

    /** api_408 bind a credit card {accountType, type="2", accountName, account, bankMobile, idCard, codeType=4, id} -> BindingBankCardBean. */
    Object bindCredit(BackendServer.Request request) {
        BackendServer.Account account = account(request);
        String number = request.param("account");
        if (!validNumber(number)) {
            throw new BackendServer.Fail("002", "银行卡号有误");
        }
        if (!number.equals(checkedCredit.remove(request.param("bankMobile")))) {
            throw new BackendServer.Fail("002", "请先获取验证码");
        }
        Bank bank = bankOf(number);
        addCard(account, 2, number, bank == null ? "信用卡" : bank.bankName).bankMobile = request.param("bankMobile");
        return new HashMap<>();
    }
}
