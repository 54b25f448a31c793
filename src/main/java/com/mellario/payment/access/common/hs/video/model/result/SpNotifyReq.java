/*
 * Binds the SP's XML payment notification, rooted at <request>, to fields through XStream aliases.
 * Only serverName has no alias and a setter, as the caller fills it in after parsing.
 */
package com.mellario.payment.access.common.hs.video.model.result;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * SP支付结果通知
 */
@XStreamAlias("request")
public class SpNotifyReq {

    /**
     * The SP's own transaction ID for this notification.
     */
    @XStreamAlias("trans_id")
    private String transId;

    /** 透传参数(支付ID) */
    @XStreamAlias("cpparam")
    private String notifyPayId;

    /**
     * In the notify test "0" leads to a monthly relation, while "1" is stored as an error in
     * "status:message" form.
     */
    @XStreamAlias("status")
    private String status;

    @XStreamAlias("message")
    private String message;

    /** 金额(元) */
    @XStreamAlias("price")
    private String price;

    /**
     * May be empty; the notify test then expects the relation to be keyed by the IMSI from the
     * request record.
     */
    @XStreamAlias("phone_number")
    private String phoneNumber;

    /**
     * The notify test expects this URL in the MR record's extra_a column.
     */
    @XStreamAlias("video_play_url")
    private String videoPlayUrl;

    /** 取自请求路径 */
    private String serverName;

    public String getTransId() {
        return transId;
    }

    public String getNotifyPayId() {
        return notifyPayId;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

}
