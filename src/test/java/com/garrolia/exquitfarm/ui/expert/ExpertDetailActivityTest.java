/*
 * Checks that following an expert is stored on the server and shown on the page. The button label,
 * the fans count and the server's follow relation change together, then change back on unfollow.
 * The starting count is read from server state before the page loads, so the test holds for
 * whatever count the data starts with.
 */
package com.garrolia.exquitfarm.ui.expert;

import android.content.Intent;
import android.widget.TextView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.expert.activity.ExpertDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpertDetailActivityTest {

    @Before
    public void setUp() {
        MyApplication.setOnline(false);
        AppTestSupport.server().state().tokens.put("detail-token", "u5");
        AppTestSupport.storeLogin("detail-token", "u5", "13800000005");
    }

    @Test
    public void followAndUnfollowFollowTheServer() {
        State st = AppTestSupport.server().state();
        int fans = st.fansCount("u3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class).putExtra("expertId", "u3");
        ExpertDetailActivity activity = Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.name);
        TextView follow = activity.findViewById(R.id.followExpert);
        TextView fansCount = activity.findViewById(R.id.fansCount);
        // The expert's name appearing marks the detail reply as applied before the label and count
        // are compared.
        AppTestSupport.waitFor(() -> "张伟".equals(name.getText().toString()));
        assertEquals("关注", follow.getText().toString());
        assertEquals(String.valueOf(fans), fansCount.getText().toString());

        follow.performClick();
        // The wait is on the count reaching fans + 1; the label and the server relation are then
        // checked directly.
        AppTestSupport.waitFor(() -> String.valueOf(fans + 1).equals(fansCount.getText().toString()));
        assertEquals("已关注", follow.getText().toString());
        assertTrue(st.follows("u5", "u3"));

        // Lets the main looper run what the first tap posted before the second tap.
        AppTestSupport.waitFor(() -> true);
        follow.performClick();
        AppTestSupport.waitFor(() -> String.valueOf(fans).equals(fansCount.getText().toString()));
        assertEquals("关注", follow.getText().toString());
        assertFalse(st.follows("u5", "u3"));
    }
}
