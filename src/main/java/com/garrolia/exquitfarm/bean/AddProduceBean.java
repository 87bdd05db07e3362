/*
 * Gathers one production step for the addProduce request: the field and crop, each as an id and a
 * name, the chosen step, a remark with its type, and the attached files. Apart from three getters
 * it only has setters, so its values leave the device as the serialized body. Renaming a field
 * changes the key that is sent.
 */
package com.garrolia.exquitfarm.bean;

import java.util.List;

/**
 * A production step to add (PublishActivity type 1), sent as the JSON body of addProduce.
 */
public class AddProduceBean {
    private String creator;
    /**
     * An int, so it stays 0 if never set.
     */
    private int remarkType;
    private String processRemark;
    private String fieldId;
    private String fieldName;
    private String varietyId;
    private String varietyName;
    private String processId;
    private String processName;
    /**
     * One entry per attached file, each with an id, a type and a URL; if this is never set the
     * list stays null.
     */
    private List<AccessoryDOListBean> accessoryDOList;

    public String getFieldId() {
        return fieldId;
    }

    public String getVarietyId() {
        return varietyId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setRemarkType(int remarkType) {
        this.remarkType = remarkType;
    }

    public void setProcessRemark(String processRemark) {
        this.processRemark = processRemark;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setVarietyId(String varietyId) {
        this.varietyId = varietyId;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setAccessoryDOList(List<AccessoryDOListBean> accessoryDOList) {
        this.accessoryDOList = accessoryDOList;
    }

    /**
     * One attachment of the step. It only has setters, because it is built on the device for
     * sending.
     */
    public static class AccessoryDOListBean {
        private String accessoryId;
        private String accessoryType;
        private String accessoryUrl;

        public void setAccessoryId(String accessoryId) {
            this.accessoryId = accessoryId;
        }

        public void setAccessoryType(String accessoryType) {
            this.accessoryType = accessoryType;
        }

        public void setAccessoryUrl(String accessoryUrl) {
            this.accessoryUrl = accessoryUrl;
        }
    }
}
