package com.mellario.payment.access.model;

import java.util.List;

/**
 * A channel's answer: the billing options, or msg and errorMsg saying why none could be built.
 */
public class ChannelResponse {

    private String chargeAppId;

    private String chargePayPoint;

    private int price;

    /**
     * "failed" when hs-video could build no billing commands.
     */
    private String msg;

    /**
     * Reason text such as "hs-video feeCode is empty".
     */
    private String errorMsg;

    /**
     * The channel test reads the first Billing of this list.
     */
    private List<Billing> billingList;

    public String getChargeAppId() {
        return chargeAppId;
    }

    public void setChargeAppId(String chargeAppId) {
        this.chargeAppId = chargeAppId;
    }

    public String getChargePayPoint() {
        return chargePayPoint;
    }

    public void setChargePayPoint(String chargePayPoint) {
        this.chargePayPoint = chargePayPoint;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<Billing> getBillingList() {
        return billingList;
    }

    public void setBillingList(List<Billing> billingList) {
        this.billingList = billingList;
    }
}
