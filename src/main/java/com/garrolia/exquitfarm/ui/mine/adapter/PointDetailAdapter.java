/*
 * Lists point records. commonCreateViewHolder inflates adapter_point_detail. commonBindViewHolder
 * copies the remark, the time and the signed point change of the record at that position into the
 * holder's three TextViews.
 */
package com.garrolia.exquitfarm.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonRecyclerAdapter;
import com.garrolia.exquitfarm.bean.res.PointRecordRes;

/**
 * 积分明细: each row shows what the points were for, when, and the change ("+2", or "-5" when spent).
 */
public class PointDetailAdapter extends CommonRecyclerAdapter<PointRecordRes.ResultDataBean.ListBean> {

    public PointDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.adapter_point_detail, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are skipped.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            PointRecordRes.ResultDataBean.ListBean bean = mList.get(position);
            myViewHolder.remark.setText(bean.getRemark());
            myViewHolder.time.setText(bean.getCreateTime());
            // Only positive values get a "+"; negatives already print their own "-". For example,
            // 3 gives "+3", -5 gives "-5" and 0 gives "0".
            myViewHolder.point.setText((bean.getPointNum() > 0 ? "+" : "") + bean.getPointNum());
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.point)
        TextView point;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per holder through PointDetailAdapter$MyViewHolder_ViewBinding;
            // rebinding rows only changes text.
            ButterKnife.bind(this, itemView);
        }
    }
}
