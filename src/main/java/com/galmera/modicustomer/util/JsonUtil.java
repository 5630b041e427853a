package com.galmera.modicustomer.util;

import com.google.gson.Gson;

/**
 * JSON 与对象转换，JSON 的键对应字段名（按声明的大小写）
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
