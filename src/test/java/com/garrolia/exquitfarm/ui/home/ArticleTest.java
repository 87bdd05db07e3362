/*
 * Exercises the article detail screen end to end. The helper open reaches it the way a user would:
 * it clicks a news row on the home tab, rebuilds the screen from the intent that click started,
 * and waits for the title. Tests cover a web article's embedded view and comments, a video
 * article's player launch, posting a comment with a picked image, the login redirect when offline,
 * liking and unliking a comment, sharing, and resizing the web view. Expected values come from the
 * stub server's State, and the static click and row helpers are reused by HomeTabTest.
 */
package com.garrolia.exquitfarm.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.home.activity.InformationXActivity;
import com.garrolia.exquitfarm.ui.home.activity.MainActivity;
import com.garrolia.exquitfarm.ui.home.activity.PublishActivity;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Shared server state: tests read expectations from it and check what requests wrote back into
     * it.
     */
    private final State st = AppTestSupport.server().state();

    @Before
    public void setUp() {
        MyApplication.setOnline(false);
        st.tokens.put("article-u5", "u5");
        AppTestSupport.storeLogin("article-u5", "u5", "13800000005");
    }

    /** Runs what the last click posted (ButterKnife's debounce re-enables clicks there). */
    @After
    public void tearDown() {
        AppTestSupport.waitFor(() -> true);
    }

    /**
     * Drains queued work before clicking, so the debounce from a previous click has ended and this
     * click is not dropped.
     */
    static void click(Activity activity, int id) {
        AppTestSupport.waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    /** The list row showing text, once the list shows it. */
    static View row(RecyclerView list, String text) {
        // A one-element array lets the lambda record the match; if several rows match, the last
        // one found wins.
        View[] found = new View[1];
        AppTestSupport.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Looks up the article record in the server state by informationId.
     */
    private JsonObject article(String id) {
        return State.find(st.articles, "informationId", id);
    }

    /**
     * Counts the stored comments whose infoId matches; this is the expected total before and after
     * a post.
     */
    private int comments(String infoId) {
        int n = 0;
        for (JsonObject c : st.infoComments) if (State.str(c, "infoId").equals(infoId)) n++;
        return n;
    }

    /** Opens the article from the home tab's news list and waits for its title. */
    private InformationXActivity open(String infoId) {
        MainActivity main = HomeTabTest.home();
        String title = State.str(article(infoId), "informationTitle");
        // Clicks the row that shows the article's title; the intent it starts must carry the id
        // under "infoId".
        row(main.findViewById(R.id.farmNewsRecycle), title).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(infoId, intent.getStringExtra("infoId"));
        // Robolectric records started activities without launching them, so the detail screen is
        // built from the captured intent.
        InformationXActivity activity = Robolectric.buildActivity(InformationXActivity.class, intent).setup().get();
        // The title is filled in only after the asynchronous load, so seeing it means the article
        // data has arrived.
        AppTestSupport.waitFor(() -> title.equals(((TextView) activity.findViewById(R.id.inforTitle)).getText().toString()));
        return activity;
    }

    @Test
    public void showsAWebArticleWithItsCommentsAndAVideoArticle() {
        InformationXActivity web = open("i13");
        ViewGroup webLinear = web.findViewById(R.id.webLinear);
        assertEquals(View.VISIBLE, webLinear.getVisibility());
        // The web container's first child is the WebView, and it must have loaded the article's
        // link.
        assertEquals(State.str(article("i13"), "link"), ((WebView) webLinear.getChildAt(0)).getUrl());
        RecyclerView comments = web.findViewById(R.id.commentRecycle);
        row(comments, "政策很实用，点赞！");
        row(comments, "我们农场去年就申请了。");
        // The heading embeds the server's comment count for the article; for example, two stored
        // comments would show 热评(2).
        assertEquals("热评(" + comments("i13") + ")", ((TextView) web.findViewById(R.id.commentTitle)).getText().toString());

        InformationXActivity video = open("i11");
        // A video article hides the web container.
        assertEquals(View.GONE, video.findViewById(R.id.webLinear).getVisibility());
        click(video, R.id.videoFrame);
        Intent play = shadowOf(video).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the article's videoUrl as its path extra.
        assertEquals(State.str(article("i11"), "videoUrl"), play.getStringExtra("videoPath"));
    }

    @Test
    public void commentsWithTextAndAPicture() {
        InformationXActivity article = open("i12");
        TextView count = article.findViewById(R.id.bottomComment);
        int before = comments("i12");
        click(article, R.id.commentLinear);
        Intent intent = shadowOf(article).getNextStartedActivity();
        // The comment entry opens the publish screen with type 0 in its intent.
        assertEquals(0, intent.getIntExtra(PublishActivity.INTENT_TYPE, -1));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        click(publish, R.id.ly_image);
        // The image button starts a picker for a result; the test answers it with one photo under
        // the picker's result key instead of running the picker.
        ShadowActivity.IntentForResult album = shadowOf(publish).getNextStartedActivityForResult();
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(new File("stubs/server/data/files/cover-green.png").getAbsolutePath(), "image/png"));
        shadowOf(publish).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        String text = "补贴申请材料要提前准备。";
        ((EditText) publish.findViewById(R.id.content)).setText(text);
        // The header's right text submits the comment, and the publish screen finishing marks the
        // post as done.
        click(publish, R.id.headRightColorTv);
        AppTestSupport.waitFor(publish::isFinishing);

        // Back on the article, the bottom count must reach before + 1, and the server must hold
        // exactly one more comment.
        AppTestSupport.waitFor(() -> String.valueOf(before + 1).equals(count.getText().toString()));
        assertEquals(before + 1, comments("i12"));
        View mine = row(article.findViewById(R.id.commentRecycle), text);
        // The new row shows the image group because a picture was attached, and shows the poster's
        // name from the server's u5 record.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.circleImageGroup).getVisibility());
        assertEquals("陈小明", ((TextView) mine.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void commentingOfflineOpensLogin() {
        InformationXActivity article = open("i12");
        // Goes offline after the article is open, so the comment entry must lead to login rather
        // than to the publish screen.
        MyApplication.setOnline(false);
        click(article, R.id.commentLinear);
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likesAndUnlikesAComment() {
        InformationXActivity article = open("i13");
        RecyclerView comments = article.findViewById(R.id.commentRecycle);
        // Server-side like count for comment ic1 under type "0", taken before any click.
        int before = st.praiseCount("0", "ic1");
        // Flag 1 is the like pass and flag 0 the unlike pass. Before each click the row shows
        // before + 1 - flag and is selected only before the unlike. For example, with before = 3
        // the row first shows 3 unselected, the like makes the server count 4 with flag 1, then
        // the row shows 4 selected and the unlike returns the count to 3 with flag 0.
        for (int flag : new int[]{1, 0}) {
            TextView praise = row(comments, "政策很实用，点赞！").findViewById(R.id.priase);
            assertEquals(String.valueOf(before + 1 - flag), praise.getText().toString());
            assertEquals(flag == 0, praise.isSelected());
            praise.performClick();
            // Expected server count after this click: before + 1 after a like, before after an
            // unlike.
            int count = before + flag;
            AppTestSupport.waitFor(() -> st.praiseCount("0", "ic1") == count && st.praiseFlag("0", "ic1", st.user("u5")) == flag);
            // the changed row is drawn anew
            AppTestSupport.waitFor(() -> {
                TextView shown = row(comments, "政策很实用，点赞！").findViewById(R.id.priase);
                return String.valueOf(count).equals(shown.getText().toString()) && shown.isSelected() == (flag == 1);
            });
        }
    }

    @Test
    public void sharesTheArticle() {
        InformationXActivity article = open("i11");
        // The share label reads the article's shareCount followed by 分享.
        int before = State.num(article("i11"), "shareCount");
        assertEquals(before + "分享", ((TextView) article.findViewById(R.id.share)).getText().toString());
        // Installs a package entry before the share dialog opens, so the channel clicked below has
        // its app present on the shadow package manager.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(article.getPackageManager()).installPackage(qq);
        click(article, R.id.headRightIcon);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        // Waits for the server's share count to rise by one, then checks that the newest share
        // record has channel "1" and user u5.
        AppTestSupport.waitFor(() -> State.num(article("i11"), "shareCount") == before + 1);
        JsonObject share = st.shares.get(st.shares.size() - 1);
        assertEquals("1", share.get("shareChannel").getAsString());
        assertEquals("u5", share.get("sharedUserId").getAsString());
    }

    @Test
    public void thePageSizesItsViewToItsHeight() {
        InformationXActivity article = open("i13");
        View web = ((ViewGroup) article.findViewById(R.id.webLinear)).getChildAt(0);
        // The expected layout height is the given value times the display density, truncated to
        // int; for example, density 1.5 gives 450.
        article.resize(300f);
        // Drains the queue because the layout change may be posted.
        AppTestSupport.waitFor(() -> true);
        assertEquals((int) (300 * article.getResources().getDisplayMetrics().density), web.getLayoutParams().height);
    }
}
