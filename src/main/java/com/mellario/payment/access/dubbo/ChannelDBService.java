/*
 * Reads the request record saved for a pay ID from channel_req_record.
 */
package com.mellario.payment.access.dubbo;

import com.mellario.payment.access.model.ChannelReqRecord;

import javax.annotation.Resource;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class ChannelDBService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    /** 按支付ID查请求记录, 无则 null */
    public ChannelReqRecord getInfoByNotifyPayId(String notifyPayId) {
        // BeanPropertyRowMapper maps the four selected columns to ChannelReqRecord by name, for
        // example request_extra_c to requestExtraC; if more than one row matches, singleResult
        // throws instead of picking one.
        return DataAccessUtils.singleResult(jdbcTemplate.query(
            "select imsi, feecode, request_extra_c, real_type_id from channel_req_record where notify_pay_id = ?",
            new BeanPropertyRowMapper<ChannelReqRecord>(ChannelReqRecord.class), notifyPayId));
    }
}
