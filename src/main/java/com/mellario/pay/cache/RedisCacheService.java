/*
 * Writes one field of a Redis hash through a Jedis connection borrowed from the pool;
 * try-with-resources hands the connection back after each call.
 */
package com.mellario.pay.cache;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class RedisCacheService {

    private final JedisPool jedisPool;

    public RedisCacheService(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    /**
     * Returns the count Redis reports for HSET: 1 when the field was new in the hash, 0 when it
     * overwrote an existing value.
     */
    public long hset(String key, String field, String value) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.hset(key, field, value);
        }
    }
}
