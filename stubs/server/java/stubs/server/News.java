// Stand-in for the app's own server, which cannot be had: the user's messages in five categories and
// the subscription orders carried by category 4.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

import static stubs.server.State.str;

final class News {
    /** 0 通知公告, 1 农事提醒, 2 生产提醒, 3 咨询回复, 4 订阅订单 */
    static final int CATEGORIES = 5;
    private final State st;

    News(State st) {
        this.st = st;
    }

    void addTo(Map<String, StandInServer.Route> m) {
        m.put("messageList", this::messageList);
        m.put("clearMessage", this::clearMessage);
        m.put("applyOrder", this::applyOrder);
    }

    /** "type" as a category number, -1 when missing. */
    private static int category(StandInServer.Req r) {
        if (r.s("type").isEmpty()) return -1;
        int type = r.i("type", -2);
        if (type < 0 || type >= CATEGORIES) throw new StandInServer.Fail("消息类型错误");
        return type;
    }

    /**
     * {deviceId, type (optional)}: [{type, unReadCount, newsList}] for categories 0..4, newest first; with
     * type, that category's messages are marked read first.
     */
    private JsonElement messageList(StandInServer.Req r) {
        String userId = r.userId();
        int read = category(r);
        JsonArray out = new JsonArray();
        for (int type = 0; type < CATEGORIES; type++) {
            JsonArray list = new JsonArray();
            int unread = 0;
            for (JsonObject m : State.newestFirst(st.messages, "createTime")) {
                if (!str(m, "userId").equals(userId) || State.num(m, "type") != type) continue;
                if (type == read) m.addProperty("readFlag", 1);
                if (State.num(m, "readFlag") == 0) unread++;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"msgId", "msgTitle", "msgContent", "msgDetailContent", "createTime", "orderNo"}) {
                    o.addProperty(k, str(m, k));
                }
                o.addProperty("type", type);
                o.addProperty("readFlag", State.num(m, "readFlag"));
                list.add(o);
            }
            JsonObject c = new JsonObject();
            c.addProperty("type", type);
            c.addProperty("unReadCount", unread);
            c.add("newsList", list);
            out.add(c);
        }
        return out;
    }

    /**
     * {deviceId, msgId, allClearFlag}: allClearFlag 1 deletes the user's messages of msgId's category
     * (the category screen names one of its messages), or all of them without msgId; otherwise the one
     * message msgId.
     */
    private JsonElement clearMessage(StandInServer.Req r) {
        String userId = r.userId();
        boolean all = r.i("allClearFlag", 0) == 1;
        String msgId = r.s("msgId");
        if (!all && msgId.isEmpty()) throw new StandInServer.Fail("请选择要清除的消息");
        int type = -1;
        if (all && !msgId.isEmpty()) {
            for (JsonObject m : st.messages) {
                if (str(m, "userId").equals(userId) && str(m, "msgId").equals(msgId)) type = State.num(m, "type");
            }
            if (type < 0) throw new StandInServer.Fail("消息不存在");
        }
        int removed = 0;
        for (Iterator<JsonObject> it = st.messages.iterator(); it.hasNext(); ) {
            JsonObject m = it.next();
            if (!str(m, "userId").equals(userId)) continue;
            boolean hit = all ? type < 0 || State.num(m, "type") == type : str(m, "msgId").equals(msgId);
            if (hit) {
                it.remove();
                removed++;
            }
        }
        if (!all && removed == 0) throw new StandInServer.Fail("消息不存在");
        r.okMessage = "清除成功";
        return null;
    }

    /**
     * {orderNo, status "1" agree / "2" refuse, accessoryType, accessoryUrls (comma-joined), remark, and the
     * order's own members}: a pending order of the token's user gets the status; its message's
     * msgDetailContent is rewritten.
     */
    private JsonElement applyOrder(StandInServer.Req r) {
        String userId = r.userId();
        JsonObject order = st.orders.get(r.s("orderNo"));
        if (order == null || !str(order, "userId").equals(userId)) throw new StandInServer.Fail("订单不存在");
        String status = r.s("status");
        if (!status.equals("1") && !status.equals("2")) throw new StandInServer.Fail("订单状态错误");
        switch (State.num(order, "status")) {
            case 1: throw new StandInServer.Fail("该订单已同意");
            case 2: throw new StandInServer.Fail("该订单已拒绝");
            case 3: throw new StandInServer.Fail("用户已取消该订单");
            default: break;
        }
        JsonArray urls = new JsonArray();
        for (String u : r.strs("accessoryUrls")) urls.add(u);
        order.addProperty("status", Integer.parseInt(status));
        order.addProperty("accessoryType", r.s("accessoryType"));
        order.add("accessoryUrls", urls);
        order.addProperty("remark", r.s("remark"));
        order.addProperty("handleTime", State.now());
        for (JsonObject m : st.messages) {
            if (str(m, "orderNo").equals(str(order, "orderNo"))) m.addProperty("msgDetailContent", st.orderJson(order));
        }
        r.okMessage = status.equals("1") ? "已同意认购" : "已拒绝认购";
        return null;
    }
}
