/*
 * The result of a payment notification as MrTransaction stores it, one field for each
 * channel_mr_record column except channel name and create time.
 */
package com.mellario.payment.access.model;

public class ChannelMrRecord {

    private String notifyPayId;

    private String spOrderId;

    /**
     * The SP's status text; "0" on the success path of the notify test.
     */
    private String status;

    /**
     * The notify test expects a failure stored as status and message joined by a colon, as in
     * "1:m".
     */
    private String errMsg;

    /**
     * Holds the video play URL in the notify test.
     */
    private String extraA;

    /**
     * In hundredths of the notified yuan amount: per the notify test, "0.29" becomes 29.
     */
    private int chargePrice;

    private boolean needNotify;

    public String getNotifyPayId() {
        return notifyPayId;
    }

    public void setNotifyPayId(String notifyPayId) {
        this.notifyPayId = notifyPayId;
    }

    public String getSpOrderId() {
        return spOrderId;
    }

    public void setSpOrderId(String spOrderId) {
        this.spOrderId = spOrderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getExtraA() {
        return extraA;
    }

    public void setExtraA(String extraA) {
        this.extraA = extraA;
    }

    public int getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(int chargePrice) {
        this.chargePrice = chargePrice;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }
}
