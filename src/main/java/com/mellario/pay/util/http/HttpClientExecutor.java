/*
 * Fetches a URL with a plain GET through java.net.URL and returns the whole response body decoded
 * as UTF-8.
 */
package com.mellario.pay.util.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClientExecutor {

    public String commitGet(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
