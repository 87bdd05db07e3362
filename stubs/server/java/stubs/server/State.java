// Stand-in for the app's own server, which cannot be had: the in-memory state, seeded from
// /server-seed.json on the class path. Public fields so tests can read and tweak it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class State {
    public static final String ROLE_EXPERT = "专家";
    public static final String ROLE_WORKER = "作业人员";
    public static final String ROLE_USER = "普通用户";

    /** "http://127.0.0.1:<port>/" */
    public final String baseUrl;

    /** The app version offered by update; the app itself is versionCode 1. */
    public int versionCode;
    public String versionName;
    public String apkFile;
    public String contactUs;

    /** userId -> {userId, mobile, password, userName, roleName, sex, address, headPictureurl, and for experts professionalTitle, companyName, speciality, pariseRatio} */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> userId */
    public final Map<String, String> tokens = new HashMap<>();
    /** "phone|type" -> last SMS code */
    public final Map<String, String> codes = new HashMap<>();
    /** accessoryId -> {accessoryId, accessoryType ("2" image / "3" video), accessoryUrl} */
    public final Map<String, JsonObject> accessories = new LinkedHashMap<>();
    /** stored name -> uploaded file, served at /files/<name> */
    public final Map<String, Upload> uploads = new HashMap<>();

    public final List<JsonObject> pointRules = new ArrayList<>();
    /** {id, userId, useType, pointNum, remark, createTime} */
    public final List<JsonObject> pointRecords = new ArrayList<>();
    /** {informationId, informationType, informationTitle, informationDesc, coverUrl, link, videoUrl, shareCount, createTime} */
    public final List<JsonObject> articles = new ArrayList<>();
    /** {commentId, infoId, userId, content, commentType, accessoryIds, createTime} */
    public final List<JsonObject> infoComments = new ArrayList<>();
    /** {shareId, sharedUserId, shareType, shareChannel, userId (token's user or ""), createTime} */
    public final List<JsonObject> shares = new ArrayList<>();
    /** "praiseType|id|userId"; praiseType 0 info comment, 1 expert reply, 2 question comment */
    public final Set<String> praises = new HashSet<>();
    /** {userId, attentionUserId, createTime} */
    public final List<JsonObject> follows = new ArrayList<>();
    /** {id, userId, creator, feedback, createTime} */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** {questionId, createtor (asker), expertId, twoVarieties, varietiesName, description, accessoryType, accessoryIds, createTime} */
    public final List<JsonObject> questions = new ArrayList<>();
    /** expert replies {replyId, questionId, userId, description, accessoryType (int), accessoryIds, createTime} */
    public final List<JsonObject> replies = new ArrayList<>();
    /** other answers {commentId, questionId, userId, content, commentType (int), accessoryIds, createTime} */
    public final List<JsonObject> questionComments = new ArrayList<>();
    public final List<JsonObject> prices = new ArrayList<>();
    /** {varietiesParentId, varietiesParentName, children [{varietiesId, varietiesName}]} */
    public final List<JsonObject> varieties = new ArrayList<>();
    /** process catalogue {id, varietyId, processName} */
    public final List<JsonObject> processes = new ArrayList<>();
    /** {id, ownerId, fieldName, currentVarietyId, currentPlanId} */
    public final List<JsonObject> fields = new ArrayList<>();
    /** {planId, planName, fieldId, varietyId, startTime} */
    public final List<JsonObject> plans = new ArrayList<>();
    /** plan steps {id, planId, processId, processRemark, remarkType, accessoryIds, createTime} */
    public final List<JsonObject> steps = new ArrayList<>();
    public final List<JsonObject> sensors = new ArrayList<>();
    /** {id, fieldId, cameraName, cameraUrl} */
    public final List<JsonObject> cameras = new ArrayList<>();
    /** clock-in records {id, stepId, planId, processId, processName, fieldId, fieldName, varietyId, varietyName, userId, remark, recordType, accessoryIds, createTime} */
    public final List<JsonObject> punches = new ArrayList<>();
    /** production records {id, planId, fieldId, varietyId, processId, processName, processRemark, creator, remarkType, accessoryIds, createTime} */
    public final List<JsonObject> produceRecords = new ArrayList<>();
    /** provinces {id, name, cities [{id, name, areas [{id, name}]}]} */
    public final List<JsonObject> regions = new ArrayList<>();
    /** {msgId, userId, type (int), msgTitle, msgContent, msgDetailContent, orderNo, readFlag (int), createTime} */
    public final List<JsonObject> messages = new ArrayList<>();
    /** orderNo -> {orderNo, companyId, ..., status (int), userId, accessoryUrls, accessoryType, remark} */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();

    private final AtomicInteger ids = new AtomicInteger(1000);

    public static final class Upload {
        public final byte[] data;
        public final String contentType;

        Upload(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    public State(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed;
        try (InputStream in = State.class.getResourceAsStream("/server-seed.json")) {
            if (in == null) throw new IllegalStateException("/server-seed.json not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        load(seed);
    }

    private void load(JsonObject seed) {
        contactUs = str(seed, "contactUs");
        JsonObject app = seed.getAsJsonObject("app");
        versionCode = app.get("versionCode").getAsInt();
        versionName = str(app, "versionName");
        apkFile = str(app, "apkFile");
        pointRules.addAll(list(seed, "pointRules"));
        for (JsonObject u : list(seed, "users")) {
            u.addProperty("headPictureurl", u.has("headPic") ? fileUrl(str(u, "headPic")) : "");
            u.remove("headPic");
            users.put(str(u, "userId"), u);
        }
        pointRecords.addAll(list(seed, "pointRecords"));
        for (JsonObject a : list(seed, "articles")) {
            a.addProperty("coverUrl", fileUrl(str(a, "cover")));
            a.addProperty("link", fileUrl(str(a, "page")) + "?id=" + str(a, "informationId"));
            a.addProperty("videoUrl", a.has("video") ? fileUrl(str(a, "video")) : "");
            a.remove("cover");
            a.remove("page");
            a.remove("video");
            articles.add(a);
        }
        infoComments.addAll(withFiles(list(seed, "infoComments")));
        for (JsonObject p : list(seed, "praises")) {
            praises.add(praiseKey(str(p, "praiseType"), str(p, "id"), str(p, "userId")));
        }
        follows.addAll(list(seed, "follows"));
        varieties.addAll(list(seed, "varieties"));
        for (JsonObject q : withFiles(list(seed, "questions"))) {
            q.addProperty("varietiesName", varietyName(str(q, "twoVarieties")));
            questions.add(q);
        }
        replies.addAll(withFiles(list(seed, "replies")));
        questionComments.addAll(withFiles(list(seed, "questionComments")));
        prices.addAll(list(seed, "prices"));
        processes.addAll(list(seed, "processes"));
        fields.addAll(list(seed, "fields"));
        plans.addAll(list(seed, "plans"));
        steps.addAll(withFiles(list(seed, "steps")));
        sensors.addAll(list(seed, "sensors"));
        for (JsonObject c : list(seed, "cameras")) {
            c.addProperty("cameraUrl", fileUrl(str(c, "video")));
            c.remove("video");
            cameras.add(c);
        }
        for (JsonObject p : withFiles(list(seed, "punches"))) {
            JsonObject step = find(steps, "id", str(p, "stepId"));
            JsonObject field = find(fields, "id", str(p, "fieldId"));
            p.addProperty("processName", processName(str(step, "processId")));
            p.addProperty("fieldName", str(field, "fieldName"));
            p.addProperty("varietyName", varietyName(str(p, "varietyId")));
            punches.add(p);
        }
        produceRecords.addAll(withFiles(list(seed, "produceRecords")));
        regions.addAll(list(seed, "regions"));
        for (JsonObject m : list(seed, "messages")) {
            JsonObject order = m.has("order") ? m.getAsJsonObject("order") : null;
            m.remove("order");
            m.addProperty("msgDetailContent", "");
            m.addProperty("orderNo", "");
            if (order != null) {
                order.addProperty("userId", str(m, "userId"));
                orders.put(str(order, "orderNo"), order);
                m.addProperty("orderNo", str(order, "orderNo"));
                m.addProperty("msgDetailContent", orderJson(order));
            }
            messages.add(m);
        }
    }

    /** Turns a seed item's "files" (names under files/) into accessory records and "accessoryIds". */
    private List<JsonObject> withFiles(List<JsonObject> items) {
        for (JsonObject item : items) {
            JsonArray ids = new JsonArray();
            if (item.has("files")) {
                for (JsonElement f : item.getAsJsonArray("files")) {
                    String name = f.getAsString();
                    ids.add(str(addAccessory(typeOf(name, null), fileUrl(name)), "accessoryId"));
                }
                item.remove("files");
            }
            item.add("accessoryIds", ids);
        }
        return items;
    }

    // ---- lookups tests and handlers use ----

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (str(u, "mobile").equals(phone)) return u;
        }
        return null;
    }

    public JsonObject user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public String lastCode(String phone, String type) {
        return codes.get(phone + "|" + type);
    }

    /** Sum of the user's point records. */
    public int integral(String userId) {
        int sum = 0;
        for (JsonObject p : pointRecords) {
            if (str(p, "userId").equals(userId)) sum += p.get("pointNum").getAsInt();
        }
        return sum;
    }

    /** Adds a point record by the rule with this useType; no rule, no points. */
    public void addPoints(String userId, String useType) {
        JsonObject rule = find(pointRules, "useType", useType);
        if (rule == null || userId == null) return;
        JsonObject p = new JsonObject();
        p.addProperty("id", newId("pt"));
        p.addProperty("userId", userId);
        p.addProperty("useType", useType);
        p.addProperty("pointNum", rule.get("pointNum").getAsInt());
        p.addProperty("remark", str(rule, "ruleName"));
        p.addProperty("createTime", now());
        pointRecords.add(p);
    }

    public static String praiseKey(String praiseType, String id, String userId) {
        return praiseType + "|" + id + "|" + userId;
    }

    public int praiseCount(String praiseType, String id) {
        String prefix = praiseType + "|" + id + "|";
        int n = 0;
        for (String k : praises) {
            if (k.startsWith(prefix)) n++;
        }
        return n;
    }

    public int praiseFlag(String praiseType, String id, JsonObject user) {
        return user != null && praises.contains(praiseKey(praiseType, id, str(user, "userId"))) ? 1 : 0;
    }

    public boolean follows(String userId, String expertId) {
        for (JsonObject f : follows) {
            if (str(f, "userId").equals(userId) && str(f, "attentionUserId").equals(expertId)) return true;
        }
        return false;
    }

    public int fansCount(String expertId) {
        int n = 0;
        for (JsonObject f : follows) {
            if (str(f, "attentionUserId").equals(expertId)) n++;
        }
        return n;
    }

    public String varietyName(String varietyId) {
        for (JsonObject parent : varieties) {
            JsonObject v = find(list(parent, "children"), "varietiesId", varietyId);
            if (v != null) return str(v, "varietiesName");
        }
        return "";
    }

    public String processName(String processId) {
        return str(find(processes, "id", processId), "processName");
    }

    /** The order as the app's SubOrderBean reads it, as a JSON string. */
    public String orderJson(JsonObject order) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"orderNo", "companyId", "cycleTypeName", "farmId", "farmName", "fieldId",
                "fieldName", "subscribeNumber", "subscribePeriods", "varietyId", "varietyName"}) {
            o.addProperty(k, str(order, k));
        }
        o.addProperty("status", order.get("status").getAsInt());
        return o.toString();
    }

    // ---- accessories and files ----

    public String fileUrl(String name) {
        return baseUrl + "files/" + name;
    }

    public JsonObject addAccessory(String type, String url) {
        JsonObject a = new JsonObject();
        a.addProperty("accessoryId", newId("a"));
        a.addProperty("accessoryType", type);
        a.addProperty("accessoryUrl", url);
        accessories.put(str(a, "accessoryId"), a);
        return a;
    }

    /** "3" for a video (by content type or extension), else "2" (image). */
    public static String typeOf(String fileName, String contentType) {
        if (contentType != null && contentType.startsWith("video/")) return "3";
        if (contentType != null && contentType.startsWith("image/")) return "2";
        String n = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        for (String ext : new String[]{".mp4", ".3gp", ".mov", ".avi", ".mkv", ".webm", ".m4v"}) {
            if (n.endsWith(ext)) return "3";
        }
        return "2";
    }

    /** Accessory ids sent by the app -> stored ids; an unknown id is an error. */
    public JsonArray accessoryIds(List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            if (!accessories.containsKey(id)) throw new StandInServer.Fail("附件不存在: " + id);
            out.add(id);
        }
        return out;
    }

    /** "1" none, "3" when a video is among them, else "2". */
    public String accessoryKind(JsonArray ids) {
        if (ids.size() == 0) return "1";
        for (JsonElement id : ids) {
            if ("3".equals(str(accessories.get(id.getAsString()), "accessoryType"))) return "3";
        }
        return "2";
    }

    /** The item's accessories as [{accessoryId, accessoryType, accessoryUrl}]. */
    public JsonArray accessoryList(JsonObject item) {
        JsonArray out = new JsonArray();
        if (item != null && item.has("accessoryIds")) {
            for (JsonElement id : item.getAsJsonArray("accessoryIds")) {
                JsonObject a = accessories.get(id.getAsString());
                if (a != null) out.add(a.deepCopy());
            }
        }
        return out;
    }

    // ---- small helpers ----

    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    /** "" for a missing or null member (or a null object). */
    public static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonObject find(Collection<JsonObject> items, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : items) {
            if (str(o, key).equals(value)) return o;
        }
        return null;
    }

    public static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Newest first by the time member; among equal times the later-added first. */
    public static List<JsonObject> newestFirst(Collection<JsonObject> items, String timeKey) {
        List<JsonObject> out = new ArrayList<>(items);
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).reversed());
        return out;
    }
}
