package com.garrolia.exquitfarm.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager that measures every row, so a wrap-content list shows them all,
 * and leaves scrolling to the page around it.
 */
public class FullLinearLayoutManager extends LinearLayoutManager {
    public FullLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
