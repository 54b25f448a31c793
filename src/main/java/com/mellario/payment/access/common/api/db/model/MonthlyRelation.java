/*
 * Holds one monthly_relation row. BeanPropertyRowMapper fills it from columns by matching
 * snake_case names to these camelCase properties, and MonthlyRelationDao's named parameters read
 * it back through the getters, so property names must match both the columns and the SQL
 * placeholders.
 */
package com.mellario.payment.access.common.api.db.model;

import java.util.Date;

public class MonthlyRelation {

    /**
     * Together with serverName, the key that updateMonthlyRelation matches on; the notify test
     * expects it to hold the IMSI.
     */
    private String userId;

    private String phone;

    /**
     * In the notify test this is the path segment "hsvip" of the notification URL.
     */
    private String serverName;

    private String notifyPayId;

    private String payCode;

    private String imsi;

    /**
     * A primitive int, so a price never set is written as 0 rather than null.
     */
    private int price;

    private String redisField;

    private String realType;

    /**
     * Bound and read as java.util.Date; how much of the time survives depends on the column type.
     */
    private Date effectiveStartTime;

    private Date effectiveEndTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getNotifyPayId() {
        return notifyPayId;
    }

    public void setNotifyPayId(String notifyPayId) {
        this.notifyPayId = notifyPayId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRedisField() {
        return redisField;
    }

    public void setRedisField(String redisField) {
        this.redisField = redisField;
    }

    public String getRealType() {
        return realType;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }

    public Date getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public void setEffectiveStartTime(Date effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public Date getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public void setEffectiveEndTime(Date effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }
}
