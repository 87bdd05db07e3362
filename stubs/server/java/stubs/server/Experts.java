// Stand-in for the app's own server, which cannot be had: experts, follows, questions, answers and likes.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubs.server.State.str;

final class Experts {
    private final State st;

    Experts(State st) {
        this.st = st;
    }

    /**
     * Registers the eleven handlers in the shared route table under their route names.
     */
    void addTo(Map<String, StandInServer.Route> m) {
        m.put("expertList", this::expertList);
        m.put("expertDetail", this::expertDetail);
        m.put("expertQuestion", this::expertQuestion);
        m.put("attention", this::attention);
        m.put("questionList", this::questionList);
        m.put("questionDetail", this::questionDetail);
        m.put("questionComment", this::questionComment);
        m.put("addQuestion", this::addQuestion);
        m.put("addQuestionComment", this::addQuestionComment);
        m.put("myReplyList", this::myReplyList);
        m.put("addPraise", this::addPraise);
    }

    /**
     * A missing user and a user of another role both fail with the same 专家不存在, so callers get a
     * non-null expert or an exception and need no null check.
     */
    private JsonObject expert(String userId) {
        JsonObject u = st.user(userId);
        if (u == null || !State.ROLE_EXPERT.equals(str(u, "roleName"))) throw new StandInServer.Fail("专家不存在");
        return u;
    }

    /** {keyWord, pageNum, pageSize}: experts whose name, title, company or speciality holds keyWord. */
    private JsonElement expertList(StandInServer.Req r) {
        String key = r.s("keyWord");
        List<JsonObject> out = new ArrayList<>();
        // Experts keep the users map's iteration order; unlike the other list routes, this one is
        // not sorted by time.
        for (JsonObject u : st.users.values()) {
            if (!State.ROLE_EXPERT.equals(str(u, "roleName"))) continue;
            // Joining the four fields with newlines lets one contains() search all of them. A key
            // without a newline cannot match across the end of one field and the start of the
            // next. An empty key keeps every expert.
            String text = str(u, "userName") + "\n" + str(u, "professionalTitle") + "\n" + str(u, "companyName") + "\n" + str(u, "speciality");
            if (!key.isEmpty() && !text.contains(key)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("headPic", str(u, "headPictureurl"));
            o.addProperty("userName", str(u, "userName"));
            o.addProperty("professionalTitle", str(u, "professionalTitle"));
            o.addProperty("companyName", str(u, "companyName"));
            // The key pariseRatio is copied as the records spell it.
            o.addProperty("pariseRatio", str(u, "pariseRatio"));
            o.addProperty("speciality", str(u, "speciality"));
            out.add(o);
        }
        return StandInServer.page(out, r);
    }

    /** {specialistId}: the expert, counts as Strings, attention 0/1 for the token's user. */
    private JsonElement expertDetail(StandInServer.Req r) {
        JsonObject u = expert(r.need("specialistId", "专家不存在"));
        String id = str(u, "userId");
        // Counts only records in st.replies whose userId is the expert, so answers the expert left
        // as ordinary comments on others' questions are not counted.
        int replies = 0;
        for (JsonObject rep : st.replies) {
            if (str(rep, "userId").equals(id)) replies++;
        }
        JsonObject viewer = r.userOrNull();
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        o.addProperty("headPic", str(u, "headPictureurl"));
        o.addProperty("userName", str(u, "userName"));
        o.addProperty("professionalTitle", str(u, "professionalTitle"));
        o.addProperty("companyName", str(u, "companyName"));
        // Counts go out as Strings here, unlike questionItem's numeric replyCount.
        o.addProperty("replyCount", String.valueOf(replies));
        o.addProperty("fansCount", String.valueOf(st.fansCount(id)));
        o.addProperty("speciality", str(u, "speciality"));
        o.addProperty("pariseRatio", str(u, "pariseRatio"));
        // A viewer that userOrNull cannot resolve gets attention 0.
        o.addProperty("attention", viewer != null && st.follows(str(viewer, "userId"), id) ? 1 : 0);
        return o;
    }

    /** {userId = the expert, pageNum, pageSize}: questions put to the expert, newest first. */
    private JsonElement expertQuestion(StandInServer.Req r) {
        // Here userId names the expert whose questions are listed, not the caller; the lookup
        // fails unless that user is an expert.
        String expertId = str(expert(r.need("userId", "专家不存在")), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : State.newestFirst(st.questions, "createTime")) {
            // A question asked with an empty expertId matches no real expert id, so open questions
            // do not show on any expert's page.
            if (str(q, "expertId").equals(expertId)) out.add(questionItem(q));
        }
        return StandInServer.page(out, r);
    }

    /** {attentionUserId}: follows the expert, or unfollows when already following. */
    private JsonElement attention(StandInServer.Req r) {
        String userId = r.userId();
        String expertId = str(expert(r.need("attentionUserId", "专家不存在")), "userId");
        // Checked after the expert lookup, so this message is reached only when an expert tries to
        // follow himself.
        if (expertId.equals(userId)) throw new StandInServer.Fail("不能关注自己");
        boolean removed = false;
        // The loop keeps going after a match, so duplicate follow entries are all cleared at once.
        // A new follow is added only when nothing was removed, which makes the route a toggle.
        for (Iterator<JsonObject> it = st.follows.iterator(); it.hasNext(); ) {
            JsonObject f = it.next();
            if (str(f, "userId").equals(userId) && str(f, "attentionUserId").equals(expertId)) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty("attentionUserId", expertId);
            f.addProperty("createTime", State.now());
            st.follows.add(f);
        }
        r.okMessage = removed ? "已取消关注" : "关注成功";
        JsonObject o = new JsonObject();
        o.addProperty("attention", removed ? 0 : 1);
        // fansCount is read after the change, so it already counts or drops this follow.
        o.addProperty("fansCount", String.valueOf(st.fansCount(expertId)));
        return o;
    }

    /** {pageNum, pageSize}: the token's user's questions, newest first. */
    private JsonElement questionList(StandInServer.Req r) {
        // r.userId() gives the caller. This differs from the userId request field, which
        // addQuestion and expertQuestion read as the expert.
        String userId = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : State.newestFirst(st.questions, "createTime")) {
            // Matches on the stored key createtor, spelled as the records hold it.
            if (str(q, "createtor").equals(userId)) out.add(questionItem(q));
        }
        return StandInServer.page(out, r);
    }

