package com.mellario.payment.access.model;

/**
 * A channel_req_record row as ChannelDBService reads it; these four fields match the four selected
 * columns.
 */
public class ChannelReqRecord {

    private String imsi;

    /**
     * Spelled feecode, not feeCode, so BeanPropertyRowMapper matches the feecode column.
     */
    private String feecode;

    /**
     * Filled from request_extra_c; the notify test reads the seeded "SPCODE" back as the Redis
     * hash field.
     */
    private String requestExtraC;

    private String realTypeId;

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getFeecode() {
        return feecode;
    }

    public void setFeecode(String feecode) {
        this.feecode = feecode;
    }

    public String getRequestExtraC() {
        return requestExtraC;
    }

    public void setRequestExtraC(String requestExtraC) {
        this.requestExtraC = requestExtraC;
    }

    public String getRealTypeId() {
        return realTypeId;
    }

    public void setRealTypeId(String realTypeId) {
        this.realTypeId = realTypeId;
    }
}
