package com.garrolia.exquitfarm.listener;

import android.view.View;

/**
 * A click on a RecyclerView row: the row's view and its adapter position.
 */
public interface RecyclerItemClickListener {
    void myClick(View view, int position);
}
