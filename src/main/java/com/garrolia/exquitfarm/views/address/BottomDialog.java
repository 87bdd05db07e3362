package com.garrolia.exquitfarm.views.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet choosing up to three levels (province, city, county) one list at a time, each
 * level fetched from the AddressProvider with the name chosen above it. The choice ends when a
 * level comes back empty or the third level is chosen.
 */
public class BottomDialog extends Dialog {
    private final AddressBean[] chosen = new AddressBean[3];
    private final List<AddressBean> shown = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final TextView path;
    private AddressProvider provider;
    private OnAddressSelectedListener listener;
    private int level;

    public BottomDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.white);
        root.setMinimumWidth(Utils.getWindowWidth(context));
        path = new TextView(context);
        path.setPadding(32, 32, 32, 32);
        path.setTextColor(context.getResources().getColor(R.color.main_color));
        path.setText("请选择");
        root.addView(path);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(position));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (300 * context.getResources().getDisplayMetrics().density)));
        setContentView(root);
        getWindow().setGravity(Gravity.START | Gravity.BOTTOM);
    }

    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        level = 0;
        if (provider != null) provider.provideProvinces(receiver(0));
    }

    private AddressProvider.AddressReceiver<AddressBean> receiver(int forLevel) {
        return data -> {
            if (forLevel != level) return;
            if (data == null || data.isEmpty()) {
                if (forLevel == 0) return;
                finish();
                return;
            }
            shown.clear();
            shown.addAll(data);
            List<String> names = new ArrayList<>();
            for (AddressBean bean : data) names.add(bean.getName());
            adapter.clear();
            adapter.addAll(names);
        };
    }

    private void choose(int position) {
        AddressBean bean = shown.get(position);
        chosen[level] = bean;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= level; i++) sb.append(chosen[i].getName()).append(' ');
        path.setText(sb.toString().trim());
        if (level == 2) {
            finish();
            return;
        }
        level++;
        if (level == 1) provider.provideCitiesWith(bean.getName(), receiver(1));
        else provider.provideCountiesWith(bean.getName(), receiver(2));
    }

    private void finish() {
        if (listener != null) listener.onAddressSelected(chosen[0], chosen[1], chosen[2]);
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(AddressBean province, AddressBean city, AddressBean county);
    }
}
