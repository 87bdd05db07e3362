package com.garrolia.exquitfarm.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.exquitfarm.base.CommonAdapter;

/**
 * The publish screen's picture grid: the tiles are views the screen builds itself.
 */
public class PublishImageGridAdapter extends CommonAdapter<View> {
    public PublishImageGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        return mList.get(position);
    }
}
