/*
 * Shows a list of named, selectable entries in a grid inside a full-width pop-up that drops below
 * an anchor view. The constructor inflates the layout and connects the grid to a private adapter,
 * so setData, setOnItemClickListener and showAsDropDown can then be called in any order. The popup
 * keeps the same grid and adapter for its whole life. Entries are PopBean objects whose isSelect
 * flag becomes each row's selected state, and clicks go straight to the listener given to
 * setOnItemClickListener.
 */
package com.garrolia.exquitfarm.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonAdapter;

import java.util.List;

public class PopwindowAsDrop {
    private Context context;
    private GridView gridView;
    private PopupWindow popupWindow;
    private MyPopAdapter myPopAdapter;
    public PopwindowAsDrop(Context context){
        this.context=context;
        initView(context);
    }
    private void initView(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_popwindow,null);

        gridView=view.findViewById(R.id.mypoplist);
        myPopAdapter=new MyPopAdapter(context);
        gridView.setAdapter(myPopAdapter);
        gridView.setFocusableInTouchMode(true);
        gridView.setFocusable(true);

        // Width matches the parent and height wraps the grid, so the pop-up spans the screen width
        // and its height follows the number of rows.
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable()); //能处理点击外部关闭窗口

    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        gridView.setOnItemClickListener(listener);
    }
    private void setGridViewNumColumn(int numColumn){
        gridView.setNumColumns(numColumn);
    }
    public void setData( List<PopBean> list){
        myPopAdapter.setList(list);
    }
    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor, 0, 0);
        // The focus and outside-touch flags are set after showing, so update() is needed to apply
        // them to the window that is already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }
    /**
     * 移除PopuWindow窗口
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
    private class MyPopAdapter extends CommonAdapter<PopBean> {
        public MyPopAdapter(Context context) {
            super(context);
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            // Reuses the row view and its holder through the view tag: a row is inflated only when
            // convertView is null, otherwise the holder stored on it is read back.
            ViewHolder holder = null;
            if (convertView==null){
                convertView= LayoutInflater.from(PopwindowAsDrop.this.context).inflate(R.layout.adapter_popwindow,null);
                holder=new ViewHolder();
                convertView.setTag(holder);
                holder.popTv=convertView.findViewById(R.id.popTv);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            holder.popTv.setText(mList.get(position).getName());
            // The row's selected state mirrors the bean's isSelect flag each time the row is
            // bound, so a recycled row never keeps the highlight of an earlier entry.
            holder.popTv.setSelected(mList.get(position).isSelect());

            return convertView;
        }

        private class  ViewHolder{
             TextView popTv;
        }
    }
    /**
     * Holds one entry's label and selection flag; isSelect stays false when the no-argument
     * constructor is used.
     */
    public static  class PopBean{
        private  String name;
        private  boolean isSelect=false;
        public PopBean(){

        }
        public PopBean(String name, boolean isSelect){
            this.name=name;
            this.isSelect=isSelect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
