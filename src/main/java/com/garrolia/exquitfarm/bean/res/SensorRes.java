/*
 * Holds a response that carries, besides CommonRes, a list of sensor reading sets. Each entry ties
 * one sensor, by name, to a field given by id and name, and records a type both as a string and as
 * an int, alongside thirteen numeric readings. Callers read getResultData() and take each reading
 * through its getter. The bean only stores values and does no conversion or checking.
 */
package com.garrolia.exquitfarm.bean.res;

import com.garrolia.exquitfarm.bean.CommonRes;

import java.util.List;

public class SensorRes extends CommonRes{


    /**
     * Null until setResultData runs, and the getter returns the stored list itself.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * dpKqTemperature:空气温度
         * dpKqHumidity:空气湿度
         * dpKqBeam:光照强度
         * dpKqCarbon:二氧化碳
         * dpKqPressure:气压
         * dpKqOzone:臭氧
         * dpKqPm25:PM2.5
         * dpKqWindSpeed:风速
         * dpTrTemperature:土壤温度
         * dpTrPh:土壤ph
         * dpTrHumidity:土壤湿度
         * dpTrConductance:土壤电导率
         * dpTrSalinity:土壤含盐量
         */

        private String fieldName;
        /**
         * fieldId and fieldName are set separately, and nothing here checks that they name the
         * same field.
         */
        private String fieldId;
        /**
         * type and typeValue are independent: setting one never changes the other, so a caller
         * that relies on both must set both.
         */
        private String type;
        private int typeValue;
        /**
         * Readings are primitive doubles, so a reading that was never set reads 0.0 and cannot be
         * told apart from a real zero. A caller that needs to know a value is absent needs some
         * other signal.
         */
        private double dpKqTemperature;
        private double dpKqHumidity;
        private double dpKqBeam;
        private double dpKqCarbon;
        private double dpKqPressure;
        private double dpKqOzone;
        private double dpKqPm25;
        private double dpKqWindSpeed;
        /**
         * The soil readings hold values exactly as set, like the air readings above. No units are
         * stored, so each value is in whatever unit its producer used.
         */
        private double dpTrTemperature;
        private double dpTrPh;
        private double dpTrHumidity;
        private double dpTrConductance;
        private double dpTrSalinity;
        private String sensorName;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldId() {
            return fieldId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getDpKqTemperature() {
            return dpKqTemperature;
        }

        public void setDpKqTemperature(double dpKqTemperature) {
            this.dpKqTemperature = dpKqTemperature;
        }

        public double getDpKqHumidity() {
            return dpKqHumidity;
        }

        public void setDpKqHumidity(double dpKqHumidity) {
            this.dpKqHumidity = dpKqHumidity;
        }

        public double getDpKqBeam() {
            return dpKqBeam;
        }

        public void setDpKqBeam(double dpKqBeam) {
            this.dpKqBeam = dpKqBeam;
        }

        public double getDpKqCarbon() {
            return dpKqCarbon;
        }

        public void setDpKqCarbon(double dpKqCarbon) {
            this.dpKqCarbon = dpKqCarbon;
        }

        public double getDpKqPressure() {
            return dpKqPressure;
        }

        public void setDpKqPressure(double dpKqPressure) {
            this.dpKqPressure = dpKqPressure;
        }

        public double getDpKqOzone() {
            return dpKqOzone;
        }

        public void setDpKqOzone(double dpKqOzone) {
            this.dpKqOzone = dpKqOzone;
        }

        public double getDpKqPm25() {
            return dpKqPm25;
        }

        public void setDpKqPm25(double dpKqPm25) {
            this.dpKqPm25 = dpKqPm25;
        }

        public double getDpKqWindSpeed() {
            return dpKqWindSpeed;
        }

        public void setDpKqWindSpeed(double dpKqWindSpeed) {
            this.dpKqWindSpeed = dpKqWindSpeed;
        }

        public double getDpTrTemperature() {
            return dpTrTemperature;
        }

        public void setDpTrTemperature(double dpTrTemperature) {
            this.dpTrTemperature = dpTrTemperature;
        }

        public double getDpTrPh() {
            return dpTrPh;
        }

        /**
         * There is no range check: setDpTrPh(15.0) stores 15.0, and getDpTrPh returns exactly what
         * was last set.
         */
        public void setDpTrPh(double dpTrPh) {
            this.dpTrPh = dpTrPh;
        }

        public double getDpTrHumidity() {
            return dpTrHumidity;
        }

        public void setDpTrHumidity(double dpTrHumidity) {
            this.dpTrHumidity = dpTrHumidity;
        }

        public double getDpTrConductance() {
            return dpTrConductance;
        }

        public void setDpTrConductance(double dpTrConductance) {
            this.dpTrConductance = dpTrConductance;
        }

        public double getDpTrSalinity() {
            return dpTrSalinity;
        }

        public void setDpTrSalinity(double dpTrSalinity) {
            this.dpTrSalinity = dpTrSalinity;
        }

        /**
         * typeValue is a primitive int, so an unset value reads 0.
         */
        public int getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(int typeValue) {
            this.typeValue = typeValue;
        }

        /**
         * sensorName is the only text naming the sensor itself; the entry has no separate sensor
         * id.
         */
        public String getSensorName() {
            return sensorName;
        }

        public void setSensorName(String sensorName) {
            this.sensorName = sensorName;
        }
    }

}
