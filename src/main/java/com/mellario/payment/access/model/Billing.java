/*
 * One billing option in a channel answer: a pay ID, a price and the commands to send, in order.
 */
package com.mellario.payment.access.model;

import java.util.List;

public class Billing {

    /**
     * In the channel test this begins with the feeCode's fifth "##" part, and every command's
     * tradeId equals it.
     */
    private String payid;

    /**
     * The channel test expects the request price, 2900, to come back here unchanged.
     */
    private int price;

    private String chargeTradeId;

    /**
     * Order matters: the channel test expects the video command first and the migu one second.
     */
    private List<BillingCommand> commandList;

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getChargeTradeId() {
        return chargeTradeId;
    }

    public void setChargeTradeId(String chargeTradeId) {
        this.chargeTradeId = chargeTradeId;
    }

    public List<BillingCommand> getCommandList() {
        return commandList;
    }

    public void setCommandList(List<BillingCommand> commandList) {
        this.commandList = commandList;
    }
}
