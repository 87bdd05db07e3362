// Stand-in for the app's own server, which cannot be had: market prices, crops, the user's fields with
// their sensors, cameras, plans and production records.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.State.str;

final class Farm {
    private static final String[] SENSOR_READINGS = {"dpKqTemperature", "dpKqHumidity", "dpKqBeam", "dpKqCarbon",
            "dpKqPressure", "dpKqOzone", "dpKqPm25", "dpKqWindSpeed", "dpTrTemperature", "dpTrPh", "dpTrHumidity",
            "dpTrConductance", "dpTrSalinity"};
    private final State st;

    Farm(State st) {
        this.st = st;
    }

    void addTo(Map<String, StandInServer.Route> m) {
        m.put("farmnSituationList", this::farmnSituationList);
        m.put("farmOneLevel", this::farmOneLevel);
        m.put("farmTwoLevel", this::farmTwoLevel);
        m.put("fieldList", this::fieldList);
        m.put("sensorList", this::sensorList);
        m.put("cameraList", this::cameraList);
        m.put("producePlan", this::producePlan);
        m.put("producePlanX", this::producePlanX);
        m.put("produceRecord", this::produceRecord);
        m.put("getProduce", this::getProduce);
        m.put("addProduce", this::addProduce);
    }

    /** The token's user's field by id; anyone else's or an unknown one is 地块不存在. */
    static JsonObject ownField(State st, StandInServer.Req r, String fieldId) {
        String userId = r.userId();
        JsonObject f = State.find(st.fields, "id", fieldId);
        if (f == null || !str(f, "ownerId").equals(userId)) throw new StandInServer.Fail("地块不存在");
        return f;
    }

