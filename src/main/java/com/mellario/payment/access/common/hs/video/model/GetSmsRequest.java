/*
 * Holds the parameters for the pay-code request that HsVedioThirdApiService.getPayCode sends as an
 * HTTP GET. Every field except sid is tagged with the external key it goes out under. sid has no
 * key and goes into the URL path. The service also uses notifyPayId and toString to label its log
 * lines.
 */
package com.mellario.payment.access.common.hs.video.model;

import com.mellario.pay.value.pair.util.ValuePairAttribute;

/**
 * Plain mutable bean with String fields only, including the three limits, the cancel count and the
 * consume flag. Number formats are therefore not checked here and pass through as given.
 */
public class GetSmsRequest {

    /**
     * The keys for imsi and imei match the field names. The later fields use the underscore form
     * of their camelCase names, so videoGoodsId goes out as video_goods_id. The one exception is
     * notifyPayId, which goes out under cpparam.
     */
    @ValuePairAttribute(name = "imsi")
    private String  imsi;

    @ValuePairAttribute(name = "imei")
    private String  imei;

    /**
     * channelId goes out as channel_id; renaming the Java field leaves the external key unchanged
     * as long as the annotation stays.
     */
    @ValuePairAttribute(name = "channel_id")
    private String  channelId;

    /** 视频商品ID */
    @ValuePairAttribute(name = "video_goods_id")
    private String  videoGoodsId;

    /** 视频商品类型 */
    @ValuePairAttribute(name = "video_goods_type")
    private String  videoGoodsType;

    /** 视频资源ID */
    @ValuePairAttribute(name = "video_resource_id")
    private String  videoResourceId;

    /** 视频产品ID */
    @ValuePairAttribute(name = "video_product_id")
    private String  videoProductId;

    /** 订单时间限制 */
    @ValuePairAttribute(name = "order_time_limit")
    private String  orderTimeLimit;

    /** 订单金额限制 */
    @ValuePairAttribute(name = "order_price_limit")
    private String  orderPriceLimit;

    /** 订单数限制 */
    @ValuePairAttribute(name = "order_num_limit")
    private String  orderNumLimit;

    /** 取消订单数限制 */
    @ValuePairAttribute(name = "cancle_order_num_limit")
    private String  cancleOrderNumLimit;

    /** 透传参数(支付ID) */
    @ValuePairAttribute(name = "cpparam")
    private String  notifyPayId;

    /** 是否消耗计费类型 */
    @ValuePairAttribute(name = "is_consume")
    private String  isConsume;

    /** 商户id，拼入请求路径 */
    private String  sid;

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getVideoGoodsId() {
        return videoGoodsId;
    }

    public void setVideoGoodsId(String videoGoodsId) {
        this.videoGoodsId = videoGoodsId;
    }

    public String getVideoGoodsType() {
        return videoGoodsType;
    }

    public void setVideoGoodsType(String videoGoodsType) {
        this.videoGoodsType = videoGoodsType;
    }

    public String getVideoResourceId() {
        return videoResourceId;
    }

    public void setVideoResourceId(String videoResourceId) {
        this.videoResourceId = videoResourceId;
    }

    public String getVideoProductId() {
        return videoProductId;
    }

    public void setVideoProductId(String videoProductId) {
        this.videoProductId = videoProductId;
    }

    public String getOrderTimeLimit() {
        return orderTimeLimit;
    }

    public void setOrderTimeLimit(String orderTimeLimit) {
        this.orderTimeLimit = orderTimeLimit;
    }

    public String getOrderPriceLimit() {
        return orderPriceLimit;
    }

    public void setOrderPriceLimit(String orderPriceLimit) {
        this.orderPriceLimit = orderPriceLimit;
    }

    public String getOrderNumLimit() {
        return orderNumLimit;
    }

    public void setOrderNumLimit(String orderNumLimit) {
        this.orderNumLimit = orderNumLimit;
    }

    /**
     * notifyPayId is sent under cpparam. getPayCode writes it into its success log and into its
     * failure message, so it links a request to its log entries.
     */
    public String getNotifyPayId() {
        return notifyPayId;
    }

    public void setNotifyPayId(String notifyPayId) {
        this.notifyPayId = notifyPayId;
    }

    public String getIsConsume() {
        return isConsume;
    }

    public void setIsConsume(String isConsume) {
        this.isConsume = isConsume;
    }

    public String getCancleOrderNumLimit() {
        return cancleOrderNumLimit;
    }

    public void setCancleOrderNumLimit(String cancleOrderNumLimit) {
        this.cancleOrderNumLimit = cancleOrderNumLimit;
    }

    /**
     * sid carries no key annotation. getPayCode places it between the configured base URL and the
     * query, as in base/S1?imsi=…. A null sid would therefore become the literal segment "null",
     * because Java string concatenation turns null into "null".
     */
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Lists every field, including imsi and imei. getPayCode logs the whole request through this
     * method when its call fails.
     */
    @Override
    public String toString() {
        return "GetSmsRequest [imsi=" + imsi + ", imei=" + imei + ", channelId=" + channelId + ", videoGoodsId="
               + videoGoodsId + ", videoGoodsType=" + videoGoodsType + ", videoResourceId=" + videoResourceId
               + ", videoProductId=" + videoProductId + ", orderTimeLimit=" + orderTimeLimit + ", orderPriceLimit="
               + orderPriceLimit + ", orderNumLimit=" + orderNumLimit + ", cancleOrderNumLimit=" + cancleOrderNumLimit
               + ", notifyPayId=" + notifyPayId + ", isConsume=" + isConsume + ", sid=" + sid + "]";
    }

}
