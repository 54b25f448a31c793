package com.mellario.payment.access.model;

/**
 * Input to a channel's isBelong and getChannel.
 */
public class ChannelRequest {

    private String chargeAppId;

    private String chargePayPoint;

    /**
     * 2900 in the channel test, where it is copied into each Billing.
     */
    private int price;

    /**
     * For hs-video, seven parts joined by "##"; a blank code or a wrong part count is reported in
     * the response's errorMsg.
     */
    private String feeCode;

    /**
     * Picks the channel: the hs-video test uses "HS-Video" and expects a request typed "other" to
     * be refused.
     */
    private String requestType;

    private String imei;

    /**
     * A null IMSI leaves the hs-video answer without any billing commands.
     */
    private String imsi;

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

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }
}
