/*
 * Checks the expert search: the full list of three, filtering by part of a name, opening the one
 * match, an empty result, and clearing the search. The list fills from the in-process server, so
 * each state is reached by waiting on the adapter count. No login is stored; the server only needs
 * to be running.
 */
package com.garrolia.exquitfarm.ui.expert;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.ui.expert.activity.ExpertDetailActivity;
import com.garrolia.exquitfarm.ui.expert.activity.FindExpertActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindExpertActivityTest {

    @Before
    public void setUp() {
        MyApplication.setOnline(false);
        // Starts the server if it is not yet running; the returned instance is not needed here.
        AppTestSupport.server();
    }

    @Test
    public void findsAnExpertByPartOfTheName() {
        FindExpertActivity activity = Robolectric.buildActivity(FindExpertActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);

        EditText search = activity.findViewById(R.id.searchContent);
        search.setText("建国");
        // The child count is also awaited, so the one row is laid out before getChildAt(0) is
        // tapped.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(AppTestSupport.texts(list).contains("王建国"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpertDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1", next.getStringExtra("expertId"));

        search.setText("没有这个人");
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);

        // 取消 clears the search, and every expert is listed again.
        ((TextView) activity.findViewById(R.id.cancleSearch)).performClick();
        // The search text is cleared at once on the tap, while the full list returns only after a
        // wait.
        assertEquals("", search.getText().toString());
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }
}
