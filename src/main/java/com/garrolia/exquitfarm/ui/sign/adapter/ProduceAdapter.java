/*
 * Turns punch records into list rows. Each row inflates adapter_produce, and binding writes the
 * record's create time, after a fixed prefix, into the time field. The alert label is shown only
 * on the last row. mList and mInflater come from CommonRecyclerAdapter, which the activity fills
 * through setList.
 */
package com.garrolia.exquitfarm.ui.sign.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonRecyclerAdapter;
import com.garrolia.exquitfarm.bean.res.ProduceSignRecordRes;

public class ProduceAdapter extends CommonRecyclerAdapter<ProduceSignRecordRes.ResultDataBean.ListBean> {

    public ProduceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the RecyclerView itself.
        return new MyViewHolder(mInflater.inflate(R.layout.adapter_produce, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any error while binding is printed and swallowed, so a bad record leaves its row as it
        // was.
        try {
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.time.setText("打卡时间:" + mList.get(position).getCreateTime());
                // Only the last row shows its alert label.
                myViewHolder.alert.setVisibility(position == mList.size() - 1 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.statu)
        TextView statu;
        @BindView(R.id.alert)
        TextView alert;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
