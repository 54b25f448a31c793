/*
 * Serializes any object to JSON with a default Gson built anew on each call.
 */
package com.mellario.pay.network.util;

import com.google.gson.Gson;

public class GsonUtil {

    public static String convertObjectToGson(Object obj) {
        return new Gson().toJson(obj);
    }
}
