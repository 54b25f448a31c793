package com.mellario.pay.util.jdbc;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryParams {

    /** column -> value, joined by "and" into the where clause */
    private final Map<String, Object> filters = new LinkedHashMap<String, Object>();

    public void addFilter(String column, Object value) {
        filters.put(column, value);
    }

    public Map<String, Object> getFilters() {
        return filters;
    }
}
