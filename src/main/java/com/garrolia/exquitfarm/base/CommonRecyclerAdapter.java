/*
 * Backs a RecyclerView with mList. onCreateViewHolder and onBindViewHolder hand off to the
 * subclass's commonCreateViewHolder and commonBindViewHolder, and the bind step then puts the
 * shared click listener on the row. setList and setOnRecyclerItemClickListener both redraw every
 * row, so a listener set after rows are on screen still reaches them.
 */
package com.garrolia.exquitfarm.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.exquitfarm.listener.RecyclerItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over mList; subclasses create and bind their rows.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * Made once from the constructor's context, for subclasses to inflate their rows with.
     */
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<>();
    private RecyclerItemClickListener itemClickListener;

    public CommonRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<T> list) {
        // Same rule as CommonAdapter: null becomes an empty list, and any other list is kept by
        // reference.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /** Row taps go to the listener with the row's position; rows keep their own handlers while none is set. */
    public void setOnRecyclerItemClickListener(RecyclerItemClickListener listener) {
        itemClickListener = listener;
        // Rebinding every row is what puts the new listener on rows already shown, since it is
        // only attached in onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return commonCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The subclass binds first, so the shared listener replaces any click handler the subclass
        // set on itemView.
        commonBindViewHolder(holder, position);
        if (itemClickListener != null) {
            // getLayoutPosition is read when the tap happens, not when the row was bound, so the
            // listener gets the row's current place; a row bound at 3 reports 2 once a row above
            // it is removed and laid out.
            holder.itemView.setOnClickListener(v -> itemClickListener.myClick(v, holder.getLayoutPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public abstract RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void commonBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
