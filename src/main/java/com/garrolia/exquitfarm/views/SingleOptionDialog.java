/*
 * Dialog that lists text options, marks one of them as chosen and reports the position the user
 * taps. The constructor inflates the layout and creates the Dialog. setSelectText then supplies
 * the strings and the chosen index and installs a new adapter, and it must run before show() for
 * any rows to appear. A tap passes the position to onSelect and leaves the dialog open, so closing
 * it is up to the caller.
 */
package com.garrolia.exquitfarm.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrolia.exquitfarm.R;

import java.util.ArrayList;
import java.util.List;

public class SingleOptionDialog {
    private Context context;
    /**
     * 选项列表
     */
    private ListView listView;
    /**
     * 主体内容
     */
    private View contentView;

    /**
     * 回调接口
     */
    private OnDialogCalback onDialogCalback;

    /**
     * dialog的对象
     */
    private Dialog dialog;

    /**
     * -1 matches no row, so no item is marked until setSelectText supplies a real index.
     */
    private int mSelect = -1;

    private List<String> list = new ArrayList<>();

    public SingleOptionDialog(Context context) {
        super();
        this.context = context;
        create();
    }

    private void init() {
        contentView = View.inflate(context, R.layout.dialog_singleoption, null);
        listView = contentView.findViewById(R.id.singleoption_listview);
        // The listener is attached once, at inflation, and survives later adapter changes because
        // only the adapter is replaced, not the ListView.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onDialogCalback != null) {
                    // Here this is the anonymous click listener, not the dialog wrapper, so
                    // onSelect receives that listener as its first argument.
                    onDialogCalback.onSelect(this, position);
                }
            }
        });


    }

    /**
     * 创建自定义的Dialog
     *
     * @return
     */
    public Dialog create() {
        init();

        dialog = new Dialog(context, R.style.alertloginDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        return dialog;
    }

    /**
     * 设置选项列表和选中位置
     */
    public void setSelectText(List<String> list, int select) {
        this.mSelect = select;
        this.list = list;

        // A new adapter is set on every call, which rebinds all rows against the new list and
        // index.
        listView.setAdapter(new MonthAdapter());
    }

    /**
     * 显示自定义的Dialog
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 销毁Dialog
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnDialogCalback {
        void onSelect(AdapterView.OnItemClickListener onItemClickListener, int position);
    }

    public void setOnDialogCalback(OnDialogCalback onDialogCalback) {
        this.onDialogCalback = onDialogCalback;
    }

    public Dialog getDialog() {
        return dialog;
    }

    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives zero rows instead of failing, while getItem and getView index the
            // list directly.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_singleoption, null);

                holder.singleoption_tv = convertView.findViewById(R.id.singleoption_tv);
                holder.singleoption_image = convertView.findViewById(R.id.singleoption_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.singleoption_tv.setText(list.get(position));
            // Only the row whose position equals mSelect shows its image as selected; the else
            // branch clears the state on recycled rows that were selected before.
            if (position == mSelect) {
                holder.singleoption_image.setSelected(true);
            } else {
                holder.singleoption_image.setSelected(false);
            }


            return convertView;
        }

        private class ViewHolder {
            private TextView singleoption_tv;
            private ImageView singleoption_image;
        }
    }
}
