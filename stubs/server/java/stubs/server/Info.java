// Stand-in for the app's own server, which cannot be had: articles (news), their comments and shares.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.State.str;

final class Info {
    private final State st;

    Info(State st) {
        this.st = st;
    }

    void addTo(Map<String, StandInServer.Route> m) {
        m.put("getInfoList", this::getInfoList);
        m.put("getInfoDetail", this::getInfoDetail);
        m.put("getInfoComment", this::getInfoComment);
        m.put("addInfoComment", this::addInfoComment);
        m.put("share", this::share);
    }

    private static JsonObject acc(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("accessoryUrl", url);
        return o;
    }

    private JsonObject article(String id) {
        JsonObject a = State.find(st.articles, "informationId", id);
        if (a == null) throw new StandInServer.Fail("资讯不存在");
        return a;
    }

    private int commentCount(String infoId) {
        int n = 0;
        for (JsonObject c : st.infoComments) {
            if (str(c, "infoId").equals(infoId)) n++;
        }
        return n;
    }

    /** {pageNum, pageSize}: articles newest first. */
    private JsonElement getInfoList(StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : State.newestFirst(st.articles, "createTime")) {
            String id = str(a, "informationId");
            JsonObject o = new JsonObject();
            o.addProperty("informationId", id);
            o.addProperty("informationType", State.num(a, "informationType"));
            o.add("coverAccessory", acc(str(a, "coverUrl")));
            o.addProperty("informationTitle", str(a, "informationTitle"));
            o.addProperty("informationDesc", str(a, "informationDesc"));
            o.addProperty("commentCount", commentCount(id));
            o.addProperty("shareCount", State.num(a, "shareCount"));
            o.addProperty("createTime", str(a, "createTime"));
            out.add(o);
        }
        return StandInServer.page(out, r);
    }

    /** {infoId}: the article; link = its page on this server, linkAccessory = its video (type 1). */
    private JsonElement getInfoDetail(StandInServer.Req r) {
        JsonObject a = article(r.s("infoId"));
        JsonObject o = new JsonObject();
        o.addProperty("informationId", str(a, "informationId"));
        o.addProperty("informationTitle", str(a, "informationTitle"));
        o.addProperty("createTime", str(a, "createTime"));
        o.addProperty("shareCount", State.num(a, "shareCount"));
        o.addProperty("informationType", State.num(a, "informationType"));
        o.addProperty("link", str(a, "link"));
        o.add("linkAccessory", acc(str(a, "videoUrl")));
        return o;
    }

    /** {infoId, pageNum, pageSize}: comments newest first, praise flags for the token's user. */
    private JsonElement getInfoComment(StandInServer.Req r) {
        String infoId = str(article(r.s("infoId")), "informationId");
        JsonObject viewer = r.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : State.newestFirst(st.infoComments, "createTime")) {
            if (!str(c, "infoId").equals(infoId)) continue;
            JsonObject u = st.user(str(c, "userId"));
            String id = str(c, "commentId");
            JsonObject o = new JsonObject();
            o.addProperty("commentId", id);
            o.addProperty("userId", str(c, "userId"));
            o.addProperty("userNickName", str(u, "userName"));
            o.add("userHeadPic", acc(str(u, "headPictureurl")));
            o.addProperty("createTime", str(c, "createTime"));
            o.addProperty("content", str(c, "content"));
            o.addProperty("praiseFlag", st.praiseFlag("0", id, viewer));
            o.addProperty("praiseCount", st.praiseCount("0", id));
            o.addProperty("commentType", State.num(c, "commentType"));
            o.add("accessoryDOList", st.accessoryList(c));
            out.add(o);
        }
        return StandInServer.page(out, r);
    }

    /** {commentType, content, id = infoId, accessoryIdList []}. */
    private JsonElement addInfoComment(StandInServer.Req r) {
        String userId = r.userId();
        String infoId = str(article(r.s("id")), "informationId");
        JsonArray ids = st.accessoryIds(r.strs("accessoryIdList"));
        String content = r.s("content");
        if (content.isEmpty() && ids.size() == 0) throw new StandInServer.Fail("请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", st.newId("ic"));
        c.addProperty("infoId", infoId);
        c.addProperty("userId", userId);
        c.addProperty("content", content);
        c.addProperty("commentType", Integer.parseInt(st.accessoryKind(ids)));
        c.add("accessoryIds", ids);
        c.addProperty("createTime", State.now());
        st.infoComments.add(c);
        r.okMessage = "评论成功";
        return null;
    }

    /** {shareId = infoId, sharedUserId, shareType "0", shareChannel 1-4}: counts the share; points to the token's user. */
    private JsonElement share(StandInServer.Req r) {
        String shareType = r.s("shareType");
        if (!shareType.isEmpty() && !shareType.equals("0")) throw new StandInServer.Fail("分享类型错误");
        // No shareId: the app itself is shared (the question page shares the download page).
        JsonObject a = r.s("shareId").isEmpty() ? null : article(r.s("shareId"));
        JsonObject viewer = r.userOrNull();
        JsonObject s = new JsonObject();
        s.addProperty("shareId", a == null ? "" : str(a, "informationId"));
        s.addProperty("sharedUserId", r.s("sharedUserId"));
        s.addProperty("shareType", "0");
        s.addProperty("shareChannel", r.s("shareChannel"));
        s.addProperty("userId", str(viewer, "userId"));
        s.addProperty("createTime", State.now());
        st.shares.add(s);
        if (a != null) a.addProperty("shareCount", State.num(a, "shareCount") + 1);
        if (viewer != null) st.addPoints(str(viewer, "userId"), "share");
        r.okMessage = "分享成功";
        return null;
    }
}
