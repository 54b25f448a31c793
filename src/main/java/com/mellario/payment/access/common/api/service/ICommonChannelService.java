package com.mellario.payment.access.common.api.service;

import com.mellario.payment.access.model.ChannelRequest;
import com.mellario.payment.access.model.ChannelResponse;

/**
 * A payment channel: isBelong says whether a request is meant for this channel, and getChannel
 * then builds that channel's billing answer.
 */
public interface ICommonChannelService {

    boolean isBelong(ChannelRequest channelRequest);

    ChannelResponse getChannel(ChannelRequest channelRequest);
}
