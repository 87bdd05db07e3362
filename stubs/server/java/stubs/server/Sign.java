// Stand-in for the app's own server, which cannot be had: clock-in (打卡) of a plan's steps.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.State.str;

final class Sign {
    private final State st;

    Sign(State st) {
        this.st = st;
    }

    void addTo(Map<String, StandInServer.Route> m) {
        m.put("processList", this::processList);
        m.put("produceSign", this::produceSign);
        m.put("produceSignRecord", this::produceSignRecord);
    }

    /** {fieldId, varietiesId, planId ("" = the field's current plan), fieldName, varietyName}: the plan's steps. */
    private JsonElement processList(StandInServer.Req r) {
        String userId = r.userId();
        JsonObject f = Farm.ownField(st, r, r.s("fieldId"));
        String planId = r.s("planId").isEmpty() ? str(f, "currentPlanId") : r.s("planId");
        JsonObject plan = State.find(st.plans, "planId", planId);
        if (plan == null || !str(plan, "fieldId").equals(str(f, "id"))) throw new StandInServer.Fail("种植计划不存在");
        String today = State.today();
        JsonArray a = new JsonArray();
        for (JsonObject step : st.steps) {
            if (!str(step, "planId").equals(planId)) continue;
            boolean punched = false;
            for (JsonObject p : st.punches) {
                if (str(p, "stepId").equals(str(step, "id")) && str(p, "userId").equals(userId)
                        && str(p, "createTime").startsWith(today)) punched = true;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(step, "id"));
            o.addProperty("fieldId", str(f, "id"));
            o.addProperty("fieldName", str(f, "fieldName"));
            o.addProperty("planId", planId);
            o.addProperty("processId", str(step, "processId"));
            o.addProperty("processName", st.processName(str(step, "processId")));
            o.addProperty("varietyId", str(plan, "varietyId"));
            o.addProperty("varietyName", st.varietyName(str(plan, "varietyId")));
            o.addProperty("createTime", str(step, "createTime"));
            o.addProperty("processRemark", str(step, "processRemark"));
            o.addProperty("todayPunchFlag", punched ? 1 : 0);
            o.addProperty("remarkType", State.num(step, "remarkType"));
            o.add("accessoryDOList", st.accessoryList(step));
            a.add(o);
        }
        return a;
    }

    /**
     * ProduceSignReq {fieldId, fieldName, planId, processId, processName, varietyId, varietyName, punchRecordId
     * (the step's id), recordType, createTime, dataflag, punchUser, remark, accessoryIds []}: a clock-in
     * record at the server's time, and the produceSign points.
     */
    private JsonElement produceSign(StandInServer.Req r) {
        String userId = r.userId();
        JsonObject f = Farm.ownField(st, r, r.s("fieldId"));
        JsonObject step = State.find(st.steps, "id", r.s("punchRecordId"));
        if (step == null) {
            for (JsonObject s : st.steps) {
                if (str(s, "planId").equals(r.s("planId")) && str(s, "processId").equals(r.s("processId"))) step = s;
            }
        }
        JsonObject plan = step == null ? null : State.find(st.plans, "planId", str(step, "planId"));
        if (plan == null || !str(plan, "fieldId").equals(str(f, "id"))) throw new StandInServer.Fail("工序不存在");
        JsonArray ids = st.accessoryIds(r.strs("accessoryIds"));
        String remark = r.s("remark");
        if (remark.isEmpty() && ids.size() == 0) throw new StandInServer.Fail("请输入打卡内容");
        JsonObject p = new JsonObject();
        p.addProperty("id", st.newId("sg"));
        p.addProperty("stepId", str(step, "id"));
        p.addProperty("planId", str(plan, "planId"));
        p.addProperty("processId", str(step, "processId"));
        p.addProperty("processName", st.processName(str(step, "processId")));
        p.addProperty("fieldId", str(f, "id"));
        p.addProperty("fieldName", str(f, "fieldName"));
        p.addProperty("varietyId", str(plan, "varietyId"));
        p.addProperty("varietyName", st.varietyName(str(plan, "varietyId")));
        p.addProperty("userId", userId);
        p.addProperty("remark", remark);
        p.addProperty("recordType", Integer.parseInt(st.accessoryKind(ids)));
        p.add("accessoryIds", ids);
        p.addProperty("createTime", State.now());
        st.punches.add(p);
        st.addPoints(userId, "produceSign");
        r.okMessage = "打卡成功";
        return null;
    }

    /** {processId, planId, fieldId, varietiesId (each "" = any), pageNum, pageSize}: records newest first. */
    private JsonElement produceSignRecord(StandInServer.Req r) {
        String userId = r.userId();
        String[][] filters = {{"processId", "processId"}, {"planId", "planId"}, {"fieldId", "fieldId"}, {"varietiesId", "varietyId"}};
        List<JsonObject> out = new ArrayList<>();
        records:
        for (JsonObject p : State.newestFirst(st.punches, "createTime")) {
            JsonObject f = State.find(st.fields, "id", str(p, "fieldId"));
            if (!str(f, "ownerId").equals(userId)) continue;
            for (String[] k : filters) {
                if (!r.s(k[0]).isEmpty() && !r.s(k[0]).equals(str(p, k[1]))) continue records;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "id"));
            o.addProperty("createTime", str(p, "createTime"));
            o.addProperty("punchUserName", str(st.user(str(p, "userId")), "userName"));
            o.addProperty("remark", str(p, "remark"));
            o.addProperty("recordType", State.num(p, "recordType"));
            o.add("accessoryDOList", st.accessoryList(p));
            out.add(o);
        }
        return StandInServer.page(out, r);
    }
}
