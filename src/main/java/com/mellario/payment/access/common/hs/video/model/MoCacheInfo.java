/*
 * Holds one cached entry: its key, an optional count of cached records, an expiry time, the last
 * update time, and the cached data as a string. The class only carries these values; it does not
 * check expiry or keep the count in step with the data.
 */
package com.mellario.payment.access.common.hs.video.model;

import java.util.Date;

public class MoCacheInfo {

    /** 缓存KEY */
    private String key;

    /** 缓存了几条 不一定有 */
    private int    recordCnt;

    /** 缓存过期时间 */
    private Date   expTime;

    /** 最后一次更新时间 */
    private Date   updateTime;

    /** 缓存的数据 */
    private String exData;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * recordCnt is a primitive int, so a count that was never set reads as 0 rather than null.
     */
    public int getRecordCnt() {
        return recordCnt;
    }

    public void setRecordCnt(int recordCnt) {
        this.recordCnt = recordCnt;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getExData() {
        return exData;
    }

    public void setExData(String exData) {
        this.exData = exData;
    }

    public Date getExpTime() {
        return expTime;
    }

    public void setExpTime(Date expTime) {
        this.expTime = expTime;
    }

}
