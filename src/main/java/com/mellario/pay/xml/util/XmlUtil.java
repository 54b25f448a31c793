package com.mellario.pay.xml.util;

import com.thoughtworks.xstream.XStream;

public class XmlUtil {

    public static Object toBean(String xml, Class<?> clazz) {
        XStream xstream = new XStream();
        xstream.processAnnotations(clazz);
        xstream.allowTypes(new Class[] { clazz });
        return xstream.fromXML(xml);
    }
}
