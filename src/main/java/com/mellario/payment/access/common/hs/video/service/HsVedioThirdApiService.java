/*
 * Fetches the SMS pay code for a request. It builds a GET URL from a configured base URL, the
 * request's sid and its parameters as a query string, then parses the XML reply into
 * GetSmsResponse. The reply is returned only if both nested blocks carry non-blank sms and
 * sms_num. Malformed XML, a failed check or a network error is logged and ends in a null return,
 * so callers must test for null.
 */
package com.mellario.payment.access.common.hs.video.service;

import com.mellario.pay.util.StringUtils;
import com.mellario.pay.util.http.HttpClientExecutor;
import com.mellario.pay.value.pair.util.ValuePairUtil;
import com.mellario.pay.xml.util.XmlUtil;
import com.mellario.payment.access.common.api.service.ICommonConfService;
import com.mellario.payment.access.common.hs.video.model.GetSmsRequest;
import com.mellario.payment.access.common.hs.video.model.GetSmsResponse;
import com.thoughtworks.xstream.io.StreamException;

import javax.annotation.Resource;

import org.eclipse.jdt.internal.core.Assert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class HsVedioThirdApiService {

    private static Logger           logger = LoggerFactory.getLogger(HsVedioThirdApiService.class);

    @Resource
    private HttpClientExecutor    httpClientExecutor;

    @Resource
    private ICommonConfService commonConfService;

    public GetSmsResponse getPayCode(GetSmsRequest getSmsRequest) {

        GetSmsResponse getSmsResponse = null;
        String result = "";

        // The base URL is read from the "hs-video" config group on every call rather than kept in
        // a field.
        String verifyUrl = commonConfService.getValue("hs-video", "access.common.hs.video.sp.url");

        try {
            // The URL is the base, a slash, the sid, then the pairs built from the annotated
            // fields, as in base/S1?imsi=…&channel_id=….
            result = httpClientExecutor.commitGet(verifyUrl + "/" + getSmsRequest.getSid() + "?" + ValuePairUtil.getValuePairs(getSmsRequest));
            getSmsResponse = XmlUtil.toBean(result, GetSmsResponse.class);
            // A failed check throws with the raw reply in its message. The generic catch below
            // logs that message and the method returns null.
            Assert.isTrue(getSmsResponse != null && getSmsResponse.getVideo() != null
                          && getSmsResponse.getMigu() != null && StringUtils.isNotBlank(getSmsResponse.getVideo().getSms())
                          && StringUtils.isNotBlank(getSmsResponse.getVideo().getSmsNum())
                          && StringUtils.isNotBlank(getSmsResponse.getMigu().getSms())
                          && StringUtils.isNotBlank(getSmsResponse.getMigu().getSmsNum()),
                          "get sms failed,notifyPayId=" + getSmsRequest.getNotifyPayId() + ",result=" + result + "");

            if (logger.isDebugEnabled()) {
                logger.debug("getSmsResponse: " + getSmsResponse);
            }

            logger.info("hs-video getPayCode[get sms success,notifyPayId={}]", getSmsRequest.getNotifyPayId());

            return getSmsResponse;
        } catch (StreamException e1) {
            logger.warn("hs-video {},getPayCode xml content uncorrect :" + result, getSmsRequest.getNotifyPayId());
        } catch (Exception e) {
            logger.error("hs-video getPayCode error[getSmsRequest={}] error:{}", getSmsRequest, e);
        }

        // Reached only after an exception; null is the only failure signal this method gives.
        return null;
    }

}
