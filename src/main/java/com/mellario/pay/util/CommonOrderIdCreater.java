/*
 * Makes order IDs from a random UUID with its dashes removed, giving 32 hex characters.
 */
package com.mellario.pay.util;

import java.util.UUID;

public class CommonOrderIdCreater {

    public String createOrderId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
