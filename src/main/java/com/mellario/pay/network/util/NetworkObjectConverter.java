/*
 * Reads a servlet request's whole body as UTF-8 text and binds it to the given class through
 * XmlUtil.toBean.
 */
package com.mellario.pay.network.util;

import com.mellario.pay.xml.util.XmlUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StreamUtils;

public class NetworkObjectConverter {

    /**
     * Drains the request input stream, so the body is gone for any later reader; read errors
     * propagate as IOException.
     */
    public static <T> T readByXml(HttpServletRequest request, Class<T> clazz) throws IOException {
        return XmlUtil.toBean(StreamUtils.copyToString(request.getInputStream(), StandardCharsets.UTF_8), clazz);
    }
}
