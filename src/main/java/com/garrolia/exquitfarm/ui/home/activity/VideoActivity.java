/*
 * Plays one video full-screen, reading its path and type from the launching intent. It sets up a
 * JzvdStd player with a poster image and a visible back button, then starts playback at once. Back
 * presses go to Jzvd first, and every player is released in onPause.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.utils.ImageUtil;
import com.garrolia.exquitfarm.utils.StatusBarUtil;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.videoView)
    JzvdStd videoView;
    /**
     * These are the intent extra keys callers must use for the path and the poster-source type.
     */
    public static final String INTENT_VIDEO_PATH = "videoPath";
    public static final String INTENT_VIDEO_TYPE = "videoType";
    private String videoPath = "";
    private int videoType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setBlackStatusBar(this);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Type 0, which is also the default when the extra is absent, loads the poster through
        // Glide from the path. Any other value uses ImageUtil.getLocalVideoBitmap(videoPath).
        videoType = getIntent().getIntExtra(INTENT_VIDEO_TYPE, 0);
        videoPath = getIntent().getStringExtra(INTENT_VIDEO_PATH);

        // The player is given an empty title.
        videoView.setUp(videoPath, "");
        if (videoType == 0) {
            Glide.with(VideoActivity.this)
                    .load(videoPath)
                    .placeholder(R.mipmap.default_image_small)
                    .error(R.mipmap.default_image_small)
                    .into(videoView.posterImageView);
        } else {
            videoView.posterImageView.setImageBitmap(ImageUtil.getLocalVideoBitmap(videoPath));
        }
        videoView.backButton.setVisibility(View.VISIBLE);
        // The back button gets 20 pixels of top padding and finishes the activity when tapped.
        videoView.backButton.setPadding(0,20,0,0);
        videoView.backButton.setOnClickListener(view -> finish());
        videoView.startVideo();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, and the activity then
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released when the activity pauses. No code here restarts playback on
        // return.
        Jzvd.releaseAllVideos();
    }
}
