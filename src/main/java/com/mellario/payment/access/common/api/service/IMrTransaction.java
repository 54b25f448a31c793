package com.mellario.payment.access.common.api.service;

import com.mellario.payment.access.model.ChannelMrRecord;

/**
 * Records a channel's payment-result record under the given channel name.
 */
public interface IMrTransaction {

    void processChannelMr(ChannelMrRecord channelMrRecord, String channelName);
}
