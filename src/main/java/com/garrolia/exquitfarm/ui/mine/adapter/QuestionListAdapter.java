package com.garrolia.exquitfarm.ui.mine.adapter;

import android.content.Context;

import com.garrolia.exquitfarm.ui.expert.adapter.QuestionAdapter;

/**
 * 我的提问: the user's questions in the rows of an expert's question list (adapter_circle), a row
 * opening its QuestionDetailActivity.
 */
public class QuestionListAdapter extends QuestionAdapter {

    public QuestionListAdapter(Context context) {
        super(context);
    }
}
