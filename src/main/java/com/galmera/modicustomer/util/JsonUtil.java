/*
 * Thin wrapper over one shared Gson instance; parseList turns each array element back into JSON
 * text and parses it as clazz.
 */
package com.galmera.modicustomer.util;

import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与对象转换，JSON 的键对应字段名（按声明的大小写）
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> parseList(JSONArray array, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        for (int i = 0; i < array.length(); i++) {
            // optString yields an object element's JSON text; an empty array gives an empty list.
            list.add(fromJson(array.optString(i), clazz));
        }
        return list;
    }
}
