/*
 * Turns an object into a URL query string by reflection: each field carrying ValuePairAttribute
 * contributes one "name=value" pair, and the pairs are joined with "&".
 */
package com.mellario.pay.value.pair.util;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

public class ValuePairUtil {

    /** The fields annotated with {@link ValuePairAttribute} as "name=value&...", null values left out. */
    public static String getValuePairs(Object obj) throws IllegalAccessException {
        StringJoiner pairs = new StringJoiner("&");
        // Only fields declared on the object's own class are read, not inherited ones, and
        // reflection does not promise their order; an object with no annotated fields yields "".
        for (Field field : obj.getClass().getDeclaredFields()) {
            ValuePairAttribute attribute = field.getAnnotation(ValuePairAttribute.class);
            if (attribute == null) {
                continue;
            }
            // Needed so private fields can be read by field.get.
            field.setAccessible(true);
            Object value = field.get(obj);
            if (value != null) {
                // Only the value is URL-encoded, the name is used as written; for example a value
                // "a b" under name "cpparam" becomes "cpparam=a+b".
                pairs.add(attribute.name() + "=" + URLEncoder.encode(value.toString(), StandardCharsets.UTF_8));
            }
        }
        return pairs.toString();
    }
}
