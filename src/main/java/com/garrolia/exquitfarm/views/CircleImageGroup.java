package com.garrolia.exquitfarm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garrolia.exquitfarm.R;

import java.util.ArrayList;

/**
 * Up to nine pictures from their URLs, three to a row, each a square; a tap reports the picture's
 * index and the whole list.
 */
public class CircleImageGroup extends LinearLayout {
    private static final int COLUMNS = 3;
    private OnImageClick onImageClick;

    public CircleImageGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnImageClick(OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
    }

    public void setAttachList(ArrayList<String> urls) {
        removeAllViews();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < urls.size() && i < 9; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new SquareImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(gap, gap, gap, gap);
            row.addView(image, lp);
            Glide.with(getContext()).load(urls.get(i))
                    .placeholder(R.mipmap.default_image_small)
                    .error(R.mipmap.default_image_small)
                    .into(image);
            int index = i;
            image.setOnClickListener(v -> {
                if (onImageClick != null) onImageClick.onImageClick(index, urls);
            });
        }
        // Short rows keep their cells the width of a full row's.
        if (row != null) {
            while (row.getChildCount() < COLUMNS) {
                LayoutParams lp = new LayoutParams(0, 1, 1);
                lp.setMargins(gap, gap, gap, gap);
                row.addView(new android.view.View(getContext()), lp);
            }
        }
    }

    public interface OnImageClick {
        void onImageClick(int index, ArrayList<String> images);
    }

    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