    /** {pageNum, pageSize, productName (substring, "" = all), district ("" = all)}: newest first. */
    private JsonElement farmnSituationList(StandInServer.Req r) {
        String product = r.s("productName");
        String district = r.s("district");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : State.newestFirst(st.prices, "publishDate")) {
            if (!product.isEmpty() && !str(p, "productName").contains(product)) continue;
            if (!district.isEmpty() && !str(p, "district").equals(district)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"productName", "deliverCity", "maxPrice", "priceUnit", "publishDate", "district"}) {
                o.addProperty(k, str(p, k));
            }
            o.addProperty("riseOrDescend", State.num(p, "riseOrDescend"));
            out.add(o);
        }
        return StandInServer.page(out, r);
    }

    /** [{varietiesParentId, varietiesParentName, varieties (the crops' names, comma-joined)}]. */
    private JsonElement farmOneLevel(StandInServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject parent : st.varieties) {
            StringBuilder names = new StringBuilder();
            for (JsonObject v : State.list(parent, "children")) {
                if (names.length() > 0) names.append(',');
                names.append(str(v, "varietiesName"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("varietiesParentId", str(parent, "varietiesParentId"));
            o.addProperty("varietiesParentName", str(parent, "varietiesParentName"));
            o.addProperty("varieties", names.toString());
            a.add(o);
        }
        return a;
    }

    /** {oneId}: the crops of that group. */
    private JsonElement farmTwoLevel(StandInServer.Req r) {
        JsonArray a = new JsonArray();
        JsonObject parent = State.find(st.varieties, "varietiesParentId", r.s("oneId"));
        for (JsonObject v : State.list(parent, "children")) {
            JsonObject o = new JsonObject();
            o.addProperty("varietiesId", str(v, "varietiesId"));
            o.addProperty("varietiesName", str(v, "varietiesName"));
            o.addProperty("varietiesParentId", str(parent, "varietiesParentId"));
            o.addProperty("varietiesParentName", str(parent, "varietiesParentName"));
            a.add(o);
        }
        return a;
    }

    /** The token's user's fields: [{id, fieldName, currentVarietyId, currentVarietyName, currentPlanId}]. */
    private JsonElement fieldList(StandInServer.Req r) {
        String userId = r.userId();
        JsonArray a = new JsonArray();
        for (JsonObject f : st.fields) {
            if (!str(f, "ownerId").equals(userId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(f, "id"));
            o.addProperty("fieldName", str(f, "fieldName"));
            o.addProperty("currentVarietyId", str(f, "currentVarietyId"));
            o.addProperty("currentVarietyName", st.varietyName(str(f, "currentVarietyId")));
            o.addProperty("currentPlanId", str(f, "currentPlanId"));
            a.add(o);
        }
        return a;
    }

    /** {fieldId}: the field's sensors as SensorRes.ResultDataBean (type "1" air, "2" soil). */
    private JsonElement sensorList(StandInServer.Req r) {
        JsonObject f = ownField(st, r, r.s("fieldId"));
        JsonArray a = new JsonArray();
        for (JsonObject s : st.sensors) {
            if (!str(s, "fieldId").equals(str(f, "id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("fieldName", str(f, "fieldName"));
            o.addProperty("fieldId", str(f, "id"));
            o.addProperty("type", str(s, "type"));
            o.addProperty("typeValue", State.num(s, "typeValue"));
            o.addProperty("sensorName", str(s, "sensorName"));
            for (String k : SENSOR_READINGS) o.addProperty(k, s.has(k) ? s.get(k).getAsDouble() : 0.0);
            a.add(o);
        }
        return a;
    }

    /** {fieldId}: [{id, cameraName, cameraUrl}]. */
    private JsonElement cameraList(StandInServer.Req r) {
        JsonObject f = ownField(st, r, r.s("fieldId"));
        JsonArray a = new JsonArray();
        for (JsonObject c : st.cameras) {
            if (!str(c, "fieldId").equals(str(f, "id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("cameraName", str(c, "cameraName"));
            o.addProperty("cameraUrl", str(c, "cameraUrl"));
            a.add(o);
        }
        return a;
    }

    private JsonObject planItem(JsonObject p) {
        JsonObject f = State.find(st.fields, "id", str(p, "fieldId"));
        JsonObject o = new JsonObject();
        o.addProperty("planId", str(p, "planId"));
        o.addProperty("planName", str(p, "planName"));
        o.addProperty("fieldId", str(p, "fieldId"));
        o.addProperty("fieldName", str(f, "fieldName"));
        o.addProperty("varietyId", str(p, "varietyId"));
        o.addProperty("varietyName", st.varietyName(str(p, "varietyId")));
        o.addProperty("startTime", str(p, "startTime"));
        return o;
    }

    /** Every plan of the token's user's fields, newest start first. */
    private JsonElement producePlan(StandInServer.Req r) {
        String userId = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : State.newestFirst(st.plans, "startTime")) {
            JsonObject f = State.find(st.fields, "id", str(p, "fieldId"));
            if (str(f, "ownerId").equals(userId)) out.add(planItem(p));
        }
        return StandInServer.array(out);
    }

    /** {fieldId}: that field's plans, newest start first. */
    private JsonElement producePlanX(StandInServer.Req r) {
        JsonObject f = ownField(st, r, r.s("fieldId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : State.newestFirst(st.plans, "startTime")) {
            if (str(p, "fieldId").equals(str(f, "id"))) out.add(planItem(p));
        }
        return StandInServer.array(out);
    }

    /** {planId, fieldId, varietyId (each "" = any), pageNum, pageSize}: production records of the user's fields, newest first. */
    private JsonElement produceRecord(StandInServer.Req r) {
        String userId = r.userId();
        String planId = r.s("planId");
        String fieldId = r.s("fieldId");
        String varietyId = r.s("varietyId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : State.newestFirst(st.produceRecords, "createTime")) {
            JsonObject f = State.find(st.fields, "id", str(rec, "fieldId"));
            if (!str(f, "ownerId").equals(userId)) continue;
            if (!planId.isEmpty() && !planId.equals(str(rec, "planId"))) continue;
            if (!fieldId.isEmpty() && !fieldId.equals(str(rec, "fieldId"))) continue;
            if (!varietyId.isEmpty() && !varietyId.equals(str(rec, "varietyId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(rec, "id"));
            o.addProperty("processName", str(rec, "processName"));
            o.addProperty("processRemark", str(rec, "processRemark"));
            o.addProperty("createTime", str(rec, "createTime"));
            o.addProperty("creatorName", str(st.user(str(rec, "creator")), "userName"));
            o.addProperty("remarkType", State.num(rec, "remarkType"));
            o.add("accessoryDOList", st.accessoryList(rec));
            out.add(o);
        }
        return StandInServer.page(out, r);
    }

    /** {varietyId}: the crop's process catalogue [{id, processName}]. */
    private JsonElement getProduce(StandInServer.Req r) {
        r.user();
        String varietyId = r.s("varietyId");
        JsonArray a = new JsonArray();
        for (JsonObject p : st.processes) {
            if (!str(p, "varietyId").equals(varietyId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "id"));
            o.addProperty("processName", str(p, "processName"));
            a.add(o);
        }
        return a;
    }

    /**
     * AddProduceBean {creator, remarkType, processRemark, fieldId, fieldName, varietyId, varietyName, processId
     * ("" = a name of one's own), processName, accessoryDOList [{accessoryId, accessoryType, accessoryUrl}]}:
     * a production record on the field's current plan.
     */
    private JsonElement addProduce(StandInServer.Req r) {
        String userId = r.userId();
        JsonObject f = ownField(st, r, r.s("fieldId"));
        String processId = r.s("processId");
        String processName = processId.isEmpty() ? r.s("processName") : st.processName(processId);
        if (!processId.isEmpty() && processName.isEmpty()) throw new StandInServer.Fail("工序不存在");
        if (processName.isEmpty()) throw new StandInServer.Fail("请选择或输入工序名称");
        JsonArray ids = new JsonArray();
        JsonElement given = r.p.get("accessoryDOList");
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject item = e.getAsJsonObject();
                String id = str(item, "accessoryId");
                if (st.accessories.containsKey(id)) {
                    ids.add(id);
                } else if (!str(item, "accessoryUrl").isEmpty()) {
                    String type = str(item, "accessoryType");
                    if (!type.equals("2") && !type.equals("3")) type = State.typeOf(str(item, "accessoryUrl"), null);
                    ids.add(str(st.addAccessory(type, str(item, "accessoryUrl")), "accessoryId"));
                } else {
                    throw new StandInServer.Fail("附件不存在: " + id);
                }
            }
        }
        String remark = r.s("processRemark");
        if (remark.isEmpty() && ids.size() == 0) throw new StandInServer.Fail("请输入过程描述");
        String varietyId = r.s("varietyId").isEmpty() ? str(f, "currentVarietyId") : r.s("varietyId");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", st.newId("rec"));
        rec.addProperty("planId", str(f, "currentPlanId"));
        rec.addProperty("fieldId", str(f, "id"));
        rec.addProperty("varietyId", varietyId);
        rec.addProperty("processId", processId);
        rec.addProperty("processName", processName);
        rec.addProperty("processRemark", remark);
        rec.addProperty("creator", userId);
        rec.addProperty("remarkType", Integer.parseInt(st.accessoryKind(ids)));
        rec.add("accessoryIds", ids);
        rec.addProperty("createTime", State.now());
        st.produceRecords.add(rec);
        r.okMessage = "录入成功";
        return null;
    }
}
