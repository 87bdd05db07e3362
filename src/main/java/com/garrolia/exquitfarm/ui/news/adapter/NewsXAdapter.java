/*
 * Shows message list entries in a RecyclerView, drawing each row from the shared item list and one
 * type value that applies to every row. The bind step picks the row icon from type. For type 4 it
 * parses the entry's detail JSON into an order and shows its number, periods and quantity, plus
 * either a status label or the two action buttons. Those buttons report taps back through
 * OnNewsXListener with the row's layout position, so the decision and the request are left to the
 * listener's owner.
 */
package com.garrolia.exquitfarm.ui.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonRecyclerAdapter;
import com.garrolia.exquitfarm.bean.SubOrderBean;
import com.garrolia.exquitfarm.bean.res.MessageListRes;

/**
 * 消息
 */
public class NewsXAdapter extends CommonRecyclerAdapter<MessageListRes.ResultDataBean.NewsListBean> {
    /**
     * Message category shared by all rows. It is read on each bind, so a change shows only in rows
     * bound after it.
     */
    private int type = 0;
    private OnNewsXListener onNewsXListener;

    /**
     * The holder's click handlers call this listener without a null check, so it has to be set
     * before any row's agree or decline button can be tapped.
     */
    public void setOnNewsXListener(OnNewsXListener onNewsXListener) {
        this.onNewsXListener = onNewsXListener;
    }

    /**
     * @param type 消息类型, 4 为认购类
     */
    public void setType(int type) {
        this.type = type;
    }

    public NewsXAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.adapter_newsx, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // A type outside 0 to 4 sets no icon, so a recycled row keeps the image from its
                // previous binding; types 0 and 4 use the same icon.
                switch (type) {
                    case 0:
                        myViewHolder.newsImage.setImageResource(R.mipmap.news_anounce);
                        break;
                    case 1:
                        myViewHolder.newsImage.setImageResource(R.mipmap.news_farm);
                        break;
                    case 2:
                        myViewHolder.newsImage.setImageResource(R.mipmap.news_produce);
                        break;
                    case 3:
                        myViewHolder.newsImage.setImageResource(R.mipmap.news_zixun);
                        break;
                    case 4:
                        myViewHolder.newsImage.setImageResource(R.mipmap.news_anounce);
                        break;
                }
                myViewHolder.newsTime.setText(mList.get(position).getCreateTime());
                // For type 4 this title is replaced below by the order number.
                myViewHolder.newsTitle.setText(mList.get(position).getMsgTitle());
                if (type == 4) {
                    myViewHolder.orderLinear.setVisibility(View.VISIBLE);
                    String json = mList.get(position).getMsgDetailContent();
                    // The order details are stored as a JSON string inside the message. Parsing it
                    // into SubOrderBean gives the number, periods, quantity and status shown in
                    // the row.
                    SubOrderBean subOrderBean = new Gson().fromJson(json, SubOrderBean.class);
                    myViewHolder.newsTitle.setText("认购单号: " + subOrderBean.getOrderNo());
                    // For example, content "X" with 3 periods and quantity 10 gives two lines: X,
                    // then 认购期数 3,认购数量 10.
                    myViewHolder.newsDescrible.setText(mList.get(position).getMsgContent() + "\n认购期数 " + subOrderBean.getSubscribePeriods() + ",认购数量 " + subOrderBean.getSubscribeNumber());
                    int status = subOrderBean.getStatus();
                    //订单状态 1->已同意  2->已拒绝  3->用户已取消  其他->待处理
                    switch (status) {
                        // Every branch sets the visibility of both buttons and the label, so a
                        // recycled row never keeps the previous order's controls. For status 2,
                        // for example, both buttons hide and the label reads 认购已拒绝 in
                        // color_C55927.
                        case 1:
                            myViewHolder.agreeNo.setVisibility(View.GONE);
                            myViewHolder.agree.setVisibility(View.GONE);
                            myViewHolder.agreeStatu.setVisibility(View.VISIBLE);
                            myViewHolder.agreeStatu.setText("认购已同意");
                            myViewHolder.agreeStatu.setTextColor(mContext.getResources().getColor(R.color.main_color));
                            break;
                        case 2:
                            myViewHolder.agreeNo.setVisibility(View.GONE);
                            myViewHolder.agree.setVisibility(View.GONE);
                            myViewHolder.agreeStatu.setVisibility(View.VISIBLE);
                            myViewHolder.agreeStatu.setText("认购已拒绝");
                            myViewHolder.agreeStatu.setTextColor(mContext.getResources().getColor(R.color.color_C55927));
                            break;
                        case 3:
                            myViewHolder.agreeNo.setVisibility(View.GONE);
                            myViewHolder.agree.setVisibility(View.GONE);
                            myViewHolder.agreeStatu.setVisibility(View.VISIBLE);
                            myViewHolder.agreeStatu.setText("用户已取消");
                            myViewHolder.agreeStatu.setTextColor(mContext.getResources().getColor(R.color.color_C55927));
                            break;
                        default:
                            myViewHolder.agreeNo.setVisibility(View.VISIBLE);
                            myViewHolder.agree.setVisibility(View.VISIBLE);
                            myViewHolder.agreeStatu.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    // Non-order messages hide the order strip and use the plain message content as
                    // the description.
                    myViewHolder.orderLinear.setVisibility(View.GONE);
                    myViewHolder.newsDescrible.setText(mList.get(position).getMsgContent());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 回调
     */
    public interface OnNewsXListener {
        void onAgreeNoBtnClick(int position);

        void onAgreeBtnClick(int position);
    }

    /**
     * This is an inner (non-static) class so its click handlers can reach the adapter's listener
     * field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.newsImage)
        ImageView newsImage;
        @BindView(R.id.newsTitle)
        TextView newsTitle;
        @BindView(R.id.newsDescrible)
        TextView newsDescrible;
        @BindView(R.id.newsTime)
        TextView newsTime;
        @BindView(R.id.orderLinear)
        LinearLayout orderLinear;
        @BindView(R.id.agreeNo)
        TextView agreeNo;
        @BindView(R.id.agree)
        TextView agree;
        @BindView(R.id.agreeStatu)
        TextView agreeStatu;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            agreeNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the row's current index in the displayed list, which
                    // the listener receives as the position.
                    onNewsXListener.onAgreeNoBtnClick(getLayoutPosition());
                }
            });
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNewsXListener.onAgreeBtnClick(getLayoutPosition());
                }
            });
        }
    }
}
