/*
 * Shows a list of experts in a RecyclerView on top of CommonRecyclerAdapter, which supplies
 * mInflater, mContext and mList. Each row inflates adapter_expert, and its MyViewHolder has its
 * views bound by ButterKnife when it is built. commonBindViewHolder then copies one ListBean into
 * those views: the avatar through Glide, and the name, title, praise ratio, company and speciality
 * as text.
 */
package com.garrolia.exquitfarm.ui.expert.adapter;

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
import com.garrolia.exquitfarm.bean.res.ExpertListRes;

public class ExpertAdapter extends CommonRecyclerAdapter<ExpertListRes.ResultDataBean.ListBean> {

    public ExpertAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it, so the layout parameters
        // of the root come from the parent.
        return new MyViewHolder(mInflater.inflate(R.layout.adapter_expert, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is only printed, and the row keeps whatever the recycled
        // holder showed before.
        try {
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // bean and mList.get(position) refer to the same element, so the avatar and the
                // text fields always describe one expert.
                ExpertListRes.ResultDataBean.ListBean bean = mList.get(position);
                /* 加载头像 */
                Glide.with(mContext).load(mList.get(position).getHeadPic())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into(myViewHolder.headImage);
                myViewHolder.name.setText(bean.getUserName());
                myViewHolder.role.setText(bean.getProfessionalTitle());
                // A null ratio shows as "0%"; any other ratio is appended exactly as the server
                // sent it.
                myViewHolder.praiseCount.setText("好评度"+(bean.getPariseRatio()==null?"0%":bean.getPariseRatio()));
                myViewHolder.school.setText(bean.getCompanyName());
                // The speciality follows a fixed label prefix, so a null speciality shows as the
                // text "null" after the label.
                myViewHolder.descrble.setText("专长："+bean.getSpeciality());
                // The divider line is hidden on the last row and shown on the others.
                if (position==mList.size()-1){
                    myViewHolder.line.setVisibility(View.GONE);
                }else {
                    myViewHolder.line.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inner (non-static) class, so each holder belongs to one adapter instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headImage)
        ImageView headImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.role)
        TextView role;
        @BindView(R.id.praiseCount)
        TextView praiseCount;
        @BindView(R.id.school)
        TextView school;
        @BindView(R.id.descrble)
        TextView descrble;

        @BindView(R.id.line)
        View line;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must happen before any bind call touches the fields, or they are still null.
            ButterKnife.bind(this, itemView);
        }
    }
}
