/*
 * Lists information items with a cover image, title, description, and comment and share counts.
 * mList, mContext and mInflater come from CommonRecyclerAdapter. Rows are inflated into the parent
 * and filled in commonBindViewHolder, which shows the play marker only for type 1 and loads the
 * cover through Glide. The rows have no click handling.
 */
package com.garrolia.exquitfarm.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonRecyclerAdapter;
import com.garrolia.exquitfarm.bean.res.InfoListRes;

public class InformationAdapter extends CommonRecyclerAdapter<InfoListRes.ResultDataBean.ListBean> {

    public InformationAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.adapter_information, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exceptions while binding are printed and swallowed, leaving the row partly filled.
        try {
            if (holder instanceof MyViewHolder) {
                MyViewHolder viewHolder = (MyViewHolder) holder;

                InfoListRes.ResultDataBean.ListBean listBean = mList.get(position);

                //infotype:0图文，1视频，2音频
                switch (listBean.getInformationType()) {
                    case 0:
                        viewHolder.play.setVisibility(View.GONE);
                        break;
                    case 1:
                        viewHolder.play.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        viewHolder.play.setVisibility(View.GONE);
                        break;
                }
                // Without a cover accessory the bean gives an empty one, so the placeholder shows.
                Glide.with(mContext)
                        .load(listBean.getCoverAccessory().getAccessoryUrl())
                        .placeholder(R.mipmap.default_image_small)
                        .error(R.mipmap.default_image_small)
                        .into(viewHolder.image);
                // mList.get(position) returns the same bean as listBean here.
                viewHolder.title.setText(mList.get(position).getInformationTitle());
                viewHolder.detail.setText(mList.get(position).getInformationDesc());
                // Appending "" makes the counts text, so setText does not read them as resource
                // ids.
                viewHolder.comment.setText(mList.get(position).getCommentCount()+"");
                viewHolder.share.setText(mList.get(position).getShareCount()+"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only binds the views; no listeners are set, so taps on these rows do nothing in this
     * adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.share)
        TextView share;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
