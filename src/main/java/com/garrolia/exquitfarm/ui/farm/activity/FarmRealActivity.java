/*
 * Shows live sensor readings and cameras for one of the user's fields at a time. At start it
 * requests the field list; the first successful reply shows field 0 when none is shown yet, and
 * each shown field clears both lists and asks for its sensors and cameras. Replies come back as
 * JSON strings through the View callbacks, are parsed with Gson and turned into rows inflated from
 * item_farm_row. Tapping the field bar opens a picker, or repeats the field request when no fields
 * have been loaded.
 */
package com.garrolia.exquitfarm.ui.farm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.res.CameraRes;
import com.garrolia.exquitfarm.bean.res.FieldRes;
import com.garrolia.exquitfarm.bean.res.SensorRes;
import com.garrolia.exquitfarm.ui.farm.present.FarmRealContact;
import com.garrolia.exquitfarm.ui.farm.present.FarmRealPresent;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Live data of one of the user's fields: each sensor's readings (air or soil by its type) and the
 * field's cameras, a camera opening its stream in VideoActivity. The first field shows at start.
 */
public class FarmRealActivity extends BaseActivity<FarmRealContact.Presenter> implements FarmRealContact.View {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.chooseField)
    TextView chooseField;
    @BindView(R.id.sensorLinear)
    LinearLayout sensorLinear;
    @BindView(R.id.cameraLinear)
    LinearLayout cameraLinear;

    private FarmRealPresent farmRealPresent;
    private List<FieldRes.ResultDataBean> fieldList = new ArrayList<>();
    /** The field shown; sensor replies for an earlier pick are dropped. */
    private String fieldId;
    /**
     * Up to two decimals with trailing zeros dropped: 21.456 shows as 21.46 and 20.0 as 20.
     */
    private final DecimalFormat number = new DecimalFormat("0.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_farm_real);
        ButterKnife.bind(this);
        headTitle.setText("实时数据");
        farmRealPresent = new FarmRealPresent(this);
        farmRealPresent.onGetFieldList();
    }

    @OnClick({R.id.headLeftBack, R.id.chooseField})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.chooseField:
                // With no fields yet, for example after a failed first request, a tap retries the
                // request instead of opening an empty picker.
                if (fieldList.isEmpty()) {
                    farmRealPresent.onGetFieldList();
                } else {
                    chooseField();
                }
                break;
        }
    }

    private void chooseField() {
        List<String> names = new ArrayList<>();
        for (FieldRes.ResultDataBean field : fieldList) names.add(field.getFieldName());
        // The picker index is used directly as the fieldList index, since names is built in the
        // same order.
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> showField(options1)).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    private void showField(int index) {
        FieldRes.ResultDataBean field = fieldList.get(index);
        fieldId = field.getId();
        chooseField.setText(field.getFieldName() + " ▾");
        // Both lists are emptied before the new requests so the previous field's rows do not stay
        // while waiting.
        sensorLinear.removeAllViews();
        cameraLinear.removeAllViews();
        farmRealPresent.onGetSensorList(fieldId);
        farmRealPresent.onGetCameraList(fieldId);
    }

    /**
     * Inflated without attaching so the row gets the parent's layout params, then added by hand;
     * the row is returned so callers can set a click handler.
     */
    private View addRow(LinearLayout parent, String title, String detail) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_farm_row, parent, false);
        ((TextView) row.findViewById(R.id.rowTitle)).setText(title);
        ((TextView) row.findViewById(R.id.rowDetail)).setText(detail);
        parent.addView(row);
        return row;
    }

    /**
     * Example: ("空气湿度", 65.5, "%") gives 空气湿度：65.5%.
     */
    private String reading(String name, double value, String unit) {
        return name + "：" + number.format(value) + unit;
    }

    /**
     * One line per measure joined by newlines, so the detail shows five lines for a soil sensor
     * and eight for an air one.
     */
    private String readings(SensorRes.ResultDataBean sensor) {
        // Type "2" is a soil sensor, every other an air one.
        if ("2".equals(sensor.getType())) {
            return reading("土壤温度", sensor.getDpTrTemperature(), "℃") + "\n"
                    + reading("土壤pH", sensor.getDpTrPh(), "") + "\n"
                    + reading("土壤湿度", sensor.getDpTrHumidity(), "%") + "\n"
                    + reading("土壤电导率", sensor.getDpTrConductance(), "mS/cm") + "\n"
                    + reading("土壤含盐量", sensor.getDpTrSalinity(), "g/kg");
        }
        return reading("空气温度", sensor.getDpKqTemperature(), "℃") + "\n"
                + reading("空气湿度", sensor.getDpKqHumidity(), "%") + "\n"
                + reading("光照强度", sensor.getDpKqBeam(), "lux") + "\n"
                + reading("二氧化碳", sensor.getDpKqCarbon(), "ppm") + "\n"
                + reading("气压", sensor.getDpKqPressure(), "kPa") + "\n"
                + reading("臭氧", sensor.getDpKqOzone(), "ppm") + "\n"
                + reading("PM2.5", sensor.getDpKqPm25(), "μg/m³") + "\n"
                + reading("风速", sensor.getDpKqWindSpeed(), "m/s");
    }

    @Override
    public void onErrorCallBack(Exception e) {
        if (isFinishing()) return;
        // Only a toast; rows already shown stay as they are.
        showToast("网络连接失败...");
    }

    @Override
    public void onResponseField(String result) {
        if (result == null || isFinishing()) return;
        try {
            FieldRes res = new Gson().fromJson(result, FieldRes.class);
            if (res.isSuccess()) {
                fieldList.clear();
                fieldList.addAll(res.getResultData());
                if (fieldList.isEmpty()) {
                    chooseField.setText("暂无地块");
                } else if (fieldId == null) {
                    showField(0);
                }
            } else {
                showToast(res.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseSensor(String result) {
        if (result == null || isFinishing()) return;
        try {
            SensorRes res = new Gson().fromJson(result, SensorRes.class);
            if (!res.isSuccess()) {
                showToast(res.getResultCode());
                return;
            }
            // Old rows are removed before the reply's sensors are added.
            sensorLinear.removeAllViews();
            for (SensorRes.ResultDataBean sensor : res.getResultData()) {
                // The first sensor of another field ends the method, so rows added so far stay and
                // the placeholder below is not added; a sensor with a null field id throws and
                // lands in the catch.
                if (!sensor.getFieldId().equals(fieldId)) return;
                addRow(sensorLinear, sensor.getSensorName(), readings(sensor));
            }
            // The placeholder appears only when no row was added for this reply.
            if (sensorLinear.getChildCount() == 0) addRow(sensorLinear, "暂无传感器", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseCamera(String result) {
        if (result == null || isFinishing()) return;
        try {
            CameraRes res = new Gson().fromJson(result, CameraRes.class);
            if (!res.isSuccess()) {
                showToast(res.getResultCode());
                return;
            }
            cameraLinear.removeAllViews();
            for (CameraRes.ResultDataBean camera : res.getResultData()) {
                View row = addRow(cameraLinear, camera.getCameraName(), "点击查看实时画面");
                // Each lambda captures its own camera, so every row opens its own stream URL.
                row.setOnClickListener(v -> {
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.putExtra(VideoActivity.INTENT_VIDEO_PATH, camera.getCameraUrl());
                    startActivity(intent);
                });
            }
            // Camera replies are not compared with fieldId; an empty list leaves only this
            // placeholder.
            if (cameraLinear.getChildCount() == 0) addRow(cameraLinear, "暂无摄像头", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
