/*
 * Parses XML into an instance of the given class with XStream, applying the class's alias
 * annotations and permitting only that class.
 */
package com.mellario.pay.xml.util;

import com.thoughtworks.xstream.XStream;

public class XmlUtil {

    public static <T> T toBean(String xml, Class<T> clazz) {
        XStream xstream = new XStream();
        xstream.processAnnotations(clazz);
        xstream.allowTypes(new Class[] { clazz });
        // The cast throws ClassCastException if the XML root maps to a different type.
        return clazz.cast(xstream.fromXML(xml));
    }
}
