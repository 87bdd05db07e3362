/*
 * Lists information items, each row showing a cover image, title, description, comment and share
 * counts, and time. The base CommonRecyclerAdapter supplies mList, mContext and mInflater, which
 * this class uses to create and bind its rows. commonBindViewHolder fills a row from one bean and
 * shows a play icon only for video items. A tap on a row opens the detail screen with the item's
 * id when MyApplication.isOnline is true, and the login screen otherwise.
 */
package com.garrolia.exquitfarm.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonRecyclerAdapter;
import com.garrolia.exquitfarm.bean.res.InfoListRes;
import com.garrolia.exquitfarm.ui.home.activity.InformationXActivity;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.squareup.picasso.Picasso;

public class FarmNewsAdapter extends CommonRecyclerAdapter<InfoListRes.ResultDataBean.ListBean>{

    public FarmNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the layout parameters of the
        // row's root without adding the row to the parent twice.
        return new MyViewHolder(mInflater.inflate(R.layout.adapter_farm_news, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Errors while binding are printed and swallowed, so a bad bean leaves the row partly
        // filled instead of crashing the list.
        try {
            if (holder instanceof MyViewHolder) {
                MyViewHolder viewHolder = (MyViewHolder) holder;

                InfoListRes.ResultDataBean.ListBean listBean = mList.get(position);

                //infotype:0图文，1视频，2音频
                switch (listBean.getInformationType()) {
                    case 0:
                        viewHolder.playIcon.setVisibility(View.GONE);
                        break;
                    case 1:
                        viewHolder.playIcon.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        viewHolder.playIcon.setVisibility(View.GONE);
                        break;
                }
                // Without a cover accessory the bean gives an empty one, so the placeholder shows.
                Picasso.with(mContext).load(listBean.getCoverAccessory().getAccessoryUrl())
                        .placeholder(R.mipmap.default_image_small)
                        .error(R.mipmap.default_image_small)
                        .into(viewHolder.newsImage);
                viewHolder.mainTitle.setText(listBean.getInformationTitle());
                viewHolder.subTitle.setText(listBean.getInformationDesc());
                // The counts get "" appended, so they go to setText as text, not as resource ids.
                viewHolder.commentSize.setText(listBean.getCommentCount()+"");
                viewHolder.shareSize.setText(listBean.getShareCount()+"");
                viewHolder.time.setText(listBean.getCreateTime()+"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.newsImage)
        ImageView newsImage;
        @BindView(R.id.playIcon)
        ImageView playIcon;
        @BindView(R.id.mainTitle)
        TextView mainTitle;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.commentSize)
        TextView commentSize;
        @BindView(R.id.shareSize)
        TextView shareSize;
        @BindView(R.id.time)
        TextView time;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((View view) -> {
                Intent intent;
                // The check runs at tap time. When it is false, the login screen opens with no
                // extras.
                if (MyApplication.isOnline()) {
                    intent = new Intent(mContext, InformationXActivity.class);
                    // getLayoutPosition is read at tap time, so the id matches the row as it is
                    // currently shown.
                    intent.putExtra("infoId", mList.get(getLayoutPosition()).getInformationId());
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                }
                mContext.startActivity(intent);

            });

        }
    }
}