    private JsonObject question(String id) {
        JsonObject q = State.find(st.questions, "questionId", id);
        if (q == null) throw new StandInServer.Fail("问题不存在");
        return q;
    }

    /** {questionId}: the question with its expert replies (newest first) in replyDOList. */
    private JsonElement questionDetail(StandInServer.Req r) {
        // An unknown or empty questionId fails in question() before any lookup of replies.
        JsonObject q = question(r.s("questionId"));
        JsonObject viewer = r.userOrNull();
        JsonObject o = questionItem(q);
        JsonArray replies = new JsonArray();
        // Only expert replies go into replyDOList; ordinary answers come from questionComment
        // instead.
        for (JsonObject rep : State.newestFirst(st.replies, "createTime")) {
            if (!str(rep, "questionId").equals(str(q, "questionId"))) continue;
            JsonObject u = st.user(str(rep, "userId"));
            JsonObject x = new JsonObject();
            x.addProperty("replyId", str(rep, "replyId"));
            x.addProperty("createtor", str(rep, "userId"));
            x.addProperty("headPictureurl", str(u, "headPictureurl"));
            x.addProperty("userName", str(u, "userName"));
            x.addProperty("professionalTitle", str(u, "professionalTitle"));
            x.addProperty("companyName", str(u, "companyName"));
            x.addProperty("description", str(rep, "description"));
            x.addProperty("createTime", str(rep, "createTime"));
            x.addProperty("praiseCount", st.praiseCount("1", str(rep, "replyId")));
            // Replies are liked under praise type 1, matching addPraise's switch, so a reply's
            // likes stay apart from those of an answer or info comment with the same id.
            x.addProperty("praiseFlag", st.praiseFlag("1", str(rep, "replyId"), viewer));
            x.addProperty("accessoryType", State.num(rep, "accessoryType"));
            x.add("accessoryDOList", st.accessoryList(rep));
            replies.add(x);
        }
        o.add("replyDOList", replies);
        return o;
    }

