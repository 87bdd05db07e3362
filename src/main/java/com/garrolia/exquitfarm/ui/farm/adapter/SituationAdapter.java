/*
 * Fills each market-price row from a list bean: product name, delivery city, highest price with
 * its unit, publish date and a trend icon. Every view is set on every bind, so a reused holder
 * never keeps another row's values.
 */
package com.garrolia.exquitfarm.ui.farm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonRecyclerAdapter;
import com.garrolia.exquitfarm.bean.res.FarmSituationRes;

/**
 * Price rows in item_situation, drawn as the home tab draws its two quotes.
 */
public class SituationAdapter extends CommonRecyclerAdapter<FarmSituationRes.ResultDataBean.ListBean> {

    public SituationAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_situation, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        FarmSituationRes.ResultDataBean.ListBean bean = mList.get(position);
        viewHolder.name.setText(bean.getProductName());
        // A missing city shows as empty text.
        viewHolder.address.setText(bean.getDeliverCity() == null ? "" : bean.getDeliverCity());
        // Example: maxPrice 3.5 and unit "kg" give "3.5元/kg"; only the highest price is shown.
        viewHolder.price.setText(bean.getMaxPrice() + "元" + "/" + bean.getPriceUnit());
        viewHolder.date.setText(bean.getPublishDate());
        // 1 up, 2 down, anything else flat.
        if (bean.getRiseOrDescend() == 1) {
            viewHolder.priceIv.setImageResource(R.mipmap.price_up);
        } else if (bean.getRiseOrDescend() == 2) {
            viewHolder.priceIv.setImageResource(R.mipmap.price_decrease);
        } else {
            viewHolder.priceIv.setImageResource(R.mipmap.price_flat);
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row instead of on every bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        TextView price;
        ImageView priceIv;
        TextView date;

        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            price = itemView.findViewById(R.id.price);
            priceIv = itemView.findViewById(R.id.priceIv);
            date = itemView.findViewById(R.id.date);
        }
    }
}
