/*
 * Answers hs-video channel requests by fetching two SMS billing commands from a third-party API.
 * isBelong claims requests whose type equals "hs-video", ignoring case. getChannel splits the
 * feeCode on "##" into seven parts and builds a notifyPayId from part 4 plus a generated order id.
 * It then passes through getSmsResponseInfo, createBillingCommands and createBillingList to
 * produce one Billing. Any failure along the way returns a response with msg "failed" and an
 * errorMsg instead of a billing list.
 */
package com.mellario.payment.access.common.hs.video.transaction;

import com.mellario.pay.util.CommonOrderIdCreater;
import com.mellario.payment.access.common.api.service.ICommonChannelService;
import com.mellario.payment.access.common.api.service.ICommonConfService;
import com.mellario.payment.access.common.hs.video.model.GetSmsRequest;
import com.mellario.payment.access.common.hs.video.model.GetSmsResponse;
import com.mellario.payment.access.common.hs.video.service.HsVedioThirdApiService;
import com.mellario.payment.access.common.hs.video.util.Base64;
import com.mellario.payment.access.model.Billing;
import com.mellario.payment.access.model.BillingCommand;
import com.mellario.payment.access.model.ChannelRequest;
import com.mellario.payment.access.model.ChannelResponse;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class HsVedioCommonChannelService implements ICommonChannelService {

	private static Logger logger = LoggerFactory.getLogger(HsVedioCommonChannelService.class);

	private static final String FEECODE_SPLIT = "##";

	@Resource
	private CommonOrderIdCreater commonOrderIdCreater;

	@Resource
	private HsVedioThirdApiService hsVedioThirdApiService;
	
	@Resource
	private ICommonConfService commonConfService;

	@Override
	public boolean isBelong(ChannelRequest channelRequest) {
		if (StringUtils.equalsIgnoreCase("hs-video", channelRequest.getRequestType())) {
			return true;
		}

		return false;
	}

	@Override
	public ChannelResponse getChannel(ChannelRequest channelRequest) {
		ChannelResponse channelResponse = new ChannelResponse();
		channelResponse.setChargeAppId(channelRequest.getChargeAppId());
		channelResponse.setChargePayPoint(channelRequest.getChargePayPoint());
		channelResponse.setPrice(channelRequest.getPrice());

		String feeCode = channelRequest.getFeeCode();
		if (StringUtils.isBlank(feeCode)) {
			logger.error("hs-video feeCode is empty");
			channelResponse.setMsg("failed");
			channelResponse.setErrorMsg("hs-video feeCode is empty");
			return channelResponse;
		}

		// String.split drops trailing empty strings, so a feeCode ending in an empty seventh part
		// yields only 6 pieces and is rejected. For example "s##g##t##p##X##1##r1-r2" yields
		// exactly 7.
		String[] payInfos = channelRequest.getFeeCode().split(FEECODE_SPLIT);
		if (payInfos.length != 7) {
			logger.error("hs-video feeCode uncorrect:{}", feeCode);
			channelResponse.setMsg("failed");
			channelResponse.setErrorMsg("hs-video feeCode uncorrect:" + feeCode);
			return channelResponse;
		}

		// With part 4 equal to "X", the id becomes "X" followed by the generated order id. This
		// same value travels into the SMS request, each command's tradeId and the Billing payid.
		String notifyPayId = payInfos[4] + commonOrderIdCreater.createOrderId();
		List<BillingCommand> billingCommands = createBillingCommands(channelRequest, payInfos, notifyPayId);
		if (CollectionUtils.isEmpty(billingCommands)) {
			logger.error("hs-video  billingCommands is empty");
			channelResponse.setMsg("failed");
			channelResponse.setErrorMsg("hs-video billingCommands is empty");
			return channelResponse;
		}

		List<Billing> billingList = createBillingList(channelRequest, billingCommands, notifyPayId);
		channelResponse.setBillingList(billingList);
		return channelResponse;
	}

	private List<BillingCommand> createBillingCommands(ChannelRequest channelRequest, String[] payInfos, String notifyPayId) {
		List<BillingCommand> billingCommands = new ArrayList<BillingCommand>();
		GetSmsResponse getSmsResponse = getSmsResponseInfo(channelRequest, payInfos, notifyPayId);
		// A null API result leaves the list empty, which getChannel reports as "billingCommands is
		// empty".
		if (getSmsResponse == null) {
			return billingCommands;
		}

		// The video command is added first and the migu command second, so the list order is
		// fixed.
		billingCommands.add(createBillingCommand(getSmsResponse.getVideo().getSmsNum(), getSmsResponse.getVideo().getSms(), notifyPayId));
		billingCommands.add(createBillingCommand(getSmsResponse.getMigu().getSmsNum(), getSmsResponse.getMigu().getSms(), notifyPayId));
		// A command that failed to decode fails the whole lookup.
		if (billingCommands.contains(null)) {
			billingCommands.clear();
		}

		return billingCommands;
	}

	public BillingCommand createBillingCommand(String port, String smsContent, String notifyPayId) {
		BillingCommand billingCommand = new BillingCommand();
		// The configured port is read on every call. When the SMS port matches it, the content
		// stays Base64 text marked with a "{base64}" prefix. Any other port has its content
		// decoded into a String using the platform default charset.
		String base64SmsPort = commonConfService.getValue("hs-video", "access.common.hs.video.base64.port");
		try {
			if (StringUtils.equals(base64SmsPort, port)) {
				smsContent = "{base64}" + smsContent;
			} else {
				smsContent = new String(Base64.decode(smsContent));
			}
			billingCommand.setPort(port);
			billingCommand.setContent(smsContent);
			billingCommand.setTradeId(notifyPayId);
			return billingCommand;
		} catch (Exception e) {
			logger.error("hs-video createBillingCommand error:", e);
			return null;
		}
	}

	private List<Billing> createBillingList(ChannelRequest channelRequest, List<BillingCommand> billingCommands, String notifyPayId) {
		List<Billing> billingList = new ArrayList<Billing>();
		Billing billing = new Billing();
		billing.setPayid(notifyPayId);
		billing.setPrice(channelRequest.getPrice());
		// A single Billing carries every command with an empty chargeTradeId and the request's own
		// price.
		billing.setChargeTradeId("");
		billing.setCommandList(billingCommands);
		billingList.add(billing);
		return billingList;
	}

	public GetSmsResponse getSmsResponseInfo(ChannelRequest channelRequest, String[] payInfos, String notifyPayId) {
		GetSmsRequest getSmsRequest = new GetSmsRequest();
		try {
			// 设置请求参数
			getSmsRequest.setImei(channelRequest.getImei());
			getSmsRequest.setImsi(channelRequest.getImsi());
			getSmsRequest.setSid(payInfos[0]);
			getSmsRequest.setVideoGoodsId(payInfos[1]);
			getSmsRequest.setVideoGoodsType(payInfos[2]);
			getSmsRequest.setVideoProductId(payInfos[3]);
			getSmsRequest.setNotifyPayId(notifyPayId);
			getSmsRequest.setIsConsume(payInfos[5]);
			// Part 6 is a dash-separated list of resource ids, and one is picked at random. For
			// "r1-r2-r3", Math.random()*3 truncates to index 0, 1 or 2.
			String[] videoResourceIds = payInfos[6].split("-");
			getSmsRequest.setVideoResourceId(videoResourceIds[(int) (Math.random() * videoResourceIds.length)]);

			// These limits are fixed constants sent with every request, independent of the
			// feeCode.
			getSmsRequest.setCancleOrderNumLimit("5");
			getSmsRequest.setOrderNumLimit("3");
			getSmsRequest.setOrderPriceLimit("2900");
			getSmsRequest.setOrderTimeLimit("600");

			return hsVedioThirdApiService.getPayCode(getSmsRequest);
		} catch (Exception e) {
			logger.error("hs-video getSmsResponseInfo[getSmsRequest={}] error={}", getSmsRequest, e);
			return null;
		}
	}
}
