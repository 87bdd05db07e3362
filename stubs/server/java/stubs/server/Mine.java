// Stand-in for the app's own server, which cannot be had: the user's profile, uploads, regions,
// feedback, contact number and points.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.State.str;

final class Mine {
    private final State st;

    Mine(State st) {
        this.st = st;
    }

    void addTo(Map<String, StandInServer.Route> m) {
        m.put("queryUserInfo", this::queryUserInfo);
        m.put("updateUserInfo", this::updateUserInfo);
        m.put("uploadFile", this::uploadFile);
        m.put("queryProvice", this::queryProvice);
        m.put("queryCity", this::queryCity);
        m.put("queryArea", this::queryArea);
        m.put("suggestionBack", this::suggestionBack);
        m.put("contactUs", r -> new JsonPrimitive(st.contactUs));
        m.put("pointRecord", this::pointRecord);
        m.put("pointRule", this::pointRule);
    }

    /** The token's user: {userId, userName, mobile, headPictureurl, roleName, sex, address, integral}. */
    private JsonElement queryUserInfo(StandInServer.Req r) {
        JsonObject u = r.user();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userId", "userName", "mobile", "headPictureurl", "roleName", "sex", "address"}) {
            o.addProperty(k, str(u, k));
        }
        o.addProperty("integral", st.integral(str(u, "userId")));
        return o;
    }

    /** {userName, headPic {accessoryUrl}, sex "0"/"1", headPictureurl, address}: empty members are left as they are. */
    private JsonElement updateUserInfo(StandInServer.Req r) {
        JsonObject u = r.user();
        String sex = r.s("sex");
        if (!sex.isEmpty() && !sex.equals("0") && !sex.equals("1")) throw new StandInServer.Fail("性别参数错误");
        String head = r.s("headPictureurl");
        if (head.isEmpty()) head = str(r.obj("headPic"), "accessoryUrl");
        if (!r.s("userName").isEmpty()) u.addProperty("userName", r.s("userName"));
        if (!sex.isEmpty()) u.addProperty("sex", sex);
        if (!head.isEmpty()) u.addProperty("headPictureurl", head);
        if (!r.s("address").isEmpty()) u.addProperty("address", r.s("address"));
        r.okMessage = "修改成功";
        return null;
    }

    /** Multipart parts "files": each stored and served at /files/<name>; [{accessoryId, accessoryType, accessoryUrl}]. */
    private JsonElement uploadFile(StandInServer.Req r) {
        r.user();
        JsonArray out = new JsonArray();
        for (StandInServer.Part part : r.files) {
            if (!"files".equals(part.name)) continue;
            String name = st.newId("up") + extension(part.fileName, part.contentType);
            st.uploads.put(name, new State.Upload(part.data, part.contentType));
            out.add(st.addAccessory(State.typeOf(part.fileName, part.contentType), st.fileUrl(name)).deepCopy());
        }
        if (out.size() == 0) throw new StandInServer.Fail("请选择要上传的文件");
        r.okMessage = "上传成功";
        return out;
    }

    private static String extension(String fileName, String contentType) {
        String n = fileName == null ? "" : fileName;
        int dot = n.lastIndexOf('.');
        if (dot >= 0 && n.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) return n.substring(dot).toLowerCase(Locale.ROOT);
        String ct = contentType == null ? "" : contentType;
        if (ct.startsWith("image/png")) return ".png";
        if (ct.startsWith("image/jpeg")) return ".jpg";
        if (ct.startsWith("image/gif")) return ".gif";
        if (ct.startsWith("video/mp4")) return ".mp4";
        if (ct.startsWith("video/3gpp")) return ".3gp";
        return ".bin";
    }

    private static JsonObject region(JsonObject item, String parentId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(item, "id"));
        o.addProperty("name", str(item, "name"));
        o.addProperty("other", parentId);
        return o;
    }

    /** [{id, name, other}] of every province; other = the parent's id ("" here). */
    private JsonElement queryProvice(StandInServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : st.regions) a.add(region(p, ""));
        return a;
    }

    /** {provinceName}: its cities. */
    private JsonElement queryCity(StandInServer.Req r) {
        JsonArray a = new JsonArray();
        JsonObject p = State.find(st.regions, "name", r.s("provinceName"));
        for (JsonObject c : State.list(p, "cities")) a.add(region(c, str(p, "id")));
        return a;
    }

    /** {cityName}: its areas. */
    private JsonElement queryArea(StandInServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : st.regions) {
            JsonObject c = State.find(State.list(p, "cities"), "name", r.s("cityName"));
            for (JsonObject area : State.list(c, "areas")) a.add(region(area, str(c, "id")));
        }
        return a;
    }

    /** {creator, createTime, feedback}: stored for the token's user. */
    private JsonElement suggestionBack(StandInServer.Req r) {
        JsonObject u = r.user();
        String text = r.need("feedback", "请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("id", st.newId("fb"));
        f.addProperty("userId", str(u, "userId"));
        f.addProperty("creator", r.s("creator"));
        f.addProperty("feedback", text);
        f.addProperty("createTime", State.now());
        st.feedback.add(f);
        r.okMessage = "提交成功，感谢您的反馈";
        return null;
    }

    /** {useType ("" = all), pageNum, pageSize}: the user's point records newest first. */
    private JsonElement pointRecord(StandInServer.Req r) {
        String userId = r.userId();
        String useType = r.s("useType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : State.newestFirst(st.pointRecords, "createTime")) {
            if (!str(p, "userId").equals(userId)) continue;
            if (!useType.isEmpty() && !useType.equals(str(p, "useType"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "id"));
            o.addProperty("createTime", str(p, "createTime"));
            o.addProperty("pointNum", p.get("pointNum").getAsInt());
            o.addProperty("useType", str(p, "useType"));
            o.addProperty("remark", str(p, "remark"));
            out.add(o);
        }
        return StandInServer.page(out, r);
    }

    /** The point rules, paged: {id, ruleName, useType, pointNum, remark}. */
    private JsonElement pointRule(StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rule : st.pointRules) out.add(rule.deepCopy());
        return StandInServer.page(out, r);
    }
}
