/*
 * Inserts one channel_mr_record row per call from a ChannelMrRecord plus the channel name, with
 * create_time set by the database's now().
 */
package com.mellario.payment.access.common.api.service.impl;

import com.mellario.payment.access.common.api.service.IMrTransaction;
import com.mellario.payment.access.model.ChannelMrRecord;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class MrTransaction implements IMrTransaction {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public void processChannelMr(ChannelMrRecord record, String channelName) {
        // The arguments bind to the placeholders in this order, needNotify as a boolean; every
        // call adds a row, so a repeated notification for one pay ID gives a second row, as the
        // notify test expects.
        jdbcTemplate.update("insert into channel_mr_record (notify_pay_id, sp_order_id, status, err_msg, extra_a, charge_price,"
                            + " need_notify, channel_name, create_time) values (?, ?, ?, ?, ?, ?, ?, ?, now())",
            record.getNotifyPayId(), record.getSpOrderId(), record.getStatus(), record.getErrMsg(), record.getExtraA(),
            record.getChargePrice(), record.isNeedNotify(), channelName);
    }
}
