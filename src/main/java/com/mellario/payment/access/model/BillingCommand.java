/*
 * One SMS command in a Billing: the number to send to, the text, and the trade ID.
 */
package com.mellario.payment.access.model;

public class BillingCommand {

    /**
     * The SMS number the content goes to, such as 10658423 in the channel test.
     */
    private String port;

    /**
     * Either plain text, or "{base64}" followed by still-encoded text, as the migu command in the
     * channel test shows.
     */
    private String content;

    private String tradeId;

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
