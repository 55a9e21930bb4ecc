package com.example.luyuntong.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JSONUtils {
    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        // Returns null for null input.
        return JSON.parseObject(json, clazz);
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /** The value of key as text; "" when the key is absent or null. */
    public static String getNoteJson(String json, String key) {
        JSONObject object = JSON.parseObject(json);
        Object value = object == null ? null : object.get(key);
        // Other values come back as their toString. 12 gives "12", and a nested object gives its
        // JSON text.
        return value == null ? "" : value.toString();
    }
}
