/*
 * Serves configuration values from classpath properties files, one file per group.
 */
package com.mellario.payment.access.common.api.service.impl;

import com.mellario.payment.access.common.api.service.ICommonConfService;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.stereotype.Service;

/**
 * 配置: 每组一个 classpath 下的 {group}.properties
 */
@Service
public class CommonConfService implements ICommonConfService {

    @Override
    public String getValue(String group, String key) {
        try {
            // Loads and merges every {group}.properties on the classpath on each call; a missing
            // key returns null, and so does a missing file, as it yields empty properties.
            return PropertiesLoaderUtils.loadAllProperties(group + ".properties").getProperty(key);
        } catch (IOException e) {
            // Read errors are rethrown unchecked, so the interface method needs no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
