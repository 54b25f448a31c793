/*
 * Receives notifications posted as XML to /zf/{serverName}/notify.do and passes each one on to the
 * access party through the sync service. When a notification has status "0" and a play URL, it
 * also records the monthly relation, tagged with the server name taken from the path. Any
 * exception on this path makes the endpoint answer HTTP 500 with the body "fail", so the sender
 * repeats the notification; otherwise the body is "ok".
 */
package com.mellario.payment.access.common.hs.video.action.result;

import com.mellario.pay.network.util.NetworkObjectConverter;
import com.mellario.payment.access.common.api.service.ICommonConfService;
import com.mellario.payment.access.common.hs.video.model.result.SpNotifyReq;
import com.mellario.payment.access.common.hs.video.service.sync.HsVedioAccessReqService;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jdt.internal.core.Assert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * hs视频会员通知接入
 */
@Controller
public class HsVedioNotifyAction {

    private static Logger logger = LoggerFactory.getLogger(HsVedioNotifyAction.class);

    @Resource
    private HsVedioAccessReqService hsVedioAccessReqService;

    @Resource
    private ICommonConfService commonConfService;

    @RequestMapping("/zf/{serverName}/notify.do")
    @ResponseBody
    public String payNotify(@PathVariable("serverName") String serverName, HttpServletResponse response,
                            HttpServletRequest request) throws IOException {
        try {
            SpNotifyReq spNotifyReq = NetworkObjectConverter.readByXml(request, SpNotifyReq.class);
            // A null result from the XML reader throws here, so the request ends in the catch with
            // a 500 instead of failing later on a null.
            Assert.isTrue(spNotifyReq != null, "decode xml failed");
            logger.info("hs-video payNotify spNotifyReq={}", spNotifyReq);

            // 同步通知给接入方
            hsVedioAccessReqService.syncMr(spNotifyReq);
            // Reaching this line means syncMr returned without throwing; if it throws, the monthly
            // step is skipped and the sender gets a 500.
            logger.info("hs-video access notify success!");

            // 处理包月关系
            if ("0".equals(spNotifyReq.getStatus()) && StringUtils.isNotBlank(spNotifyReq.getVideoPlayUrl())) {
                spNotifyReq.setServerName(serverName);
                boolean doResult = hsVedioAccessReqService.saveOrUpdateMonthlyRelationInfo(spNotifyReq);
                // A false result is only logged; the response stays "ok", so the sender will not
                // resend for it.
                if (doResult) {
                    logger.info("hs-video monthly operate  success!");
                } else {
                    logger.info("hs-video monthly operate failed!");
                }
            }

        } catch (Exception e) {
            logger.error("hs-video payNotify error:", e);
            // 未处理成功, 不回 ok, 让 SP 重发
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return "fail";
        }
        return "ok";
    }
}
