/*
 * Backs a ListView or GridView with the list in mList: counts, items and ids come straight from
 * that list, and getView hands each row to the subclass's getItemView. setList swaps the whole
 * list and redraws. The list is held by reference, not copied, so later edits to it show only
 * after another notifyDataSetChanged.
 */
package com.garrolia.exquitfarm.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView / GridView adapter over mList; subclasses make the item views.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public CommonAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        // Null becomes an empty list, so getCount and getItem never meet a null list.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id moves when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
