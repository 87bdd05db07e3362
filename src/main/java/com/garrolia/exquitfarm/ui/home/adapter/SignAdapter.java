/*
 * Shows a plan's steps in a RecyclerView. commonCreateViewHolder inflates one adapter_sign row per
 * holder, and ButterKnife finds that row's views when the holder is built. commonBindViewHolder
 * fills the row from mList at the given position: the step name, plus a clock-in status whose text
 * and color follow todayPunchFlag.
 */
package com.garrolia.exquitfarm.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonRecyclerAdapter;
import com.garrolia.exquitfarm.bean.res.ProcessListRes;

/**
 * The steps of a field's plan: each row shows the step's name and whether it is clocked in today;
 * a tap goes to the base adapter's row listener with the row's position.
 */
public class SignAdapter extends CommonRecyclerAdapter<ProcessListRes.ResultDataBean> {
    public SignAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new MyViewHolder(mInflater.inflate(R.layout.adapter_sign, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left as it is and gets no data.
        if (!(holder instanceof MyViewHolder)) return;
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ProcessListRes.ResultDataBean bean = mList.get(position);
        viewHolder.processName.setText(bean.getProcessName());
        // Only a flag of exactly 1 counts as clocked in, shown in main_color. A flag of 0, or any
        // other value, shows 今日未打卡 in color_C55927.
        boolean done = bean.getTodayPunchFlag() == 1;
        viewHolder.statu.setText(done ? "今日已打卡" : "今日未打卡");
        viewHolder.statu.setTextColor(mContext.getResources().getColor(done ? R.color.main_color : R.color.color_C55927));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.processName)
        TextView processName;
        @BindView(R.id.statu)
        TextView statu;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
