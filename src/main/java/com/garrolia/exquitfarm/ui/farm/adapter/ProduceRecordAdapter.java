/*
 * Fills each production-record row from a list bean: a heading of step name and time, a line of
 * creator and remark, and an image slot. The record's remark type decides the extras: a video
 * record gets a marker line, a picture record loads its first attachment, and every other row
 * hides the image.
 */
package com.garrolia.exquitfarm.ui.farm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonRecyclerAdapter;
import com.garrolia.exquitfarm.bean.res.ProduceRecordRes;

import java.util.List;

/**
 * Production records in item_farm_row: the step and its time, who and the description, and the
 * first picture when the record has pictures.
 */
public class ProduceRecordAdapter extends CommonRecyclerAdapter<ProduceRecordRes.ResultDataBean.ListBean> {

    public ProduceRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        return new MyViewHolder(mInflater.inflate(R.layout.item_farm_row, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ProduceRecordRes.ResultDataBean.ListBean bean = mList.get(position);
        // Example: step "Watering" at "08:30" gives "Watering  08:30", with two spaces between.
        viewHolder.title.setText(bean.getProcessName() + "  " + bean.getCreateTime());
        // Example: creator "A" with remark "done" gives "A：done", with a full-width colon.
        String detail = bean.getCreatorName() + "：" + bean.getProcessRemark();
        List<ProduceRecordRes.ResultDataBean.AccessoryBean> files = bean.getAccessoryDOList();
        // remarkType 2 pictures, 3 a video.
        if (bean.getRemarkType() == 3) detail += "\n[视频]";
        viewHolder.detail.setText(detail);
        // Type 2 with a null or empty attachment list falls to the else branch, so no empty image
        // slot is shown.
        if (bean.getRemarkType() == 2 && files != null && !files.isEmpty()) {
            viewHolder.image.setVisibility(View.VISIBLE);
            // Only the first attachment is loaded; the small default image shows while loading and
            // also after a failed load.
            Glide.with(mContext)
                    .load(files.get(0).getAccessoryUrl())
                    .placeholder(R.mipmap.default_image_small)
                    .error(R.mipmap.default_image_small)
                    .into(viewHolder.image);
        } else {
            // Hidden on every other row because holders are reused; without this a recycled row
            // could keep a picture bound earlier.
            viewHolder.image.setVisibility(View.GONE);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView detail;
        ImageView image;

        MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rowTitle);
            detail = itemView.findViewById(R.id.rowDetail);
            image = itemView.findViewById(R.id.rowImage);
        }
    }
}
