/*
 * Reads and writes Redis through a RedisTemplate that this service builds itself, with string keys
 * and Java-serialized values, so every stored value must implement Serializable. Spring's
 * @Resource injection of the connection factory must happen before any other method is used.
 */
package com.zennerel.configurer;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Service;

/**
 * Redis缓存读写
 */
@Service
public class RedisService {

    private final RedisTemplate<String, Object> redisTemplate = new RedisTemplate<>();

    @Resource
    public void setConnectionFactory(org.springframework.data.redis.connection.RedisConnectionFactory factory) {
        redisTemplate.setConnectionFactory(factory);
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        redisTemplate.setValueSerializer(new JdkSerializationRedisSerializer());
        // RedisTemplate rejects operations until afterPropertiesSet has run.
        redisTemplate.afterPropertiesSet();
    }

    public Object get(String key) {
        return redisTemplate.opsForValue().get(key);
    }

    /**
     * Always returns true; Redis failures surface as exceptions instead.
     */
    public boolean set(String key, Object value) {
        redisTemplate.opsForValue().set(key, value);
        return true;
    }

    /**
     * expireTime is in seconds and is unboxed, so a null value throws NullPointerException before
     * Redis is called.
     */
    public boolean set(String key, Object value, Long expireTime) {
        redisTemplate.opsForValue().set(key, value, expireTime, TimeUnit.SECONDS);
        return true;
    }

    public void addToSet(String key, Object value) {
        redisTemplate.opsForSet().add(key, value);
    }

    public Set<Object> members(String key) {
        return redisTemplate.opsForSet().members(key);
    }

    public void remove(String key) {
        redisTemplate.delete(key);
    }
}