    /** {questionId, pageNum, pageSize}: the other answers, newest first. */
    private JsonElement questionComment(StandInServer.Req r) {
        JsonObject q = question(r.s("questionId"));
        JsonObject viewer = r.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        // Answers are sorted and filtered like replies, then paged, whereas questionDetail returns
        // all replies unpaged.
        for (JsonObject c : State.newestFirst(st.questionComments, "createTime")) {
            if (!str(c, "questionId").equals(str(q, "questionId"))) continue;
            JsonObject u = st.user(str(c, "userId"));
            JsonObject x = new JsonObject();
            x.addProperty("commentId", str(c, "commentId"));
            x.addProperty("userId", str(c, "userId"));
            x.addProperty("headPictureurl", str(u, "headPictureurl"));
            x.addProperty("userName", str(u, "userName"));
            x.addProperty("mobile", str(u, "mobile"));
            x.addProperty("address", str(u, "address"));
            x.addProperty("content", str(c, "content"));
            x.addProperty("createTime", str(c, "createTime"));
            // Answers are liked under praise type 2, as addPraise maps "2" to questionComments.
            x.addProperty("praiseCount", st.praiseCount("2", str(c, "commentId")));
            x.addProperty("praiseFlag", st.praiseFlag("2", str(c, "commentId"), viewer));
            x.addProperty("commentType", State.num(c, "commentType"));
            x.add("accessoryDOList", st.accessoryList(c));
            out.add(x);
        }
        return StandInServer.page(out, r);
    }

