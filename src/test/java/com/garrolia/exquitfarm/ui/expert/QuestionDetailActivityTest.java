/*
 * Exercises the question detail screen against the in-process server. It covers answering with a
 * video, liking and unliking an answer, quick double taps on an expert's reply, sharing, playing
 * the question's video and opening its pictures. Every test signs in as u4. Most tests open a
 * question through open, which waits until the description held in server state is on screen.
 * Clicks on bound views go through AskExpertTest.click, and what the app stores is read back from
 * st.
 */
package com.garrolia.exquitfarm.ui.expert;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.expert.activity.ExpertDetailActivity;
import com.garrolia.exquitfarm.ui.expert.activity.QuestionDetailActivity;
import com.garrolia.exquitfarm.ui.home.activity.AlbumActivity;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jzvd.JzvdStd;
import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {
    /**
     * Calling server() in the field initialiser makes sure the server runs before setUp registers
     * the token.
     */
    private final State st = AppTestSupport.server().state();

    @Before
    public void setUp() {
        MyApplication.setOnline(false);
        st.tokens.put("detail-u4", "u4");
        AppTestSupport.storeLogin("detail-u4", "u4", "13800000004");
    }

    private QuestionDetailActivity open(String questionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("questionId", questionId);
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        // The expected text comes from the server's own record of the question, so the wait holds
        // for whatever that record contains.
        String description = State.str(State.find(st.questions, "questionId", questionId), "description");
        AppTestSupport.waitFor(() -> description.equals(((TextView) activity.findViewById(R.id.content)).getText().toString()));
        return activity;
    }

    @Test
    public void answersWithAVideoThenLikesAndUnlikesTheAnswer() {
        QuestionDetailActivity detail = open("q2");
        AskExpertTest.click(detail, R.id.bottomLinear);
        Intent answer = shadowOf(detail).getNextStartedActivity();
        // The detail screen opens PublishActivity with type 3 for an answer, and the stored
        // comment later carries commentType 3.
        assertEquals(3, answer.getIntExtra(PublishActivity.INTENT_TYPE, -1));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, answer).setup().get();
        AskExpertTest.click(publish, R.id.ly_video);
        AskExpertTest.pick(publish, "stubs/server/data/files/video-1.mp4", "video/mp4");
        // A picked video makes the video frame visible.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.videoFrame).getVisibility());
        String text = "返青期浅水勤灌，追施返青肥。";
        ((EditText) publish.findViewById(R.id.content)).setText(text);
        AskExpertTest.click(publish, R.id.headRightColorTv);
        AppTestSupport.waitFor(publish::isFinishing);

        // The newest answer is the last comment the server stored.
        JsonObject saved = st.questionComments.get(st.questionComments.size() - 1);
        assertEquals(text, saved.get("content").getAsString());
        assertEquals(3, saved.get("commentType").getAsInt());
        RecyclerView answers = detail.findViewById(R.id.internetRecycle);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(answers).contains(text));

        // newest first: the new answer is the first row
        TextView praise = answers.getChildAt(0).findViewById(R.id.priase);
        String id = saved.get("commentId").getAsString();
        assertEquals("0", praise.getText().toString());
        praise.performClick();
        // The like is complete once the server counts one praise under type "2" for this comment
        // id and the latest dialog has closed.
        AppTestSupport.waitFor(() -> st.praiseCount("2", id) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // the row is drawn again from the liked answer
        praise = answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.priase);
        assertEquals("1", praise.getText().toString());
        assertTrue(praise.isSelected());

        praise.performClick();
        AppTestSupport.waitFor(() -> st.praiseCount("2", id) == 0 && !ShadowDialog.getLatestDialog().isShowing());
        praise = answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.priase);
        assertEquals("0", praise.getText().toString());
        assertFalse(praise.isSelected());
    }

    @Test
    public void twoQuickTapsOnAnExpertsReplyShowItsCountAgain() {
        QuestionDetailActivity detail = open("q1");
        RecyclerView replies = detail.findViewById(R.id.expertRecycle);
        AppTestSupport.waitFor(() -> replies.getChildCount() > 0);
        TextView praise = replies.getChildAt(0).findViewById(R.id.priase);
        // The expected count is read from server state for reply r1 under type "1".
        String count = String.valueOf(st.praiseCount("1", "r1"));
        assertEquals(count, praise.getText().toString());
        praise.performClick();
        // Two taps before the looper runs leave the shown count and the unselected state as they
        // were.
        praise.performClick();
        assertEquals(count, praise.getText().toString());
        assertFalse(praise.isSelected());
        // The wait then lets the taps' work run until the latest dialog is closed.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharesOnlyWhereTheAppIsInstalledAndReportsTheShare() {
        QuestionDetailActivity detail = open("q1");
        AskExpertTest.click(detail, R.id.headRightIcon);
        // With neither app installed, each share button only shows a toast, and the share dialog
        // stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weChat).performClick();
        assertEquals("您还没有安装微信", AskExpertTest.toast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        assertEquals("您还没有安装QQ", AskExpertTest.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing the package in the shadow PackageManager makes the app see it as present.
        shadowOf(detail.getPackageManager()).installPackage(qq);
        // The count before the tap is the index the new share record will take.
        int before = st.shares.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppTestSupport.waitFor(() -> st.shares.size() == before + 1);
        JsonObject share = st.shares.get(before);
        assertEquals("1", share.get("shareChannel").getAsString());
        assertEquals("u4", share.get("userId").getAsString());
        // The outgoing share intent is aimed at the installed package.
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
    }

    @Test
    public void playsTheQuestionsVideo() {
        QuestionDetailActivity detail = open("q3");
        AskExpertTest.click(detail, R.id.videoThumb);
        Intent play = shadowOf(detail).getNextStartedActivity();
        String url = play.getStringExtra(VideoActivity.INTENT_VIDEO_PATH);
        // The URL doubles as the assertion message, so a failure shows it.
        assertTrue(url, url.startsWith("http") && url.endsWith(".mp4"));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        JzvdStd player = video.findViewById(R.id.videoView);
        // The player must load exactly the URL passed in the intent.
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void opensAQuestionsPicturesFullScreen() {
        // The expert's page lists the questions with their pictures (q1 has two).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class).putExtra("expertId", "u1");
        ExpertDetailActivity expert = Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
        RecyclerView questions = expert.findViewById(R.id.recycleview);
        String q1 = State.str(State.find(st.questions, "questionId", "q1"), "description");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(questions).contains(q1));
        ViewGroup group = null;
        for (int i = 0; i < questions.getChildCount(); i++) {
            // The last row whose picture group is visible is kept as the tap target.
            View g = questions.getChildAt(i).findViewById(R.id.circleImageGroup);
            if (g.getVisibility() == View.VISIBLE) group = (ViewGroup) g;
        }
        ((ViewGroup) group.getChildAt(0)).getChildAt(1).performClick();
        Intent album = shadowOf(expert).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // Both of the question's pictures are passed, not just the tapped one.
        assertEquals(2, album.getStringArrayListExtra("extra_image").size());
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
        ViewPager pager = activity.findViewById(R.id.albumPager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(AppTestSupport.texts(activity).contains("2/2"));
    }
}
