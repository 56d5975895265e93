// Stand-in for the CRM pay type enum (the way a trade was paid).
package com.cogobuy.biz.crm.model;

public enum PayTypeEnum {
    ALIPAY_APP("ALIPAY_APP"), WX_APPPAY("WX_APPPAY");

    private final String way;

    PayTypeEnum(String way) { this.way = way; }

    public String getWay() { return way; }
}
