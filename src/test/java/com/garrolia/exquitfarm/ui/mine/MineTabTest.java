package com.garrolia.exquitfarm.ui.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.AppTestSupport;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.bean.req.ShareReq;
import com.garrolia.exquitfarm.ui.mine.activity.MyPointActivity;
import com.garrolia.exquitfarm.utils.okhttp.OkHttpUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        MyApplication.setOnline(false);
    }

    private static void login(String token, String userId, String phone) {
        AppTestSupport.server().state().tokens.put(token, userId);
        AppTestSupport.storeLogin(token, userId, phone);
    }

    @Test
    public void myPointsListTheShareThatEarnedThem() {
        login("pt-token", "u3", "13800000003");
        ShareReq share = new ShareReq();
        share.shareId = "i1";
        share.sharedUserId = "u3";
        share.shareType = "0";
        share.shareChannel = "2";
        OkHttpUtil.doPostJson(share.url, new Gson().toJson(share), MyApplication.getToken(), null);
        AppTestSupport.waitFor(() -> AppTestSupport.server().state().integral("u3") == 2);

        MyPointActivity points = Robolectric.buildActivity(MyPointActivity.class).setup().get();
        RecyclerView list = points.findViewById(R.id.recycleview);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(AppTestSupport.texts(list).containsAll(java.util.Arrays.asList("分享资讯", "+2")));
        assertEquals("2", ((TextView) points.findViewById(R.id.pointNum)).getText().toString());
    }
}
