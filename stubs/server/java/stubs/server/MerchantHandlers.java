// Stand-in for the backend's merchant endpoints (the real server can't be had): regions, MCC codes, each account's merchant certification record through its review, the settlement account and location reports, kept in memory.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A merchant record is filled by api_401 (basic data) and api_016 with codeType 3 (settlement card),
 * submitted for review by api_403 (examineState 2, reviewing), and then moved by {@link #review} to 1
 * (approved) or 10 (rejected, open to a new submission). Pictures come from
 * the api_007 and CST_014 uploads (imageType 7 is the signed contract, 1 to 3 the ID photos, 8 to 11 the shop photos).
 */
public class MerchantHandlers {

    static final Map<BackendServer, MerchantHandlers> INSTANCES = new WeakHashMap<>();

    /** One customer's certification record. */
    public static class Merchant {
        public final Map<String, Object> authInfo = new LinkedHashMap<>();
        public final Map<String, Object> settlement = new LinkedHashMap<>();
        public String customerNo = "";
        public String location = "", address = "";
    }

    public final BackendServer server;
    public final Map<Integer, Merchant> merchants = new HashMap<>();
    public int nextMerchantNo = 1;
    /** The query of the CST_014 upload being answered (its customer and picture type travel there). */
    String uploadQuery = "";

    MerchantHandlers(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        MerchantHandlers h = new MerchantHandlers(s);
        INSTANCES.put(s, h);
        BackendServer.Handler bindCard = s.handlers.get("api_016");
        s.handlers.put("api_016", request -> {
            Object reply = bindCard.handle(request);
            if ("3".equals(request.param("codeType"))) {
                h.settle(request);
            }
            return reply;
        });
        s.handlers.put("api_401", h::basic);
        s.handlers.put("api_402", h::data);
        s.handlers.put("api_403", h::submit);
        s.handlers.put("api_405", h::mccCodes);
        s.handlers.put("api_407", h::changeSettlement);
        s.handlers.put("api_409", h::regions);
        s.handlers.put("api_410", h::reportLocation);
        s.handlers.put("api_411", h::lastLocation);
        s.handlers.put("api_412", h::result);
        s.handlers.put("CST_014", h::upload);
    }

    /** The merchant state of a running stand-in. */
    public static MerchantHandlers of(BackendServer s) {
        return INSTANCES.get(s);
    }

    Merchant merchant(BackendServer.Account account) {
        return merchants.computeIfAbsent(account.customerId, id -> new Merchant());
    }

    /** The reviewer's decision on a submitted record: approved (examineState 1) or rejected (10). */
    public void review(String mobile, boolean approved) {
        synchronized (server) {
            BackendServer.Account account = server.accounts.get(mobile);
            if (account == null || account.examineState != 2) {
                throw new IllegalStateException("no merchant record under review for " + mobile);
            }
            account.examineState = approved ? 1 : 10;
        }
    }

    /** The account's merchant number (M and eight digits), assigned on first use; the profile, terminals and certification result show it. */
    public String merchantNo(BackendServer.Account account) {
        Merchant merchant = merchant(account);
        if (merchant.customerNo.isEmpty()) {
            merchant.customerNo = String.format("M%08d", nextMerchantNo++);
        }
        return merchant.customerNo;
    }

    /** api_401 basic data {customerId, mercProv, mercCity, mercAddress, mccCode, businessNo, mercFullName, merShortName, abCustomerFlag, businessBeginDate, longTimeFlag, businessEndDate, mercAreaId, mercAreaName} -> ResultActionBean. */
    Object basic(BackendServer.Request request) {
        BackendServer.Account account = CardHandlers.of(server).account(request);
        for (String name : new String[]{"mercProv", "mercAddress", "mccCode", "mercFullName", "merShortName"}) {
            if (request.param(name).isEmpty()) {
                throw new BackendServer.Fail("002", "商户信息不完整");
            }
        }
        Map<String, Object> info = merchant(account).authInfo;
        for (String name : request.body.keySet()) {
            info.put(name, request.param(name));
        }
        info.put("mccName", mccName(request.param("mccCode")));
        info.put("detailRegion", request.param("mercProv") + "  " + request.param("mercCity") + "  " + request.param("mercAreaName"));
        info.put("businessElcContractPath", lastImage(account, "7"));
        return new HashMap<>();
    }

    /** api_016 with codeType 3: the settlement card of the certification. */
    void settle(BackendServer.Request request) {
        Map<String, Object> settlement = merchant(CardHandlers.of(server).account(request)).settlement;
        for (String name : request.body.keySet()) {
            settlement.put(name, request.param(name));
        }
        String[] codes = CITY_CODES.getOrDefault(request.param("provinceName") + request.param("cityName"), new String[]{"", ""});
        settlement.put("provinceCode", codes[0]);
        settlement.put("cityCode", codes[1]);
        CardHandlers.Bank bank = CardHandlers.of(server).bankOf(request.param("account"));
        settlement.put("bankName", bank == null ? "" : bank.bankName);
    }

    /** Province and city codes by province + city name, as the app's city.json has them. */
    static final Map<String, String[]> CITY_CODES = new HashMap<>();

    static {
        String[][] table = {{"北京市", "11", "北京市", "1100"}, {"上海市", "31", "上海市", "3100"}, {"广东省", "44", "广州市", "4401"},
                {"广东省", "44", "深圳市", "4403"}, {"广东省", "44", "珠海市", "4404"}, {"浙江省", "33", "杭州市", "3301"}, {"浙江省", "33", "宁波市", "3302"}};
        for (String[] row : table) {
            CITY_CODES.put(row[0] + row[2], new String[]{row[1], row[3]});
        }
    }

    /** api_407 change the settlement account (the fields of api_016) -> ResultActionBean. */
    Object changeSettlement(BackendServer.Request request) {
        BackendServer.Account account = CardHandlers.of(server).account(request);
        if (merchant(account).settlement.isEmpty()) {
            throw new BackendServer.Fail("002", "尚未设置结算账户");
        }
        if (!CardHandlers.validNumber(request.param("account"))) {
            throw new BackendServer.Fail("002", "银行卡号有误");
        }
        settle(request);
        return new HashMap<>();
    }

    /** api_402 {customerId} -> MerchantCertificationDataBean. */
    Object data(BackendServer.Request request) {
        BackendServer.Account account = CardHandlers.of(server).account(request);
        if (uploadQuery.isEmpty()) {
            // the HttpServer exists once it runs; the upload's context keeps its query for upload()
            server.server.createContext(BackendServer.PATH + "CST_014", exchange -> {
                uploadQuery = String.valueOf(exchange.getRequestURI().getQuery());
                server.exchange(exchange);
            });
            uploadQuery = "none";
        }
        Merchant merchant = merchant(account);
        JsonObject check = AuthHandlers.of(server).checks.get(account.customerId);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("examineState", account.examineState);
        body.put("realName", account.realName);
        body.put("idCard", account.idCard);
        body.put("mobile", account.mobile);
        body.put("expiryDateBegin", check != null && check.has("expiryDateBegin") ? check.get("expiryDateBegin").getAsString() : "");
        body.put("expiryDateEnd", check != null && check.has("expiryDateEnd") ? check.get("expiryDateEnd").getAsString() : "");
        body.put("frontPath", lastImage(account, "1"));
        body.put("backPath", lastImage(account, "2"));
        body.put("holdPath", lastImage(account, "3"));
        body.put("authInfo", merchant.authInfo);
        body.put("mccCode", merchant.authInfo.getOrDefault("mccCode", ""));
        body.put("mccName", merchant.authInfo.getOrDefault("mccName", ""));
        Map<String, Object> settlement = merchant.settlement;
        body.put("account", settlement.getOrDefault("account", ""));
        body.put("bankName", settlement.getOrDefault("bankName", ""));
        body.put("bankMobile", settlement.getOrDefault("bankMobile", ""));
        body.put("bankbranchName", settlement.getOrDefault("bankbranchName", ""));
        body.put("paybankNo", settlement.getOrDefault("paybankNo", ""));
        body.put("bankOpenProv", settlement.getOrDefault("provinceCode", ""));
        body.put("bankOpenCity", settlement.getOrDefault("cityCode", ""));
        body.put("isPublicAcc", "1".equals(settlement.get("isPublicAcc")) ? 1 : 0);
        body.put("kposBankFrontPath", settlement.getOrDefault("kposBankFrontPath", ""));
        body.put("kposBankOpenPermitPath", settlement.getOrDefault("kposBankOpenPermitPath", ""));
        return body;
    }

    /** api_403 submit the record for review {customerId} -> raw. */
    Object submit(BackendServer.Request request) {
        BackendServer.Account account = CardHandlers.of(server).account(request);
        Merchant merchant = merchant(account);
        if (merchant.authInfo.isEmpty() || merchant.settlement.isEmpty()) {
            throw new BackendServer.Fail("002", "请先完善商户信息和结算信息");
        }
        if (account.examineState == 1 || account.examineState == 2) {
            throw new BackendServer.Fail("002", "商户认证已提交");
        }
        account.examineState = 2;
        return new HashMap<>();
    }

    /** api_412 {customerId} -> MerchantCertificationSuccesBean. */
    Object result(BackendServer.Request request) {
        BackendServer.Account account = CardHandlers.of(server).account(request);
        if (account.examineState != 1) {
            throw new BackendServer.Fail("002", "商户认证未通过");
        }
        Merchant merchant = merchant(account);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("customerName", merchant.authInfo.getOrDefault("mercFullName", ""));
        body.put("customerNo", merchantNo(account));
        body.put("alipayState", "2");
        body.put("alipayFailReason", "");
        return body;
    }

    static final String[][] MCC = {{"5311", "百货商店"}, {"5411", "大型超市"}, {"5812", "餐馆"}, {"5814", "快餐店"}, {"7230", "美容美发"}};

    static String mccName(String code) {
        for (String[] mcc : MCC) {
            if (mcc[0].equals(code)) {
                return mcc[1];
            }
        }
        return "";
    }

    /** api_405 {type} -> MCCCods. */
    Object mccCodes(BackendServer.Request request) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] mcc : MCC) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("mccCode", mcc[0]);
            item.put("mccName", mcc[1]);
            list.add(item);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("mccCodes", list);
        return body;
    }

    /** api_409 {customerId} -> ProvinceCityAreaBean: provinces, their cities and districts. */
    Object regions(BackendServer.Request request) {
        List<Object> result = new ArrayList<>();
        result.add(province("北京市", city("北京市", "110101", "东城区", "110108", "海淀区")));
        result.add(province("广东省", city("广州市", "440106", "天河区", "440104", "越秀区"), city("深圳市", "440305", "南山区", "440304", "福田区")));
        Map<String, Object> body = new HashMap<>();
        body.put("result", result);
        return body;
    }

    static Map<String, Object> province(String name, Object... cities) {
        Map<String, Object> province = new LinkedHashMap<>();
        province.put("name", name);
        province.put("cityList", cities);
        return province;
    }

    static Map<String, Object> city(String name, String... areas) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < areas.length; i += 2) {
            Map<String, String> area = new LinkedHashMap<>();
            area.put("areaId", areas[i]);
            area.put("name", areas[i + 1]);
            list.add(area);
        }
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("name", name);
        city.put("areaList", list);
        return city;
    }

    /** api_410 report the location {customerId, location, address} -> Object. */
    Object reportLocation(BackendServer.Request request) {
        Merchant merchant = merchant(CardHandlers.of(server).account(request));
        if (request.param("location").isEmpty()) {
            throw new BackendServer.Fail("002", "定位失败");
        }
        merchant.location = request.param("location");
        merchant.address = request.param("address");
        return new HashMap<>();
    }

    /** api_411 {customerId} -> LocationResultBean, the last reported location. */
    Object lastLocation(BackendServer.Request request) {
        Merchant merchant = merchant(CardHandlers.of(server).account(request));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("location", merchant.location);
        body.put("address", merchant.address);
        return body;
    }

    static final Map<String, String> SHOP_PHOTOS = Map.of("8", "kposCheckstandPath", "9", "kposMercFrontPath",
            "10", "kposMercAddressPath", "11", "kposMercOtherPath");

    /** CST_014 picture upload (query customerId, imageType; multipart part "idPicture") -> AuthUploadIDCardBean. */
    Object upload(BackendServer.Request request) {
        Map<String, String> query = new HashMap<>();
        for (String pair : uploadQuery.split("&")) {
            query.put(pair.split("=", 2)[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
        }
        BackendServer.Account account = null;
        for (BackendServer.Account a : server.accounts.values()) {
            if (String.valueOf(a.customerId).equals(query.get("customerId"))) {
                account = a;
            }
        }
        byte[] picture = AuthHandlers.parts(request.form).get("idPicture");
        if (account == null || picture == null || picture.length == 0) {
            throw new BackendServer.Fail("002", "请选择图片");
        }
        Map<String, byte[]> images = AuthHandlers.of(server).images;
        String path = "auth/" + account.customerId + "_" + query.get("imageType") + "_" + (images.size() + 1) + ".jpg";
        images.put(path, picture);
        if (SHOP_PHOTOS.containsKey(query.get("imageType"))) {
            merchant(account).authInfo.put(SHOP_PHOTOS.get(query.get("imageType")), path);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("imgPath", path);
        return reply;
    }

    /** The path of the customer's latest api_007 upload of that imageType, "" if none. */
    public String lastImage(BackendServer.Account account, String imageType) {
        String found = "";
        int latest = 0;
        String prefix = "auth/" + account.customerId + "_" + imageType + "_";
        for (String path : AuthHandlers.of(server).images.keySet()) {
            if (path.startsWith(prefix)) {
                int n = Integer.parseInt(path.substring(prefix.length(), path.length() - 4));
                if (n > latest) {
                    latest = n;
                    found = path;
                }
            }
        }
        return found;
    }
}
