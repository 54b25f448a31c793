/*
 * Handles hs-video payment notifications in two independent ways. syncMr turns a notification into
 * a ChannelMrRecord and hands it to the shared transaction service under the "hs-video" tag.
 * saveOrUpdateMonthlyRelationInfo finds the original request record by notifyPayId and builds a
 * MonthlyRelation from it and the notification. It inserts or updates that relation in the
 * database, then writes a Redis hash entry keyed by IMSI. The two methods share only the injected
 * services and need no call order.
 */
package com.mellario.payment.access.common.hs.video.service.sync;

import com.mellario.pay.cache.RedisCacheService;
import com.mellario.pay.network.util.GsonUtil;
import com.mellario.pay.util.jdbc.QueryParams;
import com.mellario.payment.access.common.api.db.dao.IMonthlyRelationDao;
import com.mellario.payment.access.common.api.db.model.MonthlyRelation;
import com.mellario.payment.access.common.api.service.IMrTransaction;
import com.mellario.payment.access.common.hs.video.model.MoCacheInfo;
import com.mellario.payment.access.common.hs.video.model.result.SpNotifyReq;
import com.mellario.payment.access.common.hs.video.util.DateUtil;
import com.mellario.payment.access.dubbo.ChannelDBService;
import com.mellario.payment.access.model.ChannelMrRecord;
import com.mellario.payment.access.model.ChannelReqRecord;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class HsVedioAccessReqService{

	private static Logger logger = LoggerFactory.getLogger(HsVedioAccessReqService.class);
	@Resource
	private ChannelDBService channelDBService;
	@Resource
	private IMonthlyRelationDao monthlyRelationDao;
	
	@Resource(name="monthRedisCacheService")
	private RedisCacheService redisCacheService;

	@Resource
	private IMrTransaction iMrTransaction;
	
	public void syncMr(SpNotifyReq spNotifyReq){
		
		ChannelMrRecord channelMrRecord = new ChannelMrRecord();
		String notifyPayId = spNotifyReq.getNotifyPayId();
		String spId = spNotifyReq.getTransId();
		channelMrRecord.setNotifyPayId(notifyPayId);
		channelMrRecord.setSpOrderId(spId);
		
		// Success needs both status "0" and a non-blank play URL. A "0" status with a blank URL is
		// recorded as a failure with errMsg such as "0:<message>".
		if(StringUtils.equals("0", spNotifyReq.getStatus()) && StringUtils.isNotBlank(spNotifyReq.getVideoPlayUrl())){
			channelMrRecord.setStatus("0");
		}else{
			channelMrRecord.setStatus("1");
			channelMrRecord.setErrMsg(spNotifyReq.getStatus()+":"+spNotifyReq.getMessage());
		}
		
		channelMrRecord.setExtraA(spNotifyReq.getVideoPlayUrl());
		// The price string is read as a decimal amount and stored in hundredths. For example "2.9"
		// gives 290.00000000000003, which rounds to 290. A null or unparseable price becomes 0.
		channelMrRecord.setChargePrice((int)Math.round(NumberUtils.toDouble(spNotifyReq.getPrice())*100));
		channelMrRecord.setNeedNotify(true);
		iMrTransaction.processChannelMr(channelMrRecord,"hs-video");
	}
	
	/**
	 * 月租关系处理
	 * @param spNotifyReq
	 * @return
	 */
	public boolean saveOrUpdateMonthlyRelationInfo(SpNotifyReq spNotifyReq) {
		
		MonthlyRelation monthlyRelation = new MonthlyRelation();
		
		ChannelReqRecord  channelReqRecord = getReqRecordFromNotifyPayId(spNotifyReq.getNotifyPayId());
		// Without a matching request record nothing is written to the database or Redis, and false
		// is returned.
		if(channelReqRecord== null ) return false;
		
		// The phone number is preferred and the request's IMSI is the fallback. The same value
		// fills both userId and phone.
		String userId = StringUtils.isNotBlank(spNotifyReq.getPhoneNumber()) ? spNotifyReq.getPhoneNumber() : channelReqRecord.getImsi() ; 
		String serverName = spNotifyReq.getServerName();

		monthlyRelation.setUserId(userId);
		monthlyRelation.setPhone(userId);
		monthlyRelation.setServerName(serverName);
		monthlyRelation.setNotifyPayId(spNotifyReq.getNotifyPayId());
		monthlyRelation.setPayCode(channelReqRecord.getFeecode());
		monthlyRelation.setImsi(channelReqRecord.getImsi());
		monthlyRelation.setPrice((int)Math.round(NumberUtils.toDouble(spNotifyReq.getPrice())*100));
		// The request record's extraC value becomes the Redis hash field used in
		// updateOrSaveRedis.
		monthlyRelation.setRedisField(channelReqRecord.getRequestExtraC());
		monthlyRelation.setRealType(channelReqRecord.getRealTypeId());
		monthlyRelation.setEffectiveStartTime(DateUtil.getTheFirstDayOfCurrentMonth());
		monthlyRelation.setEffectiveEndTime(DateUtil.generateMonthlyTime("29991231235959"));
		
		QueryParams queryParams = new QueryParams();
		// The existing row is looked up by user_id plus server_name. Its presence only chooses
		// update over insert: the freshly built relation is what gets saved, not dbInfo.
		queryParams.addFilter("user_id", userId);
		queryParams.addFilter("server_name", serverName);
		MonthlyRelation dbInfo = monthlyRelationDao.findMonthlyRelationByUserId(queryParams,userId);
		if(dbInfo == null){
			monthlyRelationDao.saveMonthlyRelation(monthlyRelation);
		}else{
			logger.info(dbInfo.toString());
			monthlyRelationDao.updateMonthlyRelation(monthlyRelation);
		}
		
		// Redis is written after the database in both branches. Redis errors are caught inside, so
		// the method still returns true.
		updateOrSaveRedis(monthlyRelation);

		return true;
	}
	
	
	/**
	 * 获取
	 * @param notifyPayId
	 * @return
	 */
	private ChannelReqRecord getReqRecordFromNotifyPayId(String notifyPayId) {
		ChannelReqRecord channelReqRecord = channelDBService.getInfoByNotifyPayId(notifyPayId);
		if(channelReqRecord==null){
			logger.error("hs-video getReqRecordFromNotifyPayId[notifyPayId={}]",notifyPayId);
			return null ;
		}
		return channelReqRecord;
	}
	
	/**
	 * 更新软调包缓存
	 * @param monthlyRelation
	 */
	private   void updateOrSaveRedis(MonthlyRelation monthlyRelation) {
		
		try {
			
			/*Key：IMSI，Field：SP_Code,
			Value：有效期, IMSI*/
			String key = monthlyRelation.getImsi();
			// The hash field comes from the request's extraC. The value is the JSON of MoCacheInfo
			// holding the end time and the IMSI, so a repeat for the same IMSI and field
			// overwrites the previous entry.
			String field = monthlyRelation.getRedisField() ;
			MoCacheInfo info =new MoCacheInfo();
			info.setExpTime(monthlyRelation.getEffectiveEndTime());
			info.setKey(key);
			logger.info("hs-video updateOrSaveRedis key={}",key);
			String value = GsonUtil.convertObjectToGson(info);
			redisCacheService.hset(key, field, value);
		} catch (Exception e) {
			// Errors are only logged, so the database write is never rolled back because of a
			// cache failure.
			logger.error("hs-video updateOrSaveRedis falied[monthlyRelation={}],error:{}", monthlyRelation,e);
		}

	}
}
