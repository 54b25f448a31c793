package com.mellario.pay.util;

public class StringUtils {

    public static boolean isNotBlank(String str) {
        return str != null && !str.isBlank();
    }
}
