package com.mellario.payment.access.common.api.service;

/**
 * Looks up a configuration value by group and key.
 */
public interface ICommonConfService {

    String getValue(String group, String key);
}
