/*
 * Builds a full-screen viewer in code, without a layout file: a black frame holds a pager and a
 * top-centred page counter. The pager creates one image view per page on demand, loading that
 * page's URL from the intent list, and removes it when the pager drops the page. The counter is
 * updated from the page-change listener, and once directly after the start page is set.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;

import java.util.ArrayList;

/**
 * Pictures full screen, swiped one by one: "extra_image" the URLs, "extra_index" the first shown.
 * A tap on a picture closes the screen.
 */
public class AlbumActivity extends BaseActivity {
    public static final String EXTRA_IMAGE = "extra_image";
    public static final String EXTRA_INDEX = "extra_index";

    private ViewPager pager;
    private TextView indicator;
    private ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGE);
        // A missing list becomes empty, so the pager has no pages and the counter stays blank
        // rather than failing on null.
        if (images == null) images = new ArrayList<>();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        // A fixed id lets the pager's saved state be matched to it when the activity is recreated.
        pager.setId(R.id.albumPager);
        root.addView(pager);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        // Padding is in pixels, not dp, so the gap varies with screen density.
        indicator.setPadding(0, 48, 0, 0);
        root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page key is the image view itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(AlbumActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any page closes the whole viewer.
                image.setOnClickListener(v -> finish());
                Glide.with(AlbumActivity.this).load(images.get(position))
                        .placeholder(R.mipmap.default_image_small)
                        .error(R.mipmap.default_image_small)
                        .into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // An out-of-range start falls back to the first page; e.g. index 5 with 3 pictures opens
        // picture 1.
        if (index < 0 || index >= images.size()) index = 0;
        pager.setCurrentItem(index, false);
        // Called directly because the listener reports only changes; opening on page 0 changes
        // nothing, so without this the counter would stay blank.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so the third of five pictures shows "3/5".
        indicator.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
