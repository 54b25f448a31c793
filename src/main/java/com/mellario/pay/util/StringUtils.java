/*
 * Exposes every Commons Lang StringUtils helper in this package by inheritance and adds nothing.
 */
package com.mellario.pay.util;

public class StringUtils extends org.apache.commons.lang.StringUtils {
}
