/*
 * Calls the hs-video channel service through the Spring context with a fixed request, then checks
 * the billing it builds from the SP's get-SMS answer. The success case expects one Billing whose
 * pay ID begins with the feeCode's fifth part and which holds a video command followed by a migu
 * command. The failure cases cover a blank or malformed feeCode, an answer without SMS, an
 * undecodable SMS and a request of another type.
 */
package com.mellario.payment.access.common.hs.video.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mellario.pay.xml.util.XmlUtil;
import com.mellario.payment.access.common.api.service.ICommonChannelService;
import com.mellario.payment.access.common.hs.video.model.GetSmsRequest;
import com.mellario.payment.access.common.hs.video.model.GetSmsResponse;
import com.mellario.payment.access.common.hs.video.service.HsVedioThirdApiService;
import com.mellario.payment.access.model.Billing;
import com.mellario.payment.access.model.BillingCommand;
import com.mellario.payment.access.model.ChannelRequest;
import com.mellario.payment.access.model.ChannelResponse;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.util.ReflectionTestUtils;

/** Needs the SP stand-in that services.sh starts. */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:applicationContext.xml")
public class HsVedioCommonChannelServiceTest {

    @Resource
    private ICommonChannelService channelService;

    /**
     * Every call first asserts isBelong, so a change in how "HS-Video" requests are recognised
     * fails every case here.
     */
    private ChannelResponse getChannel(String imsi, String feeCode) {
        ChannelRequest request = new ChannelRequest();
        request.setRequestType("HS-Video");
        request.setImsi(imsi);
        request.setPrice(2900);
        request.setFeeCode(feeCode);
        assertTrue(channelService.isBelong(request));
        return channelService.getChannel(request);
    }

    @Test
    public void billingHasVideoThenMiguCommand() {
        // A feeCode of seven "##"-separated parts; "goods" and "pre" reappear in the video SMS and
        // in the pay ID.
        Billing billing = getChannel("460001", "SID##goods##1##product##pre##0##res").getBillingList().get(0);
        // The pay ID is "pre" followed by generated characters, so only its prefix and length can
        // be checked.
        assertTrue(billing.getPayid().startsWith("pre") && billing.getPayid().length() > 3);
        assertEquals(2900, billing.getPrice());
        BillingCommand video = billing.getCommandList().get(0), migu = billing.getCommandList().get(1);
        assertEquals("10658423", video.getPort());
        // The video SMS reaches the command decoded into plain text, in the form
        // "video,<goods>,<payId>".
        assertEquals("video,goods," + billing.getPayid(), video.getContent());
        assertEquals(billing.getPayid(), video.getTradeId());
        assertEquals("1065842230", migu.getPort());
        // The migu SMS stays Base64 behind a "{base64}" marker; the expected value is the encoding
        // of "migu,<imsi>,<payId>".
        assertEquals("{base64}" + java.util.Base64.getEncoder().encodeToString(("migu,460001," + billing.getPayid()).getBytes()),
            migu.getContent());
        assertEquals(billing.getPayid(), migu.getTradeId());
    }

    @Test
    public void badFeeCodeOrNoSmsFails() {
        // A blank feeCode counts as empty.
        assertEquals("hs-video feeCode is empty", getChannel("460001", " ").getErrorMsg());
        // Six parts instead of seven are rejected, and the message echoes the feeCode.
        assertEquals("hs-video feeCode uncorrect:a##b##c##d##e##f", getChannel("460001", "a##b##c##d##e##f").getErrorMsg());
        // A null IMSI yields an answer without SMS, so no commands can be built.
        ChannelResponse noSms = getChannel(null, "SID##goods##1##product##pre##0##res");
        assertEquals("failed", noSms.getMsg());
        assertEquals("hs-video billingCommands is empty", noSms.getErrorMsg());

        // Swaps in a fixed SP answer by reflection and restores the original in finally, because
        // other tests share this bean and its context.
        Object sp = ReflectionTestUtils.getField(channelService, "hsVedioThirdApiService");
        ReflectionTestUtils.setField(channelService, "hsVedioThirdApiService", new HsVedioThirdApiService() {
            public GetSmsResponse getPayCode(GetSmsRequest getSmsRequest) {
                // The video SMS is not valid Base64 while the migu one is, and the whole command
                // list is still expected to come out empty.
                return XmlUtil.toBean("<response><video><sms_num>10658423</sms_num><sms>not base64</sms></video>"
                    + "<migu><sms_num>1065842230</sms_num><sms>bWlndQ==</sms></migu></response>", GetSmsResponse.class);
            }
        });
        try {
            assertEquals("hs-video billingCommands is empty", getChannel("460001", "SID##goods##1##product##pre##0##res").getErrorMsg());
        } finally {
            ReflectionTestUtils.setField(channelService, "hsVedioThirdApiService", sp);
        }

        ChannelRequest other = new ChannelRequest();
        other.setRequestType("other");
        // Requests of any other type are not claimed by this channel.
        assertFalse(channelService.isBelong(other));
    }
}
