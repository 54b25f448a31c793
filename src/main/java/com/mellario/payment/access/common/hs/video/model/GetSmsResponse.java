/*
 * Maps the XML reply of the pay-code endpoint onto beans through XStream aliases. The reply has a
 * response root, a content_sid, and two nested blocks, video and migu, each with sms_num and sms.
 * getPayCode accepts a reply only when both blocks are present and all four of their strings are
 * non-blank.
 */
package com.mellario.payment.access.common.hs.video.model;

import com.mellario.pay.xml.util.XmlUtil;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("response")
public class GetSmsResponse {

    @XStreamAlias("content_sid")
    private String contentSid;

    @XStreamAlias("video")
    private Video  video;

    @XStreamAlias("migu")
    private Migu   migu;

    /**
     * Video is a non-static inner class, so each instance belongs to an enclosing GetSmsResponse.
     * Both of its values stay as raw strings from the XML.
     */
    public class Video {

        @XStreamAlias("sms_num")
        private String smsNum;

        @XStreamAlias("sms")
        private String sms;

        public String getSmsNum() {
            return smsNum;
        }

        public void setSmsNum(String smsNum) {
            this.smsNum = smsNum;
        }

        public String getSms() {
            return sms;
        }

        public void setSms(String sms) {
            this.sms = sms;
        }

        @Override
        public String toString() {
            return "Video [sms_num=" + smsNum + ", sms=" + sms + "]";
        }

    }

    /**
     * Same shape as Video but filled from the migu element. getPayCode rejects a reply if this
     * block or either of its strings is missing.
     */
    public class Migu {

        @XStreamAlias("sms_num")
        private String smsNum;

        @XStreamAlias("sms")
        private String sms;

        public String getSmsNum() {
            return smsNum;
        }

        public void setSmsNum(String smsNum) {
            this.smsNum = smsNum;
        }

        public String getSms() {
            return sms;
        }

        public void setSms(String sms) {
            this.sms = sms;
        }

        @Override
        public String toString() {
            return "Migu [sms_num=" + smsNum + ", sms=" + sms + "]";
        }

    }

    public String getContentSid() {
        return contentSid;
    }

    public void setContentSid(String contentSid) {
        this.contentSid = contentSid;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Migu getMigu() {
        return migu;
    }

    public void setMigu(Migu migu) {
        this.migu = migu;
    }

    @Override
    public String toString() {
        // Relies on the nested classes' toString, so both blocks print their values instead of
        // object identities.
        return "GetSmsResponse [contentSid=" + contentSid + ", video=" + video + ", migu=" + migu + "]";
    }

    /**
     * Standalone manual check: parses an embedded sample reply with XmlUtil.toBean and prints the
     * result, which shows whether the aliases map every element.
     */
    public static void main(String[] args) {
        String param = "<response><content_sid>U84BXTE14U8C5UX0DJ50VZ3DMFH4V3</content_sid><video><sms_num>10658423</sms_num><sms>bXZ3bGFuLGM3YWU2ZThlODllOWRmNmZhMWZhOGMyNTE4OGM3ODJlLDU4Mg==</sms></video><migu><sms_num>1065842230</sms_num><sms>MDAwMDAwMDA4NlM3ODMvJTA2OTIzOTQ0ZjAwYzk2MTNIQjN0MjJYekMrQDdXWXZqM3FwWS9YTlUvZ3A4PT0wZz9ZMzd9ejFPODA4NGkwMjApUm09MDVkMTU0MTllTTAwMHwwSDAwMDAwZStVdEg5SGtkTWtDOFJ4OD9rNnpHK1VMTHphPg==</sms></migu></response>";
        GetSmsResponse getSmsResponse = XmlUtil.toBean(param, GetSmsResponse.class);

        System.out.println(getSmsResponse);
    }

}