    /** A question as the lists show it (the asker's name, picture, phone and address). */
    private JsonObject questionItem(JsonObject q) {
        JsonObject u = st.user(str(q, "createtor"));
        String id = str(q, "questionId");
        // replyCount sums expert replies and ordinary answers, e.g. 1 reply and 2 answers give 3,
        // and is sent as a number.
        int answers = 0;
        for (JsonObject rep : st.replies) {
            if (str(rep, "questionId").equals(id)) answers++;
        }
        for (JsonObject c : st.questionComments) {
            if (str(c, "questionId").equals(id)) answers++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("questionId", id);
        o.addProperty("headPictureurl", str(u, "headPictureurl"));
        o.addProperty("userName", str(u, "userName"));
        o.addProperty("mobile", str(u, "mobile"));
        o.addProperty("address", str(u, "address"));
        o.addProperty("description", str(q, "description"));
        o.addProperty("varietiesName", str(q, "varietiesName"));
        o.addProperty("accessoryType", str(q, "accessoryType"));
        o.addProperty("createTime", str(q, "createTime"));
        o.addProperty("replyCount", answers);
        o.add("accessoryDOList", st.accessoryList(q));
        return o;
    }

    /** {userId = expert, twoVarieties, twoVarietiesName, description, accessoryType, accessoryId []}. */
    private JsonElement addQuestion(StandInServer.Req r) {
        String userId = r.userId();
        String expertId = r.s("userId");
        // An empty expert id is allowed and leaves the question open; a given id must name an
        // expert or the question is refused.
        if (!expertId.isEmpty()) expert(expertId);
        String description = r.need("description", "请输入问题描述");
        // Attachment ids are resolved before the question is built, and accessoryKind later
        // derives the stored accessoryType from the same array.
        JsonArray ids = st.accessoryIds(r.strs("accessoryId"));
        String varietyId = r.s("twoVarieties");
        String varietyName = r.s("twoVarietiesName");
        // A missing variety name is looked up from the variety id.
        if (varietyName.isEmpty()) varietyName = st.varietyName(varietyId);
        JsonObject q = new JsonObject();
        q.addProperty("questionId", st.newId("q"));
        q.addProperty("createtor", userId);
        q.addProperty("expertId", expertId);
        q.addProperty("twoVarieties", varietyId);
        q.addProperty("varietiesName", varietyName);
        q.addProperty("description", description);
        q.addProperty("accessoryType", st.accessoryKind(ids));
        q.add("accessoryIds", ids);
        q.addProperty("createTime", State.now());
        st.questions.add(q);
        r.okMessage = "提问成功";
        return null;
    }

    /**
     * {pid, questionId, description, accessoryType, accessoryIdList []}: by the expert the question was put
     * to, an expert reply (and a 咨询回复 message to the asker); by anyone else, an answer.
     */
    private JsonElement addQuestionComment(StandInServer.Req r) {
        JsonObject u = r.user();
        String userId = str(u, "userId");
        JsonObject q = question(r.s("questionId"));
        JsonArray ids = st.accessoryIds(r.strs("accessoryIdList"));
        String text = r.s("description");
        // Text or at least one attachment is required, so attachments alone make a valid answer.
        if (text.isEmpty() && ids.size() == 0) throw new StandInServer.Fail("请输入回答内容");
        // accessoryKind returns its kind as a String. It is parsed here so that replies and
        // answers store a number, while addQuestion stores the String as is.
        int kind = Integer.parseInt(st.accessoryKind(ids));
        JsonObject x = new JsonObject();
        // Only the expert the question was put to writes a reply; another expert, or the asker,
        // writes an ordinary answer. The two records use different keys (replyId, description,
        // accessoryType against commentId, content, commentType), which the detail, answer and
        // myReplyList routes read back.
        boolean reply = State.ROLE_EXPERT.equals(str(u, "roleName")) && str(q, "expertId").equals(userId);
        if (reply) {
            x.addProperty("replyId", st.newId("r"));
            x.addProperty("description", text);
            x.addProperty("accessoryType", kind);
        } else {
            x.addProperty("commentId", st.newId("qc"));
            x.addProperty("content", text);
            x.addProperty("commentType", kind);
        }
        x.addProperty("questionId", str(q, "questionId"));
        x.addProperty("userId", userId);
        x.add("accessoryIds", ids);
        x.addProperty("createTime", State.now());
        // A reply also leaves an unread (readFlag 0) type-3 message addressed to the asker;
        // ordinary answers create no message.
        if (reply) {
            st.replies.add(x);
            JsonObject msg = new JsonObject();
            msg.addProperty("msgId", st.newId("m"));
            msg.addProperty("userId", str(q, "createtor"));
            msg.addProperty("type", 3);
            msg.addProperty("msgTitle", "咨询回复");
            msg.addProperty("msgContent", str(u, "userName") + "专家回复了您的提问：" + text);
            msg.addProperty("msgDetailContent", "");
            msg.addProperty("orderNo", "");
            msg.addProperty("readFlag", 0);
            msg.addProperty("createTime", State.now());
            st.messages.add(msg);
        } else {
            st.questionComments.add(x);
        }
        r.okMessage = "回答成功";
        return null;
    }

    /** {pageNum, pageSize}: the user's expert replies and answers, newest first. */
    private JsonElement myReplyList(StandInServer.Req r) {
        String userId = r.userId();
        List<JsonObject> mine = new ArrayList<>();
        // Replies and answers are collected into one list before sorting, so both kinds interleave
        // by createTime in the page.
        for (JsonObject rep : st.replies) {
            if (str(rep, "userId").equals(userId)) mine.add(rep);
        }
        for (JsonObject c : st.questionComments) {
            if (str(c, "userId").equals(userId)) mine.add(c);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : State.newestFirst(mine, "createTime")) {
            // The kind is told by the replyId key, which only replies carry, and it picks the
            // matching id and text fields.
            boolean reply = a.has("replyId");
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, reply ? "replyId" : "commentId"));
            o.addProperty("questionId", str(a, "questionId"));
            o.addProperty("content", str(a, reply ? "description" : "content"));
            o.addProperty("createTime", str(a, "createTime"));
            // The question's description is looked up again for each item by its questionId.
            o.addProperty("questionDescription", str(State.find(st.questions, "questionId", str(a, "questionId")), "description"));
            o.add("accessoryDOList", st.accessoryList(a));
            out.add(o);
        }
        return StandInServer.page(out, r);
    }

    /**
     * {id, praiseFlag (the new state; missing = toggle), praiseType "0" info comment / "1" expert reply /
     * "2" question answer, praisedUser}: resultData {praiseFlag, praiseCount}.
     */
    private JsonElement addPraise(StandInServer.Req r) {
        String userId = r.userId();
        String type = r.s("praiseType");
        String id = r.s("id");
        List<JsonObject> items;
        String key;
        // praiseType picks both the list the liked item must exist in and the key that holds its
        // id: 0 info comments, 1 expert replies, 2 answers. Any other value fails.
        switch (type) {
            case "0": items = st.infoComments; key = "commentId"; break;
            case "1": items = st.replies; key = "replyId"; break;
            case "2": items = st.questionComments; key = "commentId"; break;
            default: throw new StandInServer.Fail("点赞类型错误");
        }
        if (State.find(items, key, id) == null) throw new StandInServer.Fail("评论不存在");
        // The like is stored as a single key built from type, id and user, so likes of different
        // types on the same id stay apart.
        String praise = State.praiseKey(type, id, userId);
        String flag = r.s("praiseFlag");
        // A missing praiseFlag flips the current state. "1" turns the like on and any other value
        // turns it off, e.g. "0" on an unliked item leaves it unliked.
        boolean on = flag.isEmpty() ? !st.praises.contains(praise) : flag.equals("1");
        if (on) st.praises.add(praise);
        else st.praises.remove(praise);
        r.okMessage = on ? "点赞成功" : "已取消点赞";
        JsonObject o = new JsonObject();
        o.addProperty("praiseFlag", on ? 1 : 0);
        // praiseCount is read after the add or remove, so it already reflects this request.
        o.addProperty("praiseCount", st.praiseCount(type, id));
        return o;
    }
}
