// Stands in for the app's backend (part of the local replacement server): the stored data (users, tokens, SMS codes,
// points and their flow, check-ins, AI tasks, orders, stored files) and the work each endpoint does on it.
// The AI renderer stand-in is here too: a task goes pending -> running -> success (or failed), its result made from
// the uploaded file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

/** All state of one server instance. Every public-facing method locks {@code this}, so the data stays consistent. */
final class StubBackend {
    // error codes in the envelope (HTTP stays 200)
    static final int BAD_INPUT = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int FORBIDDEN = 403;
    static final int NOT_FOUND = 404;
    static final int INSUFFICIENT_POINTS = 1001;
    static final int BAD_SMS_CODE = 1002;
    static final int NO_FREE_TRIAL = 1003;
    /** The login page maps 10005 to "账号已被绑定过". */
    static final int PHONE_ALREADY_BOUND = 10005;

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final long DAY_MS = TimeUnit.DAYS.toMillis(1);

    /** An error answer: the envelope's code and msg. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        final long id;
        String type = "PHONE";
        String phone;
        String nickName;
        String avatarUrl = "";
        long vipExpire; // epoch ms, 0 = never VIP
        int points;
        final Map<String, Integer> trialsUsed = new HashMap<>();
        final List<Flow> flow = new ArrayList<>();
        final TreeMap<LocalDate, Integer> checkIns = new TreeMap<>();

        User(long id) {
            this.id = id;
        }
    }

    static final class Flow {
        long createTime;
        boolean gain;
        String flowType;
        String flowMsg;
        int point;
        int oldPoint;
        int newPoint;
    }

    static final class Sms {
        String phone;
        String code;
        long expires;
    }

    static final class Task {
        long id;
        String requestId;
        long userId;
        String status = "pending";
        String imageUrl;
        String domainId;
        String capabilityId;
        String businessScenariosId;
        String resourceId;
        String resourceLabel;
        String watchIncentiveVideo = "0";
        long created;
        long updated;
        String resultUrl = "";
        String img4K = "";
        String ai2K = "";
        boolean video;
    }

    static final class Order {
        String orderNo;
        long userId;
        long goodsId;
        String payChannel;
        String status = "UNPAID";
    }

    private static final List<String> PAY_CHANNELS = List.of("ALIPAY", "WEPAY", "HUIFU_ALIPAY", "HUIFU_WEPAY");

    private final StubCatalogue catalogue;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final LongSupplier clock = System::currentTimeMillis;
    private final ZoneId zone = ZoneId.systemDefault();
    /** How long a task stays pending, then running; property stub.task.step.ms, default 1000. */
    private final long stepMs = Long.getLong("stub.task.step.ms", 1000L);

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Stored files by key (what PUT /storage/<key> wrote, and the renderer's results). */
    private final Map<String, byte[]> storage = new ConcurrentHashMap<>();
    private long nextUserId = 10001;
    private long nextTaskId = 1;
    private long nextOrder = 1;

    StubBackend(StubCatalogue catalogue, String baseUrl) {
        this.catalogue = catalogue;
        this.baseUrl = baseUrl;
    }

    StubCatalogue catalogue() {
        return catalogue;
    }

    // ------------------------------------------------------------------------------------------------ helpers

    private long now() {
        return clock.getAsLong();
    }

    private String formatTime(long ms) {
        return DATE_TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), zone));
    }

    private LocalDate today() {
        return LocalDate.now(zone);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static ApiException bad(String msg) {
        return new ApiException(BAD_INPUT, msg);
    }

    /** The user of a token, or null. */
    private User userOf(String token) {
        if (token == null || token.isBlank()) {
            return null;
        }
        Long id = tokens.get(token.trim());
        return id == null ? null : users.get(id);
    }

    private User requireUser(String token) {
        User u = userOf(token);
        if (u == null) {
            throw new ApiException(NOT_LOGGED_IN, "未登录或登录已过期");
        }
        return u;
    }

    /** A userId sent by the client must, when given, be the token's user. */
    private static void checkSameUser(User u, String userId) {
        if (userId != null && !userId.isBlank() && !userId.trim().equals(String.valueOf(u.id))) {
            throw new ApiException(FORBIDDEN, "userId does not match the signed-in user");
        }
    }

    private boolean isVip(User u) {
        return u.vipExpire > now();
    }

    private void addFlow(User u, boolean gain, String flowType, String msg, int point) {
        Flow f = new Flow();
        f.createTime = now();
        f.gain = gain;
        f.flowType = flowType;
        f.flowMsg = msg;
        f.point = point;
        f.oldPoint = u.points;
        u.points = gain ? u.points + point : u.points - point;
        f.newPoint = u.points;
        u.flow.add(f);
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("type", u.type);
        o.addProperty("username", u.phone != null ? u.phone : "user" + u.id);
        o.addProperty("nickName", u.nickName);
        o.addProperty("avatarUrl", u.avatarUrl);
        if (u.phone != null) {
            o.addProperty("phone", u.phone);
        }
        o.addProperty("mStatus", isVip(u));
        if (u.vipExpire > 0) {
            o.addProperty("expireTime", formatTime(u.vipExpire));
        }
        return o;
    }

    private JsonObject accountPointJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("availablePoint", u.points);
        if (isVip(u)) { // the app keeps this as the member's expiry (MainVm, TabMineVm -> UserSession.isVip)
            o.addProperty("expireTime", formatTime(u.vipExpire));
        }
        return o;
    }

    private static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        if (page < 1) {
            throw bad("page starts at 1");
        }
        if (size < 1 || size > 100) {
            throw bad("size must be 1..100");
        }
        JsonArray content = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) {
            content.add(all.get((int) i));
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("page", page);
        o.addProperty("size", size);
        o.addProperty("total", all.size());
        return o;
    }

    // ------------------------------------------------------------------------------------------------ catalogue

    synchronized JsonArray tabs() {
        return catalogue.tabs();
    }

    synchronized JsonArray homeModules(String tabId) {
        if (!catalogue.hasTab(tabId)) {
            throw new ApiException(NOT_FOUND, "unknown tab " + tabId);
        }
        return catalogue.modules(tabId);
    }

    synchronized JsonArray hotWords() {
        return catalogue.array("hotWords").deepCopy();
    }

    /** A random subset of the tags (the "换一换" button asks again). */
    synchronized JsonArray tags() {
        List<JsonElement> all = new ArrayList<>();
        catalogue.array("tags").forEach(all::add);
        Collections.shuffle(all, random);
        JsonArray out = new JsonArray();
        int n = Math.min(all.size(), catalogue.integer("tagCount", 6));
        for (int i = 0; i < n; i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }

    synchronized JsonArray randomTemplates() {
        List<JsonObject> all = catalogue.templatesOfType("img_to_video", "one_img_to_one_img");
        Collections.shuffle(all, random);
        JsonArray out = new JsonArray();
        all.stream().limit(2).forEach(out::add);
        return out;
    }

    synchronized JsonArray search(String keyword) {
        JsonArray out = new JsonArray();
        catalogue.search(keyword == null ? "" : keyword).forEach(out::add);
        return out;
    }

    synchronized JsonObject template(String id, String capabilityType) {
        JsonObject t = catalogue.template(id);
        if (t == null) {
            throw new ApiException(NOT_FOUND, "模板不存在");
        }
        if (capabilityType != null && !capabilityType.isBlank()
                && !capabilityType.equals(StubCatalogue.str(t, "capabilityType"))) {
            throw new ApiException(NOT_FOUND, "模板类型不匹配");
        }
        return t;
    }

    synchronized JsonArray trialConfigs() {
        return catalogue.array("trialConfigs").deepCopy();
    }

    synchronized JsonArray videoCosts() {
        return catalogue.array("videoCosts").deepCopy();
    }

    synchronized JsonObject pagedTemplates(String key, int page, int size, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : catalogue.listed(key)) {
            if (name == null || name.isBlank() || StubCatalogue.str(t, "name").contains(name.trim())) {
                list.add(t);
            }
        }
        return page(list, page, size);
    }

    // ------------------------------------------------------------------------------------------------ tasks

    /**
     * Creates a task. The points/free-trial rule holds here: the cost comes from the catalogue (the template or style
     * cost, or the video cost of the resolution); the user needs points >= cost, or else a free trial left, which
     * this task then uses. Points themselves are taken by the consume call that follows an accepted submit.
     */
    synchronized JsonObject submitTask(String token, JsonObject body) {
        User u = requireUser(token);
        String imageUrl = StubCatalogue.str(body, "imageUrl").trim();
        if (imageUrl.isEmpty()) {
            throw bad("imageUrl is required");
        }
        String resourceId = StubCatalogue.str(body, "resourceId").trim();
        JsonElement params = body.get("videoGenerationParams");
        Task t = new Task();
        int cost;
        String trialKey;
        if (params != null && params.isJsonObject()) {
            JsonObject p = params.getAsJsonObject();
            String resolution = StubCatalogue.str(p, "resolution");
            cost = catalogue.videoCost(resolution);
            if (cost < 0) {
                throw bad("unknown resolution: " + resolution);
            }
            int duration = StubCatalogue.integer(p, "duration", 0);
            if (duration <= 0) {
                throw bad("duration must be positive");
            }
            t.video = true;
            t.resourceLabel = "图生视频";
            if (!resourceId.isEmpty()) {
                JsonObject tpl = catalogue.template(resourceId);
                if (tpl != null) {
                    t.resourceLabel = StubCatalogue.str(tpl, "name");
                }
            }
            trialKey = "video-trial";
        } else {
            if (resourceId.isEmpty()) {
                throw bad("resourceId is required");
            }
            JsonObject tpl = catalogue.template(resourceId);
            if (tpl == null) {
                throw new ApiException(NOT_FOUND, "模板不存在");
            }
            String type = StubCatalogue.str(tpl, "capabilityType");
            if (type.equals("img_to_video")) {
                t.video = true;
                trialKey = "video-trial";
            } else if (type.equals("one_img_to_one_img")) {
                trialKey = "img-trial";
            } else {
                throw bad("template " + resourceId + " cannot be made");
            }
            cost = StubCatalogue.integer(tpl, "cost", 0);
            t.resourceLabel = StubCatalogue.str(tpl, "name");
            t.capabilityId = StubCatalogue.str(tpl, "capabilityId");
            t.businessScenariosId = StubCatalogue.str(tpl, "businessScenariosId");
        }
        if (u.points < cost) {
            int used = u.trialsUsed.getOrDefault(trialKey, 0);
            if (used >= catalogue.trialCount(trialKey)) {
                throw new ApiException(INSUFFICIENT_POINTS, "积分不足，免费次数已用完");
            }
            u.trialsUsed.put(trialKey, used + 1);
        }
        t.id = nextTaskId++;
        t.requestId = randomHex(12);
        t.userId = u.id;
        t.imageUrl = imageUrl;
        t.domainId = t.video ? "1" : orDefault(StubCatalogue.str(body, "domainId"), "2");
        if (t.capabilityId == null || t.capabilityId.isEmpty()) {
            t.capabilityId = StubCatalogue.str(body, "capabilityId");
        }
        if (t.businessScenariosId == null || t.businessScenariosId.isEmpty()) {
            t.businessScenariosId = StubCatalogue.str(body, "businessScenariosId");
        }
        t.resourceId = resourceId;
        t.created = now();
        t.updated = t.created;
        tasks.add(t);
        JsonObject o = new JsonObject();
        o.addProperty("requestId", t.requestId);
        return o;
    }

    private static String orDefault(String s, String dflt) {
        return s == null || s.isBlank() ? dflt : s;
    }

    /** Moves a task along on time: pending for one step, running for the next, then rendered. */
    private void advance(Task t, boolean finishNow) {
        if (t.status.equals("success") || t.status.equals("failed")) {
            return;
        }
        long elapsed = now() - t.created;
        if (finishNow || elapsed >= 2 * stepMs) {
            render(t);
        } else if (elapsed >= stepMs && t.status.equals("pending")) {
            t.status = "running";
            t.updated = t.created + stepMs;
        }
    }

    /** The renderer stand-in: the result is made from the uploaded file; failed when it can't be read. */
    private void render(Task t) {
        byte[] source = readUrl(t.imageUrl);
        t.updated = now();
        if (source == null) {
            t.status = "failed";
            return;
        }
        // the uploaded bytes under a new key; a video result is served as video/mp4 (the player stand-in only tries it)
        String key = "results/" + t.requestId + (t.video ? ".mp4" : extensionOf(t.imageUrl));
        storage.put(key, source.clone());
        if (!t.video) {
            t.img4K = storageUrl(key);
            t.ai2K = storageUrl(key);
        }
        t.resultUrl = storageUrl(key);
        t.status = "success";
    }

    private static String extensionOf(String url) {
        String path = url;
        try {
            path = URI.create(url).getPath();
        } catch (IllegalArgumentException ignored) {
            // keep the raw text
        }
        int slash = path == null ? -1 : path.lastIndexOf('/');
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot > slash && dot >= 0 && path.length() - dot <= 6 ? path.substring(dot) : ".png";
    }

    /** The URL that serves a stored key (each path segment percent-encoded). */
    String storageUrl(String key) {
        StringBuilder sb = new StringBuilder(baseUrl).append("storage");
        for (String seg : key.split("/", -1)) {
            sb.append('/').append(URLEncoder.encode(seg, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return sb.toString();
    }

    /** The bytes behind a URL of this server's storage or media, else null. */
    private byte[] readUrl(String url) {
        String path;
        Map<String, String> query = new HashMap<>();
        try {
            URI uri = URI.create(url);
            path = uri.getPath();
            if (uri.getRawQuery() != null) {
                for (String kv : uri.getRawQuery().split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) {
                        query.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (path == null) {
            return null;
        }
        if (path.startsWith("/storage/")) {
            return storage.get(path.substring("/storage/".length()));
        }
        if (path.startsWith("/media/")) {
            return StubMedia.media(path.substring("/media/".length()), query);
        }
        return null;
    }

    private JsonObject taskJson(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(t.id));
        o.addProperty("requestId", t.requestId);
        o.addProperty("provider", catalogue.string("taskProvider", "stub-renderer"));
        o.addProperty("status", t.status);
        o.addProperty("imageUrl", t.imageUrl);
        o.addProperty("domainId", t.domainId);
        o.addProperty("capabilityId", t.capabilityId);
        o.addProperty("businessScenariosId", t.businessScenariosId);
        o.addProperty("resourceId", t.resourceId);
        o.addProperty("createdTime", formatTime(t.created));
        o.addProperty("updatedTime", formatTime(t.updated));
        o.addProperty("resultUrl", t.resultUrl);
        o.addProperty("resourceLabel", t.resourceLabel);
        o.addProperty("watchIncentiveVideo", t.watchIncentiveVideo);
        if (!t.video) {
            JsonObject biz = new JsonObject();
            biz.addProperty("img4K", t.img4K);
            biz.addProperty("ai2K", t.ai2K);
            o.add("bizResultUrlsObj", biz);
        }
        return o;
    }

    /** The user's tasks, newest first, paged (page from 1). */
    synchronized JsonObject taskList(String token, String userId, int page, int size) {
        User u = requireUser(token);
        checkSameUser(u, userId);
        List<JsonObject> mine = new ArrayList<>();
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Task t = tasks.get(i);
            if (t.userId == u.id) {
                advance(t, false);
                mine.add(taskJson(t));
            }
        }
        return page(mine, page, size);
    }

    synchronized boolean watchReward(String token, JsonObject body) {
        User u = requireUser(token);
        checkSameUser(u, StubCatalogue.str(body, "userId"));
        String requestId = StubCatalogue.str(body, "requestId");
        if (requestId.isBlank()) {
            throw bad("requestId is required");
        }
        for (Task t : tasks) {
            if (t.requestId.equals(requestId) && t.userId == u.id) {
                t.watchIncentiveVideo = "1";
                t.updated = now();
                return true;
            }
        }
        throw new ApiException(NOT_FOUND, "作品不存在");
    }

    /**
     * Deletes a user's tasks. The app calls it right after deleting the account, when its token no longer works: a
     * signed-in caller may only name itself; without a valid token only a user that no longer exists may be named.
     */
    synchronized boolean deleteUserTasks(String token, String userId) {
        long id;
        try {
            id = Long.parseLong(userId.trim());
        } catch (NumberFormatException e) {
            throw bad("bad userId");
        }
        User caller = userOf(token);
        if (caller != null ? caller.id != id : users.containsKey(id)) {
            throw new ApiException(FORBIDDEN, "not allowed");
        }
        removeTasksOf(id);
        return true;
    }

    private void removeTasksOf(long userId) {
        for (Iterator<Task> it = tasks.iterator(); it.hasNext(); ) {
            Task t = it.next();
            if (t.userId == userId) {
                storage.remove("results/" + t.requestId + ".mp4");
                storage.remove("results/" + t.requestId + extensionOf(t.imageUrl));
                it.remove();
            }
        }
    }

    /** Completes every unfinished task now (tests). Returns how many were finished. */
    synchronized int completeAllTasks() {
        int n = 0;
        for (Task t : tasks) {
            if (!t.status.equals("success") && !t.status.equals("failed")) {
                render(t);
                n++;
            }
        }
        return n;
    }

    /** Upload credentials: any values, the bucket, and a key prefix of the user's own. */
    synchronized JsonObject cosCredentials(String token) {
        User u = requireUser(token);
        long nowSec = now() / 1000;
        JsonObject cred = new JsonObject();
        cred.addProperty("tmpSecretId", "stub-id-" + randomHex(8));
        cred.addProperty("tmpSecretKey", "stub-key-" + randomHex(16));
        cred.addProperty("sessionToken", "stub-session-" + randomHex(16));
        JsonObject o = new JsonObject();
        o.add("credentials", cred);
        o.addProperty("requestId", randomHex(8));
        o.addProperty("expiration", DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochSecond(nowSec + 1800)));
        o.addProperty("bucketName", "stub-1250000000");
        o.addProperty("cosPath", "uploads/" + u.id);
        o.addProperty("startTime", nowSec);
        o.addProperty("expiredTime", nowSec + 1800);
        return o;
    }

    // ------------------------------------------------------------------------------------------------ check-in

    private LocalDate parseDate(String s, String field) {
        try {
            return LocalDate.parse(s.trim(), DATE);
        } catch (DateTimeParseException | NullPointerException e) {
            throw bad(field + " must be yyyy-MM-dd");
        }
    }

    /** Checks in today, once a day; credits points with a flow row. False for another day or a second time. */
    synchronized boolean checkIn(String token, JsonObject body) {
        User u = requireUser(token);
        LocalDate date = parseDate(StubCatalogue.str(body, "checkInDate"), "checkInDate");
        boolean incentive = false;
        JsonElement types = body.get("pointTypes");
        if (types != null && types.isJsonArray()) {
            for (JsonElement e : types.getAsJsonArray()) {
                String type = e.getAsString();
                if (type.equals("INCENTIVE")) {
                    incentive = true;
                } else if (!type.equals("CHECK_IN")) {
                    throw bad("unknown point type " + type);
                }
            }
        }
        if (!date.equals(today()) || u.checkIns.containsKey(date)) {
            return false;
        }
        JsonObject rule = catalogue.object("checkIn");
        int points = isVip(u) ? StubCatalogue.integer(rule, "vipPoint", 2) : StubCatalogue.integer(rule, "point", 1);
        if (incentive) {
            points += StubCatalogue.integer(rule, "incentiveBonus", 0);
        }
        u.checkIns.put(date, points);
        addFlow(u, true, incentive ? "INCENTIVE" : "CHECK_IN", incentive ? "每日签到(看视频奖励)" : "每日签到", points);
        return true;
    }

    /** Days of the month without a check-in. */
    synchronized JsonObject uncheckedDays(String token, String yearMonth) {
        User u = requireUser(token);
        YearMonth ym;
        try {
            ym = YearMonth.parse(yearMonth == null ? "" : yearMonth.trim());
        } catch (DateTimeParseException e) {
            throw bad("yearMonth must be yyyy-MM");
        }
        JsonArray days = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            if (!u.checkIns.containsKey(ym.atDay(d))) {
                days.add(d);
            }
        }
        JsonObject o = new JsonObject();
        o.add("uncheckedDays", days);
        return o;
    }

    /** One entry per asked date: status 1 and the points when checked in. */
    synchronized JsonArray weekly(String token, String userId, List<String> dates) {
        User u = requireUser(token);
        checkSameUser(u, userId);
        if (dates.isEmpty() || dates.size() > 31) {
            throw bad("dateArray must hold 1..31 dates");
        }
        LocalDate today = today();
        JsonArray out = new JsonArray();
        for (String s : dates) {
            LocalDate d = parseDate(s, "dateArray");
            Integer points = u.checkIns.get(d);
            JsonObject o = new JsonObject();
            o.addProperty("date", DATE.format(d));
            o.addProperty("dateStamp", d.atStartOfDay(zone).toInstant().toEpochMilli());
            o.addProperty("status", points != null ? 1 : 0);
            o.addProperty("totalPoint", points != null ? points : 0);
            o.addProperty("dayDistance", d.toEpochDay() - today.toEpochDay());
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------------ points

    /** The points ledger, newest first: gains (true) or uses (false). */
    synchronized JsonObject pointsFlow(String token, boolean gains, int page, int size) {
        User u = requireUser(token);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = u.flow.size() - 1; i >= 0; i--) {
            Flow f = u.flow.get(i);
            if (f.gain != gains) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("createTime", f.createTime);
            o.addProperty("flowMsg", f.flowMsg);
            o.addProperty("flowType", f.flowType);
            o.addProperty("point", (f.gain ? "+" : "-") + f.point);
            o.addProperty("oldPoint", String.valueOf(f.oldPoint));
            o.addProperty("newPoint", String.valueOf(f.newPoint));
            rows.add(o);
        }
        return page(rows, page, size);
    }

    synchronized JsonObject accountPoint(String token) {
        return accountPointJson(requireUser(token));
    }

    synchronized JsonObject consumePoints(String token, JsonObject body) {
        User u = requireUser(token);
        int point;
        try {
            point = StubCatalogue.integer(body, "point", 0);
        } catch (RuntimeException e) {
            throw bad("point must be a number");
        }
        if (point <= 0) {
            throw bad("point must be positive");
        }
        if (point > u.points) {
            throw new ApiException(INSUFFICIENT_POINTS, "积分不足");
        }
        String msg = StubCatalogue.str(body, "flowMsg");
        addFlow(u, false, "CONSUME", msg.isBlank() ? "积分消耗" : msg, point);
        return accountPointJson(u);
    }

    /** The remote switches and ad units. */
    synchronized JsonObject appConfig() {
        return catalogue.object("appConfig").deepCopy();
    }

    synchronized boolean rewardUnlocked(String token) {
        return userOf(token) != null && catalogue.bool("rewardUnlocked", true);
    }

    /** The IM id of the customer-service agent the signed-in user chats with. */
    synchronized String customerServiceId(String token) {
        requireUser(token);
        return "cs-agent-1";
    }

    // ------------------------------------------------------------------------------------------------ account

    /** Sends (logs) a 6-digit code; returns the token that goes with it. */
    synchronized String sendSms(JsonObject body) {
        String phone = StubCatalogue.str(body, "phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw bad("手机号格式不正确");
        }
        Sms s = new Sms();
        s.phone = phone;
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.expires = now() + TimeUnit.MINUTES.toMillis(5);
        String smsToken = randomHex(16);
        sms.put(smsToken, s);
        lastCodeByPhone.put(phone, s.code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + s.code);
        return smsToken;
    }

    synchronized String lastSmsCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    private void checkCode(JsonObject body, String phone) {
        String smsToken = StubCatalogue.str(body, "token");
        String code = StubCatalogue.str(body, "code").trim();
        Sms s = sms.get(smsToken);
        if (s == null || !s.phone.equals(phone) || !s.code.equals(code) || s.expires < now()) {
            throw new ApiException(BAD_SMS_CODE, "验证码错误或已过期");
        }
        sms.remove(smsToken);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject loginResult(String token, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user", userJson(u));
        return o;
    }

    /** Signs in by phone and code; a new phone makes a new user. */
    synchronized JsonObject smsLogin(JsonObject body) {
        String phone = StubCatalogue.str(body, "phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw bad("手机号格式不正确");
        }
        checkCode(body, phone);
        User u = userByPhone(phone);
        if (u == null) {
            u = new User(nextUserId++);
            u.phone = phone;
            u.nickName = "用户" + phone.substring(phone.length() - 4);
            users.put(u.id, u);
            int gift = catalogue.integer("signupPoints", 0);
            if (gift > 0) {
                addFlow(u, true, "SIGN_UP", "新用户赠送", gift);
            }
        }
        String token = randomHex(20);
        tokens.put(token, u.id);
        return loginResult(token, u);
    }

    /** Binds a phone to the signed-in user; force takes it over from another account, else that is an error. */
    synchronized JsonObject bindPhone(String token, JsonObject body) {
        User u = requireUser(token);
        String phone = StubCatalogue.str(body, "phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw bad("手机号格式不正确");
        }
        checkCode(body, phone);
        User other = userByPhone(phone);
        if (other != null && other != u) {
            boolean force = body.has("force") && body.get("force").getAsBoolean();
            if (!force) {
                throw new ApiException(PHONE_ALREADY_BOUND, "该手机号已绑定其他账号");
            }
            other.phone = null;
        }
        u.phone = phone;
        u.type = "PHONE";
        return loginResult(token.trim(), u);
    }

    synchronized JsonObject currentUser(String token) {
        return userJson(requireUser(token));
    }

    synchronized boolean logout(String token) {
        requireUser(token);
        tokens.remove(token.trim());
        return true;
    }

    /** Deletes the account, its tokens, tasks and uploads. */
    synchronized boolean deleteAccount(String token) {
        User u = requireUser(token);
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        removeTasksOf(u.id);
        storage.keySet().removeIf(k -> k.startsWith("uploads/" + u.id + "/"));
        return true;
    }

    // ------------------------------------------------------------------------------------------------ goods, orders

    synchronized JsonArray goods(List<String> types) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.array("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (types.isEmpty() || types.contains(StubCatalogue.str(g, "type"))) {
                out.add(g.deepCopy());
            }
        }
        return out;
    }

    private JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("orderNo", o.orderNo);
        j.addProperty("goodsId", o.goodsId);
        j.addProperty("payChannel", o.payChannel);
        j.addProperty("status", o.status);
        return j;
    }

    synchronized JsonObject createOrder(String token, JsonObject body) {
        User u = requireUser(token);
        long goodsId;
        try {
            goodsId = body.get("goodsId").getAsLong();
        } catch (RuntimeException e) {
            throw bad("goodsId is required");
        }
        if (catalogue.goods(goodsId) == null) {
            throw new ApiException(NOT_FOUND, "商品不存在");
        }
        String channel = StubCatalogue.str(body, "payChannel");
        if (!PAY_CHANNELS.contains(channel)) {
            throw bad("unknown payChannel " + channel);
        }
        Order o = new Order();
        o.orderNo = "SO" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now(zone))
                + String.format("%04d", nextOrder++);
        o.userId = u.id;
        o.goodsId = goodsId;
        o.payChannel = channel;
        orders.put(o.orderNo, o);
        return orderJson(o);
    }

    /** Billing always answers unpaid until test code marks the order paid. */
    synchronized JsonObject orderStatus(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) {
            throw new ApiException(NOT_FOUND, "订单不存在");
        }
        return orderJson(o);
    }

    /** Test code only: marks an order paid and grants its goods (VIP days, points). False when unknown or not unpaid. */
    synchronized boolean markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !o.status.equals("UNPAID")) {
            return false;
        }
        o.status = "PAID";
        User u = users.get(o.userId);
        JsonObject g = catalogue.goods(o.goodsId);
        if (u != null && g != null) {
            int days = StubCatalogue.integer(g, "dayNum", 0);
            if (days > 0) {
                u.vipExpire = Math.max(u.vipExpire, now()) + days * DAY_MS;
            }
            int points = StubCatalogue.integer(g, "complimentaryPoints", 0);
            if (points > 0) {
                addFlow(u, true, "ORDER", "购买" + StubCatalogue.str(g, "name"), points);
            }
        }
        return true;
    }

    // ------------------------------------------------------------------------------------------------ storage

    void put(String key, byte[] bytes) {
        storage.put(key, bytes);
    }

    byte[] get(String key) {
        return storage.get(key);
    }

    static String checkKey(String key) {
        if (key.isEmpty() || key.startsWith("/") || key.contains("..") || key.contains("\\")) {
            throw bad("bad storage key");
        }
        return key;
    }

    static int parseInt(String s, String name, int dflt) {
        if (s == null || s.isBlank()) {
            if (dflt == Integer.MIN_VALUE) {
                throw bad(name + " is required");
            }
            return dflt;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw bad(name + " must be a number");
        }
    }

    static boolean parseBool(String s, String name) {
        if ("true".equalsIgnoreCase(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s)) {
            return false;
        }
        throw bad(name + " must be true or false");
    }
}
