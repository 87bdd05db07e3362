/*
 * Read-only view of one subscription order, read from the JSON text in a message's
 * msgDetailContent; it has only getters. It names the farm, field and crop, each by both id and
 * display name, plus the company, the cycle type, the subscribed amount and the number of periods.
 */
package com.garrolia.exquitfarm.bean;

/**
 * A subscription order, carried as JSON in an order message's msgDetailContent.
 * status: 1 agreed, 2 refused, 3 cancelled by the user, anything else pending.
 */
public class SubOrderBean {
    private String orderNo;
    private String companyId;
    private String cycleTypeName;
    private String farmId;
    private String farmName;
    private String fieldId;
    private String fieldName;
    /**
     * The amount and the periods arrive as text, so any arithmetic needs parsing first.
     */
    private String subscribeNumber;
    private String subscribePeriods;
    private String varietyId;
    private String varietyName;
    /**
     * A missing status stays at the int default 0, which the class rule reads as pending.
     */
    private int status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCycleTypeName() {
        return cycleTypeName;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getSubscribeNumber() {
        return subscribeNumber;
    }

    public String getSubscribePeriods() {
        return subscribePeriods;
    }

    public String getVarietyId() {
        return varietyId;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public int getStatus() {
        return status;
    }
}
